package com.prirator.addonsformcpe.bed.wars.ads;

import android.app.Activity;
import android.view.View;

import com.appnext.ads.Interstitial;
import com.appnext.banners.BannerView;
import com.prirator.addonsformcpe.bed.wars.preferences.AnuncioPantallaCompleta;

public class AppnextAdapter extends AdAdapter {

    private Interstitial interstitial;

    @Override
    public void load(Activity activity, AnuncioPantallaCompleta ad) {
        interstitial = new Interstitial(activity, ad.getKey());
        interstitial.setListener(interstitialEvents(ad));
        listener.onAdInit(ad);
        interstitial.load();
    }

    @Override
    public void show(AnuncioPantallaCompleta ad) {
        interstitial.show();
    }

    @Override
    public View loadBanner(Activity activity, String id) {
        BannerView banner = new BannerView(activity, id);
        banner.setListener(bannerEvents());
        banner.load();
        return banner;
    }
}
