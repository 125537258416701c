// Stand-in for the Google Mobile Ads SDK, which no reachable registry serves: only what the app calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

/**
 * A full-screen ad. loadAd reports back asynchronously on the main thread: it posts the load's
 * end there, which marks the ad loaded, or, with no connected network, fails with a network
 * error, and calls the listener set by then. show displays nothing.
 */
public class InterstitialAd {
    private static final int NETWORK_ERROR = 2;

    private final ConnectivityManager connectivity;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * Ignores the id, so loadAd works without one; the SDK's InterstitialAd requires it set before
     * loadAd.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            NetworkInfo network = connectivity.getActiveNetworkInfo();
            loaded = network != null && network.isConnected();
            if (listener != null && loaded) {
                listener.onAdLoaded();
            } else if (listener != null) {
                listener.onAdFailedToLoad(NETWORK_ERROR);
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
    }
}
