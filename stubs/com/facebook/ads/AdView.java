package com.facebook.ads;

import android.content.Context;

import standin.StandInBanner;

/** Stand-in for the Facebook SDK's banner view: see StandInBanner. */
public class AdView extends StandInBanner {

    public AdView(Context context, String id) {
        super(context, "Facebook", id);
    }
}
