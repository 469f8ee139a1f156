/*
 * Relays two LiveData streams into a CardListFragment. With observerId 0, each emitted String
 * becomes the subtitle text. With any other id, an emitted true dismisses the fragment's
 * bottomSheet and false does nothing. The fragment's views are read when each value is delivered
 * and skipped when null, so a value that arrives before a view exists is dropped, not queued.
 */
package com.payu.ui.view.fragments;

import android.widget.TextView;

import androidx.lifecycle.Observer;

/**
 * Observer for {@link CardListFragment}; {@code observerId} selects which LiveData this instance handles.
 */
public final class BottomSheetObserver implements Observer {
    /**
     * Fixed at construction; 0 selects the subtitle branch and every other value selects the
     * dismiss branch.
     */
    public final int observerId;
    public final CardListFragment fragment;

    public BottomSheetObserver(CardListFragment cardListFragment, int i) {
        this.observerId = i;
        this.fragment = cardListFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.observerId) {
            case 0:
                CardListFragment cardListFragment = this.fragment;
                String str = (String) obj;
                TextView textView = cardListFragment.subtitleTextView;
                if (textView != null) {
                    textView.setText(str);
                    return;
                }
                return;
            default:
                CardListFragment cardListFragment2 = this.fragment;
                Boolean bool = (Boolean) obj;
                int i = CardListFragment.fragmentCode;
                // The branch unboxes the Boolean, so a null emission throws here, while the String
                // branch passes a null text straight to setText.
                if (bool) {
                    com.google.android.material.bottomsheet.i bottomSheet = cardListFragment2.bottomSheet;
                    if (bottomSheet != null) {
                        bottomSheet.dismiss();
                    }
                    return;
                }
                return;
        }
    }
}
