/*
 * Handles a dialog's show event by only reading a CouponOfferBottomSheet constant. No dialog or
 * view state changes.
 */
package com.renvalio.compare;

import android.content.DialogInterface;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    @Override
    public final void onShow(DialogInterface dialogInterface) {
        int marker = CouponOfferBottomSheet.COMPANION_MARKER;
    }
}
