/*
 * Keeps an OfferPagerFragment2 in step with user paging: dragging clears pending handler messages,
 * and each selected page is stored in the fragment's position field.
 */
package com.renvalio.compare;

import androidx.viewpager2.widget.ViewPager2;

public final class PageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final OfferPagerFragment2 host;

    public PageChangeCallback(OfferPagerFragment2 fragment) {
        this.host = fragment;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        super.onPageScrollStateChanged(state);
        if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
            // Removes queued messages with what equal to 0 from the host's handler once the user
            // starts dragging.
            host.handler.removeMessages(0);
        }
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        host.binding.viewPager.setCurrentItem(position);
        // Reads the index back from the pager instead of storing the position argument directly.
        host.position = host.binding.viewPager.getCurrentItem();
    }
}
