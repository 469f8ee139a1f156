/*
 * Updates CardListFragment's saved cards UI. observerId 0 writes each emitted String into
 * headerTextView. Any other id hands an emitted list to savedCardsAdapter and refreshes it.
 */
package com.payu.ui.view.fragments;

import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.payu.ui.model.adapters.SavedCardsListAdapter;

import java.util.ArrayList;

/**
 * Observer for {@link CardListFragment}; {@code observerId} selects which LiveData this instance handles.
 */
public final class SavedCardsObserver implements Observer {
    public final int observerId;
    public final CardListFragment fragment;

    public SavedCardsObserver(CardListFragment cardListFragment, int i) {
        this.observerId = i;
        this.fragment = cardListFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.observerId) {
            case 0:
                CardListFragment cardListFragment = this.fragment;
                String str = (String) obj;
                TextView textView = cardListFragment.headerTextView;
                if (textView != null) {
                    textView.setText(str);
                    return;
                }
                return;
            default:
                CardListFragment cardListFragment2 = this.fragment;
                ArrayList arrayList = (ArrayList) obj;
                // The list is applied only while the fragment has a viewModel and a context. An
                // emission outside that window is dropped, and the adapter keeps its old list.
                if (cardListFragment2.viewModel != null && cardListFragment2.getContext() != null) {
                    SavedCardsListAdapter savedCardsListAdapter = cardListFragment2.savedCardsAdapter;
                    if (savedCardsListAdapter != null) {
                        savedCardsListAdapter.setSavedCardsList(arrayList);
                    }
                    RecyclerView.Adapter adapter = cardListFragment2.savedCardsAdapter;
                    if (adapter != null) {
                        // notifyDataSetChanged redraws every row, which matches handing the
                        // adapter a whole new list instead of reporting changes item by item.
                        adapter.notifyDataSetChanged();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
