/*
 * Drives a quick-pay bottom sheet that either lists payment options or shows an offer
 * confirmation, choosing the layout by the offerView flag each time a view is inflated. Option
 * taps arrive from QuickPayAdapter through makePayment and otherOptionClicked. These update the
 * API layer's payment state or raise events on the activity-scoped PaymentViewModel3. validate
 * stores the caller's ValidateOfferResultListener and starts offer validation; the Yes button of
 * the offer layout later answers that listener with true. The sheet passed to getInflatedView is
 * kept in bottomSheet, and each dismiss goes through that reference.
 */
package com.payu.ui.view.customViews

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.q
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.payu.base.models.PaymentOption
import com.payu.ui.ColorResources
import com.payu.ui.SdkUiInitializer
import com.payu.ui.ViewIds
import com.payu.ui.model.adapters.OnQuickOptionAdapterListener
import com.payu.ui.model.adapters.QuickPayAdapter
import com.payu.ui.model.listeners.ValidateOfferResultListener
import com.payu.ui.model.utils.AnalyticsUtils
import com.payu.ui.model.utils.Utils
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.model.widgets.RoundedCornerBottomSheet
import com.payu.ui.viewmodel.Event
import com.payu.ui.viewmodel.OfferViewModel2
import com.payu.ui.viewmodel.PaymentViewModel3
import java.util.Stack

internal class QuickPayBottomSheetListener(
    private val activity: q, private val paymentOptions: ArrayList<PaymentOption>
) :
    RoundedCornerBottomSheet.OnBottomSheetListener,
    OnQuickOptionAdapterListener, ValidateOfferResultListener {

    // Activity-scoped, so this sheet shares the payment state of the checkout screens.
    private var viewModel: PaymentViewModel3? = ViewModelProvider(activity)[PaymentViewModel3::class.java]
    /**
     * Set by validate; receives true when the user taps Yes in the offer layout.
     */
    private var offerListener: ValidateOfferResultListener? = null
    private var bottomSheet: RoundedCornerBottomSheet? = null
    /**
     * Selects the offer layout in getInflatedView when true; it is only set to true when the close
     * icon pops a String from backStack.
     */
    private var offerView: Boolean = false
    private var quickPaySheet: RoundedCornerBottomSheet? = null
    private var fragment: Fragment? = null
    private var adapter: QuickPayAdapter? = null
    /**
     * Holds entries of mixed type; while any remain, the close icon pops one instead of
     * dismissing.
     */
    private val backStack = Stack<Any>()
    /**
     * The current time is appended so each instance gets a distinct tag.
     */
    private val tag = QuickPayBottomSheetListener::class.java.simpleName + System.currentTimeMillis()

    override fun bottomSheetAttach() {
    }

    override fun getInflatedView(view: View, sheet: RoundedCornerBottomSheet) {
        bottomSheet = sheet
        if (!offerView) {
            val recyclerView = view.findViewById<RecyclerView>(ViewIds.rv_main)
            val closeIcon = view.findViewById<ImageView>(ViewIds.ivClose)

            // Non-cancelable, so taps outside the sheet do not dismiss it; key events go to a
            // BackKeyListener that receives this listener.
            sheet.isCancelable = false

            sheet.dialog?.setOnKeyListener(BackKeyListener(this))

            adapter = QuickPayAdapter(paymentOptions, this)
            recyclerView.adapter = adapter
            val linearLayoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.layoutManager = linearLayoutManager

            closeIcon.setOnClickListener {
                AnalyticsUtils.logCancelFromSecondaryScreen(
                    activity, AnalyticsUtils.FROM.QUICK_PAY_SHEET.toString()
                )
                // Dismisses only when there is nothing to step back to. A popped String flips
                // offerView, so a later inflation shows the offer layout.
                if (backStack.empty()) {
                    bottomSheet?.dismiss()
                } else {
                    val backStackMap = backStack.pop()

                    if (backStackMap is String) {
                        offerView = true
                    }
                }
            }

        } else {
            val btnNo = view.findViewById<Button>(ViewIds.btnNo)
            val primaryColor = SdkUiInitializer.getApiLayer()?.config?.primaryColor
            // Styles the No button from the API layer's primary color and base text color; either
            // value is null when the API layer or its config is absent.
            ViewUtils.updateBackgroundColor(
                activity, btnNo, primaryColor, ColorResources.one_payu_colorPrimary
            )
            val color = SdkUiInitializer.getApiLayer()?.config?.baseTextColor
            ViewUtils.updateButtonTextColor(btnNo, color)

            btnNo?.setOnClickListener {
                AnalyticsUtils.logOfferScreenActionsForQuickPayMode(
                    activity, AnalyticsUtils.ACTION_NO
                )
                bottomSheet?.dismiss()
            }

            val tvYes = view.findViewById<TextView>(ViewIds.tvYes)
            tvYes?.setOnClickListener {
                AnalyticsUtils.logOfferScreenActionsForQuickPayMode(
                    activity, AnalyticsUtils.ACTION_YES
                )
                offerListener?.onValidateOfferResponse(true)
                bottomSheet?.dismiss()
            }
        }
    }

    /**
     * Logs the option's position, type and bank, and flags the option as a quick-pay transaction.
     * It then gives the API layer a payment model built from the option and a toolbar reflecting
     * its additional charge, and finally dismisses the sheet.
     */
    override fun makePayment(paymentOption: PaymentOption, position: Int) {
        AnalyticsUtils.logProceedToPayFromQuickPay(
            activity, position, paymentOption.paymentType.toString(), paymentOption.bankName
        )

        viewModel?.let {

            paymentOption.quickPayTxn = true
            SdkUiInitializer.getApiLayer()?.updatePaymentState(
                Utils.getPaymentModel(paymentOption, null),
                ViewUtils.getToolbar(activity, paymentOption.additionalCharge)
            )
        }

        bottomSheet?.dismiss()
    }

    override fun bottomSheetDetach() {
    }

    override fun otherOptionClicked() {
        AnalyticsUtils.logOtherFromQuickPay(activity)
        // Wraps true in an Event posted on the activity-scoped view model, so observers outside
        // this sheet can react.
        viewModel?.otherOptionClickEvent?.value = Event(true)
    }

    override fun handleBottomSheetClose() {
    }

    /**
     * Posts only when the view model is also an OfferViewModel2, and always posts true whatever
     * showOffer says.
     */
    override fun showOfferView(showOffer: Boolean) {
        (viewModel as? OfferViewModel2)?.let { offerViewModel ->

            offerViewModel.showOfferViewEvent.value = Event(true)
        }
    }

    override fun validate(paymentOption: PaymentOption, listener: ValidateOfferResultListener) {
        offerListener = listener
        // The bank code is looked up under "bankCode" in the option's otherParams; if otherParams
        // is not a HashMap, null is passed instead.
        val bankCode = Utils.getValueFromPaymentOption(
            "bankCode", paymentOption.otherParams as? HashMap<String, String>
        ).toString()
        val category = Utils.getCategoryForOffer(paymentOption.paymentType?.name)
        viewModel?.let { offerViewModel ->
            if (OfferViewModel2.canValidateOffer() && category != null) {
                offerViewModel.offerValidationEvent.value = Event(true)
                SdkUiInitializer.getApiLayer()?.validateOfferDetails(
                    category,
                    null,
                    bankCode,
                    null,
                    offerViewModel.offerValidationParam(),
                    offerViewModel
                )
            }
        }
    }

    /**
     * Left empty; offer results reach the caller through offerListener from the Yes button
     * instead.
     */
    override fun onValidateOfferResponse(isValid: Boolean) {
    }
}
