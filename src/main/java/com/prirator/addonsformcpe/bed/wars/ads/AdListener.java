/*
 * Callbacks through which an AdAdapter reports each interstitial's life, keyed by its
 * AnuncioPantallaCompleta; dismissal gives onAdClosed and then onAdShowed, and a failed banner
 * gives onBannersRequested.
 */
package com.prirator.addonsformcpe.bed.wars.ads;

import com.prirator.addonsformcpe.bed.wars.preferences.AnuncioPantallaCompleta;

public interface AdListener {
    void onAdShowed(AnuncioPantallaCompleta ad);

    void onAdLoaded(AnuncioPantallaCompleta ad);

    void onAdFailed(AnuncioPantallaCompleta ad);

    void onAdClosed(AnuncioPantallaCompleta ad);

    void onAdInit(AnuncioPantallaCompleta ad);

    void onAdOpened(AnuncioPantallaCompleta ad);

    void onBannersRequested();
}
