/*
 * Forwards LiveData updates to a GiftVoucherFragment, one instance per observed value, with the
 * type given at construction choosing the branch that handles each update.
 */
package com.payu.ui.view.fragments;

import android.view.View;

import androidx.lifecycle.Observer;

import java.util.ArrayList;

public final class FragmentObserver implements Observer {

    public final int type;
    public final GiftVoucherFragment fragment;

    public FragmentObserver(GiftVoucherFragment giftVoucherFragment, int i) {
        this.type = i;
        this.fragment = giftVoucherFragment;
    }

    @Override
    public final void onChanged(Object o) {
        // Type 0 casts the value to Boolean and switches the status view between VISIBLE and GONE.
        // Every other type casts the value to ArrayList and replaces the fragment's option list.
        switch (this.type) {
            case 0: {
                Boolean show = (Boolean) o;
                if (show) {
                    View view = this.fragment.statusView;
                    if (view != null) {
                        view.setVisibility(View.VISIBLE);
                    }
                } else {
                    View view = this.fragment.statusView;
                    if (view != null) {
                        view.setVisibility(View.GONE);
                    }
                }
                return;
            }
            default:
                this.fragment.optionList = (ArrayList) o;
                return;
        }
    }
}
