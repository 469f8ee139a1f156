/*
 * Shows a horizontally paged banner carousel with a linked tab strip, and advances it on a fixed
 * timer. onCreate takes the page type and the banner list from the fragment arguments.
 * onCreateView hands both to BannerPagerAdapter2, attaches the tabs and hides the pager when the
 * list is empty. It then starts a Timer whose ticks carry a main-thread Handler and a TaskRunnable
 * bound to this fragment. onDestroyView cancels that Timer, so ticks only run while the view
 * exists.
 */
package com.renvalio.compare;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import androidx.viewpager2.widget.ViewPager2;
import com.zenneto.nammametro.Activity.TaskRunnable;
import com.renvalio.compare.databinding.ViewPagerTabsBinding;
import com.renvalio.compare.network.model.banner.CHEGBanner;
import com.renvalio.compare.utils.UiUtils;

import java.util.ArrayList;
import java.util.Timer;

public final class BannerFragment2 extends Fragment {
    public static final int NO_BANNER;

    public ViewPagerTabsBinding binding;
    public ArrayList<CHEGBanner> banners;
    public int currentPage;
    public String pageType = "";
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Timer bannerTimer;

    static {
        NO_BANNER = 0;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Context activity = getActivity();
        SharedPreferences sharedPreferences;
        if (activity != null) {
            sharedPreferences = activity.getSharedPreferences("banner_time", Context.MODE_PRIVATE);
        } else {
            sharedPreferences = null;
        }
        if (sharedPreferences != null) {
            sharedPreferences.getInt("banner_time", 6000);
        }
        Bundle arguments = getArguments();
        // With no arguments, pageType keeps its initial value and banners stays null; a bundle
        // without a page_type key sets pageType to null.
        if (arguments != null) {
            this.pageType = arguments.getString("page_type");
            this.banners = arguments.getParcelableArrayList("Banner");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = androidx.databinding.DataBindingUtil.inflate(getLayoutInflater(), LayoutIds.fragment_cheg_announcement_banner_tab, container, false, null);
        BannerPagerAdapter2 bannerPagerAdapter = new BannerPagerAdapter2(getChildFragmentManager(), this.banners != null ? this.banners : null, getLifecycle(), this.pageType);
        this.binding.viewPager.setAdapter(bannerPagerAdapter);
        this.binding.viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        // Keeps one page on each side of the visible one built, so a swipe or a timed advance to a
        // neighbour does not wait for that page to be created.
        this.binding.viewPager.setOffscreenPageLimit(1);
        // attach() builds one tab per adapter item and keeps the selected tab and the current page
        // in step in both directions.
        new com.google.android.material.tabs.TabLayoutMediator(this.binding.tabLayout, this.binding.viewPager, new MultiEventListener(0)).attach();
        bannerPagerAdapter.notifyDataSetChanged();
        ArrayList<CHEGBanner> arrayList = this.banners;
        // An empty list hides the pager, and a non-empty one shows it again, so a recreated view
        // never keeps a stale visibility.
        if ((arrayList != null ? arrayList : null).isEmpty()) {
            UiUtils.hideView(this.binding.viewPager);
        } else {
            UiUtils.showView(this.binding.viewPager);
        }
        CarouselPageListener pageChangeCallback = new CarouselPageListener(this);
        this.binding.viewPager.registerOnPageChangeCallback(pageChangeCallback);
        // Handler() binds to the looper of the calling thread, here the main thread that runs
        // onCreateView, while the Timer runs its tasks on its own background thread.
        final Handler handler = new Handler();
        final TaskRunnable task = new TaskRunnable(3, this);
        // Advances the banner every six seconds
        if (this.bannerTimer != null) {
            this.bannerTimer.cancel();
        }
        this.bannerTimer = new Timer();
        // Both the initial delay and the period are 6000 ms, so the first advance waits a full
        // interval after the view appears.
        this.bannerTimer.schedule(new HandlerPostTask(handler, task), 6000L, 6000L);
        return this.binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // A cancelled Timer cannot take new tasks, so the field is cleared here and onCreateView
        // always makes a fresh Timer.
        if (this.bannerTimer != null) {
            this.bannerTimer.cancel();
            this.bannerTimer = null;
        }
        super.onDestroyView();
    }
}
