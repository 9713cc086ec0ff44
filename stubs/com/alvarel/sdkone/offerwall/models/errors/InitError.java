package com.alvarel.sdkone.offerwall.models.errors;

/** Stand-in for the Alvarel offerwall SDK's InitError: why initialising failed. */
public class InitError {
    private final String message;

    public InitError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
