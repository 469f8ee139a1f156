/*
 * Page callback that forwards each selected position to setCurrentItem on the pager held in the
 * fragment's binding.
 */
package com.renvalio.compare.rewards;

import androidx.viewpager2.widget.ViewPager2;


public final class RewardsPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final MyRewardsFragment fragment;

    public RewardsPageChangeListener(MyRewardsFragment myRewardsFragment) {
        this.fragment = myRewardsFragment;
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        this.fragment.binding.pager.setCurrentItem(position);
    }
}
