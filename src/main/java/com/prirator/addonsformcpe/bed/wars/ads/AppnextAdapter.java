/*
 * Appnext banners: builds a BannerView for the id, hooks its failure to the banner fallback, and
 * starts loading it at once.
 */
package com.prirator.addonsformcpe.bed.wars.ads;

import android.app.Activity;
import android.view.View;

import com.appnext.banners.BannerView;

public class AppnextAdapter extends AdAdapter {

    @Override
    public View loadBanner(Activity activity, String id) {
        return listen(new BannerView(activity, id)).load();
    }
}
