/*
 * These tests drive AppActivity under Robolectric with every ad unit filled through system
 * properties, so each load succeeds when the main looper idles. fill and launch are also used by
 * the other tests. launchWithFill calls them in that order because a load reads its property only
 * when its posted task runs. Each test then calls AppActivity's static show methods, finds the
 * shown dialogs through ShadowDialog, and idles the looper so that dismiss listeners, rewards and
 * reloads run before it checks the state.
 */
package org.cocos2dx.javascript;

import static android.os.Looper.getMainLooper;
import static org.cocos2dx.javascript.AppActivity.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Display;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.latino3tiles.game.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    /** The stand-in network's fill for the three ad units. */
    static void fill() {
        // Each value holds comma-separated fields as MaxFullscreenAd and MaxRewardedAd split them:
        // network name and revenue, plus reward amount and label for the rewarded unit. For
        // example, the rewarded value gives network RewardedNetwork, revenue 0.03 and a reward of
        // 5 coins.
        System.setProperty("YOUR_APP_OPEN_AD_UNIT_ID", "AppOpenNetwork,0.01");
        System.setProperty("YOUR_INTERSTITIAL_AD_UNIT_ID", "InterstitialNetwork,0.02");
        System.setProperty("YOUR_REWARDED_AD_UNIT_ID", "RewardedNetwork,0.03,5,coins");
    }

    /** Starts the app as Android would, then lets the loads answer. */
    static ActivityController<AppActivity> launch() {
        // The process lifecycle provider is set up before the activity is built, matching the
        // order of a real process start.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        // Setup only posted the loads; idling runs them, so the ads are ready by the time launch
        // returns.
        shadowOf(getMainLooper()).idle();
        return controller;
    }

    /** The shown ad's view: the network's name; a tap is a click. */
    static TextView adView(Dialog ad) {
        // The ad dialog's content root holds the single TextView that MaxFullscreenAd.showAd sets
        // as its content.
        return (TextView) ((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** The shown ad, over the overlay: a tap on it, then a close, which dismisses the overlay. */
    private static void clickAndClose(String networkName) {
        // The show methods show the overlay before calling showAd, so it must already be up here.
        assertTrue(loadingDialog.isShowing());
        Dialog ad = ShadowDialog.getLatestDialog();
        assertEquals(networkName, adView(ad).getText().toString());
        adView(ad).performClick();
        assertTrue(isAdsClicked);
        // A back press dismisses the ad dialog, and its dismiss listener gives any reward and then
        // calls onAdHidden.
        ad.onBackPressed();
        // Dialog delivers its dismiss listener through a posted message, so the looper must run
        // before the overlay can be seen dismissed.
        shadowOf(getMainLooper()).idle();
        assertFalse(loadingDialog.isShowing());
    }

    @Before
    public void launchWithFill() {
        fill();
        launch();
        // Reset so that clickAndClose sees only this test's click.
        isAdsClicked = false;
    }

    @Test
    public void launchCreatesTheThreeAdsAndEachLoads() {
        assertTrue(adsAppOpen.appOpenAd.isReady());
        assertTrue(adsInterstitial.getInterstitialAd().isReady());
        assertTrue(adsRewarded.getRewardedAd().isReady());
    }

    @Test
    public void interstitialShowsWithTheOverlayAndAClickAndACloseAreHeard() {
        showInterstitialAd();
        clickAndClose("InterstitialNetwork");
        // showAd used the ad up, so being ready again means the close started a new load, which
        // the idle in clickAndClose ran.
        assertTrue(adsInterstitial.getInterstitialAd().isReady());
    }

    @Test
    public void rewardedIsOfferedThroughTheAdsDialogAndTheRewardIsLogged() {
        showRewardedAd();
        Dialog adsDialog = ShadowDialog.getLatestDialog();
        // llAds is the dialog's ad area; tapping it calls the listener that showRewardedAd set.
        adsDialog.findViewById(R.id.llAds).performClick();
        clickAndClose("RewardedNetwork");
        // The offer dialog stays open after the ad closes, because nothing on this path dismisses
        // it.
        assertTrue(adsDialog.isShowing());
        assertTrue(adsRewarded.getRewardedAd().isReady());
        // The 5 and coins come from the rewarded fill and are delivered on close by MaxRewardedAd.
        assertTrue(ShadowLog.getLogsForTag("AdGame").stream()
                .anyMatch(item -> item.msg.equals("onUserRewarded==Rewarded user: 5 coins")));
    }

    @Test
    public void revenueDataHoldTheLatestLoadedAd() {
        assertEquals("REWARDED", adsRewarded.adparam.getString("ad_format"));
        // The property is changed before the show, so the reload that follows the close fills from
        // OtherNetwork at 0.05. That is why the values below come from that reload and not from
        // the launch.
        System.setProperty("YOUR_INTERSTITIAL_AD_UNIT_ID", "OtherNetwork,0.05");
        showInterstitialAd();
        // This closes the ad without a click; the idle then runs the dismiss listener and the
        // reload.
        ShadowDialog.getLatestDialog().onBackPressed();
        shadowOf(getMainLooper()).idle();
        Bundle adparam = adsInterstitial.adparam;
        assertEquals(0.05, adsInterstitial.revenue, 0);
        assertEquals("appLovin", adparam.getString("ad_platform"));
        assertEquals("OtherNetwork", adparam.getString("ad_source"));
        assertEquals("INTERSTITIAL", adparam.getString("ad_format"));
        assertEquals("YOUR_INTERSTITIAL_AD_UNIT_ID", adparam.getString("ad_unit_name"));
        assertEquals(0.05, adparam.getDouble("value"), 0);
        assertEquals("USD", adparam.getString("currency"));
    }

    @Test
    public void adsDialogIgnoresOutsideTapsAndItsCloseIconDismissesIt() {
        showRewardedAd();
        Dialog adsDialog = ShadowDialog.getLatestDialog();
        assertFalse(shadowOf(adsDialog).isCancelableOnTouchOutside());
        adsDialog.findViewById(R.id.ivDel).performClick();
        assertFalse(adsDialog.isShowing());
    }

    @Test
    public void loadingDialogCoversTheWholeDisplay() {
        showInterstitialAd();
        // The sizes are read after showInterstitialAd, which has shown the overlay.
        WindowManager.LayoutParams size = loadingDialog.getWindow().getAttributes();
        Display display = app.getWindowManager().getDefaultDisplay();
        assertEquals(display.getWidth(), size.width);
        assertEquals(display.getHeight(), size.height);
        assertTrue(loadingDialog.findViewById(R.id.iv_loading).isShown());
    }
}
