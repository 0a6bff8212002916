/*
 * Main screen: lays out main_activity through setUpAds, puts the primary banner named in the
 * cached preferences into adContainer, and asks for an already loaded interstitial each time
 * buttonShowAd is tapped.
 */
package com.prirator.addonsformcpe.bed.wars.activity;

import android.os.Bundle;
import android.view.View;

import com.prirator.addonsformcpe.bed.wars.R;

public class MainScreenActivity extends BaseAdActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setUpAds(savedInstanceState, R.layout.main_activity, 1);
        adContainer = findViewById(R.id.adContainer);

        // No cached configuration, no banner.
        try {
            addBannerView(preferences.getBannerPrimaryName(), preferences.getBannerPrimaryKey());
        } catch (Exception ignore) {
        }

        findViewById(R.id.buttonShowAd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getLoadedAd();
            }
        });
    }
}
