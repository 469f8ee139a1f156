/*
 * Observer for an EMI fragment with two branches picked by type. Type 0 asks the fragment's
 * CardTenureViewModel to refresh on any Boolean change. Other types load the received ImageDetails
 * into the fragment's emiIcon through ImageViewUtils.
 */
package com.payu.ui.view.fragments;

import androidx.lifecycle.Observer;

import com.payu.base.models.ImageDetails;
import com.payu.ui.model.utils.ImageViewUtils;
import com.payu.ui.viewmodel.CardTenureViewModel;

public final class ImageObserver2 implements Observer {
    // Selects which branch of onChanged handles the observed value.
    public final int type;
    public final EmiFragment fragment;

    public ImageObserver2(EmiFragment emiFragment, int i) {
        this.type = i;
        this.fragment = emiFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.type;
        CardTenureViewModel cardTenureViewModel = null;
        EmiFragment fragment = this.fragment;
        switch (i) {
            case 0:
                Boolean it = (Boolean) obj;
                cardTenureViewModel = fragment.viewModel;
                // The Boolean's value is never examined, so true and false both refresh; nothing
                // happens while the view model is null.
                if (cardTenureViewModel == null) {
                    return;
                }
                cardTenureViewModel.refresh();
                return;
            default:
                ImageDetails it2 = (ImageDetails) obj;
                int i3 = EmiFragment.DEFAULT_CODE;
                ImageViewUtils imageViewUtils = ImageViewUtils.INSTANCE;
                imageViewUtils.setImage(fragment.emiIcon, it2);
                return;
        }
    }
}
