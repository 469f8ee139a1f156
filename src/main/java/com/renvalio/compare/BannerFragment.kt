package com.renvalio.compare

import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.renvalio.compare.databinding.BannerItemBinding
import com.renvalio.compare.network.model.analytics.CHEGEvents
import com.renvalio.compare.network.model.banner.CHEGBanner
import com.renvalio.compare.utils.BannerImpressionTracker
import com.renvalio.compare.utils.hideView
import com.renvalio.compare.utils.isImageUrl
import com.renvalio.compare.utils.makeInvisible
import com.renvalio.compare.utils.showView
import com.google.android.exoplayer2.r1
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.Locale

/**
 * Shows one banner: a Lottie animation when lottieImage is set, a video when imageURL fails
 * isImageUrl, and otherwise leaves the image views as they are. It also sends impression requests
 * for its valid tracking links.
 */
class BannerFragment : Fragment() {

    lateinit var binding: BannerItemBinding
    var banner: CHEGBanner? = null
    var manager: FragmentManager? = null
    var player: r1? = null
    var paused: Boolean = false
    var pageType: String? = ""
    companion object {
        const val ZERO = 0
    }

    // Logs the click on the banner, then opens the banner's target
    fun trackBannerClick() {
        // Unmatched or null page types give an empty banner type, and the event is still saved.
        val bannerType = when (pageType) {
            PageType.STORE.page -> "store_banner"
            PageType.GIFTCARD.page -> "giftcard_banner"
            PageType.HEALTH.page -> "health_banner"
            PageType.HOME.page -> "home_banner"
            PageType.SEARCH.page -> "search_banner"
            PageType.DEAL.page -> "deal_banner"
            else -> ""
        }
        // With no banner this is the string "null", because toString is called on a nullable
        // value.
        val bannerId = banner?.id.toString()
        var date = ""
        try {
            // Device-local time to milliseconds with no zone offset. The English locale keeps the
            // digits ASCII. If formatting fails, the date stays empty and the event is still
            // saved.
            val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH)
            formatter.isLenient = true
            date = formatter.format(Date())
        } catch (e: Exception) {
            Log.e("Exception", e.toString())
        }
        AnalyticsTracker.saveEvent(
            CHEGEvents(
                bannerId,
                bannerType,
                date,
                EventName.EVENT_NAME_CLICK.type,
                SourcePage.BANNER.page
            )
        )
        // Uses viewLifecycleOwner, so this must only run while the view exists. The click
        // listeners guarantee that.
        BannerNavigator.openBannerTarget(banner, viewLifecycleOwner, manager, this@BannerFragment)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without arguments, banner stays null, nothing is rendered, and clicks log the id "null".
        // A missing "page_type" key sets pageType to null.
        arguments?.let {
            banner = it.getParcelable("banner")
            pageType = it.getString("page_type")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_cheg_banner, container, false, null)
        // This is null when the fragment is not attached to an activity.
        manager = activity?.supportFragmentManager
        val productViewModel = ViewModelProvider(this)[ProductViewModel::class.java]
        val bannerViewModel = ViewModelProvider(this)[BannerViewModel::class.java]
        binding.banner = banner
        banner?.let { renvalioBanner ->
            if (renvalioBanner.lottieImage.isNullOrEmpty()) {
                if (!isImageUrl(banner?.imageURL)) {
                    binding.loadingAnimation.hideView()
                    binding.bannerImage.makeInvisible()
                    binding.cardView.showView()
                    // The player is built only when a context exists, so every later player call
                    // is null-safe.
                    player = context?.let {
                        val builder = com.google.android.exoplayer2.w(it)
                        com.google.android.exoplayer2.util.a.e(!builder.s)
                        builder.s = true
                        r1(builder)
                    }
                    binding.videoPlayer.player = player

                    player?.let { it.j(it.I(), 0L) }
                    player?.K(1)
                    // With a null or empty URL, the player is attached but given no media.
                    if (!banner?.imageURL.isNullOrEmpty()) {
                        val mediaItem = banner?.imageURL?.let {
                            val itemBuilder = com.google.android.exoplayer2.u0.a()
                            itemBuilder.b = Uri.parse(it)
                            itemBuilder.a()
                        }
                        mediaItem?.let { player?.Z(Collections.singletonList(it)) }
                        player?.f()
                        if (player?.E() == true) {
                            player?.m0()
                        }
                        player?.y(true)
                        player?.B(PlayerStateListener(this@BannerFragment))
                        val controller = binding.videoPlayer.j
                        controller?.g()
                        binding.videoPlayer.setControllerAutoShow(false)
                    }
                }
            } else {
                val iconUrl = renvalioBanner.lottieImage
                com.airbnb.lottie.e.d(context, iconUrl)
                    .a(CompositionListener(this@BannerFragment, 1))
                // Only one of the three views is visible: loadingAnimation here, cardView in the
                // video path.
                binding.let {
                    it.loadingAnimation.showView()
                    it.bannerImage.makeInvisible()
                    it.cardView.hideView()
                }
            }
            // onCreateView runs again whenever the view is recreated, so these impressions can be
            // sent more than once per fragment. Empty or malformed links are skipped silently.
            if (!renvalioBanner.trackLink1.isNullOrEmpty()) {
                renvalioBanner.trackLink1?.let { type ->
                    if (type.isNotEmpty()) {
                        if (URLUtil.isValidUrl(type)) {
                            androidx.core.util.g.m(kotlinx.coroutines.t0.a, null, BannerImpressionTracker(type, null), 3)
                        }
                    }
                }
            }
            if (!renvalioBanner.trackLink2.isNullOrEmpty()) {
                renvalioBanner.trackLink2?.let { type ->
                    if (type.isNotEmpty()) {
                        if (URLUtil.isValidUrl(type)) {
                            androidx.core.util.g.m(kotlinx.coroutines.t0.a, null, BannerImpressionTracker(type, null), 3)
                        }
                    }
                }
            }
        }
        // Only the image and the animation log clicks. No listener is set on the video views here.
        binding.bannerImage.setOnClickListener {
            trackBannerClick()
        }
        binding.loadingAnimation.setOnClickListener {
            trackBannerClick()
        }
        return binding.root
    }

    /**
     * Requires onCreateView to have run first, since reading the lateinit binding earlier throws.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.videoPlayer.player?.v()
        binding.videoPlayer.player?.l()
        player?.m0()
    }

    override fun onPause() {
        super.onPause()
        player?.y(false)
        player?.y(false)
    }

    override fun onResume() {
        super.onResume()
        player?.y(false)
        player?.y(true)
    }

}
