/*
 * StartApp banners use a plain StandInBanner named "StartApp", hooked to the banner fallback and
 * loaded at once.
 */
package com.prirator.addonsformcpe.bed.wars.ads;

import android.app.Activity;
import android.view.View;

import standin.StandInBanner;

public class StartAppAdapter extends AdAdapter {

    @Override
    public View loadBanner(Activity activity, String id) {
        return listen(new StandInBanner(activity, "StartApp", id)).load();
    }
}
