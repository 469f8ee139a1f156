/*
 * Shows one offer as a story-style card: the offer comes in through the arguments, and its images,
 * texts and buttons are bound once in onCreateView. Its coupon media items then play in order,
 * images for a fixed five seconds and videos for their own duration, and each item fills its own
 * progress bar. When the last item finishes, the parent pager fragment moves to the next offer or
 * the back stack is popped. Clicks on the copy or action button record an analytics event and then
 * run activateOffer. onResume restarts the media from the first item and sends an impression
 * event, and onPause cancels the timer and releases the player.
 */
package com.renvalio.compare

import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.renvalio.compare.databinding.CouponCardBinding
import com.renvalio.compare.network.model.analytics.CHEGAnalyticsEvent
import com.renvalio.compare.network.model.analytics.CHEGEvents
import com.renvalio.compare.network.model.home.CHEGLocalOffers
import com.renvalio.compare.network.model.home.CouponMedia
import com.renvalio.compare.DeepLinkHelper
import com.renvalio.compare.utils.UiUtils
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.renvalio.compare.utils.AppUtils
import org.json.JSONObject
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

/**
 * Acts as its own click listener so that onClick can handle the copy and action buttons in one
 * place; the share and favorite buttons use lambdas instead.
 */
class OfferDetailFragment : Fragment(), View.OnClickListener {

    lateinit var binding: CouponCardBinding

    var player: ExoPlayer? = null
    /**
     * Index of the media item now shown, which is also the index of the progress bar in tagLayout
     * that startCountdown fills; onResume resets it to 0 and onFinish increments it.
     */
    var couponIndex: Int = 0
    /**
     * Only the latest timer is held here, and onPause cancels it so a hidden page does not
     * advance.
     */
    var couponTimer: CountDownTimer? = null
    /**
     * Makes the player listener start the countdown only once per video, even if the player
     * reaches the ready state again later.
     */
    var videoStarted = false
    /**
     * Null when no "deals" argument was given; the bindings below then get null text, and the
     * offer type check treats it as a general offer.
     */
    var offer: CHEGLocalOffers? = null
    /**
     * Set in onCreateView by casting the host activity, so the host must be a CHEGLandingActivity;
     * onResume uses it to show the app bar and navigation.
     */
    lateinit var landingActivity: CHEGLandingActivity
    var activityFragmentManager: FragmentManager? = null
    lateinit var offerViewModel: OffersViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read in onCreate so the offer is already set when onCreateView binds the views.
        arguments?.let {
            if (it.getParcelable<CHEGLocalOffers>("deals") != null) {
                offer = it.getParcelable("deals")
            }
            if (it.getParcelableArrayList<CHEGLocalOffers>("OfferList") != null) {
                it.getParcelableArrayList<CHEGLocalOffers>("OfferList")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment using data binding
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.fragment_c_h_e_gocal_offer_detailed, container, false, null
        )
        // Scoped to this fragment; its clSaveInterest LiveData is observed below to react to the
        // favorite button.
        offerViewModel = ViewModelProvider(
            this, SingleViewModelFactory(0)
        ).get(OffersViewModel::class.java)
        val productViewModel =
            ViewModelProvider(this).get(ProductViewModel::class.java)
        binding.lifecycleOwner = this
        activityFragmentManager = activity?.supportFragmentManager
        // Throws ClassCastException if the host is any other activity.
        landingActivity = activity as CHEGLandingActivity
        // If the circular logo fails to load, the gift card drawable is shown instead.
        Glide.with(binding.productImage.context).load(offer?.circularbglogo)
            .error(R.drawable.ic_card_giftcard_white_48dp)
            .into(binding.productImage)
        // The offer text and the detail text arrive as HTML and are shown as plain text; a null
        // field leaves the view empty.
        binding.expiryText.text = offer?.offer?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY).toString() }
        binding.titleText.text = offer?.offerDetail?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY).toString() }
        binding.codeText.text = offer?.merchantName

        // Already added offers show the copy button, and the rest show the action button.
        if (offer?.isAdded == true) {
            setActivatedViews(true)
        } else {
            setActivatedViews(false)
        }

        binding.actionButton.setOnClickListener(this)

        binding.shareButton.setOnClickListener {
            (requireActivity() as CHEGLandingActivity).shareDeal(offer!!)
        }

        binding.favoriteButton.setOnClickListener {
            offerViewModel.saveUserInterest(
                offer!!.id.toString()
            )
        }

        // Bound to the view lifecycle so that updates stop once the view is destroyed; only a
        // successful CHEGCLOsaveInterest result hides the favorite button and shows a snackbar.
        offerViewModel.clSaveInterest.observe(viewLifecycleOwner) {
            if (it is com.renvalio.compare.network.model.clo.CHEGCLOsaveInterest)
                if (it.isSuccess) {
                    binding.favoriteButton.visibility = View.GONE
                    UiUtils.showSnackbar(binding.contentLayout as android.view.ViewGroup, "Offer added")
                }
        }

        // The match ignores case, so "General", "general", null and "" all take this branch. It
        // overrides setActivatedViews above, showing the copy button even for offers that have not
        // been added. The else branch changes only the favorite button and the label.
        if (offer?.offerType.equals("general", false) || offer?.offerType.isNullOrEmpty()) {
            UiUtils.hideView(binding.favoriteButton)
            binding.copyButton.text = offer?.storyButtonText.orEmpty().ifEmpty { "Visit Store" }
            UiUtils.hideView(binding.actionButton)
            UiUtils.showView(binding.copyButton)
        } else {
            UiUtils.showView(binding.favoriteButton)
            // An "offline" offer with a blank storyButtonText gets the label "Explore"; every
            // other type falls back to "Visit Store".
            binding.copyButton.text = if (offer?.offerType.equals("offline", false)) {
                offer?.storyButtonText.orEmpty().ifEmpty { "Explore" }
            } else {
                offer?.storyButtonText.orEmpty().ifEmpty { "Visit Store" }
            }
        }

        // One progress bar per coupon media, sharing the screen width
        offer?.couponMedia?.forEach {
            // Each bar is inflated without being attached and then added in media order, so child
            // i of tagLayout tracks media item i. With a 1080 px screen and 3 media items, each
            // bar is 360 px wide.
            val progressBar = LayoutInflater.from(context).inflate(
                R.layout.cheg_include_progress, binding.tagLayout, false
            ).findViewById<ProgressBar>(R.id.progressBar)!!
            val displayMetrics = DisplayMetrics()
            activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
            val width = displayMetrics.widthPixels
            progressBar.layoutParams.width = width / offer?.couponMedia!!.size
            progressBar.setPadding(3, 0, 0, 0)
            binding.tagLayout.addView(progressBar)
        }

        return binding.root
    }


    /**
     * Shows exactly one of the two buttons: the copy button once the offer is activated, the
     * action button before that.
     */
    fun setActivatedViews(isActivated: Boolean) {
        if (isActivated) {
            UiUtils.hideView(binding.actionButton)
            UiUtils.showView(binding.copyButton)
        } else {
            UiUtils.showView(binding.actionButton)
            UiUtils.hideView(binding.copyButton)
        }
    }

    /**
     * If promoLink is blank, only the activation snackbar appears. Otherwise, "offline" opens the
     * activation sheet; "online", "general" and "both" deep-link to the store; a blank type
     * deep-links to the story. Any other non-empty type does nothing. If the fragment has no
     * activity, it returns without navigating.
     */
    fun activateOffer() {
        if (!offer?.promoLink.isNullOrEmpty()) {
            if (!offer?.offerType.isNullOrEmpty()) {
                val dbHelper = RenvalioDbHelper(RenvalioApplication.applicationContext())
                // Offline offers open the activation dialog, the others open the store link
                when (offer?.offerType) {
                    "offline" -> {
                        // The sheet gets the offer under "deals" and is_to_activate set to true,
                        // and it is shown in the child fragment manager, so it belongs to this
                        // fragment.
                        val dialog = OfferActivateSheet()
                        val bundle = Bundle()
                        bundle.putParcelable("deals", offer)
                        bundle.putBoolean("is_to_activate", true)
                        dialog.arguments = bundle
                        dialog.show(childFragmentManager, OfferActivateSheet::class.simpleName)
                    }
                    "online", "general", "both", null -> {
                        val fm = activity?.supportFragmentManager ?: return
                        // The link built by AppUtils.buildDeepLink is wrapped under "DeeplinkInfo"
                        // in a JSON string and passed to the router together with the bank id from
                        // the local database.
                        val deeplinkEvent = JSONObject().put("DeeplinkInfo", AppUtils.buildDeepLink("store", offer?.id.toString(), "story")).toString()
                        DeepLinkHelper.DeepLinkRouter.handle(deeplinkEvent, dbHelper.getBankId(), this, fm, viewLifecycleOwner, true, "")
                    }
                }
            } else {
                val dbHelper = RenvalioDbHelper(RenvalioApplication.applicationContext())
                val fm = activity?.supportFragmentManager ?: return
                val deeplinkEvent = JSONObject().put("DeeplinkInfo", AppUtils.buildDeepLink("story", offer?.id.toString(), "story")).toString()
                DeepLinkHelper.DeepLinkRouter.handle(deeplinkEvent, dbHelper.getBankId(), this, fm, viewLifecycleOwner, true, "")
            }

        } else {
            UiUtils.showSnackbar(binding.contentLayout, "Activated. Offer auto-applies when you pay with your eligible card.")
        }
    }


    /**
     * Only the copy and action buttons get this far; any other view returns before analytics and
     * activation. The two events differ only in idType.
     */
    override fun onClick(v: View?) {
        var timestamp = ""
        val renvalioEvent: CHEGEvents
        if (v == binding.copyButton) {
            val business = offer?.id.toString()
            val page = PageName.PLO_STORY_VIEW_PAGE.page
            try {
                // Formats the local time to the millisecond with no time zone; if formatting
                // throws, the timestamp stays empty.
                val format: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH)
                format.isLenient = true
                timestamp = format.format(Date())
            } catch (e: Exception) {
                Log.e("Exception", e.toString())
            }
            renvalioEvent = CHEGEvents(
                id = business, page_name = page, timeInterval = timestamp,
                type = EventName.EVENT_NAME_CLICK.type,
                idType = PageName.CLO_VISIT_STORE.page
            )
        } else if (v == binding.actionButton) {
            val business = offer?.id.toString()
            val page = PageName.PLO_STORY_VIEW_PAGE.page
            try {
                val format: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH)
                format.isLenient = true
                timestamp = format.format(Date())
            } catch (e: Exception) {
                Log.e("Exception", e.toString())
            }
            renvalioEvent = CHEGEvents(
                id = business, page_name = page, timeInterval = timestamp,
                type = EventName.EVENT_NAME_CLICK.type,
                idType = PageName.CLO_ACTIVATE.page
            )
        } else {
            return
        }
        // The event is saved before activation, so the click is recorded even when activateOffer
        // only shows a snackbar or returns early.
        AnalyticsTracker.saveEvent(renvalioEvent)
        activateOffer()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the player attached to the video view when the fragment is destroyed.
        binding.videoPlayer.player?.stop()
        binding.videoPlayer.player?.release()
        player?.pause()
    }

    override fun onPause() {
        super.onPause()
        // Cancelling first stops onFinish from advancing to the next media item or page while the
        // fragment is paused.
        couponTimer?.cancel()
        binding.videoPlayer.player?.stop()
        binding.videoPlayer.player?.release()
        player?.pause()
    }

    override fun onResume() {
        super.onResume()
        // Clears every bar before the replay. The cast assumes that tagLayout holds only the
        // progress bars added in onCreateView.
        for (i in 0 until binding.tagLayout.childCount) {
            val progressBar = binding.tagLayout.getChildAt(i) as ProgressBar
            progressBar.max = 0
            progressBar.progress = 0
        }

        offer?.let {
            if (!it.couponMedia.isNullOrEmpty()) {
                // Each resume replays the offer from its first media item.
                couponIndex = 0
                val couponMedia = offer?.couponMedia?.get(0)
                showCouponMedia(couponMedia)
            }
        }

        if (player?.isPlaying == true) {
            player?.pause()
        }
        landingActivity.setAppBarVisible(true)
        landingActivity.setNavigationVisible(true)

        // Create an event
        val business = offer?.id.toString()
        val page = PageName.PLO_STORY_VIEW_PAGE.page
        var timestamp: String
        try {
            val format: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH)
            format.isLenient = true
            timestamp = format.format(Date())
        } catch (e: Exception) {
            Log.e("Exception", e.toString())
            timestamp = ""
        }
        // An impression event is sent on every resume, so returning to this page counts again.
        val event = CHEGEvents(
            id = business,
            page_name = page,
            timeInterval = timestamp,
            type = EventName.EVENT_NAME_IMP.type,
            idType = "offers",
            merchantID = offer?.siteId.toString(),
            source = "CLO"
        )

        val events = ArrayList<CHEGEvents>()
        events.add(event)

        val eventsData = CHEGAnalyticsEvent(
            events,
            "ANDROID",
            "BMRCL"
        )
        // Sends one batch that holds a single event.
        val analyticsModel = ViewModelProvider(this).get(
            CHEGAnalyticsViewModel::class.java)
        if (events.isNotEmpty()) {
            analyticsModel.sendEventData(eventsData)
        }

        // The copy button gets its click listener on each resume, and clicks go to onClick.
        binding.copyButton.setOnClickListener(this)
    }


    /**
     * If UiUtils.isImageUrl accepts bannerImage, it is shown as an image with a fixed 5000 ms
     * countdown. Otherwise bannerImage is played as a video URI in a new ExoPlayer, and the
     * previous player is released first.
     */
    fun showCouponMedia(couponMedia: CouponMedia?) {
        if (UiUtils.isImageUrl(couponMedia?.bannerImage)) {
            Glide.with(binding.brandImage.context).load(couponMedia?.bannerImage).into(binding.brandImage)
            UiUtils.showView(binding.brandImage)
            UiUtils.hideView(binding.videoPlayer)
            startCountdown(5000L)
        } else {
            UiUtils.hideView(binding.brandImage)
            UiUtils.showView(binding.videoPlayer)
            player?.release()
            videoStarted = false
            player = context?.let {
                ExoPlayer.Builder(it).build()
            }
            binding.videoPlayer.player = player

            // With an empty bannerImage the player has no media and no countdown starts, so the
            // sequence stays on this item.
            if (!(couponMedia?.bannerImage.isNullOrEmpty())) {
                val mediaItem = couponMedia?.bannerImage?.let {
                    val itemBuilder = MediaItem.Builder()
                    itemBuilder.setUri(Uri.parse(it))
                    itemBuilder.build()
                }

                if (mediaItem != null) {
                    player?.setMediaItems(listOf(mediaItem))
                }
                player?.prepare()
                if (player?.isPlaying == true) {
                    player?.pause()
                }
                player?.playWhenReady = true
                player?.addListener(object : Player.Listener {
                    override fun onPlaybackStateChanged(playbackState: Int) {
                        // 3 is ExoPlayer's ready state, and at that point duration holds the video
                        // length, which is then used for the countdown.
                        if (playbackState == 3) {
                            if (!videoStarted) {
                                startCountdown(player?.duration)
                                videoStarted = true
                            }
                        }
                    }
                })
                // Hides the player controls so the video plays like a story item with no
                // controller.
                binding.videoPlayer.hideController()
                binding.videoPlayer.controllerAutoShow = false
            }
        }
    }

    /**
     * Ticks every 10 ms and counts ticks in elapsed; progress is elapsed * 100 / (duration / 10).
     * With 5000 ms, 500 ticks are expected, so after 250 ticks progress is 250 * 100 / 500 = 50.
     * Requires a non-null duration and a bar at couponIndex.
     */
    fun startCountdown(duration: Long?) {
        // No bars means the offer has no media, so no timer starts.
        if (binding.tagLayout.childCount > 0) {
            var elapsed = 0
            val progressBar = binding.tagLayout.getChildAt(couponIndex) as ProgressBar
            progressBar.max = 100
            couponTimer = object : CountDownTimer(duration!!, 10L) {
                override fun onTick(millisUntilFinished: Long) {
                    elapsed++
                    duration?.let {
                        val currentProgress = elapsed * 100 / (it / 10)
                        progressBar.progress = currentProgress.toInt()
                    }
                }

                override fun onFinish() {
                    // Ticks can be skipped, so the bar may not reach 100 by counting alone; it is
                    // set to 100 here.
                    progressBar.progress = 100
                    // Incremented before the bounds check: with 3 items, finishing item 2 gives 3,
                    // which is not below 3, so the else branch runs.
                    couponIndex++
                    cancel()
                    if (couponIndex < offer?.couponMedia?.size!!) {
                        val couponMedia = offer?.couponMedia?.get(couponIndex)
                        showCouponMedia(couponMedia)
                    } else {
                        // Last media finished: move to the next offer or close the stories
                        (parentFragment as? OfferPagerFragment2)?.let {
                            // Moves the parent pager to the next offer if one exists, or pops the
                            // activity back stack after the last one; a parent of any other type
                            // leaves the page as it is.
                            it.position = it.binding.viewPager.currentItem
                            if (it.binding.viewPager.currentItem < it.offers.size - 1) it.binding.viewPager.setCurrentItem(
                                it.position + 1
                            )
                            else it.activity?.supportFragmentManager?.popBackStack()
                        }
                    }
                }
            }
            couponTimer?.start()
        }
    }

    companion object {
        /** Read by OfferPagerAdapter when it builds a page; it has no other use. */
        const val DEFAULT_INDEX = 0
    }
}
