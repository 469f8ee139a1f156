/*
 * Shows one promotional banner, built from the "banner" parcelable and "page_type" string that
 * onCreate reads from the arguments. onCreateView then picks one of three looks: a Lottie
 * animation when lottieImage is set, a looping video player when imageURL is not an image URL, or
 * otherwise the data-bound image alone. It also fires impression requests for the banner's two
 * tracking links. A click on the image or the animation runs trackBannerClick, which saves an
 * analytics event and then opens the banner's target. The player field is created in onCreateView
 * and is started, stopped and released by the lifecycle callbacks below.
 */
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
import com.renvalio.compare.utils.UiUtils
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.Locale

class BannerFragment : Fragment() {

    lateinit var binding: BannerItemBinding
    var banner: CHEGBanner? = null
    var manager: FragmentManager? = null
    var player: ExoPlayer? = null
    var paused: Boolean = false
    var pageType: String? = ""
    companion object {
        const val ZERO = 0
    }

    // Logs the click on the banner, then opens the banner's target
    fun trackBannerClick() {
        // A null or unmatched pageType gives an empty banner type; for example, pageType equal to
        // BannerPage.DEAL.page gives "deal_banner".
        val bannerType = when (pageType) {
            BannerPage.STORE.page -> "store_banner"
            BannerPage.GIFTCARD.page -> "giftcard_banner"
            BannerPage.HEALTH.page -> "health_banner"
            BannerPage.HOME.page -> "home_banner"
            BannerPage.SEARCH.page -> "search_banner"
            BannerPage.DEAL.page -> "deal_banner"
            else -> ""
        }
        // A null banner or id becomes the text "null" here, not an empty string.
        val bannerId = banner?.id.toString()
        var date = ""
        try {
            // Milliseconds, no zone offset, in the device's default time zone; if formatting
            // throws, the event is saved with an empty date.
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
                PageName.BANNER.page
            )
        )
        // Runs only after the event is saved, so the click is recorded even if opening the target
        // fails.
        openBannerTarget(banner, viewLifecycleOwner, manager, this@BannerFragment)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without arguments, banner stays null and pageType stays "", and the view shows no
        // content; a missing "page_type" key makes pageType null.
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
        // Null while the fragment has no activity; it is passed on to openBannerTarget on click.
        manager = activity?.supportFragmentManager
        val productViewModel = ViewModelProvider(this)[ProductViewModel::class.java]
        val bannerViewModel = ViewModelProvider(this)[BannerViewModel::class.java]
        binding.setBanner(banner)
        banner?.let { renvalioBanner ->
            if (renvalioBanner.lottieImage.isNullOrEmpty()) {
                // A banner without a Lottie image whose URL is not an image is played as video:
                // the spinner is hidden, the image keeps its space but is invisible, and the card
                // holding the player is shown.
                if (!UiUtils.isImageUrl(banner?.imageURL)) {
                    UiUtils.hideView(binding.loadingAnimation)
                    UiUtils.makeInvisible(binding.bannerImage)
                    UiUtils.showView(binding.cardView)
                    // Releases any player left from an earlier view before a new one is built for
                    // this view.
                    player?.release()
                    player = context?.let {
                        ExoPlayer.Builder(it).build()
                    }
                    binding.videoPlayer.player = player

                    // Starts from position zero of the current item, and REPEAT_MODE_ONE loops
                    // that single item.
                    player?.let { it.seekTo(it.currentMediaItemIndex, 0L) }
                    player?.repeatMode = Player.REPEAT_MODE_ONE
                    // Media is set and prepared only for a non-empty URL; otherwise the player is
                    // attached but stays idle.
                    if (!banner?.imageURL.isNullOrEmpty()) {
                        val mediaItem = banner?.imageURL?.let {
                            val itemBuilder = MediaItem.Builder()
                            itemBuilder.setUri(Uri.parse(it))
                            itemBuilder.build()
                        }
                        mediaItem?.let { player?.setMediaItems(Collections.singletonList(it)) }
                        player?.prepare()
                        if (player?.isPlaying == true) {
                            player?.pause()
                        }
                        // Playback begins as soon as buffering allows.
                        player?.playWhenReady = true
                        player?.addListener(PlayerStateListener(this@BannerFragment))
                        // Hides the controls and keeps them from showing, so the video reads as a
                        // plain banner.
                        binding.videoPlayer.hideController()
                        binding.videoPlayer.setControllerAutoShow(false)
                    }
                }
            } else {
                val iconUrl = renvalioBanner.lottieImage
                // Loads the composition from the URL asynchronously; the spinner view is shown and
                // the image and video card are hidden meanwhile.
                com.airbnb.lottie.LottieCompositionFactory.fromUrl(context, iconUrl)
                    .addListener(CompositionListener(this@BannerFragment, 1))
                binding.let {
                    UiUtils.showView(it.loadingAnimation)
                    UiUtils.makeInvisible(it.bannerImage)
                    UiUtils.hideView(it.cardView)
                }
            }
            // Each link is requested once per view creation, only when it is non-empty and a valid
            // URL; the coroutine is not tied to the fragment's lifecycle.
            if (!renvalioBanner.trackLink1.isNullOrEmpty()) {
                renvalioBanner.trackLink1?.let { type ->
                    if (type.isNotEmpty()) {
                        if (URLUtil.isValidUrl(type)) {
                            GlobalScope.launch { BannerImpressionTracker(type).track() }
                        }
                    }
                }
            }
            if (!renvalioBanner.trackLink2.isNullOrEmpty()) {
                renvalioBanner.trackLink2?.let { type ->
                    if (type.isNotEmpty()) {
                        if (URLUtil.isValidUrl(type)) {
                            GlobalScope.launch { BannerImpressionTracker(type).track() }
                        }
                    }
                }
            }
        }
        // Only the image and the animation take clicks; the video card has no click handler.
        binding.bannerImage.setOnClickListener {
            trackBannerClick()
        }
        binding.loadingAnimation.setOnClickListener {
            trackBannerClick()
        }
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops and releases the player attached to the view.
        binding.videoPlayer.player?.stop()
        binding.videoPlayer.player?.release()
        player?.pause()
    }

    override fun onPause() {
        super.onPause()
        // Clearing playWhenReady pauses playback without dropping the prepared media.
        player?.playWhenReady = false
        player?.playWhenReady = false
    }

    override fun onResume() {
        super.onResume()
        player?.playWhenReady = false
        // Setting false then true resumes a paused video when the fragment returns.
        player?.playWhenReady = true
    }

}
