/*
 * Feeds a ViewPager2 with one BannerFragment per banner. Each banner and the shared page type are
 * passed through that fragment's arguments.
 */
package com.renvalio.compare;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.renvalio.compare.network.model.banner.CHEGBanner;

import java.util.ArrayList;
import java.util.List;

public final class BannerPagerAdapter extends FragmentStateAdapter {
    /**
     * Kept by reference. getItemCount and createFragment both read this list, so the adapter must
     * be notified when the list changes.
     */
    public final List<CHEGBanner> banners;
    public final String pageType;

    public BannerPagerAdapter(
            @NonNull androidx.fragment.app.FragmentManager activity,
            @NonNull ArrayList<CHEGBanner> banners,
            @NonNull Lifecycle lifecycle,
            @NonNull  String pageType
    ) {
        super(activity, lifecycle);
        this.banners = banners;
        this.pageType = pageType;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        CHEGBanner banner = banners.get(position);
        Fragment fragment = new BannerFragment();
        Bundle bundle = new Bundle();
        // Uses the "banner" and "page_type" keys, the same keys AnnouncementBannerFragment reads
        // back in onCreate.
        bundle.putParcelable("banner", banner);
        bundle.putString("page_type", pageType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return banners.size();
    }
}
