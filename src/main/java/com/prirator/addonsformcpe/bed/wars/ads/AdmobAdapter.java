package com.prirator.addonsformcpe.bed.wars.ads;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.AdView;

public class AdmobAdapter extends AdAdapter {

    // Not loaded yet: the caller builds the request and loads the banner with it.
    @Override
    public View loadBanner(Activity activity, String id) {
        return listen(new AdView(activity, id));
    }
}
