/*
 * Advances the home screen's banner pager by one page and then reposts itself on the activity's
 * handler, so a single post starts a repeating ten-second cycle through the banners.
 */
package com.zenneto.nammametro.Activity;

import com.zenneto.nammametro.Adapters.BannerAdapter;

public final class BannerAutoScrollRunnable implements Runnable {

    public final HomeScreen activity;
    public final BannerAdapter bannerAdapter;

    public BannerAutoScrollRunnable(HomeScreen homeScreen, BannerAdapter bannerAdapter) {
        this.activity = homeScreen;
        this.bannerAdapter = bannerAdapter;
    }

    @Override
    public void run() {
        // With no banners, return before the modulo, which would otherwise divide by zero, and
        // without reposting, so the cycle stops.
        if (bannerAdapter.getItemCount() == 0) return;
        // Wraps past the last page back to the first: with 3 banners and current item 2, (2 + 1) %
        // 3 gives 0.
        int nextItem = (this.activity.bannerViewPager.getCurrentItem() + 1) % this.bannerAdapter.getItemCount();
        this.activity.bannerViewPager.setCurrentItem(nextItem, true);
        // Reposting this same instance is what makes the scroll repeat; the delay is in
        // milliseconds, so 10000 is ten seconds.
        this.activity.handler.postDelayed(this, 10000L);
    }
}
