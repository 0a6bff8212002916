package com.prirator.addonsformcpe.bed.wars.activity;

import static com.prirator.addonsformcpe.bed.wars.StandInHost.CONFIGURATION;
import static com.prirator.addonsformcpe.bed.wars.StandInHost.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.ads.AdView;
import com.google.android.gms.ads.e_2;
import com.prirator.addonsformcpe.bed.wars.R;
import com.prirator.addonsformcpe.bed.wars.crypto.ConnectionUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainScreenActivityTest {

    private static ViewGroup mainScreen(String cachedConfiguration) throws Exception {
        if (cachedConfiguration != null) {
            ConnectionUtils.write(RuntimeEnvironment.getApplication(), "configuration", cachedConfiguration);
        }
        MainScreenActivity main = Robolectric.buildActivity(MainScreenActivity.class).setup().get();
        idleUntil(() -> true);
        return (ViewGroup) main.findViewById(R.id.adContainer);
    }

    private static AlertDialog showAd(ViewGroup container) throws Exception {
        container.findViewById(R.id.buttonShowAd).performClick();
        idleUntil(() -> true);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void showsPrimaryBannerAndGroupOnesLoadedAdEachTime() throws Exception {
        ViewGroup container = mainScreen(CONFIGURATION);
        assertEquals(2, container.getChildCount());
        assertTrue(container.getChildAt(1) instanceof e_2);
        assertEquals("AdMob banner", ((TextView) container.getChildAt(1)).getText().toString());

        AlertDialog first = showAd(container);
        assertEquals("Facebook interstitial", shadowOf(first).getTitle());
        first.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> true);

        // Shown, the ad is loaded again, so it comes first once more.
        AlertDialog second = showAd(container);
        assertNotSame(first, second);
        assertTrue(second.isShowing());
        assertEquals("Facebook interstitial", shadowOf(second).getTitle());
    }

    @Test
    public void failedPrimaryBannerGivesWayToSecondaryOnce() throws Exception {
        ViewGroup container = mainScreen(CONFIGURATION.replace("\"admob-banner\"", "\"\""));
        assertEquals(3, container.getChildCount());
        assertEquals(View.GONE, container.getChildAt(1).getVisibility());
        assertTrue(container.getChildAt(2) instanceof AdView);
        assertEquals("Facebook banner", ((TextView) container.getChildAt(2)).getText().toString());
    }

    @Test
    public void opensWithoutBannerOrAdWhenNothingIsCached() throws Exception {
        // No cache at all, then the cache that a failed fetch leaves.
        for (String cached : new String[]{null, "null"}) {
            ViewGroup container = mainScreen(cached);
            assertEquals(1, container.getChildCount());
            assertNull(showAd(container));
        }
    }
}
