/*
 * Runnable whose id picks one of six single actions on target: dismissing a dialog, refreshing the
 * home menu, reloading a DASH manifest, releasing a spherical view's video surface, cancelling a
 * payment through a listener, or posting a false Event. The target must be of the type its case
 * casts to, or run fails with ClassCastException. Both values are fixed at construction, so one
 * instance always does the same thing.
 */
package com.zenneto.nammametro.Activity;

import android.app.AlertDialog;
import android.util.Log;
import android.view.Surface;
import android.widget.TextView;

import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.payu.base.listeners.BaseTransactionListener;
import com.payu.checkoutpro.models.i0;
import com.payu.ui.viewmodel.Event;

public final class CleanupRunnable implements Runnable {

    public final int id;

    public final Object target;

    public CleanupRunnable(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.id) {
            case 0:
                AlertDialog alertDialog = (AlertDialog) this.target;
                // Dismissing only when it is showing means a run after the dialog has already
                // closed does nothing.
                if (alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
                return;
            case 1:
                HomeScreen homeScreen = (HomeScreen) this.target;
                TextView textView = HomeScreen.userNameView;

                Log.d("HomeScreen", "Config updated \u2192 refreshing menu");
                homeScreen.setupHomeMenu();
                return;
            case 2:
                DashMediaSource dashMediaSource = (DashMediaSource) this.target;
                long fallbackLiveOffsetMs = DashMediaSource.DEFAULT_FALLBACK_TARGET_LIVE_OFFSET_MS;
                // Loads the manifest again from the address the source holds.
                dashMediaSource.replaceManifestUri(dashMediaSource.getMediaItem().localConfiguration.uri);
                return;
            case 3:
                com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView sphericalView =
                        (com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView) this.target;
                // The view is detached: its video surface is released, so a second run finds none.
                Surface surface = sphericalView.getVideoSurface();
                if (surface != null) {
                    surface.release();
                }
                return;
            case 4:
                BaseTransactionListener baseTransactionListener =
                        ((i0) this.target).i;
                // With no listener set the cancel is skipped silently; otherwise the listener
                // receives false.
                if (baseTransactionListener != null) {
                    baseTransactionListener.onPaymentCancel(false);
                }
                return;
            default:
                ((com.payu.ui.viewmodel.b0) this.target).e_3.setValue(new Event<>(Boolean.FALSE));
                return;
        }
    }
}
