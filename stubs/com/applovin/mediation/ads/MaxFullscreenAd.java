package com.applovin.mediation.ads;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.applovin.impl.sdk.m_2;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

/**
 * Stand-in for what the AppLovin MAX SDK's full-screen ads share; no ad network is reached. A unit's
 * fill is the system property named after its ad unit id (see the README); without it a load fails.
 */
public abstract class MaxFullscreenAd {
    private final String adUnitId;
    private final MaxAdFormat format;
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    MaxAdListener listener;
    private MaxAd loadedAd;
    private String[] fill;

    MaxFullscreenAd(String adUnitId, MaxAdFormat format, Context context) {
        this.adUnitId = adUnitId;
        this.format = format;
        this.context = context;
        m_2.init(context);
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    /** Answers later on the main looper, never inside this call. */
    public void loadAd() {
        handler.post(() -> {
            String property = System.getProperty(adUnitId);
            if (property == null) {
                listener.onAdLoadFailed(adUnitId, new MaxError("no fill"));
                return;
            }
            fill = property.split(",");
            loadedAd = new MaxAd(adUnitId, format, fill[0], Double.parseDouble(fill[1]));
            listener.onAdLoaded(loadedAd);
        });
    }

    public boolean isReady() {
        return loadedAd != null;
    }

    /** Shows the loaded ad as a full-screen Dialog with the network's name, and uses it up. */
    public void showAd() {
        final MaxAd ad = loadedAd;
        if (ad == null) {
            listener.onAdDisplayFailed(null, new MaxError("no ad ready"));
            return;
        }
        loadedAd = null;
        final String[] shownFill = fill;
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView view = new TextView(context);
        view.setText(ad.getNetworkName());
        view.setOnClickListener(v -> listener.onAdClicked(ad));
        dialog.setContentView(view);
        dialog.setOnDismissListener(d -> {
            onClosed(ad, shownFill);
            listener.onAdHidden(ad);
        });
        dialog.show();
        listener.onAdDisplayed(ad);
    }

    /** What a closed ad reports before onAdHidden: nothing, but for a rewarded ad. */
    void onClosed(MaxAd ad, String[] shownFill) {
    }
}
