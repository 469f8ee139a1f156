/*
 * Shows one local offer in a bottom sheet and lets the user act on it. onCreate reads the offer
 * from the fragment arguments, and onCreateView must run after it because it reads that offer to
 * set the layout's visibility, texts, logo, expiry line and the HTML in the WebView. onCreateView
 * also starts a background call that saves the user's interest through an OffersViewModel shared
 * with the parent fragment. Clicks on the action button log an analytics event and then show a
 * snackbar, open another sheet, or hand a story deep link to the router at the end of the file.
 * onStart sets the peek height and stretches the sheet container.
 */
package com.renvalio.compare

import android.app.Activity
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.Glide
import com.renvalio.compare.databinding.ContentCardBaseBinding
import com.renvalio.compare.network.model.analytics.CHEGEvents
import com.renvalio.compare.network.model.home.CHEGLocalOffers
import com.renvalio.compare.utils.AppUtils
import com.renvalio.compare.utils.AppUtils.EventHelper
import com.renvalio.compare.utils.UiUtils
import com.renvalio.compare.utils.UiUtils.hideView
import com.renvalio.compare.utils.UiUtils.showView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OfferActivateSheet : BottomSheetDialogFragment(), View.OnClickListener {
    /**
     * Assigned only in onCreate from the "deals" argument, so the sheet must be built through
     * newInstance or get that argument some other way before onCreateView reads it.
     */
    lateinit var offers: CHEGLocalOffers
    lateinit var viewModel: OffersViewModel
    lateinit var viewModelFactory: SingleViewModelFactory

    lateinit var binding: ContentCardBaseBinding

    init {
        RenvalioDbHelper(RenvalioApplication.applicationContext())
    }

    companion object {
        /**
         * Callers should pass a non-null offer, because onCreate casts the stored parcelable to
         * the non-null CHEGLocalOffers type.
         */
        fun newInstance(offer: CHEGLocalOffers?): OfferActivateSheet {
            val f = OfferActivateSheet()
            val args = Bundle()
            args.putParcelable("deals", offer)
            args.putBoolean("is_to_activate", true)
            f.arguments = args
            return f
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Called in onCreate so the style is set before the dialog is created.
        setStyle(STYLE_NO_TITLE, R.style.tcDialog)

        arguments?.let {
            offers = it.getParcelable<CHEGLocalOffers>("deals") as CHEGLocalOffers
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.fragment_cheg_clo_activate_bottom_sheet, container, false
        )
        viewModelFactory = SingleViewModelFactory(0)
        // Scoped to the parent fragment, so this sheet and its parent use the same
        // OffersViewModel. requireParentFragment throws if the sheet is not hosted as a child
        // fragment.
        viewModel = ViewModelProvider(this.requireParentFragment(), viewModelFactory).get(
            OffersViewModel::class.java
        )
        ViewModelProvider(this).get(
            ProductViewModel::class.java
        )
        binding.lifecycleOwner = this
        val view = this.activity
        if (view != null) {
            val fragmentManager = view.supportFragmentManager

        }
        var activity = this.activity
        // The host activity must be a CHEGLandingActivity. A different activity fails this cast,
        // and a missing one fails the !! on the next line.
        activity = activity as CHEGLandingActivity?
        activity!!.setToolbarTitle(resources.getString(R.string.cheg_clo_info))
        setHasOptionsMenu(true)
        // Visibility by offer type: "offline" hides the button and divider and shows the bottom
        // card only when added. "online" and "both" show the divider and show button and card
        // together only when added. "general" or a missing type shows the button and divider and
        // hides the card. Any other type matches no branch and keeps the layout's own visibility.
        if (offers.offerType != null && offers.offerType != "") {
            when (offers.offerType) {
                "offline" -> {
                    //hide button
                    if (offers.isAdded == true) {
                        hideView(binding.actionButton)
                        showView(binding.cardBottom)
                    } else {
                        hideView(binding.actionButton)
                        hideView(binding.cardBottom)
                    }
                    hideView(binding.divider)
                }
                "online" -> {
                    if (offers.isAdded == true) {
                        showView(binding.actionButton)
                        showView(binding.cardBottom)
                    } else {
                        hideView(binding.actionButton)
                        hideView(binding.cardBottom)
                    }
                    showView(binding.divider)
                }
                "both" -> {
                    if (offers.isAdded == true) {
                        showView(binding.actionButton)
                        showView(binding.cardBottom)
                    } else {
                        hideView(binding.actionButton)
                        hideView(binding.cardBottom)
                    }
                    showView(binding.divider)
                }
                "general" -> {
                    //show button
                    showView(binding.actionButton)
                    hideView(binding.cardBottom)
                    showView(binding.divider)
                }
            }
        } else {
            //show button
            showView(binding.actionButton)
            hideView(binding.cardBottom)
            showView(binding.divider)
        }
        // The HTML is rendered and then turned back into plain text, so tags are dropped and
        // entities decoded. A null detail or offer leaves the text null.
        binding.secondaryText.text = offers.offerDetail?.let {
            HtmlCompat.fromHtml(
                it,
                HtmlCompat.FROM_HTML_MODE_LEGACY
            ).toString()
        }
        binding.subtitleText.text = offers.offer?.let {
            HtmlCompat.fromHtml(
                it,
                HtmlCompat.FROM_HTML_MODE_LEGACY
            ).toString()
        }
        offers.merchantLogo?.let {
            Glide.with(binding.bannerImage.context)
                .load(it)
                .placeholder(R.drawable.ic_card_giftcard_white_48dp).into(binding.bannerImage)
        }
        binding.primaryText.text = offers.merchantName
        // Only one unit letter is expanded, and "D" is checked before "H". For example "3D"
        // becomes "3 Days!" and "5H" becomes "5 Hours!".
        var dayTxt = offers.endDate?.let { AppUtils.getRemainingTime(it) }
        if (dayTxt != null && dayTxt.contains("D")) {
            dayTxt = dayTxt.replace("D", " Days!")
        } else if (dayTxt != null && dayTxt.contains("H")) {
            dayTxt = dayTxt.replace("H", " Hours!")
        }
        // When dayTxt is null this text reads "Expires in null", but the check below hides the
        // view in that case.
        binding.titleText.text = "Expires in ${dayTxt}"
        if (dayTxt != null&& dayTxt.isNotEmpty()) {
            showView(binding.titleText)
        } else {
            hideView(binding.titleText)
        }

        // Each section adds its own heading, so details come first and terms second, and either
        // one can be missing on its own.
        var tncHtml = ""
        if (!offers.offerAdditionalInfo.isNullOrEmpty()) {
            tncHtml = "</br><p style='font-size: 18px'>Offer Details</p>" + offers.offerAdditionalInfo
        }
        if (!offers.terms.isNullOrEmpty()) {
            tncHtml = "$tncHtml</br><p style='font-size: 18px'>Offer Terms</p>" + offers.terms
        }
        // Loading happens whenever there are details or terms to show.
        if (tncHtml.isNotEmpty()) {
            // With a base URL inside android_asset, relative references in the HTML resolve
            // against the app's assets.
            binding.webView.loadDataWithBaseURL(
                "file:///android_asset/font.css",
                UiUtils.formatHtmlContent(tncHtml),
                "text/html", "utf-8", null
            )
        }
        binding.actionButton.setOnClickListener(this)
        binding.iconView.setOnClickListener(this)
        com.google.android.gms.common.wrappers.ViewHelpers.show(binding.header)
        hideView(binding.buttonsLayout)
        viewModel.clSaveInterest.observe(viewLifecycleOwner) {
        }
        // The id string is built here on the main thread, and the coroutine only gets that string.
        val offerId = offers.id.toString()
        // The work runs in the view model's scope on the IO dispatcher, so closing this sheet does
        // not cancel it. Errors go through viewModel.coroutineHandler.
        viewModel.viewModelScope.launch(viewModel.coroutineHandler + Dispatchers.IO) {
            viewModel.saveUserInterest(offerId)
        }
        return binding.root
    }

    override fun onClick(v: View) {
        // The when compares by equality against the bound views, so only the action button and the
        // close icon react.
        when (v) {
            binding.actionButton -> {
                EventHelper.logEvent(
                    CHEGEvents(
                        offers.id.toString(),
                        PageName2.PLO_INFO_BOTTOMSHEET_PAGE.page,
                        AppUtils.getCurrentTimeStamp(),
                        EventName.EVENT_NAME_CLICK.type,
                        PageName.CLO_VISIT_STORE.page
                    )
                )
                // A missing or empty promoLink decides first, whatever the offer type. In every
                // case the analytics event above has already been logged.
                if (offers.promoLink == null || offers.promoLink!!.isEmpty()) {
                    UiUtils.showSnackbar(
                        binding.rootLayout,
                        "Activated. Offer auto-applies when you pay with your eligible card."
                    )
                } else if (offers.offerType != null && offers.offerType == "offline") {
                    // Opens a new sheet for the same offer inside this sheet's child fragment
                    // manager, then marks the offer as added.
                    newInstance(offers).show(
                        childFragmentManager,
                        OfferActivateSheet::class.simpleName
                    )
                    offers.isAdded = true
                } else if (offers.offerType != null && offers.offerType == "online" || offers.offerType == "both") {
                    val dbHelper = RenvalioDbHelper(RenvalioApplication.applicationContext())
                    // If the fragment is no longer attached to an activity, the click returns here
                    // without routing.
                    val fragmentManager = activity?.supportFragmentManager ?: return
                    DeepLinkRouter.handle(
                        uri = AppUtils.buildDeepLink("story", offers.id.toString(), "story"),
                        bankId = dbHelper.bankId,
                        sheetContext = this,
                        fragmentManager = fragmentManager,
                        owner = viewLifecycleOwner,
                        isLoggedIn = true,
                        source = ""
                    )
                } else if (offers.offerType.isNullOrEmpty() || offers.offerType == "general") {
                    val dbHelper = RenvalioDbHelper(RenvalioApplication.applicationContext())
                    val fragmentManager = activity?.supportFragmentManager ?: return
                    DeepLinkRouter.handle(
                        uri = AppUtils.buildDeepLink(
                            "story",
                            offers.id.toString(),
                            "story"
                        ),
                        bankId = dbHelper.bankId,
                        sheetContext = this,
                        fragmentManager = fragmentManager,
                        owner = viewLifecycleOwner,
                        isLoggedIn = true,
                        source = ""
                    )
                }
            }
            binding.iconView  -> {
                this.dismissAllowingStateLoss()
            }
        }

    }


    override fun onDestroy() {
        super.onDestroy()
        // Also dismisses the dialog when the fragment is destroyed, allowing state loss because
        // this can run after state is saved.
        this.dismissAllowingStateLoss()
    }

    override fun onStart() {
        super.onStart()
        val bottomSheet = dialog
        if (bottomSheet != null) {
            val window = bottomSheet.window
            if (window != null) {
                val activity = activity
                // Wraps the dialog window's callback together with the host activity, and only
                // when both the dialog and its window exist.
                WindowCallbackInterceptor.wrapWindowCallback(window, activity)
            }
        }
        // A BottomSheetDialogFragment's dialog is a BottomSheetDialog, so this cast holds. The !!
        // fails only when no dialog exists.
        val d = bottomSheet as BottomSheetDialog?
        val behavior = d!!.behavior
        val displayMetrics = DisplayMetrics()
        (context as Activity?)?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        val height = displayMetrics.heightPixels
        // 85% of the screen height
        val maxHeight = height * 85 / 100
        // Integer math multiplies before dividing, so a 2400 px screen gives 2040 and a 2401 px
        // screen gives 2040 after truncation.
        behavior.peekHeight = maxHeight
        val bottomSheet1 = d.findViewById<View>(R.id.design_bottom_sheet)
        val bottomSheetLayoutParams = bottomSheet1?.layoutParams
        // The container's height is set to MATCH_PARENT, so the expanded sheet can fill the parent
        // while the collapsed sheet peeks at 85%.
        bottomSheetLayoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
    }
}

/**
 * The story deep link as this sheet hands it over: the click tag goes to DeepLinkHelper's router
 * inside the {"DeeplinkInfo": ...} payload it reads.
 */
private object DeepLinkRouter {
    /**
     * Only the uri is wrapped. Every other argument goes to DeepLinkHelper.DeepLinkRouter.handle
     * unchanged, and that call's result is returned.
     */
    fun handle(
        uri: String, bankId: String, sheetContext: androidx.fragment.app.Fragment,
        fragmentManager: androidx.fragment.app.FragmentManager, owner: androidx.lifecycle.LifecycleOwner,
        isLoggedIn: Boolean, source: String
    ) = DeepLinkHelper.DeepLinkRouter.handle(
        org.json.JSONObject().put("DeeplinkInfo", uri).toString(), bankId, sheetContext,
        fragmentManager, owner, isLoggedIn, source
    )
}
