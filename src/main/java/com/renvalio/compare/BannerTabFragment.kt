/*
 * Shows a paged banner carousel with dot tabs and optional auto-advance. onCreate reads the
 * rotation interval and the arguments. onCreateView builds the pager, filters the banner list in
 * place to this page type and, for four page types, starts a Timer that posts page changes to the
 * main thread. onDestroyView cancels that timer.
 */
package com.renvalio.compare

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.renvalio.compare.databinding.TabPagerBinding3
import com.renvalio.compare.network.model.banner.CHEGBanner
import com.renvalio.compare.ui.custom.HorizontalPaddingDecoration
import com.renvalio.compare.utils.UiUtils
import com.google.android.material.tabs.TabLayoutMediator
import java.util.Timer
import java.util.TimerTask

class BannerTabFragment() : Fragment() {

    lateinit var binding: TabPagerBinding3

    lateinit var banners: ArrayList<CHEGBanner>
    @JvmField var currentIndex = 0
    @JvmField var tabPosition: Int = 0
    @JvmField val handler: Handler = Handler(Looper.getMainLooper())
    var delayMillis: Long = 0
    var periodMillis: Long = 0
    var pageType: String? = ""
    private var timer: Timer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val sharedPrefs = activity?.getSharedPreferences("banner_time", Context.MODE_PRIVATE)
        (sharedPrefs)?.getInt("banner_time", 6)?.let {
            // The stored value is in seconds: the default 6 gives 6000 ms for both the first delay
            // and the repeat period. Without an activity, both stay 0.
            delayMillis = (it * 1000).toLong()
            periodMillis = (it * 1000).toLong()
        }

        arguments?.let {
            pageType = it.getString("page_type")
            // The "Banner" argument is required, because the !! throws if it is absent and
            // onCreateView reads banners unconditionally.
            banners = it.getParcelableArrayList<CHEGBanner>("Banner")!!
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(
            layoutInflater,
            LayoutIds.fragment_cheg_banner_tab,
            container,
            false,
            null
        )
        val adapter = BannerPagerAdapter(childFragmentManager, banners, lifecycle, pageType ?: "")
        binding.viewPager.adapter = adapter
        binding.viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        binding.viewPager.offscreenPageLimit = 1
        // The empty configuration callback leaves the tabs unlabelled, so the mediator only keeps
        // the tab count and selection in step with the pager.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { _, _ -> }.attach()

        val offsetPx = resources.getDimension(R.dimen.viewpager_next_item_visible) - resources.getDimension(R.dimen.half_base_margin_padding) + resources.getDimension(R.dimen.base_margin_padding)
        binding.viewPager.setPageTransformer(ParallaxPageTransformer(offsetPx))
        context?.let {
            HorizontalPaddingDecoration(it, R.dimen.base_margin_padding)
        }?.also {
            binding.viewPager.addItemDecoration(it)
        }

        // Keep banners without a location, or whose locations include this page type
        val bannerList = ArrayList<CHEGBanner>()
        for (banner in banners) {
            // A null location makes let yield null, which is != false, so the banner is kept.
            // Otherwise matching ignores case: ["Store"] with "store" is kept, and a null pageType
            // matches nothing.
            if (banner.location?.let { location ->
                    location.map { it.lowercase() }.contains(pageType?.lowercase())
                } != false) {
                bannerList.add(banner)
            }
        }

        // The list handed to the adapter is refilled in place rather than replaced, and the
        // adapter is notified afterwards.
        banners.clear()
        banners.addAll(bannerList)

        if (banners.isEmpty()) {
            UiUtils.hideView(binding.viewPager)
        } else {
            UiUtils.showView(binding.viewPager)
        }

        adapter.notifyDataSetChanged()

        binding.viewPager.registerOnPageChangeCallback(OffersPageChangeListener(this, bannerList))

        if (pageType == BannerPage.GIFTCARD.page
            || pageType == BannerPage.STORE.page
            || pageType == PageName2.COUPON.page
            || pageType == BannerPage.DEAL.page
        ) {
            val handler = Handler()
            val update = Runnable {
                val count = banners.size
                // Wrapping before the post-increment cycles the pages as 0,1,2,0,... for three
                // banners. With no banners it just requests page 0.
                if (currentIndex >= count) {
                    currentIndex = 0
                }
                binding.viewPager.setCurrentItem(currentIndex++, true)
            }
            // Cancelling first keeps a recreated view from leaving an older timer running
            // alongside the new one.
            timer?.cancel()
            timer = Timer()
            timer?.schedule(object : TimerTask() {
                override fun run() {
                    // The task runs on the timer's own thread, so the page change is posted to a
                    // Handler on the thread that created the view.
                    handler.post(update)
                }
            }, delayMillis, periodMillis)
            // The indicator is only toggled for auto-scrolling page types. A single banner hides
            // it but keeps its space.
            if (banners.size > 1) {
                UiUtils.showView(binding.tabLayout)
            } else {
                UiUtils.makeInvisible(binding.tabLayout)
            }
        }
        return binding.root
    }

    override fun onDestroyView() {
        timer?.cancel()
        timer = null
        super.onDestroyView()
    }
}
