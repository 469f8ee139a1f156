/*
 * Connects two CardListFragment streams. observerId 0 writes each emitted String into
 * descriptionTextView. Any other id shows the ViewUtils progress dialog for true and hides it for
 * false.
 */
package com.payu.ui.view.fragments;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.payu.ui.model.utils.ViewUtils;

/**
 * Observer for {@link CardListFragment}; {@code observerId} selects which LiveData this instance handles.
 */
public final class ProgressDialogObserver implements Observer {
    public final int observerId;
    public final CardListFragment fragment;

    public ProgressDialogObserver(CardListFragment cardListFragment, int i) {
        this.observerId = i;
        this.fragment = cardListFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.observerId) {
            case 0:
                CardListFragment cardListFragment = this.fragment;
                String str = (String) obj;
                TextView textView = cardListFragment.descriptionTextView;
                if (textView != null) {
                    textView.setText(str);
                    return;
                }
                return;
            default:
                CardListFragment cardListFragment2 = this.fragment;
                Boolean bool = (Boolean) obj;
                int i = CardListFragment.fragmentCode;
                if (bool) {
                    ViewUtils viewUtils = ViewUtils.INSTANCE;
                    // getContext() returns null once the fragment is detached, and that value is
                    // passed to showProgressDialog as it is. Hiding takes no context, so a false
                    // value always reaches hideProgressDialog.
                    viewUtils.showProgressDialog(cardListFragment2.getContext());
                    return;
                }
                ViewUtils.INSTANCE.hideProgressDialog();
                return;
        }
    }
}
