package com.prirator.addonsformcpe.bed.wars.ads;

import static com.prirator.addonsformcpe.bed.wars.StandInHost.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.e_2;
import com.google.gson.Gson;
import com.prirator.addonsformcpe.bed.wars.preferences.AnuncioPantallaCompleta;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdAdapterTest {

    private final List<String> events = new ArrayList<String>();

    private AnuncioPantallaCompleta ad(String key) {
        return new Gson().fromJson("{\"id\": 1, \"key\": \"" + key + "\"}", AnuncioPantallaCompleta.class);
    }

    // Loads the banner as its caller does: AdMob's through a request, the others by themselves.
    private View banner(AdAdapter adapter, Activity activity, String id) throws Exception {
        View banner = adapter.loadBanner(activity, id);
        if (banner instanceof e_2) {
            ((e_2) banner).a(new c_2.a_2().b("test-device").a());
        }
        idleUntil(() -> true);
        return banner;
    }

    @Test
    public void eachNetworkLoadsShowsAndReportsItsInterstitialAndBanner() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        for (AdAdapter adapter : new AdAdapter[]{new AdmobAdapter(), new FacebookAdapter(), new StartAppAdapter(), new AppnextAdapter()}) {
            events.clear();
            adapter.listener = (AdListener) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{AdListener.class},
                    (proxy, method, args) -> events.add(method.getName()));
            AnuncioPantallaCompleta ad = ad("placement");
            adapter.load(activity, ad);
            assertEquals(Arrays.asList("onAdInit"), events);
            idleUntil(() -> true);
            adapter.show(ad);
            idleUntil(() -> true);
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idleUntil(() -> true);
            assertEquals(Arrays.asList("onAdInit", "onAdLoaded", "onAdOpened", "onAdClosed", "onAdShowed"), events);

            events.clear();
            adapter.load(activity, ad(""));
            idleUntil(() -> true);
            assertEquals(Arrays.asList("onAdInit", "onAdFailed"), events);

            events.clear();
            assertNotEquals("", ((TextView) banner(adapter, activity, "banner")).getText().toString());
            assertEquals(Arrays.asList(), events);
            banner(adapter, activity, "");
            assertEquals(Arrays.asList("onBannersRequested"), events);
        }
    }
}
