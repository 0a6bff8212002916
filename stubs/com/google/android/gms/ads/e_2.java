package com.google.android.gms.ads;

import android.content.Context;

import standin.StandInBanner;

/** Stand-in for the AdMob SDK's banner view: see StandInBanner. */
public class e_2 extends StandInBanner {

    public e_2(Context context, String id) {
        super(context, "Admob", id);
    }

    // Loads the banner with the request.
    public void a(c_2 request) {
        load();
    }
}
