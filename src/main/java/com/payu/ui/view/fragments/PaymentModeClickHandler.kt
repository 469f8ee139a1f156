/*
 * Handles taps on payment mode tiles in PaymentOptionsFragment and applies EMI option choices in
 * CardFragment. A tap does nothing without an attached activity and shows a network error when
 * offline. Otherwise it logs the tap to both analytics calls and builds a
 * PhoneUpiVerificationSheet whose fields and listeners depend on the payment type. UPI, EMI,
 * wallet and BNPL show the sheet, cards open a CardFragment through the payment view model, and
 * all other types refresh the OTP parser and reset the view model state. The EMI selection lambda
 * passes the choice on and recomputes the charges.
 */
package com.payu.ui.view.fragments

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.airbnb.lottie.model.SectionHeaderBinding
import com.zenneto.nammametro.Activity.UpiProceedClickListener
import com.payu.base.models.BnplOption
import com.payu.base.models.BottomSheetType
import com.payu.base.models.EMIOption
import com.payu.base.models.PaymentMode
import com.payu.base.models.PaymentType
import com.payu.base.models.UPIOption
import com.payu.otpparser.OtpParser
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.utils.AnalyticsUtils
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.view.customViews.PhoneUpiVerificationSheet

// Open bottom sheet related to the payment mode
internal val PaymentOptionsFragment.provideOpenBottomSheet: (View, PaymentMode, Int) -> Unit
    get() = { _: View, mode: PaymentMode, position: Int ->
        val fragmentActivity = activity
        if (fragmentActivity != null) {
            // When offline, nothing is configured or logged; only the network error is shown.
            if (ViewUtils.isInternetAvailable(fragmentActivity)) {
                // Title, sheet type and parent are set here for every type; the when below adds
                // the fields that depend on the type.
                val bottomSheet = PhoneUpiVerificationSheet(childFragmentManager, fragmentTag)
                bottomSheet.titleText = mode.name
                bottomSheet.sheetType = BottomSheetType.L1_BOTTOM_SHEET
                bottomSheet.parentFragment = this

                // Log analytics details
                if (mode.type != null) {
                    // The CTA name is looked up separately for each log call, and a null name
                    // skips that call, so a type with no mapping is not logged.
                    AnalyticsUtils.getCTANameValueForPaymentType(mode.type)?.let { name ->
                        AnalyticsUtils.logTilesData(requireContext(), name, "Tiles View Clicked", screenName, position)
                    }

                    // The Kibana call takes position before screenName, the reverse of
                    // logTilesData's order.
                    AnalyticsUtils.getCTANameValueForPaymentType(mode.type)?.let { name ->
                        AnalyticsUtils.logTilesDataForKibana(
                            requireContext(),
                            name,
                            "Tiles View Clicked",
                            position,
                            screenName,
                        )
                    }
                } else {
                    // A mode with no type is logged under the fixed label "Unlock Saved Options"
                    // and then reaches the else branch of the when.
                    AnalyticsUtils.logTilesData(requireContext(), "Unlock Saved Options", "Tiles View Clicked", screenName, position)
                    AnalyticsUtils.logTilesDataForKibana(
                        requireContext(),
                        "Unlock Saved Options",
                        "Tiles View Clicked",
                        position,
                        screenName,
                    )
                }

                // Configure the bottom sheet and show it where the payment mode needs one
                when (mode.type) {
                    PaymentType.UPI -> {
                        // Only the first option detail is used; it becomes the sheet's
                        // paymentOption and, as a UPIOption, is given to both listeners.
                        val option = mode.optionDetail?.get(0)
                        val resources = context?.resources
                        // The powered_by_upi drawable is loaded only when the fragment has a
                        // context; otherwise the sheet gets no icon.
                        val drawable: Drawable? = if (resources != null) {
                            ResourcesCompat.getDrawable(resources, R.drawable.powered_by_upi, null)
                        } else {
                            null
                        }
                        val upiOption = mode.optionDetail?.get(0) as UPIOption
                        bottomSheet.verifiedName = ""
                        bottomSheet.hintText = null
                        bottomSheet.verificationState.value = false // initial state
                        // The edit icon and the VPA hint let the user enter an ID before
                        // verification starts.
                        bottomSheet.showEditIcon = true
                        bottomSheet.editTextHint = context?.getString(R.string.payu_enter_vpa_id)
                        // UPI has separate listeners for verifying the entered VPA and for
                        // proceeding, both built around the same upiOption.
                        bottomSheet.verificationListener = UpiVerificationClickListener(this, upiOption)
                        bottomSheet.proceedClickListener = UpiProceedClickListener(position, 1, this, upiOption)
                        bottomSheet.icon = drawable
                        bottomSheet.paymentOption = option
                        bottomSheet.validateApiListener = this
                        // In every branch that shows a sheet, createBottomSheet(true) is called
                        // last, after all fields and listeners are set, and the returned sheet is
                        // shown.
                        bottomSheet.createBottomSheet(true).show()
                    }

                    // EMI and wallet share one setup: the first option supplies the image and
                    // paymentOption, l1OptionSubText becomes the info message, and the proceed
                    // listener gets the option, mode and tile position.
                    PaymentType.EMI, PaymentType.WALLET -> {
                        val option = mode.optionDetail?.get(0)
                        bottomSheet.infoMessage = mode.l1OptionSubText
                        bottomSheet.imageUrl = option?.imageURL
                        bottomSheet.proceedClickListener = OptionProceedClickListener(this, option, mode, position)
                        bottomSheet.paymentOption = option
                        bottomSheet.validateApiListener = this
                        bottomSheet.createBottomSheet(true).show()
                    }

                    PaymentType.BNPL -> {
                        val option = mode.optionDetail?.get(0) as BnplOption
                        // The user's phone number as the payment params carry it.
                        val phoneNumber = SdkUiInitializer.apiLayer?.payUPaymentParams?.phone
                        // Phone fields and listeners are set only when both the phone number and
                        // the option image URL exist; otherwise the sheet still opens with only
                        // paymentOption, validateApiListener and parentFragment set.
                        if (phoneNumber != null) {
                            val imageUrl = option.imageURL
                            if (imageUrl != null) {
                                // Eligibility sets both the initial verification state and the
                                // edit icon; a null isEligible counts as false, giving state false
                                // and no edit icon.
                                val verificationState = option.isEligible == true
                                bottomSheet.phoneNumber = phoneNumber
                                bottomSheet.isEditable = true
                                bottomSheet.verificationState.value = verificationState
                                bottomSheet.showEditIcon = option.isEligible == true
                                bottomSheet.imageUrl = imageUrl
                                bottomSheet.verificationListener = SectionHeaderBinding(this, 5, option)
                                bottomSheet.proceedClickListener = BnplProceedClickListener(this, mode, position)
                            }
                        }
                        bottomSheet.paymentOption = option
                        bottomSheet.validateApiListener = this
                        bottomSheet.parentFragment = this
                        bottomSheet.createBottomSheet(true).show()
                    }

                    // Cards open a full CardFragment instead of a sheet, with initiated_from set
                    // to "Cards" in its arguments.
                    PaymentType.CARD -> {
                        val cardFragment = CardFragment()
                        val bundle = Bundle()
                        bundle.putSerializable("initiated_from", "Cards")
                        cardFragment.arguments = bundle
                        paymentViewModel?.showFragment(cardFragment, null, null)
                    }

                    else -> {
                        // Any other type, including a null type, shows no sheet; if a payment view
                        // model exists it gets the activity's OtpParser, and resetState runs
                        // either way.
                        val viewModel = paymentViewModel
                        if (viewModel != null) {
                            val currentActivity = requireActivity()
                            // Release the previous OTP parser before handing a fresh one to the view model
                            if (OtpParser.getInstance(currentActivity) != null) {
                                OtpParser.getInstance(currentActivity)?.lifeCycleOnDestroy()
                            }
                            // getInstance is called again after lifeCycleOnDestroy, and the view
                            // model keeps whatever instance that call returns.
                            viewModel.otpParser = OtpParser.getInstance(currentActivity)
                        }
                        paymentViewModel?.resetState()
                    }
                }
            } else {
                ViewUtils.showNetworkError(fragmentActivity)
            }
        }
    }

// Passes the selected EMI option on and recalculates the charges shown to the user
internal val CardFragment.provideEmiOptionSelectedListener: (EMIOption?, String?, String?) -> Unit
    get() = { option: EMIOption?, title: String?, subTitle: String? ->
        emiViewModel?.onEmiOptionSelected(option, title, subTitle)
        val viewModel = paymentViewModel
        if (viewModel != null) {
            // additionalCharge is passed as is, possibly null, while the GST values default to
            // 0.0; unlike the fee observer, no processing fee is passed.
            val additionalCharge = option?.additionalCharge
            val gstFlatValue = option?.cardBinInfo?.gstFlatValue ?: 0.0
            val gstPercentageValue = option?.gstPercentageValue ?: 0.0
            // isDisabledOfferFocused is always true here, while the fee observer derives it from
            // the offer state.
            viewModel.updateCharges(
                additionalConvenienceCharge = additionalCharge,
                gstFlatValue = gstFlatValue,
                gstPercentageValue = gstPercentageValue,
                isDisabledOfferFocused = true,
            )
        }
    }
