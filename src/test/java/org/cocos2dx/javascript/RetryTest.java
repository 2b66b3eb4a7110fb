/*
 * This checks the retry delays of failed loads using the paused main looper's fake clock, with no
 * fill at launch. The fill is set at 127 s, and the next attempt comes 64 s after the failure at
 * 126 s, at 190 s. So at 189 s neither ad is ready, and at 190 s both are. Then the properties are
 * cleared and both ads are shown and closed, so their reloads fail. After refilling, 2 s is
 * enough, which shows that the success reset the delay to 2 s.
 */
package org.cocos2dx.javascript;

import static android.os.Looper.getMainLooper;
import static org.cocos2dx.javascript.AppActivity.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import com.applovin.mediation.ads.MaxFullscreenAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class RetryTest {

    @Test
    public void failedLoadsRetryAfter2To64SecondsAndASuccessStartsAgainAt2() {
        ShadowLooper looper = shadowOf(getMainLooper());
        AppActivityTest.launch();
        MaxFullscreenAd[] ads = {adsInterstitial.getInterstitialAd(), adsRewarded.getRewardedAd()};
        // Loads fail at 0, 2, 6, 14, 30, 62 and 126 s; after the seventh the wait stays 64 s.
        looper.idleFor(Duration.ofSeconds(127));
        // Setting the fill at 127 s, after the failure at 126 s, makes the pending retry at 190 s
        // the first attempt to see it.
        AppActivityTest.fill();
        // This moves the clock to 189 s, one second before that retry.
        looper.idleFor(Duration.ofSeconds(62));
        for (MaxFullscreenAd ad : ads) {
            assertFalse(ad.isReady());
        }
        looper.idleFor(Duration.ofSeconds(1));
        for (MaxFullscreenAd ad : ads) {
            assertTrue(ad.isReady());
        }

        // The properties are cleared so the reloads started by the closes below fail.
        System.clearProperty("YOUR_INTERSTITIAL_AD_UNIT_ID");
        System.clearProperty("YOUR_REWARDED_AD_UNIT_ID");
        for (MaxFullscreenAd ad : ads) {
            // The ads are shown directly rather than through AppActivity, so no overlay is
            // involved.
            ad.showAd();
            ShadowDialog.getLatestDialog().onBackPressed();
        }
        // This runs the dismiss listeners, whose reloads fail at 190 s; with the delay reset, the
        // retry comes at 192 s.
        looper.idle();
        AppActivityTest.fill();
        looper.idleFor(Duration.ofSeconds(2));
        for (MaxFullscreenAd ad : ads) {
            assertTrue(ad.isReady());
        }
    }
}
