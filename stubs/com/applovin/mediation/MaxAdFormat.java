package com.applovin.mediation;

/** Stand-in for the AppLovin MAX SDK's ad formats: the full-screen ones this app uses. */
public enum MaxAdFormat {
    INTERSTITIAL, REWARDED, APP_OPEN;

    public String getLabel() {
        return name();
    }
}
