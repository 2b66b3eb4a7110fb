package com.applovin.impl.sdk;

import android.content.Context;

/** Stand-in for the AppLovin SDK's application context: that of the first ad, null before it. */
public class m_2 {
    private static Context applicationContext;

    public static void init(Context context) {
        if (applicationContext == null) {
            applicationContext = context.getApplicationContext();
        }
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }
}
