/*
 * Moves delivery of fetched image details onto the main thread by posting a DispatchRunnable that
 * carries the listener, the value 3 and the details.
 */
package com.payu.checkoutpro.layers;

import android.os.Handler;
import android.os.Looper;

import com.zenneto.nammametro.Activity.DispatchRunnable;
import com.payu.assetprovider.BitmapCallback;
import com.payu.assetprovider.model.ImageDetails;
import com.payu.base.listeners.OnFetchImageListener;

public final class MainThreadBitmapCallback implements BitmapCallback {

    public final OnFetchImageListener listener;

    public MainThreadBitmapCallback(OnFetchImageListener callback) {
        listener = callback;
    }

    /**
     * Safe to call from any thread. The listener runs later on the main looper, not before this
     * method returns.
     */
    @Override
    public final void onBitmapReceived(String bankCode, ImageDetails imageDetails) {
        // Hand the image to the listener on the main thread
        new Handler(Looper.getMainLooper())
            .post(new DispatchRunnable(listener, 3, imageDetails));
    }

}
