/*
 * Serves as one callback object for four unrelated interfaces, and each method casts the single
 * stored target to its own type. An instance works only through the method that matches its
 * target: a DRM session manager for get, a player for invoke, an instance of com.payu.upisdk.upi.c
 * for run, or the pass details activity for menu clicks, as PassMenuClickListener uses it.
 */
package com.zenneto.nammametro.Activity;

import android.content.Intent;
import android.view.MenuItem;

import com.zenneto.nammametro.R;
import com.zenneto.nammametro.Utils.AppUtils;
import com.payu.upisdk.callbacks.PayUUPICallback;

public final class MultiCallback implements androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener, com.google.android.exoplayer2.util.ListenerSet.Event,
        com.google.android.exoplayer2.drm.DrmSessionManagerProvider, com.payu.upisdk.upi.b {

    public final Object target;

    public MultiCallback(Object obj) {
        this.target = obj;
    }

    @Override
    public final com.google.android.exoplayer2.drm.DrmSessionManager get(com.google.android.exoplayer2.MediaItem format) {
        return (com.google.android.exoplayer2.drm.DrmSessionManager) this.target;
    }

    @Override
    public final void invoke(Object obj) {
        com.google.android.exoplayer2.Player info = (com.google.android.exoplayer2.Player) this.target;
        ((com.google.android.exoplayer2.Player.Listener) obj).onTracksChanged(info.getCurrentTracks());
    }

    @Override
    public final void run() {
        ((com.payu.upisdk.upi.c) this.target).getClass();
        PayUUPICallback payUUPICallback = com.payu.upisdk.k.SINGLETON.f;
        if (payUUPICallback != null) {
            payUUPICallback.onUpiErrorReceived(1022, "UpiConfig must not be null! " + com.payu.upisdk.upi.c.class.getSimpleName());
        }
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        QrPassDetailsActivitySinglePass qrPassDetailsActivitySinglePass = (QrPassDetailsActivitySinglePass) this.target;
        qrPassDetailsActivitySinglePass.getClass();
        int itemId = menuItem.getItemId();
        if (itemId == R.id.action_f_a_q) {
            if (!AppUtils.shouldHandleClick(menuItem.getItemId())) {
                return true;
            }
            Intent intent = new Intent(qrPassDetailsActivitySinglePass, (Class<?>) FAQ.class);
            // The FAQ screen receives a pass type derived from the pass's product id.
            intent.putExtra("passType", AppUtils.getPassType2(qrPassDetailsActivitySinglePass.passModel.getProductId()));
            qrPassDetailsActivitySinglePass.startActivity(intent);
            return true;
        }
        if (itemId == R.id.action_view_t_and_c) {
            if (!AppUtils.shouldHandleClick(menuItem.getItemId())) {
                return true;
            }
            qrPassDetailsActivitySinglePass.startActivity(new Intent(qrPassDetailsActivitySinglePass, (Class<?>) T_AND_C.class));
            return true;
        }
        if (itemId != R.id.cancel_pass) {
            return false;
        }
        if (!AppUtils.shouldHandleClick(menuItem.getItemId())) {
            return true;
        }
        qrPassDetailsActivitySinglePass.cancelPass();
        return true;
    }
}
