package com.google.android.gms.ads;

/** Stand-in for the AdMob SDK's ad request, made by its Builder. */
public class AdRequest {

    public static class Builder {

        // The test device: the stand-in serves every device alike.
        public Builder addTestDevice(String testDevice) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
