/*
 * Shows a full-screen ad over the given activity. The constructor builds an InterstitialAd, starts
 * loading it and shows it as soon as it has loaded.
 */
package com.melvano.frenchenglishtranslator;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AdFull {

    InterstitialAd interstitial;

    public AdFull(Activity act) {
        interstitial = new InterstitialAd(act);
        interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                interstitial.show();
            }
        });
        interstitial.loadAd(new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .build());
    }
}
