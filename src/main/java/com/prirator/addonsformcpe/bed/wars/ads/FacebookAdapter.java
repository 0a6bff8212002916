package com.prirator.addonsformcpe.bed.wars.ads;

import android.app.Activity;
import android.view.View;

import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.prirator.addonsformcpe.bed.wars.preferences.AnuncioPantallaCompleta;

public class FacebookAdapter extends AdAdapter {

    private InterstitialAd interstitial;

    @Override
    public void load(Activity activity, AnuncioPantallaCompleta ad) {
        interstitial = new InterstitialAd(activity, ad.getKey());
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
        AdView banner = new AdView(activity, id);
        banner.setListener(bannerEvents());
        banner.load();
        return banner;
    }
}
