package com.google.android.gms.ads;

import android.app.Activity;

import standin.StandInAd;

/** Stand-in for the AdMob SDK's interstitial: see StandInAd. */
public class InterstitialAd extends StandInAd {

    public InterstitialAd(Activity activity, String id) {
        super(activity, "AdMob", id);
    }
}
