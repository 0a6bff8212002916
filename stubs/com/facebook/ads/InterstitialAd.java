package com.facebook.ads;

import android.app.Activity;

import standin.StandInAd;

/** Stand-in for the Facebook SDK's interstitial: see StandInAd. */
public class InterstitialAd extends StandInAd {

    public InterstitialAd(Activity activity, String id) {
        super(activity, "Facebook", id);
    }
}
