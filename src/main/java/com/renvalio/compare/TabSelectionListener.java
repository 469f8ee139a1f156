/*
 * Links a TabLayout to the pager in a GiftCardTermsDialog. Selecting a tab moves the pager to that
 * tab's position and posts a label update with state 1. Unselecting a tab posts a label update
 * with state 0, and reselecting does nothing. Label updates run later on the label view's queue
 * instead of at once.
 */
package com.renvalio.compare;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import java.util.Iterator;

public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    public final GiftCardTermsDialog owner;

    public TabSelectionListener(GiftCardTermsDialog giftCardTermsDialog) {
        this.owner = giftCardTermsDialog;
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        if (tab != null) {
            this.owner.binding.pager.setCurrentItem(tab.getPosition());
        }
        if (tab != null) {
            updateTabTextColor(tab, 1);
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        // Requires a non-null tab, because updateTabTextColor reads tab.view directly.
        updateTabTextColor(tab, 0);
    }

    // Finds the first TextView among the tab view's children and posts the state update to it
    public final void updateTabTextColor(TabLayout.Tab tab, int state) {
        TabLayout.TabView tabView = tab.view;
        View textView = null;

        Iterator<View> iterator = androidx.core.view.ViewGroupKt.getChildren(tabView).iterator();
        while (iterator.hasNext()) {
            View child = iterator.next();
            if (child instanceof TextView) {
                textView = child;
                break;
            }
        }

        // A tab view with no TextView child gets no update.
        if (textView != null) {
            ((TextView) textView).post(new com.zenneto.nammametro.Utils.SendRequestTask(state, 1, textView, this.owner));
        }
    }
}
