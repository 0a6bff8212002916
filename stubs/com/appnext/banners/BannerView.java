package com.appnext.banners;

import android.content.Context;

import standin.StandInBanner;

/** Stand-in for the Appnext SDK's banner view: see StandInBanner. */
public class BannerView extends StandInBanner {

    public BannerView(Context context, String id) {
        super(context, "Appnext", id);
    }
}
