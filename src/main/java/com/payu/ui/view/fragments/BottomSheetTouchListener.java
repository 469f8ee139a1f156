/*
 * Consumes every touch event by returning true, so the view holding it does not react to touches.
 */
package com.payu.ui.view.fragments;

import android.view.MotionEvent;
import android.view.View;

public final class BottomSheetTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = EmiPaymentFragment.initialIndex;
        return true;
    }
}
