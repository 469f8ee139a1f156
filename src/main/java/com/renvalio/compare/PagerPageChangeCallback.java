/*
 * Keeps the side bar's pager in step with another ViewPager2. Whenever a page is selected, the
 * same position is selected in the HomeFragment's sideBarInclude pager.
 */
package com.renvalio.compare;

import androidx.viewpager2.widget.ViewPager2;


public final class PagerPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final HomeFragment owner;
    public PagerPageChangeCallback(HomeFragment owner) {
        this.owner = owner;
    }
    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        owner.binding.sideBarInclude.viewPager.setCurrentItem(position);
    }
}
