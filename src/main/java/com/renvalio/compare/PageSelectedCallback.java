/*
 * Mirrors each page selection into the owning OfferPagerFragment. The fragment's pager is set to
 * that page and its tabIndex records the same index.
 */
package com.renvalio.compare;

import androidx.viewpager2.widget.ViewPager2;


public final class PageSelectedCallback extends ViewPager2.OnPageChangeCallback {
    public final OfferPagerFragment host;

    public PageSelectedCallback(OfferPagerFragment offerPagerFragment) {
        host = offerPagerFragment;
    }

    @Override
    public final void onPageSelected(int i) {
        super.onPageSelected(i);
        this.host.binding.pager.setCurrentItem(i);
        this.host.tabIndex = i;
    }
}
