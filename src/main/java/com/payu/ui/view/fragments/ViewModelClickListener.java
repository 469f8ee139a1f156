/*
 * Click listener for a card fragment that sets the offer view model's clickState to TRUE. Type 0
 * and every other type run the same code, and a click does nothing while offerViewModel is null.
 */
package com.payu.ui.view.fragments;

import android.view.View;

import com.payu.ui.viewmodel.OfferViewModel2;

public final class ViewModelClickListener implements View.OnClickListener {
    // Selects which branch of onClick runs.
    public final int type;
    public final CardFragment fragment;

    public ViewModelClickListener(CardFragment cardFragment, int i) {
        this.type = i;
        this.fragment = cardFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        CardFragment fragment = this.fragment;
        switch (i) {
            case 0:
                OfferViewModel2 offerViewModel2 = fragment.offerViewModel;
                if (offerViewModel2 == null) {
                    return;
                }
                // setValue must run on the main thread, which holds for click callbacks; LiveData
                // dispatches each setValue, so every click reaches observers even though the value
                // is always TRUE.
                offerViewModel2.clickState.setValue(Boolean.TRUE);
                return;
            default:
                OfferViewModel2 offerViewModel22 = fragment.offerViewModel;
                if (offerViewModel22 == null) {
                    return;
                }
                offerViewModel22.clickState.setValue(Boolean.TRUE);
                return;
        }
    }
}
