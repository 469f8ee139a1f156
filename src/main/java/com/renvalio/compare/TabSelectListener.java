/*
 * Tab listener for MyCloOffersFragment: selecting a tab moves the fragment's pager to that tab's
 * position. styleTabText restyles the tab text, with style 1 for a selected tab and 0 for an
 * unselected one. Reselecting a tab does nothing.
 */
package com.renvalio.compare;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenneto.nammametro.Activity.ResultDialogRunnable;
import com.renvalio.compare.databinding.TabPagerBaseBinding;
import com.google.android.material.tabs.TabLayout;

public final class TabSelectListener implements TabLayout.OnTabSelectedListener {

    public final MyCloOffersFragment fragment;

    public TabSelectListener(MyCloOffersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        if (tab != null) {
            TabPagerBaseBinding binding = this.fragment.binding;
            (binding != null ? binding : null).pager.setCurrentItem(tab.getPosition());
        }
        if (tab != null) {
            styleTabText(tab, 1);
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        styleTabText(tab, 0);
    }

    // Applies the typeface style to the first TextView inside the tab.
    public final void styleTabText(TabLayout.Tab tab, int style) {
        View child;
        ViewGroup tabView = tab.view;
        // Walks the tab view's direct children in order and stops at the first TextView. child
        // stays null when none is found, and then nothing is styled.
        java.util.Iterator<android.view.View> iterator = androidx.core.view.ViewGroupKt.getChildren(tabView).iterator();
        while (true) {
            if (!iterator.hasNext()) {
                child = null;
                break;
            }
            child = iterator.next();
            if (child instanceof TextView) {
                break;
            }
        }

        View textChild = child;
        if (textChild != null) {
            ((TextView) textChild).post(new ResultDialogRunnable(style, 3, textChild, this.fragment));
        }
    }
}
