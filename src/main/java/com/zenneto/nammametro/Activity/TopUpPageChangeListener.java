/*
 * When a top-up pager page is selected, finds its fragment through the tag kept in the static
 * TopUpScreen.topUpAdapter and calls onResume on it so that tab can refresh; scroll callbacks are
 * ignored.
 */
package com.zenneto.nammametro.Activity;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

public final class TopUpPageChangeListener implements ViewPager.OnPageChangeListener {
    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int i) {
        Fragment fragment;
        com.zenneto.nammametro.Adapters.TicketPagerAdapter fragmentPagerAdapter = TopUpScreen.topUpAdapter;
        // Depends on TopUpSetupRunnable having set the static adapter; the tag is looked up by
        // page index.
        String str = (String) fragmentPagerAdapter.tags.get(i);
        if (str != null) {
            fragment = fragmentPagerAdapter.fragmentManager.findFragmentByTag(str);
        } else {
            fragment = null;
        }
        // Pages with no tag or no fragment found are skipped.
        if (fragment != null) {
            fragment.onResume();
        }
    }
}
