/*
 * Shows one gift card in a bottom sheet. onCreate reads the coupon id from the arguments, and
 * onCreateView starts the fetch with it. The view keeps the error layout visible until the view
 * model's refreshedGiftCardHistory sends a non-empty list. The first entry of that list is stored
 * in giftCard, filled into the views, and later read by onClick to copy the card number or PIN.
 * onResume records a page event, onPause closes the sheet, and onStart wraps the window callback.
 */
package com.renvalio.compare

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.Glide
import com.renvalio.compare.databinding.ItemCardBinding
import com.renvalio.compare.network.model.analytics.CHEGEvents
import com.renvalio.compare.network.model.giftcard.CHEGGiftCardHistory
import com.renvalio.compare.utils.UiUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GiftCardDetailDialog : BottomSheetDialogFragment(), View.OnClickListener {

    private var viewModel: GiftCardViewModel2? = null
    private var binding: ItemCardBinding? = null
    /**
     * Stays 0 when there are no arguments or no "coupon_id" key, because getLong returns 0 for a
     * missing key; it is narrowed with toInt when the fetch starts.
     */
    private var couponId: Long = 0
    /**
     * Set only when the observer receives a non-empty list, so getGiftCard returns null before
     * that.
     */
    private var giftCard: CHEGGiftCardHistory? = null
    fun getGiftCard() = giftCard

    companion object {
        const val NO_FLAGS = 0
    }

    /**
     * Matches the clicked view by identity against the two icons registered in onCreateView; a
     * null number or PIN returns without copying.
     */
    override fun onClick(v: View) {
        when (v) {
            binding!!.badgeIcon -> {
                // Copies the card number
                val text = getGiftCard()!!.cardNumber ?: return
                context?.let { UiUtils.copyToClipboard(it, text) }
            }
        
            binding!!.favoriteIcon -> {
                // Copies the card PIN
                val text = getGiftCard()!!.cardPin ?: return
                context?.let { UiUtils.copyToClipboard(it, text) }
            }
        }
        
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.tcDialog)
        arguments?.let {
            // Read here because onCreateView launches the fetch with this id.
            couponId = it.getLong("coupon_id")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.fragment_cheg_my_gift_card_detail_dialog,
            container,
            false
        )


        viewModel = ViewModelProvider(this).get(GiftCardViewModel2::class.java)

        binding!!.lifecycleOwner = this
        binding!!.executePendingBindings()

        binding!!.badgeIcon.setOnClickListener(this)
        binding!!.favoriteIcon.setOnClickListener(this)

        // Starting state: error shown and details hidden, so an empty list from the view model
        // leaves the error in place.
        com.google.android.gms.common.wrappers.ViewHelpers.show(binding!!.errorLayout)
        binding!!.detailsLayout.visibility = View.GONE

        // Tied to viewLifecycleOwner; only resource[0] is displayed, so a list of three cards
        // shows just the first.
        viewModel!!.refreshedGiftCardHistory.observe(viewLifecycleOwner) { resource ->
            if (resource.isNotEmpty()) {
                // SUCCESS
                com.google.android.gms.common.wrappers.ViewHelpers.hide(binding!!.errorLayout)
                binding!!.detailsLayout.visibility = View.VISIBLE
                giftCard = resource[0]
                // Falls back to logowithoutbg when logo is null or blank.
                val myLogo = getGiftCard()!!.logo.let {
                    if (!it.isNullOrBlank()) {
                        getGiftCard()!!.logo
                    } else {
                        getGiftCard()!!.logowithoutbg
                    }
                }

                Glide.with(binding!!.productImage.context)
                    .load(myLogo)
                    .into(binding!!.productImage)

                getGiftCard()!!.productName.let {
                    if (!it.isNullOrBlank()) {
                        binding!!.footerView.text = getGiftCard()!!.productName?.trim()
                    }
                }

                getGiftCard()!!.cardNumber.let {
                    if (!it.isNullOrBlank()) {
                        binding!!.subtitleView.text = getGiftCard()!!.cardNumber
                    }
                }

                // Shows validityDate's text, but only when expiry is non-blank; otherwise
                // storeView keeps its layout text.
                getGiftCard()!!.expiry.let {
                    if (!it.isNullOrBlank()) {
                        val expiry = getGiftCard()!!.validityDate.toString()
                        binding!!.storeView.text = expiry
                    }
                }
                getGiftCard()!!.amount.let {
                    // A missing amount or one of exactly 0.0 leaves the amount text unchanged.
                    if (it != null && it != 0.0) {
                        // The rupee symbol is prefixed to formatPrice's output, e.g. an amount of
                        // 500.0 shows the symbol followed by formatPrice(500.0).
                        val amount = "${resources.getString(R.string.cheg_rupee_symbol)}" +
                                getGiftCard()!!.amount?.let { it1 ->
                                    UiUtils.formatPrice(it1)
                                }
                        binding!!.titleView.text = amount
                    }
                }
                getGiftCard()!!.cardPin.let {
                    if (!it.isNullOrBlank()) {
                        // A PIN of exactly "0" hides both the PIN and rating views instead of
                        // showing it; a blank PIN leaves both as laid out.
                        if (getGiftCard()!!.cardPin != "0") {
                            binding!!.priceView.text = getGiftCard()!!.cardPin.toString().trim()
                        } else {
                            UiUtils.hideView(binding!!.priceView)
                            UiUtils.hideView(binding!!.ratingView)
                        }
                    }
                }
                

            }
        }

        // Runs on IO with the view model's exception handler; because it lives in viewModelScope
        // it continues after this view is destroyed, until the view model is cleared.
        viewModel!!.viewModelScope.launch(viewModel!!.exceptionHandler + Dispatchers.IO) {
            viewModel!!.getMyCard(couponId.toInt())
        }

        return binding!!.root
    }

    override fun onPause() {
        super.onPause()
        // The sheet is closed whenever the fragment pauses; allowing state loss means it can be
        // dismissed after state has been saved.
        dismissAllowingStateLoss()
    }

    override fun onResume() {
        super.onResume()
        val pageName= PageName.MY_CARDS_PAGE.page

        // Local time with milliseconds and no zone; any formatting failure is logged and yields an
        // empty timestamp.
        val eventDateTime = try {
            val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH).apply {
                isLenient = true
            }
            formatter.format(Date())
        } catch (e: Exception) {
            Log.e("Exception", e.toString())
            ""
        }
        val cheggEvents = CHEGEvents(
            "0",
            pageName,
            eventDateTime,
            EventName.EVENT_NAME_PAGE.type,
            ""
        )
        AnalyticsTracker.saveEvent(cheggEvents)

    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog

        // Each start re-wraps the current window's callback when both dialog and window exist.
        if (dialog != null) {
            val window = dialog.window

            if (window != null) {
                WindowCallbackInterceptor.wrapWindowCallback(
                    window,
                    activity
                )
            }
        }
    }
}
