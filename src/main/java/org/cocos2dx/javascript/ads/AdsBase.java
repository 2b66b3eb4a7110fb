/*
 * Collects revenue details of a loaded MAX ad into a reusable Bundle, which the ad subclasses fill
 * from their onAdLoaded.
 */
package org.cocos2dx.javascript.ads;

import android.os.Bundle;
import android.util.Log;

import com.applovin.mediation.MaxAd;

public class AdsBase {
    public double revenue;
    public Bundle adparam = new Bundle();

    /**
     * Each call overwrites the same keys, so adparam holds only the latest loaded ad's data, and
     * currency is fixed to USD.
     */
    public void onAdRevenueDatas(MaxAd ad) {
        revenue = ad.getRevenue();
        adparam.putString("ad_platform", "appLovin");
        adparam.putString("ad_source", ad.getNetworkName());
        adparam.putString("ad_format", ad.getFormat().getLabel());
        adparam.putString("ad_unit_name", ad.getAdUnitId());
        adparam.putDouble("value", revenue);
        adparam.putString("currency", "USD");
        Log.d("AdGame", "onAdLoaded, networkName=" + ad.getNetworkName());
    }
}
