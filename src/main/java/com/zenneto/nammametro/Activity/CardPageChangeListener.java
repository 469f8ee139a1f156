/*
 * When a page of the card top-up pager is selected, looks up that page's fragment through the tag
 * kept in the static CardTopUpStatus.pagerAdapter and calls its onResume, so the newly visible tab
 * can refresh itself; the scroll callbacks do nothing.
 */
package com.zenneto.nammametro.Activity;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

public final class CardPageChangeListener implements ViewPager.OnPageChangeListener {
    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int i) {
        Fragment fragment;
        com.zenneto.nammametro.Adapters.TicketPagerAdapter fragmentPagerAdapter = CardTopUpStatus.pagerAdapter;
        // Depends on the static adapter having been set before any page change; the tag is looked
        // up by page index.
        String str = (String) fragmentPagerAdapter.tags.get(i);
        if (str != null) {
            fragment = fragmentPagerAdapter.fragmentManager.findFragmentByTag(str);
        } else {
            fragment = null;
        }
        // Pages whose fragment has no tag yet or is not found are skipped.
        if (fragment != null) {
            fragment.onResume();
        }
    }
}
