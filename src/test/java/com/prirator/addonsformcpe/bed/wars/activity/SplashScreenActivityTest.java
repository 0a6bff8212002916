package com.prirator.addonsformcpe.bed.wars.activity;

import static com.prirator.addonsformcpe.bed.wars.StandInHost.CONFIGURATION;
import static com.prirator.addonsformcpe.bed.wars.StandInHost.idleUntil;
import static com.prirator.addonsformcpe.bed.wars.StandInHost.serve;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ImageView;

import com.prirator.addonsformcpe.bed.wars.R;
import com.prirator.addonsformcpe.bed.wars.StandInHost;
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
public class SplashScreenActivityTest {

    private static final String GROUPS = "[[1, 2, 3, 4], [2, 3, 4, 1]]";

    @After
    public void tearDown() throws Exception {
        StandInHost.stop();
        // A store visit is remembered for the whole process.
        Field openedStore = SplashScreenActivity.class.getDeclaredField("openedStore");
        openedStore.setAccessible(true);
        openedStore.set(null, false);
    }

    private static String startedClass(SplashScreenActivity splash) {
        Intent intent = shadowOf(splash).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private static SplashScreenActivity fetchedSplash(String configuration) throws Exception {
        serve(configuration);
        final SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        assertTrue(idleUntil(() -> splash.findViewById(R.id.relativeLayoutLoading).getVisibility() == View.VISIBLE));
        return splash;
    }

    @Test
    public void fetchesAndCachesConfigurationThenShowsFirstLoadedAdAndClosingItOpensMainScreen() throws Exception {
        SplashScreenActivity splash = fetchedSplash(CONFIGURATION);
        assertTrue(ConnectionUtils.read(splash, "configuration").contains("admob-interstitial"));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        assertTrue(idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("AdMob interstitial", shadowOf(dialog).getTitle());
        assertNull(startedClass(splash));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> true);
        assertEquals(MainScreenActivity.class.getName(), startedClass(splash));
    }

    @Test
    public void offlineShowsToastAndRetryFetchesOnceConnected() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = manager.getActiveNetworkInfo();
        shadowOf(manager).setActiveNetworkInfo(null);
        serve(CONFIGURATION);
        final SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        View retry = splash.findViewById(R.id.buttonRetryConnection);
        assertEquals(View.VISIBLE, retry.getVisibility());
        assertEquals(splash.getString(R.string.noInternetConnection), ShadowToast.getTextOfLatestToast());

        retry.performClick();
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(View.VISIBLE, retry.getVisibility());

        shadowOf(manager).setActiveNetworkInfo(online);
        retry.performClick();
        assertEquals(View.INVISIBLE, retry.getVisibility());
        assertTrue(idleUntil(() -> splash.findViewById(R.id.relativeLayoutLoading).getVisibility() == View.VISIBLE));
        assertTrue(ConnectionUtils.read(splash, "configuration").contains("admob-interstitial"));
    }

    @Test
    public void crossPromotionShowsImageOpensStoreAndLeadsToMainScreen() throws Exception {
        final SplashScreenActivity splash = fetchedSplash(CONFIGURATION
                .replace("\"inAppPackage\": \"\"", "\"inAppPackage\": \"com.example.maps\"").replace(GROUPS, "[[]]"));
        assertEquals(View.VISIBLE, splash.findViewById(R.id.frameCrossPromotion).getVisibility());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.frameClose).getVisibility());
        assertEquals(View.INVISIBLE, splash.findViewById(R.id.titleSplashTextView).getVisibility());
        assertTrue(idleUntil(() -> ((ImageView) splash.findViewById(R.id.imageCross)).getDrawable() != null));
        assertNull(startedClass(splash));

        // No ad has loaded: close leads to the main screen.
        splash.findViewById(R.id.closeCrossPromotion).performClick();
        assertEquals(MainScreenActivity.class.getName(), startedClass(splash));

        splash.findViewById(R.id.buttonCross).performClick();
        Intent market = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.example.maps", market.getDataString());

        // Coming back from the store opens the main screen.
        SplashScreenActivity back = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        assertEquals(MainScreenActivity.class.getName(), startedClass(back));
    }

    @Test
    public void stoppedServerLeadsToMainScreen() throws Exception {
        final SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        assertTrue(idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null));
        assertEquals(MainScreenActivity.class.getName(), startedClass(splash));
    }

    @Test
    public void singleAdThatFailsLeadsToMainScreen() throws Exception {
        final SplashScreenActivity splash = fetchedSplash(CONFIGURATION
                .replace("\"admob-interstitial\"", "\"\"").replace(GROUPS, "[[1]]"));
        assertTrue(idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null));
        assertEquals(MainScreenActivity.class.getName(), startedClass(splash));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void adOfNoNetworkLoadsNothingAndTheNextIsShown() throws Exception {
        fetchedSplash(CONFIGURATION.replace("\"ADMOB\", \"key\"", "\"NONE\", \"key\"").replace(GROUPS, "[[1, 2]]"));
        assertTrue(idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        assertEquals("Facebook interstitial", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }
}
