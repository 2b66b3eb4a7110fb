/*
 * This runs the app once under Robolectric with log output sent to the console, then prints the
 * advertising ID. Ad fills come only from system properties, so without them every load fails and
 * retries. Idling the main looper through one simulated minute lets those retries and the ID fetch
 * run without real waiting.
 */
package org.cocos2dx.javascript;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import org.cocos2dx.javascript.utils.AdvertisingIdClientUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/**
 * The app's start under Robolectric, the Android host here, run by the README's command; not a test.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        // Log output, such as the ad callbacks' logs, is printed to the console.
        ShadowLog.stream = System.out;
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        Robolectric.buildActivity(AppActivity.class).setup();
        // With no fill, the failures at 0, 2, 6, 14 and 30 s from RetryTest's timing all fall
        // within this minute.
        shadowOf(getMainLooper()).idleFor(Duration.ofMinutes(1));
        System.out.println("Advertising ID: " + AdvertisingIdClientUtils.getAdsId());
    }
}
