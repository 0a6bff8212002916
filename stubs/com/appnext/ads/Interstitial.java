package com.appnext.ads;

import android.app.Activity;

import standin.StandInAd;

/** Stand-in for the Appnext SDK's interstitial: see StandInAd. */
public class Interstitial extends StandInAd {

    public Interstitial(Activity activity, String id) {
        super(activity, "Appnext", id);
    }
}
