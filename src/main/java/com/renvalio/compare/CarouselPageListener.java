/*
 * Keeps a BannerFragment2's pager and current-page index in step with the selected page, then
 * schedules delayed work for that page on the fragment's main handler.
 */
package com.renvalio.compare;

import androidx.viewpager2.widget.ViewPager2;

import com.zenneto.nammametro.Activity.PassDialogTask;
import com.renvalio.compare.databinding.ViewPagerTabsBinding;

public final class CarouselPageListener extends ViewPager2.OnPageChangeCallback {

    public final BannerFragment2 fragment;

    public CarouselPageListener(BannerFragment2 fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onPageSelected(int position) {
        super.onPageSelected(position);
        ViewPagerTabsBinding binding = this.fragment.binding;
        (binding == null ? null : binding).viewPager.setCurrentItem(position);
        this.fragment.currentPage = position;

        // Built from the new position, so the task posted two seconds later carries the page that
        // was selected at this moment.
        PassDialogTask runnable = new PassDialogTask(position, 1, this.fragment);
        this.fragment.mainHandler.postDelayed(runnable, 2000L);
    }
}
