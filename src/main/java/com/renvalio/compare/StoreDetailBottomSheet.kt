/*
 * Bottom sheet that shows a store's offer and its terms in a WebView. onAttach copies the
 * arguments into the string fields. onCreateView then either asks OffersTcViewModel for the terms
 * when pageType is "SEARCH", or renders the arguments at once through setupContent. Each tcOffers
 * emission overwrites those fields from the first item and renders again. onResume records a
 * page-view analytics event every time the sheet resumes.
 */
package com.renvalio.compare

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.renvalio.compare.databinding.WebViewBinding2
import com.renvalio.compare.network.model.analytics.CHEGEvents
import com.renvalio.compare.utils.UiUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class StoreDetailBottomSheet : BottomSheetDialogFragment() {
    /**
     * Set in onCreateView; binding and every _binding!! throw if used before then.
     */
    private var _binding: WebViewBinding2? = null
    private var viewModel: OffersTcViewModel? = null
    private lateinit var emptyStateHelper: EmptyStateHelper

    // data parsed from bundle
    private var logoUrl: String = ""
    /**
     * An empty value makes setupContent show the no-terms placeholder instead of the WebView.
     */
    private var htmlDesc: String = ""
    private var offerText: String = ""
    /**
     * Compared with "SEARCH" to fetch terms and with "deals" to darken the footer; both
     * comparisons are case-sensitive.
     */
    private var pageType: String = ""
    /**
     * Passed to getOfferTC only on the "SEARCH" path.
     */
    private var siteId: String = ""

    // The names ListResultHandler (kind 1, the terms reply) uses.
    val binding: WebViewBinding2 get() = _binding!!
    var siteName: String? = null
    /**
     * Setting null stores an empty string, which setupContent treats as no offer and leaves the
     * footer text alone.
     */
    var offer: String?
        get() = offerText
        set(value) { offerText = value.orEmpty() }
    /**
     * Reads and writes htmlDesc directly, so a value set before setupContent runs is what gets
     * rendered.
     */
    var webContent: String
        get() = htmlDesc
        set(value) { htmlDesc = value }
    var tcId: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before onCreateDialog builds the dialog with it.
        setStyle(STYLE_NORMAL, StyleResourceIds.AppBottomSheetDialogTheme)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // read args safely
        arguments?.getString("store_name")
        arguments?.getString("store_url")
        // Only keys present in the arguments overwrite the defaults; a missing key leaves the
        // field empty.
        arguments?.getString("store_image_url")?.let { logoUrl = it }
        arguments?.getString("store_web_content")?.let { htmlDesc = it }
        arguments?.getString("store_offer")?.let { offerText = it }
        arguments?.getString("page_type")?.let { pageType = it }
        arguments?.getString("site_id")?.let { siteId = it }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The sheet view exists only once the dialog is shown, so its behavior is adjusted in the
        // show listener.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            bottomSheet?.let {
                val behavior = BottomSheetBehavior.from(it)
                // A peek height of 0 with STATE_EXPANDED opens the sheet at full height instead of
                // a partial one.
                behavior.peekHeight = 0
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        dialog.window?.let { window ->
            WindowCallbackInterceptor.wrapWindowCallback(window, this.activity)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DataBindingUtil.inflate<WebViewBinding2>(
            layoutInflater,
            LayoutIds.fragment_cheg_t_c,
            container,
            false
        )

        val productViewModel = ViewModelProvider(this).get(ProductViewModel::class.java)
        // Scoped to this fragment, so the terms request and its LiveData live as long as the
        // sheet.
        viewModel = ViewModelProvider(this).get(OffersTcViewModel::class.java)

        // helper for empty-state placeholders
        emptyStateHelper = EmptyStateHelper()

        // If page type is search, fetch terms via VM
        if (pageType == "SEARCH") {
            // setupContent is deferred on this path; the progress bar stays visible until tcOffers
            // delivers.
            viewModel?.getOfferTC(siteId)
            UiUtils.showView(_binding!!.progressBar)
            UiUtils.hideView(_binding!!.retryButton)
        } else {
            // otherwise show the content passed in the arguments
            setupContent()
        }

        // observe TC data from VM
        viewModel?.tcOffers?.observe(viewLifecycleOwner) { list ->
            if (list.isNotEmpty()) {
                // Null parts are dropped before joining. For example, terms alone give just the
                // terms, and two nulls give "", which leads to the placeholder.
                htmlDesc = listOfNotNull(list[0].offerDescription, list[0].termsAndConditions).joinToString("</br>")
                siteName = list[0].siteName
                offerText = list[0].offerTitle.orEmpty()
            }
            // Runs for an empty list too, so an empty reply with no earlier content shows the
            // placeholder.
            setupContent()
        }

        // close on logo click
        _binding!!.logoImage.setOnClickListener { requireActivity().onBackPressed() }

        return _binding?.root
    }

    override fun onResume() {
        super.onResume()
        val pageName = PageName.TC_PAGE.page
        var timestamp = ""
        try {
            // Locale.ENGLISH keeps the digits ASCII on any device. The pattern carries no zone
            // offset, so the time is in the device's default zone.
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH)
            sdf.isLenient = true
            timestamp = sdf.format(Date())
        } catch (ex: Exception) {
            // On failure the timestamp stays "" and the event is still saved.
            Log.e("Exception", ex.toString())
        }
        val eventName = EventName.EVENT_NAME_PAGE.type
        AnalyticsTracker.saveEvent(CHEGEvents("0", pageName, timestamp, eventName, ""))
    }

    /**
     * May run more than once, once per tcOffers emission; each call reapplies the views and the
     * click listener.
     */
    fun setupContent() {
        UiUtils.showView(_binding!!.webView)
        UiUtils.showView(_binding!!.progressBar)

        if (htmlDesc.isNotEmpty()) {
            val html = UiUtils.formatHtmlContent(htmlDesc)
            // Relative references in the HTML resolve against the app's asset folder through this
            // base URL.
            _binding!!.webView.loadDataWithBaseURL("file:///android_asset/font.css", html, "text/html", "utf-8", null)
        } else {
            emptyStateHelper.setEmptyState(
                DrawableResources.ic_cheg_no_result,
                "no_terms_conditions",
                getString(StringResourceIds.no_terms_and_conditions),
                null,
                _binding!!.loadingBinding.title,
                _binding!!.loadingBinding.logo,
                null
            )
            UiUtils.makeInvisible(_binding!!.messageText)
            UiUtils.makeInvisible(_binding!!.webView)
            // The placeholder takes the place of the message text and the WebView.
            UiUtils.showView(_binding!!.loadingBinding.root)
        }

        UiUtils.makeInvisible(_binding!!.progressBar)

        if (logoUrl.isNotEmpty()) {
            Glide.with(this).load(logoUrl).into(_binding!!.iconImage)
        }

        if (offerText.isNotEmpty()) {
            // An empty offerText keeps whatever footer text the layout already shows.
            _binding!!.footerText.text = offerText
        }

        if (pageType == "deals") {
            _binding!!.footerText.setTextColor(Color.BLACK)
        }

        // close button handling
        _binding!!.titleText.setOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    companion object {
        /** Read by SheetShowListener when the sheet shows; it has no other use. */
        const val DEFAULT_STYLE = 0
    }
}
