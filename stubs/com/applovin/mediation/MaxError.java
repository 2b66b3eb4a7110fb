package com.applovin.mediation;

/** Stand-in for the AppLovin MAX SDK's error: why a load or a display failed. */
public class MaxError {
    private final String message;

    public MaxError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
