/*
 * Reads the cached app configuration, picks one ordered group of full-screen ads from it, and
 * starts loading each ad through the adapter for its network. A subclass calls setUpAds as its
 * creation step. setUpAds runs super.onCreate and setContentView itself, restores preferences,
 * builds ads through loadAdGroup and calls loadAd for each entry. Adapter callbacks arrive through
 * the AdListener methods, which record the new EstadoAnuncio on the ad, and an ad that reports
 * SHOWED is loaded again so it is ready for the next request. getLoadedAd shows the first loaded
 * ad in group order, and onBannersRequested adds one secondary banner to adContainer, which the
 * subclass must set before banners are requested.
 */
package com.prirator.addonsformcpe.bed.wars.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.RelativeLayout;

import com.prirator.addonsformcpe.bed.wars.ads.AdAdapter;
import com.prirator.addonsformcpe.bed.wars.ads.AdListener;
import com.prirator.addonsformcpe.bed.wars.ads.AdNetwork;
import com.prirator.addonsformcpe.bed.wars.ads.AdmobAdapter;
import com.prirator.addonsformcpe.bed.wars.ads.AppnextAdapter;
import com.prirator.addonsformcpe.bed.wars.ads.FacebookAdapter;
import com.prirator.addonsformcpe.bed.wars.ads.StartAppAdapter;
import com.prirator.addonsformcpe.bed.wars.crypto.ConnectionUtils;
import com.prirator.addonsformcpe.bed.wars.preferences.AnuncioPantallaCompleta;
import com.prirator.addonsformcpe.bed.wars.preferences.AppPreferences;
import com.prirator.addonsformcpe.bed.wars.preferences.EstadoAnuncio;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseAdActivity extends AppCompatActivity implements AdListener {

    /**
     * Configuration restored by setUpAds from the cached JSON; an empty AppPreferences replaces it
     * when reading or parsing throws.
     */
    protected AppPreferences preferences;
    protected RelativeLayout adContainer;
    /**
     * One interstitial adapter and one banner adapter per network. Each loadAd or addBannerView
     * call replaces the field for its network, so show always goes through the adapter created
     * most recently for that network.
     */
    protected AdAdapter admobAd, facebookAd, startAppAd, appnextAd,
            admobBannerAd, facebookBannerAd, startAppBannerAd, appnextBannerAd;
    protected String bannerKey, rateKey = "show_rate", tutorialKey = "show_tutorial";
    /**
     * Guards onBannersRequested so the secondary banner is added at most once per activity
     * instance.
     */
    private boolean loadBannerPending = true;
    /**
     * Ordered ad group for this screen, filled by loadAdGroup; its order decides which loaded ad
     * getLoadedAd picks.
     */
    private List<AnuncioPantallaCompleta> ads;
    /**
     * Catalog of interstitials keyed by id, rebuilt on every loadAdGroup call so lookups match the
     * current preferences.
     */
    private Map<Integer, AnuncioPantallaCompleta> adsById;
    public AdListener adListener = null;

    /**
     * The order of steps matters: loadAdGroup reads preferences, so the configuration must be
     * restored before the group is built, and the group must exist before the loop loads it.
     */
    protected void setUpAds(Bundle savedInstanceState, int layoutId, int adGroup) {

        super.onCreate(savedInstanceState);
        setContentView(layoutId);
        adListener = this;
        Type t = new com.google.gson.reflect.TypeToken<AppPreferences>() {
        }.getType();
        com.google.gson.Gson gson = new com.google.gson.Gson();
        try {
            // Reads the same "configuration" key that SplashScreenActivity writes after its
            // download, so this screen reuses the last fetched configuration without going to the
            // network.
            String cachedConfig = ConnectionUtils.read(this, "configuration");
            preferences = gson.fromJson(cachedConfig, t);
        } catch (Exception ignore) {
            preferences = new AppPreferences();
        }
        loadAdGroup(adGroup);

        // Starts all loads together; their results come back later through the AdListener
        // callbacks, not from loadAd.
        for (AnuncioPantallaCompleta ad : ads) {
            loadAd(ad);
        }

    }

    @Override
    public void onAdShowed(AnuncioPantallaCompleta ad) {
        ad.setState(EstadoAnuncio.SHOWED);
        updateAd(ad);
    }

    @Override
    public void onAdLoaded(AnuncioPantallaCompleta ad) {
        ad.setState(EstadoAnuncio.LOADED);
        updateAd(ad);
    }

    @Override
    public void onAdFailed(AnuncioPantallaCompleta ad) {
        ad.setState(EstadoAnuncio.FAILED);
        updateAd(ad);
    }

    @Override
    public void onAdClosed(AnuncioPantallaCompleta ad) {
        ad.setState(EstadoAnuncio.CLOSED);
        updateAd(ad);
    }

    @Override
    public void onAdInit(AnuncioPantallaCompleta ad) {
        ad.setState(EstadoAnuncio.INIT);
        updateAd(ad);
    }

    @Override
    public void onAdOpened(AnuncioPantallaCompleta ad) {
        ad.setState(EstadoAnuncio.OPENED);
        updateAd(ad);
    }

    // Reloads an ad as soon as it has been shown.
    private void updateAd(AnuncioPantallaCompleta ad) {
        // Writes the ad back at the position indexOf finds for it, so the state just set is what
        // getLoadedAd sees in the list.
        int pos = ads.indexOf(ad);
        ads.set(pos, ad);
        if (ad.getState().equals(EstadoAnuncio.SHOWED)) {
            loadAd(ad);
        }
    }

    /**
     * Maps the ad's name onto AdNetwork. valueOf is case-sensitive, so "ADMOB" creates an
     * AdmobAdapter while "admob" becomes DUMMY; DUMMY has no case, so no adapter is created and
     * the ad stays unloaded.
     */
    protected void loadAd(AnuncioPantallaCompleta ad) {
        AdNetwork adNetwork;
        try {
            adNetwork = AdNetwork.valueOf(ad.getName());
        } catch (IllegalArgumentException e) {
            adNetwork = AdNetwork.DUMMY;
        }
        switch (adNetwork) {
            case FACEBOOK:
                facebookAd = new FacebookAdapter();
                // The listener is set before load so any callback the adapter fires during load
                // reaches this activity.
                facebookAd.listener = this;
                facebookAd.load(this, ad);
                break;
            case STARTAPP:
                startAppAd = new StartAppAdapter();
                startAppAd.listener = this;
                startAppAd.load(this, ad);
                break;
            case ADMOB:
                admobAd = new AdmobAdapter();
                admobAd.listener = this;
                admobAd.load(this, ad);
                break;
            case APPNEXT:
                appnextAd = new AppnextAdapter();
                appnextAd.listener = this;
                appnextAd.load(this, ad);
                break;
        }
    }

    /**
     * Despite its name, this shows the first LOADED ad in list order and returns it; it returns
     * null when no ad is loaded. It relies on the current adapter field for that network being the
     * one that loaded the ad.
     */
    protected AnuncioPantallaCompleta getLoadedAd() {
        for (AnuncioPantallaCompleta ad : ads) {
            if (ad.getState().equals(EstadoAnuncio.LOADED)) {
                switch (AdNetwork.valueOf(ad.getName())) {
                    case FACEBOOK:
                        facebookAd.show(ad);
                        return ad;
                    case STARTAPP:
                        startAppAd.show(ad);
                        return ad;
                    case ADMOB:
                        admobAd.show(ad);
                        return ad;
                    case APPNEXT:
                        appnextAd.show(ad);
                        return ad;
                    default:
                        return null;
                }
            }
        }
        return null;
    }

    // Adds the secondary banner only on the first request.
    @Override
    public void onBannersRequested() {
        if (loadBannerPending) {
            addBannerView(preferences.getBannerSecundaryName(), preferences.getBannerSecundaryKey());
        }
        // Cleared whatever the outcome, so a banner name that maps to DUMMY is not retried on
        // later requests.
        loadBannerPending = false;
    }

    /**
     * Builds the banner view for the named network and appends it to adContainer; an unknown name
     * maps to DUMMY and adds nothing. Only the AdMob branch issues an ad request here; the other
     * adapters return a view from loadBanner that is added as it is.
     */
    protected void addBannerView(String adNetwork, String id) {

        AdNetwork adNtw;
        try {
            adNtw = AdNetwork.valueOf(adNetwork);
        } catch (IllegalArgumentException e) {
            adNtw = AdNetwork.DUMMY;
        }
        switch (adNtw) {
            case ADMOB:
                admobBannerAd = new AdmobAdapter();
                admobBannerAd.listener = this;
                AdView bannerView = (AdView) admobBannerAd.loadBanner(this, id);
                // Builds the AdMob request with one registered test device before loading the
                // banner.
                AdRequest adRequest = new AdRequest.Builder().
                        addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                        .build();
                bannerView.loadAd(adRequest);
                adContainer.addView(bannerView);
                break;
            case STARTAPP:
                startAppBannerAd = new StartAppAdapter();
                startAppBannerAd.listener = this;
                adContainer.addView(startAppBannerAd.loadBanner(this, id));
                break;
            case FACEBOOK:
                facebookBannerAd = new FacebookAdapter();
                facebookBannerAd.listener = this;
                adContainer.addView(facebookBannerAd.loadBanner(this, id));
                break;
            case APPNEXT:
                appnextBannerAd = new AppnextAdapter();
                appnextBannerAd.listener = this;
                adContainer.addView(appnextBannerAd.loadBanner(this, id));
                break;
        }
    }

    /**
     * Rebuilds ads from the group at index in getOrderOfAds, looking each id up in the catalog and
     * skipping ids it lacks. Any exception, such as from an empty order array, ends the build and
     * leaves ads holding whatever was added so far.
     */
    private void loadAdGroup(int index) {

        adsById = new HashMap<Integer, AnuncioPantallaCompleta>();
        ads = new ArrayList<AnuncioPantallaCompleta>();

        try {
            for (AnuncioPantallaCompleta adinter : preferences.getCatalogInterstitialsAds()) {
                adsById.put(adinter.getId(), adinter);
            }
            // An index past the last group falls back to group 0; with two groups, index 5 becomes
            // 0.
            index = index >= preferences.getOrderOfAds().length ? 0 : index;
            int[] adsGroup = preferences.getOrderOfAds()[index];
            for (int id : adsGroup) {
                if (adsById.containsKey(id)) {
                    ads.add(adsById.get(id));
                }
            }
        } catch (Exception e) {
        }
    }
}
