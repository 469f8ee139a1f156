/*
 * Supplies a fixed three-page pager of top-up result fragments (success, pending and failed) with
 * matching tab titles, and records each fragment's tag as it is instantiated.
 */
package com.zenneto.nammametro.Adapters;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.zenneto.nammametro.Activity.FailedTopUpFragment;
import com.zenneto.nammametro.Activity.PendingTopUpFragment;
import com.zenneto.nammametro.Activity.TopUpSuccessFragment;

import java.util.HashMap;

public final class TicketPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
    public androidx.fragment.app.FragmentManager fragmentManager;
    /**
     * Maps page position to fragment tag, so a page's fragment can be looked up by tag through
     * fragmentManager.
     */
    public HashMap tags;

    public TicketPagerAdapter(androidx.fragment.app.FragmentManager fragmentManager) {
        super(fragmentManager);
        this.fragmentManager = fragmentManager;
        this.tags = new HashMap();
    }

    @Override
    public final int getCount() {
        return 3;
    }

    /**
     * The body is empty, so calls to this method do not reach the base adapter.
     */
    @Override
    public final void notifyDataSetChanged() {
    }

    @Override
    public final CharSequence getPageTitle(int i) {
        return i == 0 ? androidx.core.app.UiTexts.tabSuccess
                : i == 1 ? androidx.core.app.UiTexts.tabPending : i == 2 ? androidx.core.app.UiTexts.tabFailed : null;
    }

    @Override
    public final Object instantiateItem(ViewGroup viewGroup, int i) {
        // The base class reuses a fragment the FragmentManager already holds and calls getItem
        // only when none exists; either way, the tag is stored.
        Object f = super.instantiateItem(viewGroup, i);
        String tag = ((Fragment) f).getTag();
        this.tags.put(Integer.valueOf(i), tag);
        return f;
    }

    @Override
    public final Fragment getItem(int i) {
        if (i == 0) {
            return new TopUpSuccessFragment();
        }
        if (i == 1) {
            return new PendingTopUpFragment();
        }
        return i == 2 ? new FailedTopUpFragment() : null;
    }
}
