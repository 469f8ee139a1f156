/*
 * Applies LiveData updates to a CheckoutFragment, chosen by the constructor's type: type 0 sets
 * the message text, type 1 shows or hides the UPI handle suggestion list, and any other type sets
 * the input field's input type.
 */
package com.payu.ui.view.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.renvalio.compare.ResultDispatcher;
import com.payu.ui.model.adapters.HorizontalAdapter;

public final class ViewStateObserver3 implements Observer {

    public final int type;
    public final CheckoutFragment fragment;

    public ViewStateObserver3(CheckoutFragment checkoutFragment, int i) {
        this.type = i;
        this.fragment = checkoutFragment;
    }

    @Override
    public final void onChanged(Object o) {
        switch (this.type) {
            case 0: {
                TextView messageView = this.fragment.messageTextView;
                if (messageView != null) {
                    // A null value is passed through to setText, which leaves the message view
                    // empty.
                    messageView.setText((String) o);
                }
                return;
            }
            case 1: {
                Boolean show = (Boolean) o;
                if (show) {
                    RecyclerView recyclerView = this.fragment.suggestionRecyclerView;
                    if (recyclerView != null) {
                        // Each show builds a new HorizontalAdapter over the view model's
                        // filteredHandles, which is the same list that UpiTextWatcher clears and
                        // refills. The adapter gets a ResultDispatcher built from 5 and this
                        // fragment.
                        recyclerView.setAdapter(new HorizontalAdapter(this.fragment.upiViewModel.filteredHandles,
                                new ResultDispatcher(5, this.fragment)));
                    }
                    View suggestionView = this.fragment.suggestionRecyclerView;
                    if (suggestionView != null) {
                        suggestionView.setVisibility(View.VISIBLE);
                    }
                } else {
                    View suggestionView = this.fragment.suggestionRecyclerView;
                    if (suggestionView != null) {
                        suggestionView.setVisibility(View.GONE);
                    }
                }
                return;
            }
            default: {
                // The value is passed directly to setInputType as the field's input type flags.
                Integer inputType = (Integer) o;
                TextView inputView = this.fragment.inputEditText;
                if (inputView != null) {
                    inputView.setInputType(inputType);
                }
                return;
            }
        }
    }
}
