package com.prirator.addonsformcpe.bed.wars.ads;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.e_2;
import com.prirator.addonsformcpe.bed.wars.preferences.AnuncioPantallaCompleta;

public class AdmobAdapter extends AdAdapter {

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

    // Not loaded yet: the caller builds the request and loads the banner with it.
    @Override
    public View loadBanner(Activity activity, String id) {
        e_2 banner = new e_2(activity, id);
        banner.setListener(bannerEvents());
        return banner;
    }
}
