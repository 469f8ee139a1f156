/*
 * A bottom sheet that shows one wallet's name, balance and icon, plus either a top-up amount form
 * or a minimum-amount section, based on the WalletCardData in walletCard. onViewCreated binds the
 * views, pre-fills the amount with the formatted minimum top-up and attaches AmountTextWatcher.
 * That watcher reformats each edit and calls validateAmount, which enables the action button only
 * when the amount reaches the minimum. The action button selects the wallet through the
 * activity-scoped PaymentViewModel only outside top-up mode, and it dismisses the sheet in both
 * modes.
 */
package com.payu.ui.view.fragments.wallet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.transition.t
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.payu.base.models.ImageParam
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.models.WalletCardData
import com.payu.ui.model.utils.Utils
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.viewmodel.PaymentViewModel
import kotlin.jvm.internal.Ref

class AddAmountFragment : BottomSheetDialogFragment(){
    var amountInput: EditText? = null
    var walletIcon: ImageView? = null
    var walletName: TextView? = null
    var walletBalance: TextView? = null
    var topUp1: TextView? = null
    var topUp2: TextView? = null
    var topUp3: TextView? = null
    var topUp4: TextView? = null
    var topUpContainer: ConstraintLayout? = null
    var amountContainer: LinearLayout? = null
    var minAmountLayout: LinearLayout? = null
    var paymentViewModel: PaymentViewModel? = null
    /**
     * Must be set before onViewCreated runs. When it is null, the view is inflated but left
     * unbound, and validateAmount does nothing.
     */
    var walletCard: WalletCardData? = null
    var actionButton: Button? = null
    var secondaryActionButton: Button? = null
    var walletRechargeWarning: TextView? = null

    override fun getTheme(): Int = R.style.PayU_BottomSheetDialogTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)

        dialog.setOnShowListener {
            val bottomSheet =
                dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            bottomSheet?.let {
                val behavior = BottomSheetBehavior.from(it)
                // The sheet is fixed at 80% of screen height, which also serves as its peek
                // height, so it opens fully expanded. On a 2000 px screen both values become 1600
                // px.
                val height = (resources.displayMetrics.heightPixels * 0.8).toInt()
                it.layoutParams.height = height
                behavior.peekHeight = height
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.payu_wallet_details_layout,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.let {
            // The view model is scoped to the activity, so this fragment shares the instance with
            // others in the same activity. A fragment with no activity throws instead.
            paymentViewModel = ViewModelProvider(it).get(PaymentViewModel::class.java)
        } ?: throw Exception("Invalid Activity")

        // Returning here skips all binding and listeners, so the layout stays as inflated.
        val data = walletCard ?: return

        walletIcon = view.findViewById(R.id.ivBrandIcon)
        walletName = view.findViewById(R.id.tvWalletName)
        walletBalance = view.findViewById(R.id.tvBalanceAmount)
        topUpContainer = view.findViewById(R.id.clTopUpContainer)
        amountContainer = view.findViewById(R.id.llTopupAmountContainer)
        minAmountLayout = view.findViewById(R.id.llEnterMPinContainer)
        walletRechargeWarning = view.findViewById(R.id.tvBalanceWarning)
        actionButton = view.findViewById(R.id.btnAction)
        secondaryActionButton = view.findViewById(R.id.btnSecondaryAction)

        ViewUtils.updateBackgroundColor(
            requireContext(),
            actionButton,
            SdkUiInitializer.apiLayer?.config?.primaryColor,
            R.color.one_payu_colorPrimary
        )

        amountContainer?.visibility = View.GONE

        if (!data.showInsufficientTag) {
            walletRechargeWarning?.visibility = View.GONE
        } else {
            walletRechargeWarning?.visibility = View.VISIBLE
        }

        if (data.showTopUpCard) {
            amountInput = view.findViewById(R.id.etTopUpAmount)
            topUp1 = view.findViewById(R.id.tvTopUp1)
            topUp2 = view.findViewById(R.id.tvTopUp2)
            topUp3 = view.findViewById(R.id.tvTopUp3)
            topUp4 = view.findViewById(R.id.tvTopUp4)
            actionButton?.text = data.actionText
            val minAmountText = Utils.toStringFormatted(data.minTopUpAmountNeeded)
            // If Utils.getFormattedAmount returns null, this falls back to the rupee sign followed
            // by the minAmountText string.
            val formattedAmount = Utils.getFormattedAmount(Utils.toDoubleOrZero(minAmountText), requireContext())?: "₹$minAmountText"
            amountInput?.setText(formattedAmount)
            // Moving the cursor to the end makes further typing append to the amount.
            amountInput?.setSelection(formattedAmount.length)

            // A fresh BooleanRef gives this watcher its own reentrancy flag. The setText above
            // runs before the watcher is attached, so only later edits and top-up clicks pass
            // through it.
            amountInput?.addTextChangedListener(AmountTextWatcher(this, Ref.BooleanRef()))

            topUp1?.setOnClickListener {
                amountInput?.setText(formattedAmount)
                amountInput?.setSelection(formattedAmount.length)
            }
            topUp2?.setOnClickListener {
                amountInput?.setText(formattedAmount)
                amountInput?.setSelection(formattedAmount.length)
            }
            topUp3?.setOnClickListener {
                amountInput?.setText(formattedAmount)
                amountInput?.setSelection(formattedAmount.length)
            }
            topUp4?.setOnClickListener {
                amountInput?.setText(formattedAmount)
                amountInput?.setSelection(formattedAmount.length)
            }

            minAmountLayout?.visibility = View.GONE
            topUpContainer?.visibility = View.VISIBLE
        } else {
            minAmountLayout?.visibility = View.VISIBLE
            topUpContainer?.visibility = View.GONE
        }

        walletName?.text = data.walletName
        walletBalance?.text = Utils.getFormattedAmount(data.currentBalance, requireContext())
        data.walletIcon?.let { walletIcon?.background = ContextCompat.getDrawable(requireContext(), it) }

        actionButton?.setOnClickListener {
            // Only the non-top-up path marks the card as a load-money card and reports the
            // selection. In top-up mode the button just closes the sheet.
            if (!data.showTopUpCard) {
                data.isLoadMoneyCard = true
                paymentViewModel?.paymentOptionSelected(data)
            }

            // dismissAllowingStateLoss lets the sheet close even after the activity has saved its
            // state.
            dismissAllowingStateLoss()
        }

        secondaryActionButton?.visibility = View.GONE

        SdkUiInitializer.apiLayer?.getImageForPaymentOption(
            ImageParam(
                data.paymentOption,
                false,
                Utils.getDefaultDrawable(data.paymentOption.paymentType)
            ),
            t(this)
        )

        // Runs once here so the button state matches the pre-filled minimum before the user edits
        // anything.
        validateAmount()
    }

    /**
     * Enables the action button when the entered amount is at least minTopUpAmountNeeded and
     * disables it otherwise. It does nothing outside top-up mode. The text goes through
     * Utils.removeRupeeSymbolFromPrefix and then has its commas dropped, so 1,250 parses as
     * 1250.0. Against a minimum of 1000.0 that enables the button, while 999.0 would disable it.
     */
    fun validateAmount() {
        walletCard?.let { card ->
            if (card.showTopUpCard) {
                val enteredAmount = Utils.toDoubleOrZero(Utils.removeRupeeSymbolFromPrefix(amountInput?.text.toString()).replace(",", ""))
                // A null minimum counts as 0.0, so any non-negative amount passes.
                val requiredAmount = walletCard?.minTopUpAmountNeeded ?:0.0
                val isAmountValid = enteredAmount >= requiredAmount

                if (isAmountValid) {
                    ViewUtils.enableView(actionButton)
                } else {
                    ViewUtils.disableView(actionButton)
                }
            }
        }
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
