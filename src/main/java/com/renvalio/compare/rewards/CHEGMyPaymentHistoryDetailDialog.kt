/*
 * Shows one payment-history entry in a bottom sheet and records a page-view analytics event while
 * it is visible. onCreate reads the entry from the "payment" argument. onCreateView then fills the
 * bound text views from it, hiding each optional field and its label when the value is null or
 * empty. onResume sends a timestamped event each time the sheet resumes, and onStart hands the
 * dialog's window to WindowCallbackInterceptor.
 */
package com.renvalio.compare.rewards

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment

import com.renvalio.compare.ColorResourceIds
import com.renvalio.compare.EventName
import com.renvalio.compare.AnalyticsTracker
import com.renvalio.compare.LayoutIds
import com.renvalio.compare.PageName2
import com.renvalio.compare.StyleResourceIds
import com.renvalio.compare.WindowCallbackInterceptor
import com.renvalio.compare.databinding.ContentTextBinding
import com.renvalio.compare.network.model.analytics.CHEGEvents
import com.renvalio.compare.network.model.redeem.CHEGPaymentHistory
import com.renvalio.compare.utils.UiUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CHEGMyPaymentHistoryDetailDialog : BottomSheetDialogFragment() {

    /**
     * Stays null when there are no arguments or no "payment" entry, and every read uses safe
     * calls, so the sheet then renders with the optional fields hidden.
     */
    var paymentHistory: CHEGPaymentHistory? = null

    /**
     * Assigned in onCreateView, so reading it before the view is created throws.
     */
    lateinit var binding: ContentTextBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, StyleResourceIds.tcDialog)
        // The caller must store the entry under this exact key.
        arguments?.let { args -> paymentHistory = args.getParcelable("payment") }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(layoutInflater, LayoutIds.activity_chegmy_payment_history_detail_dialog, container, false, null)

        // Debits are shown in red with a minus sign, credits in green with a plus sign
        if (paymentHistory?.transactionType?.lowercase() == "D".lowercase()) {
            binding.titleText.text = "-" + paymentHistory?.amount
            binding.titleText.setTextColor(androidx.core.content.ContextCompat.getColor(binding.titleText.context, ColorResourceIds.chegRed))
        } else if (paymentHistory?.transactionType?.lowercase() == "C".lowercase()) {
            binding.titleText.text = "+" + paymentHistory?.amount
            binding.titleText.setTextColor(androidx.core.content.ContextCompat.getColor(binding.titleText.context, ColorResourceIds.chegGreen))
        }
        binding.footerText.text = paymentHistory?.comments
        // The caption and its label are shown or hidden together, so a label never appears without
        // a value.
        if (!paymentHistory?.sitename.isNullOrEmpty()) {
            binding.captionText.text = paymentHistory?.sitename
            UiUtils.showView(binding.captionText)
            UiUtils.showView(binding.labelText)
        } else {
            UiUtils.hideView(binding.captionText)
            UiUtils.hideView(binding.labelText)
        }
        // The request date is displayed as received, without reformatting.
        if (!paymentHistory?.requestDate.isNullOrEmpty()) {
            binding.descriptionText.text = paymentHistory?.requestDate
        } else {
            UiUtils.hideView(binding.descriptionText)
        }
        // The order id and its subtitle label are toggled as a pair, like the site name.
        if (!paymentHistory?.orderId.isNullOrEmpty()) {
            binding.priceText.text = paymentHistory?.orderId
            UiUtils.showView(binding.priceText)
            UiUtils.showView(binding.subtitleText)
        } else {
            UiUtils.hideView(binding.priceText)
            UiUtils.hideView(binding.subtitleText)
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        val pagename = PageName2.MY_CARDS_PAGE.page
        // Local time with milliseconds and no zone offset; if formatting throws, an empty
        // timestamp is sent.
        val todayTime = try {
            @SuppressLint("SimpleDateFormat") val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH)
            sdf.isLenient = true
            sdf.format(Date())
        } catch (ex: Exception) {
            Log.e("Exception", ex.toString())
            ""
        }
        val eventName = EventName.EVENT_NAME_PAGE.type
        // Passes "0" and an empty string unchanged in the remaining event fields.
        AnalyticsTracker.saveEvent(CHEGEvents("0", pagename, todayTime, eventName, ""))
    }

    override fun onStart() {
        super.onStart()
        // Runs in onStart so the dialog's window exists; with no dialog, nothing is wrapped.
        dialog?.window?.let { window -> WindowCallbackInterceptor.wrapWindowCallback(window, activity) }
    }
}
