/*
 * Shows one local offer taken from the fragment arguments and lets the user activate it or go on
 * to the store. onCreate reads the offer and an activation flag. onCreateView binds the layout,
 * gets OffersViewModel and observes its save result to show a banner on the landing activity.
 * onResume fills the views from the offer, logs a page event and picks which buttons and cards
 * show from the offer type and its added state. Button taps reach onClick, which logs a click
 * event and then either calls activateOffer or opens a sheet or deep link.
 */
package com.renvalio.compare

import com.renvalio.compare.utils.UiUtils

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.Glide
import com.renvalio.compare.databinding.WebPageBinding2
import com.renvalio.compare.network.model.analytics.CHEGEvents
import com.renvalio.compare.network.model.home.CHEGLocalOffers
import com.renvalio.compare.utils.AppUtils
import com.renvalio.compare.utils.formatHtmlContent
import com.renvalio.compare.utils.hideView
import com.renvalio.compare.utils.showView
import kotlinx.coroutines.launch
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class LocalOfferInfoFragment : Fragment(), View.OnClickListener {
    /**
     * Read from the "deals" argument in onCreate; every later method dereferences it with !!, so
     * the fragment needs that argument before it is resumed or clicked.
     */
    var offer: CHEGLocalOffers? = null
    private var landingActivity: CHEGLandingActivity? = null
    private var fragmentManager: FragmentManager? = null
    lateinit var binding: WebPageBinding2
    private var viewModel: OffersViewModel? = null
    /**
     * Comes from the "is_to_activate" argument and is cleared after its first use in onResume.
     */
    private var toActivate = false

     override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If arguments is null, offer stays null and toActivate stays false.
        arguments?.let {
            offer = it.getParcelable("deals")
        }
        arguments?.let {
            toActivate = it.getBoolean("is_to_activate")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?

    ): View? {
        // Inflate the layout for this fragment

        binding = DataBindingUtil.inflate(layoutInflater, LayoutIds.fragment_cheg_c_l_o_info, container, false, null)
        // The provider is scoped to this fragment, so the same OffersViewModel instance is
        // returned while the fragment lives.
        viewModel = ViewModelProvider(this, SingleViewModelFactory(0)).get(OffersViewModel::class.java)
        ViewModelProvider(this).get(ProductViewModel::class.java)
        binding.lifecycleOwner = this
        fragmentManager = activity?.supportFragmentManager
        // The cast throws if the host activity is absent or is not a CHEGLandingActivity, and the
        // later !! calls rely on this field being set here.
        landingActivity = activity as CHEGLandingActivity
        landingActivity!!.setToolbarTitle(resources.getString(StringResourceIds.cheg_clo_info))
        setHasOptionsMenu(true)
        binding.primaryButton.setOnClickListener(this)
        binding.secondaryButton.setOnClickListener(this)
        // Tied to viewLifecycleOwner, so the observer is dropped with the view and added again
        // each time the view is recreated.
        viewModel!!.clSaveInterest.observe(
            viewLifecycleOwner
        ) {
            // DispatchLambda (kind 4) updates the buttons; only a successful save shows the banner.
            DispatchLambda(4, this)(it); if (it.isSuccess) {
                landingActivity!!.banner = ContextCompat.getDrawable(
                    requireContext(),
                    DrawableResources.round_celebration_24
                )
                landingActivity!!.subHeading = "You offer has been successfully added"
                landingActivity!!.initiateBannerDelayed()
            }
        }
        return binding.root
    }


    override fun onResume() {
        super.onResume()
        landingActivity!!.setNavigationVisible(true)
        landingActivity!!.setAppBarVisible(false)
        landingActivity!!.resetToolbar()
        landingActivity!!.checkViewModel()
        // Runs on every resume, so coming back to this screen logs another page event.
        val events = CHEGEvents(
            offer!!.id.toString(),
            PageName2.PLO_INFO_PAGE.page,
            AppUtils.getCurrentTimeStamp(),
            EventName.EVENT_NAME_PAGE.type,
            ""
        )
        AnalyticsTracker.saveEvent(events)

        // Converting through fromHtml and toString keeps only the text and drops the markup; a
        // null offerDetail leaves the view empty.
        binding.descriptionText.text = offer!!.offerDetail?.let {
            HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
        }

        // The placeholder shows until Glide finishes loading the logo, and it stays if the load
        // fails.
        offer!!.merchantLogo?.let {
            Glide.with(binding.imageView.context)
                .load(offer!!.merchantLogo).placeholder(
                    DrawableResources.ic_card_giftcard_white_48dp
                )
                .into(binding.imageView)
        }
        binding.subtitleText.text = offer!!.merchantName
        var expiryDate : String? = null
        offer!!.endDate?.let {
            expiryDate = AppUtils.getRemainingTime(it)
        }

        // Only one unit is rewritten, and "D" is checked first: a value such as "3D" becomes "3
        // Days!", giving "Expires in 3 Days!". A null value gives the text "Expires in null",
        // which the check below hides.
        if (expiryDate?.contains("D") == true) expiryDate =
            expiryDate?.replace("D", " Days!")
        else if (expiryDate?.contains("H") == true) expiryDate =
            expiryDate?.replace("H", " Hours!")
        binding.titleText.text = "Expires in $expiryDate"

        if (!expiryDate.isNullOrEmpty()) {
            UiUtils.showView(binding.titleText)
        } else {
            UiUtils.hideView(binding.titleText)
        }

        var data = ""
        // Each present section is prefixed with its own heading; for example, with only terms set,
        // data is the "Offer Terms" heading followed by the terms HTML.
        if (offer!!.offerAdditionalInfo.isNullOrEmpty().not()) data += "</br><p style='font-size: 18px'>Offer Details</p>" + offer!!.offerAdditionalInfo
        if (offer!!.terms.isNullOrEmpty().not()) data += "</br><p style='font-size: 18px'>Offer Terms</p>" + offer!!.terms

        // The web view loads when additional info or terms are present.
        if (data.isNotEmpty())
            // The base URL points into the app assets, so relative references in the formatted
            // HTML resolve against that folder.
            binding.webView.loadDataWithBaseURL(
                "file:///android_asset/font.css",
                UiUtils.formatHtmlContent(data),
                "text/html",
                "utf-8",
                null
            )

        // A null isAdded counts as not added and gets the primary color.
        val color =
            if (offer!!.isAdded == true) ColorResourceIds.cheg_sort_content_color
            else ColorResourceIds.chegLibPrimaryColor
        binding.firstCard.setCardBackgroundColor(resources.getColor(color))


        // This runs only on the first resume while the "is_to_activate" argument is true, so the
        // interest save is sent once.
        if (toActivate) {
            toActivate = false
            // Arguments are kept when the fragment is recreated, so clearing the flag there as
            // well keeps a recreated fragment from activating again.
            arguments?.putBoolean("is_to_activate", false)
            activateOffer()
        }

        binding.secondaryButton.text = offer!!.storyButtonText
        // The first match wins: a non-empty storyButtonText comes first, then "general" gives
        // "Visit Store", "offline" gives "Explore", and anything else gives "Visit Store". For
        // example, an empty storyButtonText with type "offline" gives "Explore".
        val buttonText = when {
            offer!!.storyButtonText.isNotEmpty() -> offer!!.storyButtonText
            offer!!.offerType.equals("general") -> "Visit Store"
            offer!!.offerType.isNullOrEmpty().not() && offer!!.offerType
                .equals("offline") -> "Explore"
            else -> "Visit Store"
        }
        binding.secondaryButton.text = buttonText
        val offerType = offer!!.offerType
        // A null or empty type shows only the secondary button. Online and both show the primary
        // button until the offer is added, then the secondary button and the second card. Offline
        // hides both buttons once the offer is added. A type not listed here leaves visibility as
        // it was.
        if (offerType.isNullOrEmpty()) {
            UiUtils.showView(binding.secondaryButton)
            UiUtils.hideView(binding.primaryButton)
            UiUtils.hideView(binding.secondCard)
            UiUtils.showView(binding.divider)

        } else {
            when (offerType) {
                "online", "both" -> {
                    val isAdded = offer!!.isAdded == true
                    if (isAdded) {
                        UiUtils.showView(binding.secondaryButton)
                        UiUtils.hideView(binding.primaryButton)
                        UiUtils.showView(binding.secondCard)
                    } else {
                        UiUtils.showView(binding.primaryButton)
                        UiUtils.hideView(binding.secondaryButton)
                        UiUtils.hideView(binding.secondCard)
                    }
                    UiUtils.showView(binding.divider)
                }

                "offline" -> {
                    val isAdded = offer!!.isAdded == true
                    if (isAdded) {
                        UiUtils.hideView(binding.secondaryButton)
                        UiUtils.hideView(binding.primaryButton)
                        UiUtils.showView(binding.secondCard)

                    } else {
                        UiUtils.showView(binding.primaryButton)
                        UiUtils.hideView(binding.secondaryButton)
                        UiUtils.hideView(binding.secondCard)
                    }

                    UiUtils.hideView(binding.divider)
                }

                "general" -> {
                    UiUtils.showView(binding.secondaryButton)
                    UiUtils.hideView(binding.primaryButton)
                    UiUtils.hideView(binding.secondCard)
                    UiUtils.showView(binding.divider)
                }
            }
        }



    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The result of super is still returned, so the home item is not marked as handled here.
        if (item.itemId == android.R.id.home) {
            fragmentManager?.popBackStack()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onClick(v: View?) {
        if (v == binding.primaryButton) {
            // This event gets a locally formatted timestamp with milliseconds; if formatting
            // throws, the event is saved with an empty timestamp.
            val timestamp = try {
                val format: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH)
                format.isLenient = true
                format.format(Date())
            } catch (e: Exception) {
                Log.e("Exception", e.toString())
                ""
            }
            // The click event is saved before activation starts, whatever the save result turns
            // out to be.
            val events = CHEGEvents(
                offer!!.id.toString(),
                PageName2.PLO_INFO_PAGE.page,
                timestamp,
                EventName.EVENT_NAME_CLICK.type,
                PageName.CLO_ACTIVATE.page
            )
            AnalyticsTracker.saveEvent(events)

            activateOffer()
        } else if (v == binding.secondaryButton) {
            val events = CHEGEvents(
                offer!!.id.toString(),
                PageName2.PLO_INFO_PAGE.page,
                AppUtils.getCurrentTimeStamp(),
                EventName.EVENT_NAME_CLICK.type,
                PageName.CLO_VISIT_STORE.page
            )
            AnalyticsTracker.saveEvent(events)

            val offerType = offer!!.offerType
            // With a null or empty promoLink, the tap logs the event and does nothing else.
            if (!offer!!.promoLink.isNullOrEmpty()) {
                if (offerType == "offline") {
                    // The sheet gets the same offer and an is_to_activate flag of true.
                    val deal = OfferActivateSheet()
                    val bundle = Bundle()
                    bundle.putParcelable("deals", offer)
                    bundle.putBoolean("is_to_activate" , true)
                    deal.setArguments(bundle)
                    deal.show(childFragmentManager, OfferActivateSheet::class.simpleName)
                }
                else if (offerType.isNullOrEmpty() || offerType == "online" || offerType == "general" || offerType == "both") {

                    val dbHelper = RenvalioDbHelper(RenvalioApplication.applicationContext())
                    // If the fragment is no longer attached to an activity, the tap stops here
                    // without routing.
                    val manager = activity?.supportFragmentManager ?: return
                    // The router gets a JSON string whose "DeeplinkInfo" key holds a story link
                    // built from the offer id, along with the bank id from the local database
                    // helper.
                    DeepLinkHelper.DeepLinkRouter.handle(
                        org.json.JSONObject().put("DeeplinkInfo", AppUtils.EventHelper.buildDeepLink(
                            "story",
                            offer!!.id.toString(),
                            "story"
                        )).toString(),
                        dbHelper.bankId,
                        this@LocalOfferInfoFragment,
                        manager,
                        viewLifecycleOwner,
                        true,
                        ""
                    )
                }
            }
        }
    }

    /**
     * The save result arrives through the clSaveInterest observer set up in onCreateView, not from
     * this method.
     */
    fun activateOffer() {

        // The id and view model are read here on the main thread, so the IO coroutine does not
        // touch the fragment's fields.
        val offerId = offer!!.id.toString()
        val offersViewModel = viewModel!!
        // Saves the user's interest in this offer
        offersViewModel.viewModelScope.launch(offersViewModel.viewModelJob + kotlinx.coroutines.Dispatchers.IO) {
            offersViewModel.saveUserInterest(offerId)
        }
        // The button is disabled at once, before the save finishes, so more taps cannot start
        // another save while this screen is shown.
        binding.primaryButton.isEnabled = false
        binding.primaryButton.alpha = 0.5f
    }
}
