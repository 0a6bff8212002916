/*
 * Facebook banners: builds an AdView for the id, hooks its failure to the banner fallback, and
 * starts loading it at once.
 */
package com.prirator.addonsformcpe.bed.wars.ads;

import android.app.Activity;
import android.view.View;

import com.facebook.ads.AdView;

public class FacebookAdapter extends AdAdapter {

    @Override
    public View loadBanner(Activity activity, String id) {
        return listen(new AdView(activity, id)).load();
    }
}
