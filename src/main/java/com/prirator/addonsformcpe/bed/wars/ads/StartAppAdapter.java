package com.prirator.addonsformcpe.bed.wars.ads;

import android.app.Activity;
import android.view.View;

import com.startapp.ads.StartAppAd;
import com.startapp.ads.Banner;
import com.prirator.addonsformcpe.bed.wars.preferences.AnuncioPantallaCompleta;

public class StartAppAdapter extends AdAdapter {

    private StartAppAd interstitial;

    @Override
    public void load(Activity activity, AnuncioPantallaCompleta ad) {
        interstitial = new StartAppAd(activity, ad.getKey());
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
        Banner banner = new Banner(activity, id);
        banner.setListener(bannerEvents());
        banner.load();
        return banner;
    }
}
