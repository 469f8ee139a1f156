/*
 * Drives CardListFragment's status view and its exit path. observerId 0 shows statusView for true
 * and hides it (GONE, 8) for false. Any other id acts on an incoming Boolean. If the fragment's
 * closeRequested is set, it tells the shared OfferViewModel2 to close the sheet whatever the value
 * is. Otherwise a true value closes the sheet and then posts a FragmentModel that swaps in a fresh
 * CardFragment.
 */
package com.payu.ui.view.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.payu.ui.model.models.FragmentModel;
import com.payu.ui.viewmodel.OfferViewModel2;

/**
 * Observer for {@link CardListFragment}; {@code observerId} selects which LiveData this instance handles.
 */
public final class FragmentNavigationObserver implements Observer {
    public final int observerId;
    public final CardListFragment fragment;

    public FragmentNavigationObserver(CardListFragment cardListFragment, int i) {
        this.observerId = i;
        this.fragment = cardListFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        MutableLiveData<Boolean> mutableLiveData;
        MutableLiveData<Boolean> mutableLiveData2;
        switch (this.observerId) {
            case 0:
                CardListFragment cardListFragment = this.fragment;
                Boolean bool = (Boolean) obj;
                int i = CardListFragment.fragmentCode;
                if (bool) {
                    View view = cardListFragment.statusView;
                    if (view != null) {
                        view.setVisibility(0);
                        return;
                    }
                    return;
                }
                View view2 = cardListFragment.statusView;
                if (view2 != null) {
                    view2.setVisibility(8);
                    return;
                }
                return;
            default:
                CardListFragment cardListFragment2 = this.fragment;
                Boolean bool2 = (Boolean) obj;
                // closeRequested is checked before the emitted value, so once it is set the
                // Boolean is ignored and no replacement fragment is posted. For example,
                // closeRequested true with false emitted still sets closeSheet to TRUE.
                boolean z = cardListFragment2.closeRequested;
                if (z) {
                    OfferViewModel2 offerViewModel2 = cardListFragment2.viewModel;
                    MutableLiveData<Boolean> mutableLiveData3 = null;
                    if (offerViewModel2 != null) {
                        mutableLiveData = offerViewModel2.closeSheet;
                    } else {
                        mutableLiveData = null;
                    }
                    if (mutableLiveData != null) {
                        mutableLiveData.setValue(Boolean.TRUE);
                    }
                    OfferViewModel2 offerViewModel22 = cardListFragment2.viewModel;
                    if (offerViewModel22 != null) {
                        mutableLiveData3 = offerViewModel22.closeSheet;
                    }
                    if (mutableLiveData3 != null) {
                        mutableLiveData3.setValue(Boolean.TRUE);
                        return;
                    }
                    return;
                }
                // Without closeRequested, false does nothing. true sets closeSheet first and
                // replaceFragment second, so observers of the view model are notified of the close
                // before the new fragment.
                if (bool2) {
                    OfferViewModel2 offerViewModel23 = cardListFragment2.viewModel;
                    MutableLiveData<FragmentModel> mutableLiveData4 = null;
                    if (offerViewModel23 != null) {
                        mutableLiveData2 = offerViewModel23.closeSheet;
                    } else {
                        mutableLiveData2 = null;
                    }
                    if (mutableLiveData2 != null) {
                        mutableLiveData2.setValue(Boolean.TRUE);
                    }
                    OfferViewModel2 offerViewModel24 = cardListFragment2.viewModel;
                    if (offerViewModel24 != null) {
                        mutableLiveData4 = offerViewModel24.replaceFragment;
                    }
                    // The replacement is built only when a viewModel exists. With a null
                    // viewModel, both the close and the navigation are skipped.
                    if (mutableLiveData4 != null) {
                        FragmentModel fragmentModel2 = new FragmentModel();
                        String initiatedFrom = cardListFragment2.initiatedFrom;
                        CardFragment cardFragment2 = new CardFragment();
                        Bundle bundle = new Bundle();
                        // The new CardFragment receives this fragment's initiatedFrom under the
                        // "initiated_from" key, so it starts with the same origin value.
                        bundle.putSerializable("initiated_from", initiatedFrom);
                        cardFragment2.setArguments(bundle);
                        fragmentModel2.setFragment(cardFragment2);
                        // addToBackStack false and the "ReplacedFragment" tag are settings carried
                        // on the model. Whatever consumes replaceFragment is what applies them.
                        fragmentModel2.setAddToBackStack(false);
                        fragmentModel2.setTag("ReplacedFragment");
                        mutableLiveData4.setValue(fragmentModel2);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
