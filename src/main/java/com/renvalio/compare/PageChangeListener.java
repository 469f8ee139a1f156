package com.renvalio.compare;

import androidx.viewpager2.widget.ViewPager2;

import com.renvalio.compare.databinding.PagerScreenBaseBinding;

public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final GiftCardListFragment fragment;

    public PageChangeListener(GiftCardListFragment giftCardListFragment) {
        this.fragment = giftCardListFragment;
    }

    @Override 
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        PagerScreenBaseBinding binding = this.fragment.binding;
        binding.pager.setCurrentItem(position);
    }
}
