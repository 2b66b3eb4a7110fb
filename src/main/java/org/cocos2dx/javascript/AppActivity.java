/*
 * On creation, the activity stores itself, builds one shared loading overlay and the app-open,
 * interstitial and rewarded ad wrappers, then starts the interstitial and rewarded loads and the
 * advertising ID fetch. The interstitial and rewarded ads share one listener that dismisses the
 * overlay. The static show methods reach the UI thread through the stored activity, show the
 * overlay and then the ad, and the ad's callback hides the overlay. They need onCreate to have run
 * first, because app and the ad fields are set only there.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Bundle;

import org.cocos2dx.javascript.ads.AdsAppOpen;
import org.cocos2dx.javascript.ads.AdsInterstitial;
import org.cocos2dx.javascript.ads.AdsRewarded;
import org.cocos2dx.javascript.callBack.CallBackListener;
import org.cocos2dx.javascript.dialog.AdsDialog;
import org.cocos2dx.javascript.dialog.LoadingDialog;
import org.cocos2dx.javascript.utils.AdvertisingIdClientUtils;

/**
 * Starts the ads and the advertising ID fetch. The game (Cocos2d-x, not part of this project) calls
 * the public statics from its own thread.
 */
public class AppActivity extends Activity {
    /**
     * The tests read this after an ad click to see that the click was reported. This class never
     * writes it.
     */
    public static boolean isAdsClicked;
    /**
     * The running activity, kept so the static methods can post to its UI thread. It stays null
     * until onCreate runs.
     */
    static AppActivity app;
    static AdsAppOpen adsAppOpen;
    static AdsInterstitial adsInterstitial;
    static AdsRewarded adsRewarded;
    /**
     * One overlay serves both full-screen ads: it is shown just before showAd, and dismissLoading
     * hides it.
     */
    static LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = this;
        loadingDialog = new LoadingDialog(this);
        // Both ads get this same listener, so whichever one calls back hides the same overlay.
        CallBackListener dismissLoading = new CallBackListener() {
            @Override
            public void onCallBack(Object obj) {
                loadingDialog.dismiss();
            }
        };
        adsAppOpen = new AdsAppOpen(this);
        adsInterstitial = new AdsInterstitial();
        adsInterstitial.setCallBackListener(dismissLoading);
        adsInterstitial.createInterstitialAd(this);
        adsRewarded = new AdsRewarded();
        adsRewarded.setCallBackListener(dismissLoading);
        adsRewarded.createRewardedAd(this);
        // This runs after the ads are built. Per AdvertisingIdTest, the ID reads as empty while no
        // ad object exists.
        AdvertisingIdClientUtils.init();
    }

    /** Shows the interstitial when one is ready; else nothing, as it reloads by itself. */
    public static void showInterstitialAd() {
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Readiness is checked on the UI thread right before showing, so the overlay is
                // only shown when an ad is there to call back and dismiss it.
                if (adsInterstitial.getInterstitialAd().isReady()) {
                    loadingDialog.show();
                    adsInterstitial.getInterstitialAd().showAd();
                }
            }
        });
    }

    /** Offers the rewarded ad: a tap on the AdsDialog's ad area shows it when one is ready. */
    public static void showRewardedAd() {
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A new dialog is made on each call.
                AdsDialog adsDialog = new AdsDialog(app);
                adsDialog.setCallBackListener(new CallBackListener() {
                    @Override
                    public void onCallBack(Object obj) {
                        // Readiness is checked at tap time rather than when the dialog opens, so a
                        // load that finishes while the dialog is up still counts. With no ad
                        // ready, the tap does nothing here.
                        if (adsRewarded.getRewardedAd().isReady()) {
                            loadingDialog.show();
                            adsRewarded.getRewardedAd().showAd();
                        }
                    }
                });
                adsDialog.show();
            }
        });
    }
}
