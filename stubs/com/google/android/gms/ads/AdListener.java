/*
 * Stand-in for the ads service's ad events, which are not served here.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }
}
