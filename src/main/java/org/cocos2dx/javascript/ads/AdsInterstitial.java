/*
 * Loads and reloads one AppLovin MAX interstitial ad and reports its closing to a
 * CallBackListener. createInterstitialAd must run first, since the reload callbacks use the ad it
 * creates. A successful load records revenue data and resets the retry count, and a failed load
 * retries with backoff. A hidden ad or a failed display starts the next load. A click sets
 * AppActivity.isAdsClicked so the app-open ad skips the following foreground return.
 */
package org.cocos2dx.javascript.ads;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

import java.util.concurrent.TimeUnit;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.callBack.CallBackListener;

public class AdsInterstitial extends AdsBase implements MaxAdListener {
    private MaxInterstitialAd interstitialAd;
    private int retryAttempt;
    private CallBackListener callBackListener;

    public void createInterstitialAd(Activity activity) {
        interstitialAd = new MaxInterstitialAd("YOUR_INTERSTITIAL_AD_UNIT_ID", activity);
        interstitialAd.setListener(this);
        interstitialAd.loadAd();
    }

    public MaxInterstitialAd getInterstitialAd() {
        return interstitialAd;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        onAdRevenueDatas(ad);
        // Reset retry attempt
        retryAttempt = 0;
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {

    }

    @Override
    public void onAdClicked(MaxAd ad) {
        AppActivity.isAdsClicked = true;
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        // The reload starts before the callback, so a fresh ad is already loading while the game
        // resumes.
        interstitialAd.loadAd();
        if (callBackListener != null) {
            callBackListener.onCallBack(null);
        }
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        Log.i("AdGame", "onAdLoadFailed:" + error.getMessage());
        // Interstitial ad failed to load
        // Retry with exponentially higher delays up to a maximum delay (in this case 64 seconds)
        retryAttempt++;
        // The delay in seconds is 2 raised to the retry count, with the exponent capped at 6:
        // attempt 1 waits 2000 ms, attempt 3 waits 8000 ms, and attempt 6 and later wait 64000 ms.
        long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryAttempt)));

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                interstitialAd.loadAd();
            }
        }, delayMillis);
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        Log.i("AdGame", "onAdDisplayFailed");
        // Interstitial ad failed to display; load the next ad
        interstitialAd.loadAd();
    }

    public void setCallBackListener(CallBackListener callBackListener) {
        this.callBackListener = callBackListener;
    }
}
