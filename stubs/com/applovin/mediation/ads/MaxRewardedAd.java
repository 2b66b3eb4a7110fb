package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the AppLovin MAX SDK's rewarded ad: one per ad unit id; a close gives the reward. */
public class MaxRewardedAd extends MaxFullscreenAd {
    private static final Map<String, MaxRewardedAd> instances = new HashMap<>();

    private MaxRewardedAd(String adUnitId, Activity activity) {
        super(adUnitId, MaxAdFormat.REWARDED, activity);
    }

    public static MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        return instances.computeIfAbsent(adUnitId, id -> new MaxRewardedAd(id, activity));
    }

    /**
     * Rewards every closed ad, even one dismissed at once; the MAX SDK rewards only a completed
     * view.
     */
    @Override
    void onClosed(MaxAd ad, String[] shownFill) {
        MaxReward reward = new MaxReward(Integer.parseInt(shownFill[2]), shownFill[3]);
        ((MaxRewardedAdListener) listener).onUserRewarded(ad, reward);
    }
}
