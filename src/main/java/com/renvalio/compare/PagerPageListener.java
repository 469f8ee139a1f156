/*
 * Page change callback that, on each page selection, sets the host StoreListFragment2's view pager
 * to the selected position; it keeps no state of its own beyond the host.
 */
package com.renvalio.compare;

import androidx.viewpager2.widget.ViewPager2;

import com.renvalio.compare.databinding.MainPagerBaseBinding;

public final class PagerPageListener extends ViewPager2.OnPageChangeCallback {
    public final StoreListFragment2 host;

    public PagerPageListener(StoreListFragment2 fragment) {
        super();
        this.host = fragment;
    }

    @Override
    public final void onPageSelected(int position) {
        super.onPageSelected(position);
        MainPagerBaseBinding binding = this.host.binding;
        (binding == null ? null : binding).viewPager.setCurrentItem(position);
    }
}
