package com.startapp.ads;

import android.content.Context;

import standin.StandInBanner;

/** Stand-in for the StartApp SDK's banner view: see StandInBanner. */
public class Banner extends StandInBanner {

    public Banner(Context context, String id) {
        super(context, "StartApp", id);
    }
}
