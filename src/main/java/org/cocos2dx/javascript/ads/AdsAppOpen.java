/*
 * Shows an AppLovin MAX app-open ad each time the app process comes to the foreground, and keeps
 * one ad loading in the background. The constructor registers with the process lifecycle and
 * starts the first load. Each later ON_START calls showAdIfReady, and hiding an ad or failing to
 * display it triggers the next load. It shares the static AppActivity.isAdsClicked flag with the
 * interstitial and rewarded classes, which set it on an ad click so the next foreground return is
 * skipped.
 */
package org.cocos2dx.javascript.ads;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAppOpenAd;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.callBack.CallBackListener;

public class AdsAppOpen extends AdsBase implements LifecycleObserver, MaxAdListener {

    public final MaxAppOpenAd appOpenAd;
    private final Context context;
    private CallBackListener callBackListener;

    public AdsAppOpen(Context context) {
        // Observing the process lifecycle rather than an activity means ON_START fires when the
        // whole app returns to the foreground, not on each activity change.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        this.context = context;
        appOpenAd = new MaxAppOpenAd("YOUR_APP_OPEN_AD_UNIT_ID", context);
        appOpenAd.setListener(this);
        appOpenAd.loadAd();
    }

    public CallBackListener getCallBackListener() {
        return callBackListener;
    }

    @Override
    public void onAdClicked(MaxAd ad) {

    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        appOpenAd.loadAd();
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {

    }

    @Override
    public void onAdHidden(MaxAd ad) {
        if (callBackListener != null) {
            // This runs only after a shown ad is closed; a display failure reloads without calling
            // the listener.
            callBackListener.onCallBack(null);
        }
        appOpenAd.loadAd();
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        Log.i("AdGame", "onAdLoadFailed:" + error.getMessage());
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        Log.d("AdGame", "onAdLoaded, networkName=" + ad.getNetworkName());
    }

    public void setCallBackListener(CallBackListener callBackListener) {
        this.callBackListener = callBackListener;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // Skip once when returning to the app after an ad click
        if (AppActivity.isAdsClicked) {
            AppActivity.isAdsClicked = false;
        } else {
            showAdIfReady();
        }
    }

    private void showAdIfReady() {
        if (appOpenAd.isReady()) {
            appOpenAd.showAd();
        }
    }
}
