/*
 * Places a smart-banner ad into a caller-supplied LinearLayout. The constructor stores the
 * activity and the container, then starts an AsyncTask. The task's background step posts all view
 * work back to the UI thread, where the AdView is built, put into the emptied container and loaded.
 */
package com.melvano.frenchenglishtranslator;

import android.app.Activity;
import android.os.AsyncTask;
import android.support.v7.app.AppCompatActivity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class AdBanner extends AppCompatActivity {

    Activity act;
    LinearLayout reklam;
    AsyncTask aTask;
    AdView adView;
    AdRequest request;

    public AdBanner(Activity act, LinearLayout reklam){
        this.act = act;
        this.reklam = reklam;
        // Each construction starts its own task, which destroys and replaces any banner already in
        // the container, so repeated calls, such as one per onResume, leave one banner.
        aTask = new AdMob().execute();
    }


    private class AdMob extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected String doInBackground(String... params) {

            // Views must be created and attached on the UI thread, so the background method only
            // posts this block to the given activity and returns null.
            act.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    adView = new AdView(act);
                    adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
                    adView.setAdSize(AdSize.SMART_BANNER);
                    if (reklam.getChildAt(0) instanceof AdView) {
                        ((AdView) reklam.getChildAt(0)).destroy();
                    }
                    reklam.removeAllViews();
                    reklam.addView(adView);
                    // Create an ad request. Check logcat output for the hashed device ID to
                    // get test ads on a physical device.
                    request = new AdRequest.Builder()
                            .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                            .build();

                    // Start loading the ad in the background.
                    adView.loadAd(request);
                }
            });

            return null;
        }
    }
}
