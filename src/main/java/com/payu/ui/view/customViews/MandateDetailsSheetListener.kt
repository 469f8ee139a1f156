/*
 * Fills an inflated mandate-details bottom sheet with the mandate amount, its validity period and
 * a terms-and-privacy line, all read from the payment params held by SdkUiInitializer's API layer.
 * getInflatedView looks up the four views and fills the three text views through the private
 * setters. It also wires the clicks: tapping the privacy text forwards the view to clickListener,
 * while the proceed button dismisses the sheet before calling proceedListener. The other
 * bottom-sheet callbacks do nothing. Both listener properties are set by the owner and may stay
 * null, in which case the taps only do their built-in part.
 */
package com.payu.ui.view.customViews

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.y
import com.zenneto.nammametro.Activity.MultiActionClickListener
import com.payu.ui.ColorResources
import com.payu.ui.SdkUiInitializer
import com.payu.ui.StringResources
import com.payu.ui.ViewIds
import com.payu.ui.model.utils.Utils
import com.payu.ui.model.widgets.RoundedCornerBottomSheet

internal class MandateDetailsSheetListener(
    fragmentManager: y,
    fragmentTag: String
) : RoundedCornerBottomSheet.OnBottomSheetListener {
    /**
     * Assigned in getInflatedView; reading any of these lateinit views before that throws.
     */
    private lateinit var amountView: TextView
    private lateinit var validityView: TextView
    private lateinit var privacyView: TextView
    /**
     * Optional handlers supplied by the caller. They are read at tap time, so they can be set
     * after the sheet is shown.
     */
    var clickListener: View.OnClickListener? = null
    var proceedListener: MultiActionClickListener? = null
    private lateinit var proceedButton: Button

    override fun bottomSheetAttach() {
    }

    override fun getInflatedView(view: View, sheet: RoundedCornerBottomSheet) {
        amountView = view.findViewById(ViewIds.tvMandateAmountValue)
        validityView = view.findViewById(ViewIds.tvValidityValue)
        proceedButton = view.findViewById(ViewIds.btnProceed)
        privacyView = view.findViewById(ViewIds.tvPrivacyPolicy)

        setMandateDetails(amountView, view.context)
        setValidity(validityView, view.context)
        setPrivacyPolicyText(privacyView, view.context)

        privacyView.setOnClickListener {
            clickListener?.onClick(it)
        }

        proceedButton.setOnClickListener {
            // Dismisses first, so proceedListener runs once the sheet is already closing.
            sheet.dismiss()
            proceedListener?.onClick(it)
        }
    }

    override fun handleBottomSheetClose() {
    }

    override fun bottomSheetDetach() {
    }

    private fun setMandateDetails(tv: TextView, context: Context) {
        val amount = SdkUiInitializer.getApiLayer()?.payUPaymentParams?.amount
        // A missing or non-numeric amount falls back to 0.0 instead of failing.
        val mandateAmount = amount?.toDoubleOrNull() ?: 0.0

        val formattedAmount = Utils.getFormattedAmount(mandateAmount, context)

        val spannableStringBuilder =
            SpannableStringBuilder().append(context.getString(StringResources.payu_upto))
                .append(" ")

        val styleSpan = StyleSpan(Typeface.BOLD)
        // The start offset is taken after the prefix and space, so only the formatted amount is
        // bold.
        val start = spannableStringBuilder.length
        spannableStringBuilder.append(formattedAmount)
        spannableStringBuilder.setSpan(styleSpan, start, spannableStringBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        tv.text = spannableStringBuilder
    }

    private fun setValidity(tv: TextView, context: Context) {

        val startDate = SdkUiInitializer.getApiLayer()?.payUPaymentParams?.payUSIParams?.paymentStartDate

        // Both dates are parsed with the yyyy-MM-dd pattern and reformatted as dd/MM/yyyy, then
        // put into the validity string resource, start date first and end date second.
        val startDateFormatted = Utils.formatDate(
            startDate, "yyyy-MM-dd", "dd/MM/yyyy"
        )

        val endDate = SdkUiInitializer.getApiLayer()?.payUPaymentParams?.payUSIParams?.paymentEndDate

        val endDateFormatted = Utils.formatDate(
            endDate, "yyyy-MM-dd", "dd/MM/yyyy"
        )

        val str = context.getString(
            StringResources.payu_otm_validity_value, startDateFormatted, endDateFormatted
        )

        tv.text = str
    }

    private fun setPrivacyPolicyText(tv: TextView, context: Context) {
        val spannableStringBuilder =
            SpannableStringBuilder().append(context.getString(StringResources.payu_proceeding_agree))
                .append(" ")

        // A new span object is created for each highlighted phrase, because setting an already
        // attached span again only moves it and would leave the terms text uncolored.
        var colorSpan =
            ForegroundColorSpan(context.resources.getColor(ColorResources.payu_color_282828))
        var start = spannableStringBuilder.length
        spannableStringBuilder.append(context.getString(StringResources.payu_terms))
        // SPAN_INCLUSIVE_EXCLUSIVE keeps text appended after the phrase, such as the following
        // space, out of the colored range.
        spannableStringBuilder.setSpan(
            colorSpan, start, spannableStringBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        spannableStringBuilder.append(" ")
        spannableStringBuilder.append(context.getString(StringResources.payu_and))
        spannableStringBuilder.append(" ")

        colorSpan =
            ForegroundColorSpan(context.resources.getColor(ColorResources.payu_color_282828))
        start = spannableStringBuilder.length
        spannableStringBuilder.append(context.getString(StringResources.payu_privacy_policy))
        spannableStringBuilder.setSpan(
            colorSpan, start, spannableStringBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        tv.text = spannableStringBuilder
    }
}
