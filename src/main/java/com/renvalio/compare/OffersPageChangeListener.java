/*
 * Keeps BannerTabFragment in step with its pager. On each page selection it records the position
 * in the host's tabPosition and currentIndex. It also posts a BackgroundTask, carrying the
 * position and the item list, on the host's handler to run 2000 ms later.
 */
package com.renvalio.compare;

import androidx.viewpager2.widget.ViewPager2;

import com.zenneto.nammametro.Activity.BackgroundTask;

import java.util.ArrayList;

public final class OffersPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final BannerTabFragment host;
    public final ArrayList items;

    public OffersPageChangeListener(BannerTabFragment host, ArrayList items) {
        super();
        this.host = host;
        this.items = items;
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        host.binding.viewPager.setCurrentItem(position);
        host.tabPosition = position;

        BackgroundTask task = new BackgroundTask(host, position, this.items);
        host.handler.postDelayed(task, 2000L);
        host.currentIndex = position;
    }
}
