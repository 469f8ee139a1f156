/*
 * Touch listener that hides the soft keyboard of the pass details screen on each touch event it
 * receives.
 */
package com.zenneto.nammametro.Activity;

import android.view.MotionEvent;
import android.view.View;

import com.zenneto.nammametro.Utils.AppUtils;

public final class HideKeyboardTouchListener implements View.OnTouchListener {

    public final PassUserDetails activity;

    public HideKeyboardTouchListener(PassUserDetails activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        PassUserDetails passUserDetails = activity;
        passUserDetails.getClass();
        AppUtils.hideKeyboard(passUserDetails);
        // Returning false leaves the event unconsumed, so the view still handles it.
        return false;
    }
}
