/*
 * Connects one ad network to an AdListener. load builds a StandInAd interstitial and turns its
 * load, failure, display and dismissal into listener events, and show displays it. Subclasses
 * build banner views and pass them through listen. The listener field must be set before load is
 * called or a banner fails, because every callback uses it.
 */
package com.prirator.addonsformcpe.bed.wars.ads;

import android.app.Activity;
import android.view.View;

import com.prirator.addonsformcpe.bed.wars.preferences.AnuncioPantallaCompleta;

import standin.StandInAd;
import standin.StandInBanner;

/** One ad network's interstitials and banners. Events go to listener. */
public abstract class AdAdapter {

    public AdListener listener;
    private StandInAd interstitial;

    // The network's interstitial, named after the adapter. Once dismissed, the ad counts as shown.
    public void load(Activity activity, final AnuncioPantallaCompleta ad) {
        // The network is the subclass's simple name without "Adapter". For example,
        // FacebookAdapter gives "Facebook", which StandInAd puts in the dialog title "Facebook
        // interstitial" that the tests check.
        interstitial = new StandInAd(activity, getClass().getSimpleName().replace("Adapter", ""), ad.getKey());
        interstitial.setListener(new StandInAd.Listener() {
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
        });
        // onAdInit fires before load, and StandInAd posts its result to the main looper, so the
        // listener sees init before loaded or failed.
        listener.onAdInit(ad);
        interstitial.load();
    }

    /**
     * The ad argument is not used; the interstitial from the latest load is shown, so load must
     * have run first.
     */
    public void show(AnuncioPantallaCompleta ad) {
        interstitial.show();
    }

    public abstract View loadBanner(Activity activity, String id);

    // A banner that fails asks for the other banner.
    protected <T extends StandInBanner> T listen(T banner) {
        // Only failure is handled; a banner that loads reports nothing to the listener.
        banner.setListener(new StandInAd.Listener() {
            @Override
            public void onFailed() {
                listener.onBannersRequested();
            }
        });
        return banner;
    }
}
