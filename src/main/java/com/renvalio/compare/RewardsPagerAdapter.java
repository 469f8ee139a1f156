/*
 * Supplies three offer tabs to a ViewPager. Position 0 is a LocalOffersFragment with empty
 * arguments, and positions 1 and 2 are LocalOffersFragment2 instances built by newInstance with
 * "activated" and "redeemed". FragmentStatePagerAdapter creates a fresh fragment through getItem
 * whenever a page needs one.
 */
package com.renvalio.compare;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public final class RewardsPagerAdapter extends FragmentStatePagerAdapter {
    public RewardsPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    /**
     * The count of 3 must match the cases handled in getItem.
     */
    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                LocalOffersFragment allOffersFragment = new LocalOffersFragment();
                // An empty Bundle makes sure getArguments() is non-null inside the fragment.
                allOffersFragment.setArguments(new Bundle());
                return allOffersFragment;

            case 1:
                LocalOffersFragment2 activatedOffersFragmentActivated =
                        LocalOffersFragment2.Companion.newInstance("activated");
                return activatedOffersFragmentActivated;

            case 2:
                LocalOffersFragment2 activatedOffersFragmentRedeemed =
                        LocalOffersFragment2.Companion.newInstance("redeemed");
                return activatedOffersFragmentRedeemed;

            // While getCount returns 3 the pager asks only for positions 0 to 2, so this branch is
            // not reached; for any other position it returns an "activated" fragment.
            default:
                LocalOffersFragment2 defaultFragment =
                        LocalOffersFragment2.Companion.newInstance("activated");
                return defaultFragment;
        }
    }
}
