/*
 * Shows the result of a gift card order: it binds the order passed in the arguments, or, failing
 * that, one loaded by GiftCardNotifyViewModel for orderId. bindOrder fills in the card number,
 * PIN, amount, colour, logo and animation, then reveals the details. The single onClick handler
 * sends taps to bottom sheets, terms dialogs, clipboard copies or a store-offer lookup, and all of
 * these read their data from giftCardOrder. onResume and onPause set the landing activity's
 * toolbar and bars, and onResume also logs a page event.
 */
package com.renvalio.compare

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.text.isDigitsOnly
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.airbnb.lottie.LottieCompositionFactory
import com.bumptech.glide.Glide
import com.renvalio.compare.databinding.ProductCardBinding
import com.renvalio.compare.network.model.analytics.CHEGEvents
import com.renvalio.compare.network.model.giftcard.ChegGiftCardOrder
import com.renvalio.compare.network.model.home.CHEGStoreOffers
import com.renvalio.compare.network.model.product.CHEGProductInfoRequest
import com.renvalio.compare.utils.AppUtils
import com.renvalio.compare.utils.LinkNavigator
import com.renvalio.compare.utils.UiUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class GiftCardOrderFragment : Fragment(), View.OnClickListener {
    lateinit var binding: ProductCardBinding
    private lateinit var viewModel: GiftCardNotifyViewModel
    private lateinit var landingActivity: CHEGLandingActivity
    private var fragmentManager: FragmentManager? = null
    /**
     * Stays null until the arguments supply "complete" or bindOrder receives a non-null order;
     * every click handler reads its refNo, siteid, cardNumber or cardPin from here.
     */
    var giftCardOrder: ChegGiftCardOrder? = null
    /**
     * Stays "" when the argument is missing; it is only used when no parcelled order was given.
     */
    private var orderId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The arguments are read here, before onCreateView, because onCreateView decides from
        // giftCardOrder whether to bind at once or to request the order.
        arguments?.let {
            orderId = it.getString("orderId", "")
            giftCardOrder = it.getParcelable("complete")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_cheg_gift_card_order,  container, false)
        // The ViewModel is scoped to this fragment, so the observer below only sees orders loaded
        // through this instance.
        viewModel = ViewModelProvider(this).get(GiftCardNotifyViewModel::class.java)
        binding.shopButton.setOnClickListener(this)
        binding.compareButton.setOnClickListener(this)
        binding.logoView.setOnClickListener(this)
        binding.primaryButton.setOnClickListener(this)
        binding.ratingView.setOnClickListener(this)
        binding.badgeIcon.setOnClickListener(this)
        binding.favoriteIcon.setOnClickListener(this)

        // The screen starts in a loading state; bindOrder or the null-result branch below later
        // reveals the details and the primary button.
        com.google.android.gms.common.wrappers.ViewHelpers.show(binding.loadingLayout)
        UiUtils.makeInvisible(binding.detailsLayout)
        UiUtils.hideView(binding.primaryButton)

        // bindOrder returns Unit, so the elvis branch runs only when no parcelled order exists;
        // only that case registers the observer and starts a network load.
        giftCardOrder?.let(::bindOrder) ?: run {
            viewModel.order.observe(viewLifecycleOwner, FunctionObserver<ChegGiftCardOrder?> {
                // A null result still reveals the details and the button, but no fields are filled
                // and giftCardOrder stays null, so most clicks then do nothing or pass null
                // values.
                it?.let(::bindOrder) ?: let {
                    UiUtils.hideView(binding.loadingLayout.root)
                    UiUtils.showView(binding.detailsLayout)
                    UiUtils.showView(binding.primaryButton)
                }
            })
            viewModel.loadOrder(orderId)
        }

        binding.lifecycleOwner = this

        // The cast throws if the fragment is hosted by any activity other than
        // CHEGLandingActivity.
        landingActivity = activity as CHEGLandingActivity
        fragmentManager = parentFragmentManager
        landingActivity.setToolbarTitle("")
        setHasOptionsMenu(true)
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up pops this fragment when the back stack has entries; otherwise it closes the whole
        // activity.
        if (item.itemId == android.R.id.home) {
            if (fragmentManager!!.backStackEntryCount > 0) {
                fragmentManager?.popBackStack()
            } else {
                activity?.finish()
            }
        }
        // The base result is returned even after home has been handled here.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Each branch compares the view by reference, so at most one branch matches a given tap.
     */
    override fun onClick(v: View) {
        if (v === binding.compareButton) {
            // If the order is not loaded, refNo is null and the sheet receives a null "ref_no".
            val oid = giftCardOrder?.refNo
            val sheet: SendGcBottomSheet = SendGcBottomSheet()
            val bundle = Bundle()

            bundle.putString("ref_no", oid)
            sheet.arguments = bundle

            sheet.show(childFragmentManager, SendGcBottomSheet::class.simpleName)
        }
        if (v === binding.shopButton) {
             val oid = giftCardOrder?.refNo
             val saveSheet: SaveGiftCardBottomSheet = SaveGiftCardBottomSheet()
             val b2 = Bundle()

             b2.putString("ref_no", oid)
             saveSheet.arguments = b2

            saveSheet.show(childFragmentManager, SendGcBottomSheet::class.simpleName)
        }
        if (v === binding.logoView) {
            giftCardOrder?.let {
                val termsDial: DialogFragment = GiftCardTermsDialog()
                val b = Bundle()
                b.putInt("gift_card", it.productId)
                termsDial.arguments = b
                termsDial.setStyle(DialogFragment.STYLE_NORMAL, R.style.DismissDialog)
                // Unlike the bottom sheets, which use childFragmentManager, this dialog uses the
                // parent manager, and it is skipped if that manager is null.
                fragmentManager?.let { fm -> termsDial.show(fm, GiftCardTermsDialog::class.java.name) }
            }
        }

        if(v === binding.primaryButton) {
            // Observers from earlier taps are removed first, so repeated taps do not stack
            // observers that would each open the link again.
            viewModel.storeOffers.removeObservers(viewLifecycleOwner)
            viewModel.storeOffers.observe(viewLifecycleOwner, FunctionObserver<List<CHEGStoreOffers>> { list ->
                if(list.isNotEmpty()) {
                    if (list[0].promoLink != null && list[0].promoLink!!.isNotEmpty()) {
                        val storeOffer = list[0]
                        // This ProductViewModel is scoped to the activity, so it is shared with
                        // other fragments of the same activity.
                        val productInfoViewModel =
                            ViewModelProvider(requireActivity()).get(ProductViewModel::class.java)
                        val uuid = AppUtils.getUuid()
                        // Fill the tracking placeholders of the promo link
                        val promoLink = storeOffer.promoLink
                            ?.replace("uuidcheg", uuid)
                            ?.replace("bankid", "DEMOBANK")
                        // The filled link is written back to the offer, so the store fragment
                        // opened below receives the substituted URL.
                        storeOffer.promoLink = promoLink
                        val siteId = storeOffer.siteId?.toInt()
                        productInfoViewModel.insertProduct(
                            CHEGProductInfoRequest(
                                "", siteId, "", "", promoLink, 0, "0", "", "DEMOBANK",
                                "Android", "Chrome", 0, "", uuid, RenvalioApplication.appToken,
                                LinkNavigator.deviceHelper.getBankId(), "store", null, storeOffer.offerTitle
                            )
                        )
                        AnalyticsTracker.saveEvent(
                            CHEGEvents(
                                storeOffer.siteId.toString(),
                                PageName2.CUSTOM_BROWSER.page,
                                AppUtils.getCurrentTimeStamp(),
                                EventName.EVENT_NAME_CLICK.type,
                                PageName.STORE.page,
                                null,
                                promoLink,
                                uuid
                            )
                        )
                        // A non-empty browserType other than "custom" (compared
                        // case-insensitively, so "Custom" also counts as custom) opens a custom
                        // tab; "custom", null or empty opens the store fragment in
                        // parentContainer.
                        if (!storeOffer.browserType.isNullOrEmpty()) {
                            if (storeOffer.browserType?.lowercase(Locale.ROOT) != "custom") {
                                activity?.let { UiUtils.openCustomTab(it, promoLink) }
                            } else {
                                UiUtils.showStoreFragment(
                                    R.id.parentContainer, fragmentManager, true, uuid, null, true, storeOffer
                                )
                            }
                        } else {
                            UiUtils.showStoreFragment(
                                R.id.parentContainer, fragmentManager, true, uuid, null, true, storeOffer
                            )
                        }
                    }
                }
            })
            // This request feeds the observer registered just above; a null siteid is passed
            // through as it is.
            viewModel.getStoreOffers(giftCardOrder?.siteid, "giftcard", "0")
        }

        if (v === binding.favoriteIcon) {
            // The favorite icon copies the card number and the badge icon copies the PIN; each
            // does nothing without an order, a value or a context.
            giftCardOrder?.cardNumber?.let { num ->
                context?.let {
                    UiUtils.copyToClipboard(it, num)
                }
            }
        }

        if (v === binding.badgeIcon) {
            giftCardOrder?.cardPin?.let { num ->
                context?.let {
                    UiUtils.copyToClipboard(it, num)
                }
            }
        }

        if(v === binding.ratingView) {
            // Terms open only for an all-digit, non-zero siteid: "0" returns early and "12a" is
            // ignored, which matches the visibility rule in bindOrder.
            if(giftCardOrder?.siteid.isNullOrEmpty().not() && giftCardOrder?.siteid?.isDigitsOnly() == true) {
                if(giftCardOrder?.siteid?.toInt() == 0) {
                    return
                }
                val url = giftCardOrder?.logo
                val siteId = giftCardOrder?.siteid
                val dialog = TermsOfUseDialog()
                var bundle = Bundle()
                bundle.putString("store_image_url", url)
                bundle.putString(
                    "site_id",
                    siteId
                )
                dialog.arguments = bundle
                dialog.show(childFragmentManager, TermsOfUseDialog::class.simpleName)
            }
        }
    }

    /**
     * Undoes onResume's settings: the app bar is shown again and the up arrow is disabled when the
     * user leaves.
     */
    override fun onPause() {
        super.onPause()

        landingActivity.supportActionBar?.setDisplayHomeAsUpEnabled(false)
        landingActivity.setNavigationVisible(true)
        landingActivity.setAppBarVisible(true)
    }

    /**
     * Always hides the loader and shows the details, even for a null order; only a non-null order
     * fills the views and replaces giftCardOrder.
     */
    fun bindOrder(order: ChegGiftCardOrder?) {
        com.google.android.gms.common.wrappers.ViewHelpers.hide(binding.loadingLayout)

        UiUtils.showView(binding.detailsLayout)
        UiUtils.showView(binding.primaryButton)

        if (order != null) {
            giftCardOrder = order
            binding.priceView.text = order.cardNumber
            binding.oldPriceView.text = order.cardPin
            binding.titleView.text = order.GCSuccessTitle
            binding.storeView.text = order.GCSuccessBody
            // giftCardOrder has just been set to order, so this is the same site name.
            binding.primaryButton.text = "Add to ${giftCardOrder?.siteName}"
            binding.discountView.text = "${resources.getString(R.string.cheg_rupee_symbol)}${order.amount}"

            if (order.bgColour.isNullOrEmpty().not()) {
                // Any '#' is removed and one is prepended, so "FF8800" and "#FF8800" give the same
                // colour; a malformed value makes Color.parseColor throw IllegalArgumentException.
                val color = Color.parseColor("#${order.bgColour?.replace("#", "")}")
                binding.cardView.setCardBackgroundColor(color)
            }

            Glide.with(this).load(order.logowithoutbg).into(binding.imageView)
            // The composition loads from the URL asynchronously, and the listener then plays it
            // once, with repeatCount 0 and looping off.
            LottieCompositionFactory.fromUrl(context, order.GCSuccessLogo).addListener {
                binding.loadingAnimation.setComposition(it)
                binding.loadingAnimation.repeatCount = 0
                binding.loadingAnimation.playAnimation()
                binding.loadingAnimation.loop(false)
            }

            // ratingView shows only for an all-digit, non-zero siteid, so its tap handler is
            // reachable only in that case.
            if(order.siteid.isNullOrEmpty().not() && order.siteid?.isDigitsOnly() == true) {
                if(order.siteid?.toInt() == 0) {
                    UiUtils.hideView(binding.ratingView)
                } else {
                    UiUtils.showView(binding.ratingView)
                }
            } else {
                UiUtils.hideView(binding.ratingView)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        landingActivity.resetToolbar()
        landingActivity.checkViewModel()
        landingActivity.setNavigationVisible(true)
        // Hides the app bar while this screen is visible; onPause shows it again.
        landingActivity.setAppBarVisible(false)

        // Local time with millisecond precision and no zone suffix; a failure is logged and "" is
        // sent instead.
        val date_time = try {
            val currentLocalTime = Date()
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH)
            sdf.isLenient = true
            sdf.format(currentLocalTime)
        } catch (e: Exception) {
            Log.e("Exception", e.toString())
            ""
        }
        // The page event is logged with site id "0" on every resume, including returns from the
        // sheets or the custom tab.
        AnalyticsTracker.saveEvent(CHEGEvents(
            "0",
            PageName2.GC_SUCCESS_PAGE.page,
            date_time,
            EventName.EVENT_NAME_PAGE.type,
            ""
        ))
    }
}
