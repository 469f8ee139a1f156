/*
 * Serves a fixed two-page pager: position 0 is a GiftCardDetailFragment and every other position
 * is a GiftCardTermsFragment. Each call builds a fresh instance with an empty argument bundle, and
 * the base adapter decides when to call it.
 */
package com.renvalio.compare;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public final class TabPagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {
    public TabPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public final int getCount() {
        return 2;
    }

    @Override
    public final Fragment getItem(int i) {
        if (i == 0) {
            int marker = GiftCardDetailFragment.COMPANION_MARKER;
            GiftCardDetailFragment giftCardDetailFragment = new GiftCardDetailFragment();
            giftCardDetailFragment.setArguments(new Bundle());
            return giftCardDetailFragment;
        }
        // Any position other than 0, including one outside the count, yields the terms page.
        int marker = GiftCardTermsFragment.COMPANION_MARKER;
        GiftCardTermsFragment giftCardTermsFragment = new GiftCardTermsFragment();
        giftCardTermsFragment.setArguments(new Bundle());
        return giftCardTermsFragment;
    }
}
