/*
 * On each global layout pass, works out the card area height for a card list fragment, pushes it
 * into the fragment's CardHeightViewModel, and then observes that model's height LiveData. A
 * positive cached height from ViewUtils takes precedence. The saved-cards case and the add-card
 * case read separate caches. Without a cache, the measured height of cardView is used. The
 * listener also records itself in the fragment's globalLayoutListener field.
 */
package com.payu.ui.view.fragments;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.lifecycle.LiveData;

import com.payu.ui.model.utils.ViewUtils;
import com.payu.ui.viewmodel.CardHeightViewModel;

public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final CardListFragment fragment;

    /**
     * Created on the first pass that finds a CardHeightViewModel and reused on later passes.
     */
    private FragmentObserver2 heightObserver;

    public GlobalLayoutListener(CardListFragment cardListFragment) {
        this.fragment = cardListFragment;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public void onGlobalLayout() {
        // The whole pass is skipped while the fragment has no context, for example when it is
        // detached.
        if (this.fragment.getContext() != null) {
            CardListFragment cardListFragment = this.fragment;
            // Stores this listener on the fragment on every pass that has a context.
            cardListFragment.globalLayoutListener = this;
            // hasSavedCards picks the cache: getSavedCardHeight for saved cards,
            // getSavedCardHeightWithAddCard otherwise.
            if (cardListFragment.hasSavedCards) {
                ViewUtils viewUtils = ViewUtils.INSTANCE;
                if (viewUtils.getSavedCardHeight() > 0) {
                    CardHeightViewModel cardHeightViewModel = this.fragment.cardHeightViewModel;
                    if (cardHeightViewModel != null) {
                        cardHeightViewModel.setHeight(viewUtils.getSavedCardHeight());
                    }
                } else {
                    CardHeightViewModel cardHeightViewModel2 = this.fragment.cardHeightViewModel;
                    if (cardHeightViewModel2 != null) {
                        View view = this.fragment.cardView;
                        // With no cached value, the current measured height is passed, or null
                        // when cardView is null.
                        cardHeightViewModel2.setHeight(view == null ? null : Integer.valueOf(view.getMeasuredHeight()));
                    }
                }
            } else {
                ViewUtils viewUtils2 = ViewUtils.INSTANCE;
                if (viewUtils2.getSavedCardHeightWithAddCard() > 0) {
                    CardHeightViewModel cardHeightViewModel3 = this.fragment.cardHeightViewModel;
                    if (cardHeightViewModel3 != null) {
                        cardHeightViewModel3.setHeight(viewUtils2.getSavedCardHeightWithAddCard());
                    }
                } else {
                    CardListFragment cardListFragment2 = this.fragment;
                    // cardHeight is measured only while it is still 0, so later passes reuse the
                    // first non-zero measurement. If cardView is null, it stays 0 and 0 is sent.
                    if (cardListFragment2.cardHeight == 0) {
                        View view3 = cardListFragment2.cardView;
                        if (view3 != null) {
                            cardListFragment2.cardHeight = view3.getMeasuredHeight();
                        }
                    }
                    CardHeightViewModel cardHeightViewModel4 = this.fragment.cardHeightViewModel;
                    if (cardHeightViewModel4 != null) {
                        cardHeightViewModel4.setHeight(cardListFragment2.cardHeight);
                    }
                }
            }
            // A single FragmentObserver2 is reused and registered on heightLiveData under
            // the view lifecycle owner.
            CardHeightViewModel cardHeightViewModel5 = this.fragment.cardHeightViewModel;
            if (cardHeightViewModel5 != null) {
                if (this.heightObserver == null) {
                    this.heightObserver = new FragmentObserver2(this.fragment, 0);
                }
                FragmentObserver2 fragmentObserver2 = this.heightObserver;
                LiveData<Integer> liveData = cardHeightViewModel5.heightLiveData;
                if (liveData != null) {
                    // LiveData.observe ignores a repeat registration of the same observer with the
                    // same owner, so reusing one observer keeps passes from stacking
                    // registrations. getViewLifecycleOwner throws when the fragment has no view.
                    liveData.observe(this.fragment.getViewLifecycleOwner(), fragmentObserver2);
                }
            }
        }
    }
}
