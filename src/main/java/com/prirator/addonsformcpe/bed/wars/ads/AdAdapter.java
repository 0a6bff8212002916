package com.prirator.addonsformcpe.bed.wars.ads;

import android.app.Activity;
import android.view.View;

import com.prirator.addonsformcpe.bed.wars.preferences.AnuncioPantallaCompleta;

import standin.StandInAd;

/**
 * One ad network: loads and shows its interstitials and makes its banners. Events go to listener.
 */
public abstract class AdAdapter {

    public AdListener listener;

    public abstract void load(Activity activity, AnuncioPantallaCompleta ad);

    public abstract void show(AnuncioPantallaCompleta ad);

    public abstract View loadBanner(Activity activity, String id);

    // Hands an interstitial's events to the listener; once dismissed, the ad counts as shown.
    protected StandInAd.Listener interstitialEvents(final AnuncioPantallaCompleta ad) {
        return new StandInAd.Listener() {
            @Override
            public void onLoaded() {
                listener.onAdLoaded(ad);
            }

            @Override
            public void onFailed() {
                listener.onAdFailed(ad);
            }

            @Override
            public void onDisplayed() {
                listener.onAdOpened(ad);
            }

            @Override
            public void onDismissed() {
                listener.onAdClosed(ad);
                listener.onAdShowed(ad);
            }
        };
    }

    // A banner that fails asks for the other banner.
    protected StandInAd.Listener bannerEvents() {
        return new StandInAd.Listener() {
            @Override
            public void onFailed() {
                listener.onBannersRequested();
            }
        };
    }
}
