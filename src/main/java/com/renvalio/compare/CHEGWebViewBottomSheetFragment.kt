/*
 * Hosts a WebView that loads either the "webUrl" argument or the offer's promoLink, and shows an
 * optional bottom bar that runs a page-text script and then hands off to
 * PaymentActionClickListener. The lifecycle runs in this order: onAttach reads the arguments,
 * onCreate sets up the landing activity's toolbar, and onCreateView builds the view models, the
 * popup image, the LiveData observers and the first page load. onViewCreated then applies the
 * WebView settings and back-key handling. Reward sending depends on the public fields
 * isReadyForReward and previousSiteId, and the fragment itself is handed to RewardsWebViewClient.
 * The host must be a CHEGLandingActivity that implements MessageSendListener.
 */
package com.renvalio.compare

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.widget.PopupWindow
import androidx.core.view.doOnNextLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.zenneto.nammametro.Activity.PaymentActionClickListener
import com.renvalio.compare.databinding.ImageTileBinding
import com.renvalio.compare.databinding.RewardDialogBinding
import com.renvalio.compare.databinding.WebContentBinding
import com.renvalio.compare.network.model.home.CHEGStoreOffers
import com.renvalio.compare.network.model.javascriptinstantrewards.CHEGJavascriptInstantRewards
import com.renvalio.compare.utils.UiUtils
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.launch
import java.util.Collections

class CHEGWebViewBottomSheetFragment : Fragment() {

    /**
     * Assigned in onCreateView; every later use dereferences it with !!, so nothing view-related
     * may run before inflation.
     */
    @JvmField var binding: WebContentBinding? = null
    private var listener: MessageSendListener? = null
    @JvmField var storeOffers: CHEGStoreOffers? = null
    private var bottomBarEnabled = false
    var webViewModel: WebViewModel? = null
    var landingActivity: CHEGLandingActivity? = null
    /**
     * After each rewards emission this holds exactly one element: the latest value wrapped by
     * singletonList, even when that value is null.
     */
    @JvmField var rewardsList: ArrayList<CHEGJavascriptInstantRewards?> = ArrayList()
    /**
     * "0" (initial) and "/" (set after a send) both block the errorMessage observer from sending a
     * reward.
     */
    @JvmField var previousSiteId: String? = "0"
    /**
     * Must be true for the errorMessage observer to send a reward.
     */
    var isReadyForReward = false
    private val handler = Handler(Looper.getMainLooper())
    val messages = ArrayList<String>()
    @JvmField var viewModel: InstantRewardsViewModel? = null
    /**
     * Comes from the "trip_id" argument, defaulting to an empty string, and is passed to
     * sendInstantRewards.
     */
    @JvmField var tripId = ""
    var webUrl: String? = ""
    var sourceName: String? = null
    /**
     * Arguments are read here, before onCreateView reads storeOffers, webUrl and bottomBarEnabled.
     * A host context that is not a MessageSendListener throws a RuntimeException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Retrieve arguments
        arguments?.let {
            // getBoolean yields false when the key is absent, which hides the bottom bar.
            bottomBarEnabled = it.getBoolean("isBottomBarEnabled")
            webUrl = it.getString("webUrl")
            tripId = it.getString("trip_id", "")
            storeOffers = it.getParcelable("store_offers")
        }
        if (context is MessageSendListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnMessageSendListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A host of any other type fails the cast, and a null activity makes the !! calls below
        // throw.
        landingActivity = activity as CHEGLandingActivity?
        landingActivity!!.setAppBarAndNavVisible(true)
        landingActivity!!.checkViewModel()
        landingActivity!!.resetToolbar()
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The bottom bar's visibility is fixed once per view from the "isBottomBarEnabled"
        // argument.
        if (bottomBarEnabled) {
            UiUtils.showView(binding!!.rootLayout)
        } else {
            UiUtils.hideView(binding!!.rootLayout)
        }
        binding!!.webView.settings.loadWithOverviewMode = true
        binding!!.webView.settings.useWideViewPort = true
        binding!!.webView.settings.javaScriptEnabled = true
        binding!!.webView.settings.domStorageEnabled = true
        // Allow popups from JS
        binding!!.webView.settings.javaScriptCanOpenWindowsAutomatically = true
        val defaultUA = binding!!.webView.settings.userAgentString
        // Acts only on key-up of BACK. It steps back in WebView history when there is history and
        // errorFlag is false; otherwise it forwards to the activity's back dispatcher. Both paths
        // consume the event.
        binding!!.webView.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                if (binding!!.webView.canGoBack() && !webViewModel?.errorFlag?.value!!) {
                    binding!!.webView.goBack()
                } else {
                    activity?.onBackPressedDispatcher?.onBackPressed()
                }
                return@setOnKeyListener true
            }
            false
        }

        // The client receives this fragment instance rather than a copy of its fields.
        binding!!.webView.webViewClient = RewardsWebViewClient(this)
        binding!!.webView.setInitialScale(100)
        // Passing false clears the in-memory cache but keeps disk cache files.
        binding!!.webView.clearCache(false)

        // An HTTPS page will not load HTTP subresources.
        binding!!.webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW

    }

    override fun onStart() {
        super.onStart()
        // Stored analytics events are uploaded here and again in onDestroy.
        AnalyticsTracker.uploadStoredEvents(this@CHEGWebViewBottomSheetFragment)

    }

    /**
     * Re-applies the activity's toolbar state on every resume and triggers a refresh. It also sets
     * errorFlag to true, so the back key leaves the screen until other code sets errorFlag to
     * false. The script result is discarded by the empty callback.
     */
    override fun onResume() {
        super.onResume()
        landingActivity!!.setAppBarAndNavVisible(true)
        landingActivity!!.checkViewModel()
        landingActivity!!.resetToolbar()
        setHasOptionsMenu(false)
        webViewModel!!.triggerRefresh()
        webViewModel!!.errorFlag.value = true
        binding!!.webView.evaluateJavascript(
            "(function() { return document.body.innerText.trim(); })();"
        ) {}
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(layoutInflater, LayoutIds.fragment_cheg_web_view_bottom_sheet, container, false)
        // viewModel is scoped to this fragment, while webViewModel is scoped to the activity and
        // shared with its other fragments.
        viewModel = ViewModelProvider(this)[InstantRewardsViewModel::class.java]
        webViewModel = ViewModelProvider(requireActivity())[WebViewModel::class.java]
        landingActivity = activity as CHEGLandingActivity?
        binding!!.imageView.setOnClickListener {
            landingActivity?.setNewHomeFragment()
        }
        binding!!.textView.text =
            if (storeOffers?.storeType?.equals("Performance", true) == true) "Show My Codes" else storeOffers?.offerTitle
        // PaymentActionClickListener is built and clicked only inside the script's result
        // callback, so it runs after the page text is evaluated.
        binding!!.rootLayout.setOnClickListener {
            binding!!.webView.evaluateJavascript(
                "(function() { return document.body.innerText.trim(); })();"
            ) { PaymentActionClickListener(4, this).onClick(binding!!.textView) }
        }
        if (storeOffers?.isAutoPopup == true) {
            // With isAutoPopup true, the bar's click runs immediately during view creation.
            binding!!.rootLayout.performClick()
        }
        // The popup is shown only for Affiliate or NonBranding stores, matched case-insensitively,
        // with a non-empty popUpImage; a null storeType matches neither.
        if (storeOffers?.storeType.equals("Affiliate", true) || storeOffers?.storeType.equals(
                "NonBranding", true
            )
        ) {
            val popUpImage = storeOffers?.popUpImage
            if (!popUpImage.isNullOrEmpty()) {
                val binding = ImageTileBinding.inflate(layoutInflater)
                // preload starts fetching the image into Glide's cache before the popup's own load
                // below.
                Glide
                    .with(binding.image.context)
                    .load(popUpImage)
                    .preload()
                lifecycleScope.launch {
                    val popUpWindow = run {
                        // A full-screen focusable popup built from the image tile layout.
                        PopupWindow(
                            binding.root,
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            true
                        )
                    }

                    // Set tap listener to dismiss popup on any tap
                    binding.root.setOnTouchListener { _, _ ->
                        popUpWindow.dismiss()
                        true // true = consume the tap, false = allow propagation
                    }

                    Glide.with(binding.root)
                        .load(popUpImage)
                        .placeholder(android.R.color.white)
                        .into(binding.image)

                    // Show the popup once the content is laid out
                    if (!popUpWindow.isShowing) {
                        // This is the fragment's binding; the local ImageTileBinding named binding
                        // shadows it inside this block.
                        val anchor = this@CHEGWebViewBottomSheetFragment.binding!!.root
                        anchor.doOnNextLayout {
                            popUpWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0)
                        }
                    }
                }
            }
        }
        // A dialog opens when the reward has an image or a message. Without an image, it shows
        // icon, title, message and footer, with the icon falling back to the cup drawable on
        // error. With an image, only the tappable reward icon shows and the okay button is hidden.
        viewModel!!.rewardResponse.observe(viewLifecycleOwner, Observer { rewardResponse ->
            if (!rewardResponse?.image.isNullOrEmpty() || !rewardResponse?.message.isNullOrEmpty()) {
                val binding = DataBindingUtil.inflate<RewardDialogBinding>(
                    layoutInflater, LayoutIds.custom_dialog_layout,
                    null,
                    false
                )
                val alertDialog = MaterialAlertDialogBuilder(requireContext()).setView(binding.root)
                    .create()
                alertDialog.show()
                if (rewardResponse?.image.isNullOrEmpty()) {
                    if (!rewardResponse?.icon.isNullOrEmpty()) {
                        Glide.with(requireContext())
                            .load(rewardResponse!!.icon)
                            .error(DrawableResources.ic_cheg_reward_cup)
                            .into(binding.logoView)
                    }
                    if (!rewardResponse?.title.isNullOrEmpty()) {
                        binding.titleView.text = rewardResponse?.title
                    }
                    if (!rewardResponse?.message.isNullOrEmpty()) {
                        binding.descriptionView.text = rewardResponse?.message
                    }
                    UiUtils.showView(binding.titleView)
                    UiUtils.showView(binding.descriptionView)
                    UiUtils.showView(binding.footerBackground)
                    UiUtils.showView(binding.logoView)
                    UiUtils.hideView(binding.rewardIcon)
                } else {
                    Glide.with(requireContext())
                        .load(rewardResponse?.image)
                        .error(DrawableResources.ic_cheg_reward_cup)
                        .into(binding.rewardIcon)
                    UiUtils.hideView(binding.titleView)
                    UiUtils.hideView(binding.descriptionView)
                    UiUtils.hideView(binding.footerBackground)
                    UiUtils.hideView(binding.logoView)
                    UiUtils.hideView(binding.okayButton)
                    UiUtils.showView(binding.rewardIcon)
                }
                binding.okayButton.setOnClickListener {
                    alertDialog.dismiss()
                }
                binding.rewardIcon.setOnClickListener {
                    alertDialog.dismiss()
                }
            }
        })
        // Replaces the list's contents rather than appending, so earlier rewards are dropped.
        viewModel!!.rewards.observe(viewLifecycleOwner, Observer { rewards ->
            rewardsList.clear()
            rewardsList.addAll(Collections.singletonList(rewards))

        })
        var status: String? = ""
        lifecycleScope.launch {
            viewModel!!.errorMessage.observe(viewLifecycleOwner, Observer { errorMessage ->
                status = errorMessage
                // Rewards are sent only while isReadyForReward is set, the latest errorMessage is
                // the string "true", and previousSiteId is neither the "0" nor the "/" sentinel.
                if (isReadyForReward && status.equals("true") && previousSiteId != "0" && previousSiteId != "/") {
                    // Example: isReadyForReward true, previousSiteId "123" and errorMessage "true"
                    // send ("123", siteId or "", tripId). Setting previousSiteId to "/" then stops
                    // later "true" emissions from sending again until other code changes it.
                    viewModel!!.sendInstantRewards(
                        previousSiteId!!,
                        storeOffers?.siteId ?: "",
                        tripId
                    )
                    previousSiteId = "/"
                }
            })
        }
        // A null or empty webUrl falls back to promoLink, which is also stored in webUrl; if
        // promoLink is null too, nothing is loaded.
        if (webUrl.isNullOrEmpty()) {
            webUrl = storeOffers?.promoLink
            storeOffers?.promoLink?.let { binding!!.webView.loadUrl(it) }
        } else {
            webUrl?.let { binding!!.webView.loadUrl(it) }
        }
        com.google.android.gms.common.wrappers.ViewHelpers.show(binding!!.headerInclude)
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        AnalyticsTracker.uploadStoredEvents(this@CHEGWebViewBottomSheetFragment)

    }

    companion object {
        /** Read by InstantRewardsCallback when it runs; the callback has no other use for it. */
        const val DEFAULT_VALUE = 0
    }
}
