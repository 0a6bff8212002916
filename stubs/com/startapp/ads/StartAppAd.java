package com.startapp.ads;

import android.app.Activity;

import standin.StandInAd;

/** Stand-in for the StartApp SDK's interstitial: see StandInAd. */
public class StartAppAd extends StandInAd {

    public StartAppAd(Activity activity, String id) {
        super(activity, "StartApp", id);
    }
}
