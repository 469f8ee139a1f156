/*
 * Shows a non-cancelable bottom sheet where the user enters an OTP and a new MPIN, with a
 * confirmation field unless the action is TOKENEXPIRED, for the wallet described by setMPinData.
 * The caller must assign setMPinData before the view is created; if it is null, the fields are
 * never bound and only the view-model observers are registered. Every text change runs
 * validateInputs, which enables the action button and shows or hides the error labels. The action
 * button calls apiLayer.setMPin, and the re-action text calls resendMPinOtp. Events from the
 * activity-scoped PaymentViewModel hide the progress screen, fill in the OTP or dismiss the sheet.
 */
package com.payu.ui.view.fragments.wallet

import android.app.Dialog
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.payu.base.models.ImageParam
import com.payu.base.models.MPinAction
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.models.SetMPinData
import com.payu.ui.model.utils.Utils
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.viewmodel.PaymentViewModel

/**
 * Acts as its own focus listener for the OTP, MPIN and confirm-MPIN fields, so each field's stroke
 * colour follows its focus.
 */
class MPinSetupBottomSheet : BottomSheetDialogFragment(), View.OnFocusChangeListener {

    /**
     * These view references stay null until onViewCreated binds them, which happens only when
     * setMPinData is set, so every access uses safe calls.
     */
    var headerIcon: ImageView? = null
    var closeIcon: ImageView? = null
    var headerText: TextView? = null
    var subHeaderText: TextView? = null
    var enterOtpText: TextView? = null
    var subtitle1: TextView? = null
    var subtitle2: TextView? = null
    var otpField: EditText? = null
    var otpError: TextView? = null
    var setMpinError: TextView? = null
    var reEnterMpinError: TextView? = null
    var reActionText: TextView? = null
    var enterMpinField: EditText? = null
    var reEnterMpinHeader: TextView? = null
    var reEnterMpinField: EditText? = null
    var actionButton: Button? = null
    var progressScreen: LinearLayout? = null
    var handleView: View? = null
    var scrollView: ScrollView? = null
    var actionContainer: LinearLayout? = null
    var loaderView: AppCompatImageView? = null
    var enterMpinHeader: TextView? = null

    /**
     * Supplies the OTP and MPIN lengths, the texts, the action type and the payment details; it
     * must be assigned before onViewCreated runs.
     */
    var setMPinData: SetMPinData? = null

    companion object {
        /**
         * Used as the OTP length when setMPinData is null; with 0, any non-blank OTP counts as
         * long enough in the OTP error check.
         */
        const val DEFAULT_VALUE = 0
    }

    /**
     * Taken from the activity's ViewModelProvider, so this sheet shares the same PaymentViewModel
     * instance with the host activity.
     */
    lateinit var activityViewModel: PaymentViewModel

    override fun getTheme(): Int {
        return R.style.PayU_BottomSheetDialogTheme
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(
            requireContext(),
            R.style.PayU_BottomSheetDialogTheme
        )
        // The show listener is attached before the dialog is returned, so it is in place when the
        // dialog is first displayed.
        dialog.setOnShowListener(DialogShowListener(dialog))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.payu_mpin_setup_bottomsheet, container, false)
    }

    /**
     * A field gaining focus gets the primary colour from the SDK config, or the resource colour if
     * none is set; a field losing focus is reset through the two-argument overload. Views with
     * other ids are ignored.
     */
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        view?.let {
            when (it.id) {
                R.id.etOtpField -> {
                    if (hasFocus) {
                        ViewUtils.updateStrokeColor(
                            requireActivity(),
                            otpField,
                            SdkUiInitializer.apiLayer?.config?.primaryColor,
                            R.color.one_payu_colorPrimary
                        )
                    } else {
                        ViewUtils.updateStrokeColor(requireContext(), otpField)
                    }
                }
                R.id.etEnterMpin -> {
                    if (hasFocus) {
                        ViewUtils.updateStrokeColor(
                            requireActivity(),
                            enterMpinField,
                            SdkUiInitializer.apiLayer?.config?.primaryColor,
                            R.color.one_payu_colorPrimary
                        )
                    } else {
                        ViewUtils.updateStrokeColor(requireContext(), enterMpinField)
                    }
                }

                R.id.etReEnterMpin -> {
                    if (hasFocus) {
                        ViewUtils.updateStrokeColor(
                            requireActivity(),
                            reEnterMpinField,
                            SdkUiInitializer.apiLayer?.config?.primaryColor,
                            R.color.one_payu_colorPrimary
                        )
                    } else {
                        ViewUtils.updateStrokeColor(requireContext(), reEnterMpinField)
                    }
                }

            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If there is no host activity, the run block at the end throws instead.
        activity?.let {
            activityViewModel =
                ViewModelProvider(it)[PaymentViewModel::class.java] ?: throw Exception("Invalid Activity")

            setMPinData?.let { mPinData ->
                headerIcon = view.findViewById(R.id.ivHeaderIcon)
                closeIcon = view.findViewById(R.id.ivCloseIcon)
                otpField = view.findViewById(R.id.etOtpField)
                enterMpinHeader = view.findViewById(R.id.tvEnterMpinHeader)
                headerText = view.findViewById(R.id.tvHeader)
                subHeaderText = view.findViewById(R.id.tvSubHeader)
                enterOtpText = view.findViewById(R.id.tvEnterOtp)
                subtitle1 = view.findViewById(R.id.tvSubtitle1)
                subtitle2 = view.findViewById(R.id.tvSubtitle2)

                otpError = view.findViewById(R.id.etError)
                setMpinError = view.findViewById(R.id.etSetMpinError)
                reEnterMpinError = view.findViewById(R.id.etReEnterMpinError)
                reActionText = view.findViewById(R.id.tvReAction)
                enterMpinField = view.findViewById(R.id.etEnterMpin)
                reEnterMpinHeader = view.findViewById(R.id.tvReEnterMpinHeader)
                reEnterMpinField = view.findViewById(R.id.etReEnterMpin)
                actionButton = view.findViewById(R.id.btnAction)
                progressScreen = view.findViewById(R.id.llProgressScreen)
                handleView = view.findViewById(R.id.viewHandle)
                scrollView = view.findViewById(R.id.scrollView)
                actionContainer = view.findViewById(R.id.llActionContainer)
                loaderView = view.findViewById(R.id.payu_loader)

                // Routes focus changes of all three inputs to onFocusChange above.
                otpField?.onFocusChangeListener = this
                enterMpinField?.onFocusChangeListener = this
                reEnterMpinField?.onFocusChangeListener = this

                ViewUtils.updateBackgroundColor(
                    requireContext(),
                    actionButton,
                    SdkUiInitializer.apiLayer?.config?.primaryColor,
                    R.color.one_payu_colorPrimary
                )

                ViewUtils.updateBackgroundColor(
                    requireActivity(),
                    null,
                    SdkUiInitializer.apiLayer?.config?.primaryColor,
                    R.color.one_payu_colorPrimary
                )

                // The button starts disabled, and only validateInputs can enable it once every
                // length and match rule passes.
                ViewUtils.disableView(actionButton)

                // With TOKENEXPIRED no confirmation is asked for, and validateInputs treats the
                // confirm field as valid in that case.
                if(setMPinData?.setMPinAction == MPinAction.TOKENEXPIRED){
                    reEnterMpinHeader?.visibility = View.GONE
                    reEnterMpinField?.visibility = View.GONE
                }

                val imageParam = ImageParam(
                    mPinData.paymentOption,
                    false,
                    Utils.getDefaultDrawable(mPinData.paymentOption.paymentType)
                )
                // The image callback is posted to the UI thread before it touches the header
                // ImageView.
                SdkUiInitializer.apiLayer?.getImageForPaymentOption(imageParam) { bitmap ->
                    activity?.runOnUiThread { this.headerIcon?.setImageBitmap(bitmap) }
                }

                this.headerText?.text = mPinData.bankName
                this.enterOtpText?.text = getString(R.string.payu_enter_otp)
                this.subtitle2?.text = Utils.getFormattedAmount(setMPinData?.currentBalance, requireContext())
                // The length filters stop typing at the required length; for example, with
                // otpLength 6 the seventh digit is rejected.
                otpField?.filters = arrayOf(InputFilter.LengthFilter(mPinData.otpLength))
                enterMpinField?.filters = arrayOf(InputFilter.LengthFilter(mPinData.mPinLength))
                reEnterMpinField?.filters = arrayOf(InputFilter.LengthFilter(mPinData.mPinLength))
                reActionText?.text = mPinData.reActionText
                actionButton?.text = mPinData.actionText
                enterMpinHeader?.text = mPinData.setMPinText

                // Editing any of the three fields re-runs the full validation, so the button state
                // and error labels always reflect all the fields together.
                otpField?.addTextChangedListener {
                    validateInputs()
                }

                enterMpinField?.addTextChangedListener {
                    validateInputs()
                }

                reEnterMpinField?.addTextChangedListener {
                    validateInputs()
                }

                // The sub-header appears only for TOKENEXPIRED when a subHeader text is present,
                // and it is hidden for every other action.
                if (mPinData.setMPinAction == MPinAction.TOKENEXPIRED) {
                    if (mPinData.subHeader != null) {
                        subHeaderText?.visibility = View.VISIBLE
                        subHeaderText?.text = mPinData.subHeader
                    }
                } else {
                    subHeaderText?.visibility = View.GONE
                }

                actionButton?.setOnClickListener {
                    submitClick(mPinData)
                }

                this.reActionText?.setOnClickListener {
                    resendOTPClick(mPinData)
                }

                this.closeIcon?.setOnClickListener {
                    dismiss()
                }

                // isCancelable is false, so back presses and outside taps do not close the sheet;
                // only the close icon and view-model events dismiss it.
                otpField?.requestFocus()
                isCancelable = false
            }

            // Failure and cancel states close the sheet. _3DS_RETRY shows the progress screen, and
            // all other states are ignored.
            activityViewModel.switchState?.observe(
                viewLifecycleOwner
            ) { switchTo ->
                when (switchTo) {

                    Transactions.SOCKET_HANDSHAKE_FAILED,
                    Transactions.PAYMENT_FAILED,
                    Transactions.PAYMENT_CANCELLED -> {
                        dismiss()
                    }
                    Transactions._3DS_RETRY -> {
                        progressScreen?.visibility = View.VISIBLE
                    }

                    else -> {

                    }
                }
            }
            // Any emission hides the progress screen shown by submit or resend.
            activityViewModel.liveDataState?.observe(
                viewLifecycleOwner
            ) {
                progressScreen?.visibility = View.GONE
            }

            activityViewModel.offerLiveData?.observe(
                viewLifecycleOwner
            ) {
                progressScreen?.visibility = View.GONE
                dismiss()
            }

            activityViewModel.valueState?.observe(
                viewLifecycleOwner
            ) {
                // setText fires the text watcher, so a filled-in OTP is validated the same way as
                // a typed one. A full-length OTP also scrolls the sheet back to the top.
                otpField?.setText(it.first)
                if (it.first.length == setMPinData?.otpLength) {
                    scrollView?.scrollY = 0
                }
            }
            activityViewModel.stateChangeData?.observe(
                viewLifecycleOwner
            ) {
                // On a validation failure the progress screen is hidden so the user can correct
                // the input and retry; COMPLETE closes the sheet.
                if (it == Transactions.VALIDATE_FAILURE) {
                    progressScreen?.visibility = View.GONE
                }
                if(it == Transactions.COMPLETE){
                    dismiss()
                }
            }
        } ?: run { throw Exception("Invalid Activity") }

    }

    /**
     * Works in two passes: the first decides whether the button is enabled, and the second decides
     * which error labels are shown. Both read the current field texts.
     */
    fun validateInputs() {
        val otp = otpField?.text.toString()
        val mpin = enterMpinField?.text.toString()
        val confirmMpin = reEnterMpinField?.text.toString()

        // Example with otpLength 6, mPinLength 4 and an action other than TOKENEXPIRED: the inputs
        // "123456", "1234" and "1234" enable the button, while a confirm value of "1235" fails the
        // match and keeps it disabled.
        val isValidOtp = setMPinData != null && otp.length == setMPinData?.otpLength
        val isValidMpin = setMPinData != null && mpin.length == setMPinData?.mPinLength
        val isValidConfirmMpin = if(setMPinData?.setMPinAction != MPinAction.TOKENEXPIRED){
            setMPinData != null && confirmMpin.length == setMPinData?.mPinLength
        }else{
            true
        }
        // For TOKENEXPIRED the match check reduces to the MPIN length check, because there is no
        // confirmation value.
        val isMpinMatching = if(setMPinData?.setMPinAction != MPinAction.TOKENEXPIRED) {
            mpin == confirmMpin
        }else{
            isValidMpin
        }

        if (isValidOtp && isValidMpin && isValidConfirmMpin && isMpinMatching) {
            ViewUtils.enableView(actionButton)
        } else {
            ViewUtils.disableView(actionButton)
        }
        // OTP validation
        otpError?.visibility = View.GONE
        // The OTP error is cleared first and then re-evaluated, so it only reappears after a later
        // text change.
        val otpEntered = otpField?.text.toString()
        val otpLength = otpEntered.length
        // OTP errors appear only while the OTP field is unfocused, so a partial OTP is not flagged
        // while the user is still typing. For example, if "123" is left in the field and the user
        // types in the MPIN field, the next text change shows the valid-OTP message.
        if (otpEntered.isNotBlank() && ! (otpField != null && otpField?.hasFocus() == true)) {
            val otpError = otpEntered.isNotBlank() && otpLength >= (setMPinData?.otpLength ?: DEFAULT_VALUE)

            if (!otpError) {
                this.otpError?.visibility = View.VISIBLE
                this.otpError?.text = if (otpLength < (setMPinData?.otpLength ?: DEFAULT_VALUE))
                    getString(R.string.please_enter_a_valid_otp)
                else
                    getString(R.string.payu_otp_invalid)
            } else {
                this.otpError?.visibility = View.GONE
            }
        }

        // MPIN and Confirm MPIN validation
        val mpinEntered = enterMpinField?.text.toString()
        val confirmMpinEntered = reEnterMpinField?.text.toString()

        // If setMPinData is null, both length comparisons are false, because an Int never equals
        // null.
        val mpinValid = mpinEntered.length == setMPinData?.mPinLength
        val confirmMpinValid = confirmMpinEntered.length == setMPinData?.mPinLength
        val mpinMatches = mpinEntered == confirmMpinEntered

        setMpinError?.visibility = View.GONE
        reEnterMpinError?.visibility = View.GONE

        // TOKENEXPIRED checks only the MPIN field once it is non-empty. A value shorter than
        // mPinLength (4 if setMPinData is null) shows the length message; any other wrong length
        // shows the generic invalid-MPIN text.
        if(setMPinData?.setMPinAction == MPinAction.TOKENEXPIRED) {
            if (mpinEntered.isNotEmpty() ) {
                if (!mpinValid) {
                    if (mpinEntered.length < (setMPinData?.mPinLength ?: 4)) {
                        setMpinError?.text = getString(
                            R.string.mpin_should_be_of_length,
                            setMPinData?.mPinLength ?: 4
                        )
                    } else {
                        setMpinError?.text = getString(R.string.please_enter_a_valid_mpin)
                    }
                    setMpinError?.visibility = View.VISIBLE
                }
                else {
                    setMpinError?.visibility = View.GONE
                }
            }
        }else {
            // Errors are shown only when both fields are non-empty and some rule fails. With
            // mPinLength 4, MPIN "12" and confirm "12" show the length message under the MPIN
            // field. MPIN "1234" and confirm "12" show the mismatch message under the confirm
            // field. MPIN "12" and confirm "1234" show only the length message.
            if ((!mpinValid || !confirmMpinValid || !mpinMatches) && mpinEntered.isNotEmpty() && confirmMpinEntered.isNotEmpty()) {
                // Matching values at or above the required length need no message, so the method
                // returns before setting either error.
                if (mpinMatches) {
                    if (mpinEntered.length >= (setMPinData?.mPinLength ?: 4)) {
                        return
                    }
                }
                if (mpinEntered.length < (setMPinData?.mPinLength ?: 4)) {
                    setMpinError?.text = getString(
                        R.string.mpin_should_be_of_length,
                        setMPinData?.mPinLength ?: 4
                    )
                    setMpinError?.visibility = View.VISIBLE
                } else {
                    this.reEnterMpinError?.text =
                        getString(R.string.mpin_and_re_enter_mpin_is_not_same)
                    this.reEnterMpinError?.visibility = View.VISIBLE
                }
            }
        }
    }


    /**
     * Returns before showing any progress when the SDK API layer is not initialised.
     */
    private fun submitClick(setMPinData: SetMPinData?) {
        // Shows the progress screen and sends the OTP and the new MPIN
        val apiLayer = SdkUiInitializer.apiLayer ?: return
        // The progress screen stays visible until a view-model event hides it or the sheet is
        // dismissed.
        progressScreen?.visibility = View.VISIBLE
        setMPinData?.let {
            if(it.setMPinAction != MPinAction.TOKENEXPIRED){
                // The OTP and the new MPIN are read from the fields at click time, together with
                // the payment hash and assist id from setMPinData.
                apiLayer.setMPin(
                    it.paymentHash,
                    setMpinDispatcher(setMPinData),
                    otpField?.text.toString(),
                    enterMpinField?.text.toString(),
                    it.assistId
                )
            }
        }
    }

    private fun setMpinDispatcher(setMPinData: SetMPinData?): OtpActionDispatcher {
        return object : OtpActionDispatcher {
            override fun onOtpSubmit(otp: String) {

            }

            override fun onSetMPin(mpin: String, otp: String) {
            }

            override fun onResendOTP() {

            }

            override fun onCancelTransaction(): Boolean {
                return true
            }
        }
    }

    private fun resendOTPClick(setMPinData: SetMPinData?) {
        // Shows the progress screen and requests a new OTP
        val apiLayer = SdkUiInitializer.apiLayer ?: return
        // The progress screen is hidden again by onResendOTP in resendOtpDispatcher, or by the
        // view-model observers.
        progressScreen?.visibility = View.VISIBLE
        setMPinData?.let {
            apiLayer.resendMPinOtp(
                it.paymentHash,
                resendOtpDispatcher()
            )
        }
    }

    private fun resendOtpDispatcher(): OtpActionDispatcher {
        return object : OtpActionDispatcher {
            override fun onOtpSubmit(otp: String) {

            }

            override fun onSetMPin(mpin: String, otp: String) {
            }

            /**
             * Clears the progress screen that resendOTPClick showed, once the resend is reported
             * back.
             */
            override fun onResendOTP() {
                progressScreen?.visibility = View.GONE
            }

            override fun onCancelTransaction(): Boolean {
                return true
            }
        }
    }

}
