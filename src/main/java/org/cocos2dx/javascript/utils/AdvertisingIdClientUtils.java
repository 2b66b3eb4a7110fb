package org.cocos2dx.javascript.utils;

import android.text.TextUtils;
import android.util.Log;

import com.applovin.impl.sdk.m_2;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import h3.f;

import io.reactivex.l_2;
import io.reactivex.n_2;
import io.reactivex.o_2;

/**
 * An empty adId means not fetched yet or unavailable, so a miss is retried on the next call.
 */
public class AdvertisingIdClientUtils {
    private static String adId = "";

    /**
     * On a miss this fetches synchronously on the caller's thread.
     */
    public static String getAdsId() {
        if (!TextUtils.isEmpty(adId)) {
            return adId;
        }
        initAdsId();
        return adId;
    }

    public static void init() {
        l_2.create(new o_2<Object>() {
            @Override
            public void a(n_2<Object> emitter) throws Exception {
                // Nothing is emitted, so the subscriber never runs; the only effect is that adId
                // gets set.
                initAdsId();
            }
        }).subscribeOn(z3.a_2.b()).subscribe(new f<Object>() {
            @Override
            public void accept(Object o) throws Exception {

            }
        });
    }

    //放到子线程中获取 ，获取不到返回""
    private static void initAdsId() {
        AdvertisingIdClient.Info info = null;
        try {
            info = AdvertisingIdClient.getAdvertisingIdInfo(m_2.getApplicationContext());
        } catch (Exception e) {
            Log.e("AdGame", "initAdsId Fail: " + e.toString());
        }
        if (info == null) {
            return;
        }

        adId = info.getId();

        // getId may return null; it is normalized to "" so callers never see null.
        if (TextUtils.isEmpty(adId)) {
            adId = "";
        }

    }

}
