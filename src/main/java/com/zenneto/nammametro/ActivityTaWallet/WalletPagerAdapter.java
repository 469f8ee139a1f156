/*
 * Backs a ViewPager with three fragment pages and their tab titles taken from UiTexts. Each time a
 * page is instantiated, the tag the FragmentManager gave its fragment is stored in fragmentTags
 * under its position.
 */
package com.zenneto.nammametro.ActivityTaWallet;

import android.view.ViewGroup;

import androidx.core.app.UiTexts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zenneto.nammametro.ActivityTaWallet.Fragments.FailedTopUpFragment;
import com.zenneto.nammametro.ActivityTaWallet.Fragments.PendingTopUpFragment;
import com.zenneto.nammametro.ActivityTaWallet.Fragments.SuccessTopUpFragment;

import java.util.HashMap;

/**
 * Pages are fixed as success, pending and failed top-ups. getCount() must match the positions
 * getItem() can build.
 */
public final class WalletPagerAdapter extends FragmentPagerAdapter {

    public FragmentManager fragmentManager;

    /**
     * Integer positions map to fragment tags. Instantiating the same position again overwrites its
     * entry.
     */
    public HashMap fragmentTags;
    public WalletPagerAdapter(final FragmentManager manager) {
        super(manager);
        this.fragmentManager = manager;
        this.fragmentTags = new HashMap();
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public void notifyDataSetChanged() {
    }

    @Override
    public CharSequence getPageTitle(final int position) {
        if (position == 0) return UiTexts.tabSuccess;
        else if (position == 1) return UiTexts.tabPending;
        else if (position == 2) return UiTexts.tabFailed;
        else return null;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        // The superclass returns either the fragment the manager already holds for this position
        // or a new one from getItem. Either way its tag is recorded.
        final Object obj = (Fragment) super.instantiateItem(container, position);
        final String tag = ((Fragment) obj).getTag();
        this.fragmentTags.put(position, tag);
        return obj;
    }

    @Override
    public Fragment getItem(final int position) {
        if (position == 0) {
            return new SuccessTopUpFragment();
        } else if (position == 1) {
            return new PendingTopUpFragment();
        } else {
            if (position == 2) {
                return new FailedTopUpFragment();
            }
            // Positions outside 0 to 2 give null. getCount() keeps requests within that range.
            return null;
        }
    }

}
