/*
 * Robolectric tests of the splash and main screens against RunApp's local server. Each test edits
 * the stock configuration.json by string replacement to reach one case: offline retry, cross
 * promotion, a failed fetch or failing ads, and each network's banners and interstitials. Helpers
 * build activities, wait until the configuration is cached, and read the next started activity.
 * tearDown stops the server and resets the splash's static openedStore flag so tests do not affect
 * one another.
 */
package com.prirator.addonsformcpe.bed.wars.activity;

import static com.prirator.addonsformcpe.bed.wars.RunApp.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirator.addonsformcpe.bed.wars.R;
import com.prirator.addonsformcpe.bed.wars.crypto.ConnectionUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * The stock configuration's id lists written exactly as in the file, since tests swap them by
     * plain String.replace, which changes nothing, without any error, when the text does not
     * match.
     */
    private static final String GROUPS = "[[1, 2, 3, 4], [2, 3, 4, 1]]";
    private static final String MAIN = MainScreenActivity.class.getName();

    @After
    public void tearDown() throws Exception {
        stop();
        // A store visit is remembered for the whole process.
        Field openedStore = SplashScreenActivity.class.getDeclaredField("openedStore");
        // The field is static, so it is set with a null instance.
        openedStore.setAccessible(true);
        openedStore.set(null, false);
    }

    private static SplashScreenActivity splash() {
        return Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
    }

    /**
     * Serves the configuration, opens a splash, and fails the test unless the configuration is
     * cached within about 10 s.
     */
    private static SplashScreenActivity fetched(String configuration) throws Exception {
        serve(configuration);
        SplashScreenActivity splash = splash();
        assertTrue(cached(splash));
        return splash;
    }

    private static boolean cached(SplashScreenActivity splash) throws Exception {
        // Cached means the loading layout is visible and the stored file contains admob, so every
        // edited configuration must keep some lowercase admob text.
        return idleUntil(() -> splash.findViewById(R.id.relativeLayoutLoading).getVisibility() == View.VISIBLE
                && ConnectionUtils.read(splash, "configuration").contains("admob"));
    }

    private static String started(SplashScreenActivity splash) throws Exception {
        idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent intent = shadowOf(splash).getNextStartedActivity();
        // An intent without a component, such as a market link, is reported by its data URI
        // instead of a class name.
        return intent.getComponent() == null ? intent.getDataString() : intent.getComponent().getClassName();
    }

    @Test
    public void splashRetriesOfflineThenFetchesAndCachesConfigurationShowsFirstLoadedAdAndClosingItOpensMain() throws Exception {
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo online = manager.getActiveNetworkInfo();
        // Taking the network away makes isConnected false; the original info is kept to restore
        // later.
        shadowOf(manager).setActiveNetworkInfo(null);
        SplashScreenActivity splash = splash();
        View retry = splash.findViewById(R.id.buttonRetryConnection);
        assertEquals(View.VISIBLE, retry.getVisibility());
        assertEquals(splash.getString(R.string.noInternetConnection), ShadowToast.getTextOfLatestToast());

        shadowOf(manager).setActiveNetworkInfo(online);
        // The server starts only now, so the configuration can come only from the retry.
        serve(configuration());
        retry.performClick();
        assertTrue(cached(splash));
        // No ad dialog exists right after caching; the first one shown is Admob's, and nothing
        // starts until it is closed.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Admob interstitial", adShown());
        assertNull(shadowOf(splash).peekNextStartedActivity());
        closeAd();
        assertEquals(MAIN, started(splash));
    }

    @Test
    public void splashCrossPromotionShowsImageOpensStoreAndLeadsToMainScreen() throws Exception {
        SplashScreenActivity splash = fetched(configuration()
                .replace("\"inAppPackage\": \"\"", "\"inAppPackage\": \"com.example.maps\"").replace(GROUPS, "[[]]"));
        assertTrue(idleUntil(() -> ((ImageView) splash.findViewById(R.id.imageCross)).getDrawable() != null));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        // Closing the promotion opens main; the same splash's store button then opens the market
        // URI built from the package.
        splash.findViewById(R.id.closeCrossPromotion).performClick();
        assertEquals(MAIN, started(splash));
        splash.findViewById(R.id.buttonCross).performClick();
        assertEquals("market://details?id=com.example.maps", started(splash));
        // After the store visit, a fresh splash goes straight to main.
        assertEquals(MAIN, started(splash()));
    }

    @Test
    public void splashFailedFetchOrFailingAdsLeadToMainScreenAndAdOfNoNetworkIsSkipped() throws Exception {
        // No server is running, so the fetch fails and the splash falls through to main.
        assertEquals(MAIN, started(splash()));
        // With nothing cached, adContainer keeps its single layout child and the show button
        // brings no dialog.
        ViewGroup container = mainScreen(null);
        assertEquals(1, container.getChildCount());
        container.findViewById(R.id.buttonShowAd).performClick();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Removing every word-hyphen-interstitial value, for example "admob-interstitial" becoming
        // "", leaves empty keys that make every ad fail, and the splash still reaches main.
        assertEquals(MAIN, started(fetched(configuration().replaceAll("\\w+-interstitial", ""))));
        // Stopped before fetched serves again on the same port.
        stop();

        // Id 9 is not in the catalog.
        fetched(configuration().replace("\"ADMOB\", \"key\"", "\"NONE\", \"key\"").replace(GROUPS, "[[9, 1, 2]]"));
        assertEquals("Facebook interstitial", adShown());
    }

    private static ViewGroup mainScreen(String cached) throws Exception {
        // A non-null text is written as the cached configuration before the screen opens.
        if (cached != null) {
            ConnectionUtils.write(RuntimeEnvironment.getApplication(), "configuration", cached);
        }
        MainScreenActivity main = Robolectric.buildActivity(MainScreenActivity.class).setup().get();
        // One 250 ms looper step lets the posted banner loads finish.
        idleUntil(() -> true);
        return (ViewGroup) main.findViewById(R.id.adContainer);
    }

    private static String showAd(ViewGroup container) throws Exception {
        container.findViewById(R.id.buttonShowAd).performClick();
        return adShown();
    }

    @Test
    public void mainScreenShowsEachNetworksPrimaryBannerOrTheSecondaryAndItsLoadedAdEachTime() throws Exception {
        // Each row gives the network name used in the configuration, the name shown in banner and
        // dialog texts, and the network's ad id.
        for (String[] network : new String[][]{{"ADMOB", "Admob", "1"}, {"FACEBOOK", "Facebook", "2"},
                {"STARTAPP", "StartApp", "3"}, {"APPNEXT", "Appnext", "4"}}) {
            // Makes the network the primary banner and turns the second id group into [9, id], so
            // the missing 9 is skipped and that network's interstitial is used.
            ViewGroup container = mainScreen(configuration().replace("Name\": \"ADMOB", "Name\": \"" + network[0])
                    .replace("[2, 3, 4, 1]", "[9, " + network[2] + "]"));
            // Child 0 is the layout's own child; child 1 is the banner, which shows its network's
            // text once loaded.
            assertEquals(2, container.getChildCount());
            assertEquals(network[1] + " banner", ((TextView) container.getChildAt(1)).getText());
            assertEquals(network[1] + " interstitial", showAd(container));
            closeAd();
            // Showing again after a close gives the same network, so an ad is loaded anew each
            // time.
            assertEquals(network[1] + " interstitial", showAd(container));
            closeAd();
        }
        // A failed primary banner gives way to the secondary, once.
        ViewGroup container = mainScreen(configuration().replace("\"admob-banner\"", "\"\""));
        assertEquals(3, container.getChildCount());
        assertEquals(View.GONE, container.getChildAt(1).getVisibility());
        assertEquals("Facebook banner", ((TextView) container.getChildAt(2)).getText());
    }
}
