/*
 * Supplies ViewPager2 with one AnnouncementBannerFragment per banner. Each fragment gets its
 * banner and the shared page type through its arguments Bundle, and the page count follows the
 * size of the banners list.
 */
package com.renvalio.compare;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.renvalio.compare.network.model.banner.CHEGBanner;

import java.util.ArrayList;
import java.util.List;

public final class BannerPagerAdapter2 extends FragmentStateAdapter {
    public final List<CHEGBanner> banners;
    public final String pageType;
    
    public BannerPagerAdapter2(
        FragmentManager fragmentManager,
        ArrayList<CHEGBanner> banners,
        Lifecycle lifecycle,
        String pageType
    ) {
        super(fragmentManager, lifecycle);
        // The list is kept by reference, so changes to it must be followed by a notify call on the
        // adapter.
        this.banners = banners;
        this.pageType = pageType;
    }
    
    @Override
    public final Fragment createFragment(int position) {
        int defaultIndex = AnnouncementBannerFragment.DEFAULT;
        CHEGBanner banner = banners.get(position);
        Fragment fragment = new AnnouncementBannerFragment();
        // Data goes in as arguments rather than constructor parameters, which lets the fragment
        // manager recreate a page with the same banner after state restore.
        Bundle bundle = new Bundle();
        bundle.putParcelable("banner", banner);
        bundle.putString("page_type", pageType);
        fragment.setArguments(bundle);
        return fragment;
    }
    
    @Override
    public final int getItemCount() {
        return banners.size();
    }
}
