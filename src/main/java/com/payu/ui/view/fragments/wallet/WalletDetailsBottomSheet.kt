/*
 * Shows a bottom sheet where the user enters a wallet mPIN. It also shows the wallet's name, icon
 * and balance, and can show an insufficient-balance warning, the top-up amount needed and a
 * secondary top-up button. The caller sets mPinData before the view is created, and its flags and
 * texts drive every label and visibility. The sheet shares the activity-scoped PaymentViewModel,
 * which receives the typed mPIN, reset clicks and top-up confirmations. Two LiveData values from
 * that model switch between the content and a progress screen, and close the sheet.
 */
package com.payu.ui.view.fragments.wallet

import android.app.Dialog
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.payu.base.models.ImageParam
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.models.EnterMPinData
import com.payu.ui.model.utils.Utils
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.viewmodel.PaymentViewModel

class WalletDetailsBottomSheet : BottomSheetDialogFragment(), View.OnFocusChangeListener {
    var mainContainer: ConstraintLayout? = null
    var topUpContainer: ConstraintLayout? = null

    var cardLayout: ConstraintLayout? = null
    var brandIcon: ImageView? = null

    var handleView: View? = null

    // components of the enter mpin Screen
    var viewModel: PaymentViewModel? = null
    /**
     * Read once in onViewCreated. When it is null, no views are looked up and no listeners are
     * set, so every view field stays null.
     */
    var mPinData: EnterMPinData? = null

    //Enter MPin
    var mPinField: EditText? = null
    var errorView: TextView? = null
    var actionButton: Button? = null
    var secondaryButton: Button? = null
    var reActionView: TextView? = null
    var reActionDescView: TextView? = null

    // Confirm Top Up
    var walletName: TextView? = null
    var balanceAmount: TextView? = null
    var balanceWarning: TextView? = null
    var topUpAmount: TextView? = null
    var topUpAmountContainer: LinearLayout? = null
    var buttonLayout: LinearLayout? = null

    //Progress screen
    var progressScreen: LinearLayout? = null
    var loaderImage: AppCompatImageView? = null

    override fun getTheme(): Int = R.style.PayU_BottomSheetDialogTheme

    /**
     * Uses the same style that getTheme returns. The show listener runs once the dialog is
     * displayed.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), R.style.PayU_BottomSheetDialogTheme)
        dialog.setOnShowListener {
            // open the sheet fully once it is shown
            dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.payu_wallet_details_layout, container, false)
    }

    /**
     * Registered on mPinField in onViewCreated. A focused field gets a stroke built from the
     * configured primary colour and R.color.one_payu_colorPrimary. Losing focus returns it to the
     * ViewUtils default stroke.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (v?.id == R.id.etNumberField) {
            if (hasFocus) {
                ViewUtils.updateStrokeColor(
                    requireActivity(),
                    mPinField,
                    SdkUiInitializer.apiLayer?.config?.primaryColor,
                    R.color.one_payu_colorPrimary
                )
            } else {
                ViewUtils.updateStrokeColor(requireContext(), mPinField)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // SOFT_INPUT_ADJUST_RESIZE makes the dialog window resize when the soft keyboard opens, so
        // the sheet's layout fits the remaining space.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment must be attached to an activity. Scoping the view model to the activity
        // gives the same instance to anything else that requests PaymentViewModel from that
        // activity.
        val activity: FragmentActivity = activity ?: throw Exception("Invalid Activity")
        viewModel = ViewModelProvider(activity)[PaymentViewModel::class.java]
        // Every lookup, label and listener in this block depends on mPinData. The two observers
        // after the block are attached either way.
        mPinData?.let { data ->

            mPinField = view.findViewById(R.id.etNumberField)
            errorView = view.findViewById(R.id.etError)
            actionButton = view.findViewById(R.id.btnAction)
            secondaryButton = view.findViewById(R.id.btnSecondaryAction)
            reActionView = view.findViewById(R.id.tvReAction)
            reActionDescView = view.findViewById(R.id.tvReActionDesc)
            val reActionViewContainer: LinearLayout? =
                view.findViewById(R.id.llReActionContainer)


            //Confirm wallet topup
            brandIcon = view.findViewById(R.id.ivBrandIcon)
            walletName = view.findViewById(R.id.tvWalletName)
            balanceAmount = view.findViewById(R.id.tvBalanceAmount)
            balanceWarning = view.findViewById(R.id.tvBalanceWarning)
            topUpAmount = view.findViewById(R.id.tvTopupAmount)

            progressScreen = view.findViewById(R.id.llProgressScreen)
            loaderImage = view.findViewById(R.id.payu_loader)

            handleView = view.findViewById(R.id.viewHandle)
            cardLayout = view.findViewById(R.id.rl_card)
            mainContainer = view.findViewById(R.id.clMainContainer)
            topUpContainer = view.findViewById(R.id.clTopUpContainer)
            buttonLayout = view.findViewById(R.id.llBtnLayout)
            // The top-up container starts hidden, and nothing in this class shows it again.
            topUpContainer?.visibility = View.GONE
            topUpAmountContainer = view.findViewById(R.id.llTopupAmountContainer)

            mPinField?.onFocusChangeListener = this

            buttonLayout?.let {
                // Pads the button row by the system bar insets on all four sides, so the buttons
                // stay clear of the navigation bar. Returning CONSUMED stops those insets from
                // reaching the row's children.
                ViewCompat.setOnApplyWindowInsetsListener(it) { v, insets ->
                    val systemBars =
                        insets.getInsets(WindowInsetsCompat.Type.systemBars())
                    v.setPadding(
                        systemBars.left,
                        systemBars.top,
                        systemBars.right,
                        systemBars.bottom
                    )
                    WindowInsetsCompat.CONSUMED
                }
            }

            ViewUtils.updateBackgroundColor(
                requireContext(),
                actionButton,
                SdkUiInitializer.apiLayer?.config?.primaryColor,
                R.color.one_payu_colorPrimary
            )

            // Each of these optional parts is shown only when its mPinData flag is true, and
            // hidden otherwise.
            if (!data.showInsufficientTag) balanceWarning?.visibility = View.GONE
            else {
                balanceWarning?.visibility = View.VISIBLE
            }

            if (!data.showTopUpAmountConfirmation) topUpAmountContainer?.visibility = View.GONE
            else {
                topUpAmountContainer?.visibility = View.VISIBLE
            }

            if (!data.showSecondaryButton) secondaryButton?.visibility = View.GONE
            else {
                secondaryButton?.visibility = View.VISIBLE
            }
            // When bankIcon is present, it is used as a drawable resource id. The image callback
            // below can later replace this background.
            data.bankIcon?.toInt()?.let {
                brandIcon?.background =
                    ContextCompat.getDrawable(requireContext(), it)
            }
            walletName?.text = data.bankName
            balanceAmount?.text =
                Utils.getFormattedAmount(data.currentBalance, requireContext())

            topUpAmount?.text =
                Utils.getFormattedAmount(data.topUpAmountNeeded, requireContext())

            mPinField?.hint = data.mPinHint
            // Limits input to mPinLength characters. Together with the watcher, this means the
            // button is enabled only when the field holds exactly that many characters.
            mPinField?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(data.mPinLength))
            reActionDescView?.text = data.reActionDescText
            reActionView?.text = data.reActionText
            actionButton?.text = data.actionText
            actionButton?.setOnClickListener {
                viewModel?.verifyMPin(mPinField?.text.toString(), data)
            }
            // The button starts disabled. Only the text watcher enables it, once the full mPIN
            // length is reached.
            ViewUtils.disableView(actionButton)
            reActionView?.setOnClickListener {
                viewModel?.onResetMPinClick(data.paymentOption)

            }

            secondaryButton?.setOnClickListener {
                viewModel?.onTopUpConfirmed(data.paymentOption)
            }

            mPinField?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

                override fun onTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    // Elvis binds tighter than >=, so a null text counts as length 0. Example with
                    // mPinLength 4: typing the fourth digit hides the error, resets the stroke and
                    // enables the button. Deleting back to three digits restores the
                    // primary-colour stroke and disables the button.
                    if (s?.length ?: 0 >= data.mPinLength) {
                        errorView?.visibility = View.GONE
                        ViewUtils.updateStrokeColor(requireActivity(), mPinField)
                        ViewUtils.enableView(actionButton)
                    } else {
                        ViewUtils.updateStrokeColor(
                            requireActivity(), mPinField,
                            SdkUiInitializer.apiLayer?.config?.primaryColor,
                            R.color.one_payu_colorPrimary
                        )
                        ViewUtils.disableView(actionButton)
                    }
                }

                override fun afterTextChanged(p0: Editable?) {}
            })

            // Asks the API layer for the payment option's image, passing a default drawable chosen
            // by payment type. Only a Drawable result replaces the brand icon background; any
            // other result is ignored.
            SdkUiInitializer.apiLayer?.getImageForPaymentOption(
                ImageParam(
                    data.paymentOption,
                    false,
                    Utils.getDefaultDrawable(data.paymentOption.paymentType)
                )
            ) {
                if (it is Drawable) {
                    brandIcon?.background = it
                }
            }

        }
        // The value is used as a progress flag. True hides the content and shows the loader, while
        // false or null does the reverse. Observing with viewLifecycleOwner stops updates once the
        // view is destroyed.
        viewModel?.offerListData?.observe(this.viewLifecycleOwner) { showProgress ->
            if (showProgress == true) {
                mainContainer?.visibility = View.GONE
                progressScreen?.visibility = View.VISIBLE
            } else {
                progressScreen?.visibility = View.GONE
                mainContainer?.visibility = View.VISIBLE
            }
        }
        // Only a true value dismisses the sheet; false or null leaves it open.
        viewModel?.stateLiveData?.observe(this.viewLifecycleOwner) { dismissSheet ->
            if (dismissSheet == true) dismiss()
        }
    }

}
