package com.google.android.gms.ads;

import android.content.Context;

import standin.StandInBanner;

/** Stand-in for the AdMob SDK's banner view: see StandInBanner. */
public class AdView extends StandInBanner {

    public AdView(Context context, String id) {
        super(context, "Admob", id);
    }

    // Loads the banner with the request.
    public void loadAd(AdRequest request) {
        load();
    }
}
