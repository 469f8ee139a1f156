/*
 * Whenever a page is selected, sets the GiftCardListFragment's pager to that same position.
 */
package com.renvalio.compare;

import androidx.viewpager2.widget.ViewPager2;


public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final GiftCardListFragment fragment;

    public PageChangeListener(GiftCardListFragment giftCardListFragment) {
        this.fragment = giftCardListFragment;
    }

    @Override 
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        this.fragment.binding.pager.setCurrentItem(position);
    }
}
