/*
 * Reacts to two CardListFragment streams. With observerId 0, an emitted false asks
 * cardHeightViewModel to refresh using the fragment's listHeight and initiatedFrom. With any other
 * id, a non-empty error String is shown in errorLayout and errorTextView unless errorSuppressed is
 * set.
 */
package com.payu.ui.view.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.payu.ui.viewmodel.CardHeightViewModel;

/**
 * Observer for {@link CardListFragment}; {@code observerId} selects which LiveData this instance handles.
 */
public final class ErrorMessageObserver implements Observer {
    public final int observerId;
    public final CardListFragment fragment;

    public ErrorMessageObserver(CardListFragment cardListFragment, int i) {
        this.observerId = i;
        this.fragment = cardListFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.observerId) {
            case 0:
                CardListFragment cardListFragment = this.fragment;
                Boolean bool = (Boolean) obj;
                int i = CardListFragment.fragmentCode;
                // Only false triggers the refresh. A true emission leaves the height as it is, and
                // a missing cardHeightViewModel skips the refresh.
                if (!bool.booleanValue()) {
                    CardHeightViewModel cardHeightViewModel = cardListFragment.cardHeightViewModel;
                    if (cardHeightViewModel != null) {
                        cardHeightViewModel.refresh(cardListFragment.listHeight, cardListFragment.initiatedFrom);
                        return;
                    }
                    return;
                }
                return;
            default:
                CardListFragment cardListFragment2 = this.fragment;
                String str = (String) obj;
                int i2 = CardListFragment.fragmentCode;
                // A null message, an empty message and a suppressed message all return without
                // touching the views, so an earlier error stays on screen. For example, "" keeps
                // the current state, while "Invalid card" with errorSuppressed false makes
                // errorLayout VISIBLE (0) and sets that text. This branch never hides the layout.
                if (str != null && str.length() > 0 && !cardListFragment2.errorSuppressed) {
                    View view = cardListFragment2.errorLayout;
                    if (view != null) {
                        view.setVisibility(0);
                    }
                    TextView textView = cardListFragment2.errorTextView;
                    if (textView != null) {
                        textView.setText(str);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
