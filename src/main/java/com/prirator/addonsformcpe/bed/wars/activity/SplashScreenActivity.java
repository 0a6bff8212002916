/*
 * Downloads the app configuration, caches it, can show a cross-promotion panel, then plays one
 * full-screen ad before moving to MainScreenActivity. onCreate decrypts the configuration address
 * and starts PreferencesLoadTask, or shows a retry button when offline. The task writes the result
 * under "configuration" and calls onFinished, which builds ad group 0 and loads each ad. The first
 * onAdLoaded starts DelayTask, which waits SPLASH_DELAY_MS and then shows the first loaded ad on
 * the UI thread. The screen leaves for the main screen when the group is empty, all ads fail, an
 * ad closes with no promoted package, the promotion closes with no loaded ad, or the user returns
 * from the store.
 */
package com.prirator.addonsformcpe.bed.wars.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.prirator.addonsformcpe.bed.wars.R;
import com.prirator.addonsformcpe.bed.wars.ads.AdAdapter;
import com.prirator.addonsformcpe.bed.wars.ads.AdListener;
import com.prirator.addonsformcpe.bed.wars.ads.AdNetwork;
import com.prirator.addonsformcpe.bed.wars.ads.AdmobAdapter;
import com.prirator.addonsformcpe.bed.wars.ads.AppnextAdapter;
import com.prirator.addonsformcpe.bed.wars.ads.FacebookAdapter;
import com.prirator.addonsformcpe.bed.wars.ads.StartAppAdapter;
import com.prirator.addonsformcpe.bed.wars.crypto.AesDecryptor;
import com.prirator.addonsformcpe.bed.wars.crypto.ConnectionUtils;
import com.prirator.addonsformcpe.bed.wars.preferences.AnuncioPantallaCompleta;
import com.prirator.addonsformcpe.bed.wars.preferences.AppPreferences;
import com.prirator.addonsformcpe.bed.wars.preferences.EstadoAnuncio;
import com.prirator.addonsformcpe.bed.wars.preferences.PreferencesCallback;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.Jsoup;

public class SplashScreenActivity extends AppCompatActivity implements AdListener, PreferencesCallback {

    /**
     * Self references assigned in onCreate.
     */
    public AdListener adListener = null;
    public PreferencesCallback preferencesCallback = null;

    /**
     * Index of the ad group that onFinished loads.
     */
    private static final Integer ZERO = 0;
    /**
     * Milliseconds DelayTask waits after the first ad loads before showing an ad.
     */
    private static final Integer SPLASH_DELAY_MS = 2000;
    /**
     * Static flag set when the promotion button sends the user to the store; onResume then leaves
     * for the main screen.
     */
    private static boolean openedStore = false;
    private AppPreferences preferences;
    private RelativeLayout loadingLayout;
    private List<AnuncioPantallaCompleta> ads;
    private Map<Integer, AnuncioPantallaCompleta> adsById;
    private AdAdapter admobAd, facebookAd, startAppAd, appnextAd;
    private Button retryButton;
    private TextView titleText;
    private ImageView logoImage;
    /**
     * crossPromotionShown stops onFinished from leaving while the promotion panel is up.
     * firstLoadPending makes only the first onAdLoaded start DelayTask.
     */
    private boolean crossPromotionShown = false, firstLoadPending = true;
    /**
     * Counts onAdFailed calls, which are compared against the group size.
     */
    private int failedAds = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Window features must be requested before content is added, so this runs ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loading_activity);

        adListener = this;
        preferencesCallback = this;
        retryButton = findViewById(R.id.buttonRetryConnection);
        loadingLayout = findViewById(R.id.relativeLayoutLoading);
        titleText = findViewById(R.id.titleSplashTextView);
        logoImage = findViewById(R.id.imageViewLogo);

        try {

            // Decrypts the configuration address from string resources. Any exception here or
            // while starting the task skips straight to MainScreenActivity.
            final String configUrl = new AesDecryptor(getString(R.string.clicky)).decrypt(getString(R.string.genymotion_id));
            if (ConnectionUtils.isConnected(this)) {
                SplashScreenActivity.PreferencesLoadTask prefLoadTask = new SplashScreenActivity.PreferencesLoadTask();
                // Set before execute; onPreferencesFetched ends by calling its onFinished.
                prefLoadTask.callback = this;
                prefLoadTask.execute(configUrl);
            } else {
                Toast.makeText(this, getString(R.string.noInternetConnection), Toast.LENGTH_LONG).show();
                retryButton.setVisibility(View.VISIBLE);
                // Each tap rechecks connectivity and starts a fresh task only when online. A task
                // runs once, and configUrl is final so the listener can capture it.
                retryButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (ConnectionUtils.isConnected(SplashScreenActivity.this)) {
                            retryButton.setVisibility(View.INVISIBLE);
                            SplashScreenActivity.PreferencesLoadTask prefLoadTask = new SplashScreenActivity.PreferencesLoadTask();
                            prefLoadTask.callback = SplashScreenActivity.this;
                            prefLoadTask.execute(configUrl);
                        } else {
                            Toast.makeText(SplashScreenActivity.this, getString(R.string.noInternetConnection), Toast.LENGTH_LONG).show();
                        }
                    }
                });
            }
        } catch (Exception e) {
            startActivity(new Intent(getApplicationContext(), MainScreenActivity.class));
            finish();
        }
    }

    @Override
    public void onFinished() {
        try {
            loadAdGroup(ZERO);
            if (ads.size() > 0) {
                for (AnuncioPantallaCompleta adinter : ads) {
                    loadAd(adinter);
                }
            } else {
                if (!crossPromotionShown) {
                    openMainScreen();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * True when any ad in the group is LOADED; the promotion's close button uses it to choose
     * between showing an ad and leaving.
     */
    protected boolean hasLoadedAd() {
        for (AnuncioPantallaCompleta adinter : ads) {
            if (adinter.getState().equals(EstadoAnuncio.LOADED)) {
                return true;
            }
        }
        return false;
    }

    // Waits the given milliseconds, then shows the first loaded ad on the UI thread.
    class DelayTask extends AsyncTask<Integer, Void, String> {

        /**
         * Instead of sleeping in doInBackground, this starts its own thread and returns null at
         * once. The thread sleeps delayMs, then posts showLoadedAd to the UI thread, where its
         * view and activity calls run. An interrupted sleep only shortens the wait.
         */
        protected String startDelay(final Integer... args) {

            final int delayMs = args[0].intValue();
            Thread splashDelayThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(delayMs);
                    } catch (Exception e) {
                    }
                    SplashScreenActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showLoadedAd();
                        }
                    });
                }
            });
            splashDelayThread.start();
            return null;
        }

        @Override
        protected String doInBackground(Integer... args) {
            return startDelay(args);
        }
    }

    /**
     * Fetches the configuration off the UI thread; onPostExecute runs on the UI thread and passes
     * the result to onPreferencesFetched.
     */
    class PreferencesLoadTask extends AsyncTask<String, Void, AppPreferences> {

        private PreferencesCallback callback;

        @Override
        protected AppPreferences doInBackground(String... urls) {
            return fetchPreferences(urls);
        }

        @Override
        protected void onPostExecute(AppPreferences result) {
            onPreferencesFetched(result);
        }

        /**
         * Jsoup's ignoreContentType lets a JSON body through, and the timeout of 9004 is in
         * milliseconds. A successful parse is stored in the activity's preferences field as well
         * as returned; any failure returns null and leaves the field unchanged.
         */
        protected AppPreferences fetchPreferences(final String... urls) {
            try {
                String configInJson = Jsoup.connect(urls[0]).ignoreContentType(true).timeout(9004).execute().body();
                Type t = new com.google.gson.reflect.TypeToken<AppPreferences>() {
                }.getType();
                com.google.gson.Gson gson = new com.google.gson.Gson();
                preferences = gson.fromJson(configInJson, t);
                return preferences;
            } catch (Exception e) {
                return null;
            }
        }

        /**
         * Caches the result, reveals the loading layout, sets up the promotion panel when a
         * promoted package is configured, and then calls onFinished.
         */
        protected void onPreferencesFetched(AppPreferences result) {

            super.onPostExecute(result);
            try {
                com.google.gson.Gson gson = new com.google.gson.Gson();
                // Serializes the result back to JSON under the key BaseAdActivity reads; write
                // errors are ignored so the splash carries on.
                String cachedConfig = gson.toJson(result);
                ConnectionUtils.write(SplashScreenActivity.this, "configuration", cachedConfig);
            } catch (Exception ignore) {
            }

            loadingLayout.setVisibility(View.VISIBLE);

            // The promotion appears only when a configuration arrived and its package string is
            // non-empty.
            if (result != null && result.getInAppPackage().length() > 0) {

                final AppPreferences fetched = result;
                titleText.setVisibility(View.INVISIBLE);
                logoImage.setVisibility(View.INVISIBLE);
                LinearLayout closeButton = findViewById(R.id.frameClose);
                RelativeLayout crossFrame = findViewById(R.id.frameCrossPromotion);
                ImageView closeCross = findViewById(R.id.closeCrossPromotion);
                Button crossPromotionButton = findViewById(R.id.buttonCross);
                ImageView crossImage = findViewById(R.id.imageCross);
                // Picasso loads the promotion image from the configured address into crossImage
                // without blocking this thread.
                Picasso.with(getApplicationContext())
                        .load(fetched.getInAppImage())
                        .into(crossImage);

                crossPromotionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Tries the market: scheme first; if starting it throws, the https store
                        // page is opened instead.
                        try {
                            Uri uri = Uri.parse("market://details?id=" + fetched.getInAppPackage());
                            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(goToMarket);
                        } catch (Exception e) {
                            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + fetched.getInAppPackage());
                            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(goToMarket);
                        }
                        // Makes onResume leave for the main screen once the user comes back from
                        // the store.
                        openedStore = true;
                    }
                });

                closeCross.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Closing the promotion shows a ready ad if there is one, otherwise
                        // leaves.
                        if(hasLoadedAd()){
                            showLoadedAd();
                        }else{
                            openMainScreen();
                        }
                    }
                });

                closeButton.setVisibility(View.VISIBLE);
                crossFrame.setVisibility(View.VISIBLE);
                // Set before onFinished runs, so an empty ad group keeps the panel on screen
                // instead of leaving at once.
                crossPromotionShown = true;

            }

            callback.onFinished();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (openedStore) {
            openMainScreen();
        }
    }

    /**
     * finish removes the splash, so Back from the main screen does not return here.
     */
    private void openMainScreen() {
        Intent intent = new Intent(getApplicationContext(), MainScreenActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Rebuilds ads as the group's catalog entries, in group order. Example: catalog ids 3 and 7
     * with order [[7,3],[3]] and index 0 gives [ad 7, ad 3]. An index past the last group falls
     * back to group 0. An id missing from the catalog is skipped.
     */
    private void loadAdGroup(int index) {
        adsById = new HashMap<Integer, AnuncioPantallaCompleta>();
        ads = new ArrayList<AnuncioPantallaCompleta>();

        try {
            for (AnuncioPantallaCompleta adinter : preferences.getCatalogInterstitialsAds()) {
                adsById.put(adinter.getId(), adinter);
            }
            index = index >= preferences.getOrderOfAds().length ? ZERO : index;
            int[] adsGroup = preferences.getOrderOfAds()[index];
            for (int id : adsGroup) {
                if (adsById.containsKey(id)) {
                    ads.add(adsById.get(id));
                }
            }
        } catch (IndexOutOfBoundsException e) {
            openMainScreen();
        } catch (Exception e) {
        }
    }

    /**
     * The splash shows no banners, so this callback does nothing.
     */
    @Override
    public void onBannersRequested() {

    }

    /**
     * Same name-to-adapter mapping as the base activity: a name that maps to DUMMY creates no
     * adapter, so that ad never loads.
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

    // Shows the first loaded ad; opens the main screen when none is loaded.
    protected void showLoadedAd() {
        for (AnuncioPantallaCompleta ad : ads) {
            if (ad.getState().equals(EstadoAnuncio.LOADED)) {
                switch (AdNetwork.valueOf(ad.getName())) {
                    case FACEBOOK:
                        facebookAd.show(ad);
                        break;
                    case STARTAPP:
                        startAppAd.show(ad);
                        break;
                    case ADMOB:
                        admobAd.show(ad);
                        break;
                    case APPNEXT:
                        appnextAd.show(ad);
                        break;
                }
                // Stops at the first loaded ad whatever its network, so only one ad is shown;
                // closing it leads to onAdClosed.
                return;
            }
        }
        openMainScreen();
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
        // Later loads only update state, so after the delay the ad shown is the first LOADED one
        // in group order, not the first to load. Example: with group [A, B], if B loads first and
        // A loads during the wait, A is shown.
        if (firstLoadPending) {
            firstLoadPending = false;
            new SplashScreenActivity.DelayTask().execute(SPLASH_DELAY_MS);
        }
    }

    @Override
    public void onAdFailed(AnuncioPantallaCompleta ad) {
        ad.setState(EstadoAnuncio.FAILED);
        updateAd(ad);
        // Leaves once every ad in the group has failed.
        if (++failedAds == ads.size()) {
            openMainScreen();
        }
    }

    @Override
    public void onAdClosed(AnuncioPantallaCompleta ad) {
        ad.setState(EstadoAnuncio.CLOSED);
        updateAd(ad);
        // With a promotion configured, the user stays on its panel after the ad and leaves through
        // its close or store button.
        if (preferences.getInAppPackage().length() == 0) {
            openMainScreen();
        }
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

    /**
     * Records the new state in place and, unlike the base activity, never reloads a shown ad.
     */
    private void updateAd(AnuncioPantallaCompleta ad) {
        int pos = ads.indexOf(ad);
        ads.set(pos, ad);
    }
}
