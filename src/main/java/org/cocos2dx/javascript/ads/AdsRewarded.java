/*
 * Keeps one AppLovin MAX rewarded ad loaded and notifies a CallBackListener when it closes.
 * createRewardedAd must be called before loads can fail or ads can close, since those callbacks
 * use the ad it sets up. A successful load records revenue fields through AdsBase and clears the
 * retry count, and a failed load retries on an exponential timer. Hiding the ad or a display
 * failure starts the next load. Clicks set the shared AppActivity.isAdsClicked flag, which the
 * app-open ad reads.
 */
package org.cocos2dx.javascript.ads;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;

import java.util.concurrent.TimeUnit;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.callBack.CallBackListener;

public class AdsRewarded extends AdsBase implements MaxRewardedAdListener {
    private MaxRewardedAd rewardedAd;
    private int retryAttempt;
    private CallBackListener callBackListener;

    public void createRewardedAd(Activity activity) {
        rewardedAd = MaxRewardedAd.getInstance("YOUR_REWARDED_AD_UNIT_ID", activity);
        rewardedAd.setListener(this);
        rewardedAd.loadAd();
    }

    public MaxRewardedAd getRewardedAd() {
        return rewardedAd;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        onAdRevenueDatas(ad);
        // Resetting here makes the next series of failures start again from a 2-second delay.
        retryAttempt = 0;
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {

    }

    @Override
    public void onRewardedVideoCompleted(MaxAd ad) {

    }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
        // The reward is only logged; the listener gets the same null callback from onAdHidden
        // whether or not this method ran.
        Log.i("AdGame", "onUserRewarded==" + "Rewarded user: " + reward.getAmount() + " " + reward.getLabel());
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        AppActivity.isAdsClicked = true;
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        rewardedAd.loadAd();
        if (callBackListener != null) {
            callBackListener.onCallBack(null);
        }
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        Log.i("AdGame", "onAdLoadFailed==" + error.getMessage());
        // Rewarded ad failed to load; retry with exponentially higher delays up to 64 seconds.
        retryAttempt++;
        // With retryAttempt at 2 the delay is 2^2 = 4 s = 4000 ms; from attempt 6 on it stays at
        // 64000 ms.
        long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryAttempt)));

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                rewardedAd.loadAd();
            }
        }, delayMillis);
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        Log.i("AdGame", "onAdDisplayFailed");
        // Rewarded ad failed to display; load the next ad
        rewardedAd.loadAd();
    }

    public void setCallBackListener(CallBackListener callBackListener) {
        this.callBackListener = callBackListener;
    }

    @Override
    public void onRewardedVideoStarted(MaxAd ad) {

    }
}
