/*
 * Drives a bottom sheet where the user confirms a phone number or a UPI handle before paying.
 * createBottomSheet builds the sheet with this object as its listener, and getInflatedView then
 * binds the views and reads the configuration fields once to pick a starting mode: info message,
 * UPI success, or phone view. Tapping verify sends the typed text to verificationListener, and the
 * outcome comes back through onResult, which switches between the success views and the error
 * state. The verificationState LiveData is the shared flag: the modes write it, and an observer on
 * the host fragment's view lifecycle enables or disables the proceed button from it.
 */
package com.payu.ui.view.customViews

import android.content.res.ColorStateList
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Handler
import android.text.InputFilter
import android.text.InputType
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import com.zenneto.nammametro.Activity.VerificationActionClickListener
import com.renvalio.compare.he
import com.payu.base.models.BottomSheetType
import com.payu.base.models.ImageParam
import com.payu.base.models.InternalConfig
import com.payu.base.models.PaymentOption
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.listeners.BottomSheetValidateApiListener
import com.payu.ui.model.listeners.BottomSheetValidateResultListener
import com.payu.ui.model.listeners.BottomSheetVerificationListener
import com.payu.ui.model.listeners.OfferApplyListener
import com.payu.ui.model.listeners.VerificationResultListener
import com.payu.ui.model.models.VerificationResult
import com.payu.ui.model.utils.Utils
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.model.widgets.RoundedCornerBottomSheet
import java.util.regex.Pattern

/**
 * Callers set the configuration fields before the sheet inflates, because getInflatedView reads
 * them once. The show methods touch lateinit views, so they must not run before getInflatedView
 * has bound them.
 */
class PhoneUpiVerificationSheet(
    val fragmentManager: FragmentManager,
    val fragmentName: String
) : RoundedCornerBottomSheet.OnBottomSheetListener,
    VerificationResultListener, View.OnFocusChangeListener, BottomSheetValidateResultListener {
    /**
     * Assigned in getInflatedView; reading any lateinit view before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var toolTipLayout: ConstraintLayout
    lateinit var title: TextView
    lateinit var toolTipImg: ImageView
    lateinit var icImageView: ImageView
    lateinit var greenTick: View
    lateinit var messageView: TextView

    lateinit var editIc: ImageView
    /**
     * When set, it is applied right after the image requests for imageUrl and paymentOptionImage
     * are started.
     */
    var icon: Drawable? = null
    var cancelVisible: Boolean? = null
    var cancelLabel: String? = null
    var proceedText: String? = null
    lateinit var number: EditText
    lateinit var verifyButton: TextView
    var hintText: String? = null
    lateinit var progess: ProgressBar
    var imageUrl: String? = null
    var titleText: String? = null
    lateinit var phoneNumberLabel: TextView
    var proceedClickListener: View.OnClickListener? = null
    var isEditable: Boolean = false
    lateinit var proceedButton: Button
    lateinit var errorMessage: TextView
    lateinit var cancelButton: TextView
    lateinit var upiSuccess: ConstraintLayout
    /**
     * When true, cancel is shown, the entry row is hidden and the save-card switch is reused as a
     * rewards consent checkbox.
     */
    var consentRequired: Boolean? = null
    var offerClickListener: VerificationActionClickListener? = null
    lateinit var phoneNumberAndUpi: ConstraintLayout
    lateinit var upiText: TextView
    lateinit var phoneNumberAndUpiText: TextView
    var verificationListener: BottomSheetVerificationListener? = null
    var onCloseCallback: (() -> Unit)? = null
    lateinit var offerView: TextView
    var compareHelper: he? = null
    var saveCardSwitchLayout: RelativeLayout? = null
    /**
     * Read only by showUpiSuccessView to show or hide the edit icon.
     */
    var showEditIcon: Boolean = true
    var saveCardSwitch: CheckBox? = null
    var paymentOptionImage: ImageParam? = null
    /**
     * A non-null upiId or phoneNumber selects the mode. upiId wins in getInflatedView and in the
     * edit handler, and an empty string marks a value cleared for re-entry.
     */
    var upiId: String? = null
    var phoneNumber: String? = null
    var verifiedName: String? = null

    var paymentOption: PaymentOption? = null
    var sheetType: BottomSheetType? = null
    var validateApiListener: BottomSheetValidateApiListener? = null

    // Basic UPI handle format: name@bank
    val upiPattern: Pattern =
        Pattern.compile("[a-zA-Z0-9.\\-_]{2,256}@[a-zA-Z]{2,64}")
    var offerApplyListener: OfferApplyListener? = null
    /**
     * Starts as null, which showPhoneNumberView and showUpiSuccessView treat as verified.
     * showNumberEntry sets it to false, while a successful onResult and the info-message mode set
     * it to true.
     */
    val verificationState = MutableLiveData<Boolean>()
    var infoMessage: String? = null

    /**
     * isCancellable feeds DialogFragment.isCancelable, which controls dismissal by back press or
     * outside touch. fragmentName is also the tag that getInflatedView looks up to find the
     * lifecycle owner for the observer.
     */
    fun createBottomSheet(isCancellable: Boolean): BottomSheetShower {
        val sheet =
            RoundedCornerBottomSheet.newInstance(R.layout.bnpl_bottom_sheet_layout)
        sheet.setListener(this)
        sheet.isCancelable = isCancellable
        return BottomSheetShower(
            fragmentManager,
            fragmentName,
            sheet
        )
    }

    /**
     * Puts the sheet in editable mode and resets verificationState to false, so proceed stays
     * disabled until a new verification succeeds. If both phoneNumber and upiId are non-null, the
     * UPI block runs second and its input type, label, filter and text win.
     */
    fun showNumberEntry() {
        phoneNumberAndUpi.visibility = View.VISIBLE
        verifyButton.visibility = View.VISIBLE
        phoneNumberLabel.visibility = View.VISIBLE
        toolTipLayout.visibility = View.GONE
        errorMessage.visibility = View.GONE
        upiSuccess.visibility = View.GONE
        offerView.visibility = View.GONE
        progess.visibility = View.GONE
        messageView.visibility = View.GONE
        verificationState.value = false

        phoneNumber?.let { phone ->
            phoneNumberLabel.text = phoneNumberLabel.context.getString(R.string.payu_registered_mobile_number)
            // A phone entry is capped at 10 characters of numeric input.
            number.filters = arrayOf(InputFilter.LengthFilter(10))
            number.inputType = InputType.TYPE_CLASS_NUMBER
            number.setText(phone)
            // Any non-empty phone enables verify; unlike the UPI path, no format check is applied
            // here.
            if (phone.isEmpty()) {
                ViewUtils.disableView(verifyButton)
            } else {
                ViewUtils.enableView(verifyButton)
            }
        }

        upiId?.let { previousUpiId ->
            number.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            phoneNumberLabel.text = phoneNumberLabel.context.getString(R.string.payu_upi_id)
            number.filters = arrayOf(InputFilter.LengthFilter(50))
            upiId = previousUpiId
            number.setText(upiId)
            // The check looks at the UPI id held when entry mode was opened
            if (previousUpiId.isEmpty()) {
                ViewUtils.disableView(verifyButton)
            } else {
                // The full text must match. For example, "name@okbank" passes, "a@bank" fails
                // because the part before @ needs at least 2 characters, and "ab@ok1" fails
                // because only letters may follow @.
                if (upiPattern.matcher(number.text.toString()).matches()) {
                    ViewUtils.enableView(verifyButton)
                } else {
                    ViewUtils.disableView(verifyButton)
                }
            }
            // The keyboard is opened only in the UPI branch.
            ViewUtils.showSoftKeyboard(number)
        }
    }

    override fun bottomSheetAttach() {}

    /**
     * Acts only for the two BNPL sheet types. An auto-applied selected offer is removed when
     * removeOfferIfNeeded allows it. Both flags are then reset, so the next sheet starts with
     * removeOfferIfNeeded true and no option selected.
     */
    override fun bottomSheetDetach() {
        if (sheetType == BottomSheetType.BNPL_VERIFY || sheetType == BottomSheetType.BNPL_EDIT) {
            InternalConfig.apply {
                if (selectedOfferInfo != null) {
                    if (selectedOfferInfo?.isAutoApply == true && removeOfferIfNeeded) {
                        offerApplyListener?.removeOffer(true)
                    }
                }
                isPaymentOptionSelected = false
                removeOfferIfNeeded = true
            }
        }
    }

    /**
     * Shows the stored phone read-only with the green tick. It falls back to entry mode when
     * verificationState is false or phoneNumber is null.
     */
    fun showPhoneNumberView() {
        phoneNumberAndUpi.visibility = View.GONE
        phoneNumberLabel.visibility = View.GONE
        toolTipLayout.visibility = View.VISIBLE
        greenTick.visibility = View.VISIBLE
        upiSuccess.visibility = View.GONE
        messageView.visibility = View.GONE
        // Because null counts as verified, the preset number is shown on first open before any
        // verification has run.
        if (verificationState.value == null || verificationState.value!!) {
            val phone = phoneNumber
            // For "9876543210" (length 10 > 6) the text becomes "98765-43210". For "123456"
            // (length 6) the value is shown unchanged.
            if (phone != null) {
                // Shows the number split after the fifth digit
                phoneNumberAndUpiText.text = if (phone.length > 6) {
                    "${phone.substring(0, 5)}-${phone.substring(5, phone.length)}"
                } else {
                    phone
                }
                // Returning here skips the fallback to showNumberEntry.
                return
            }
        }
        showNumberEntry()
    }

    /**
     * Needs both upiId and verifiedName; without either it drops to entry mode. With offers
     * enabled it also schedules the validate call, whose result arrives in
     * onValidateResultListener.
     */
    fun showUpiSuccessView() {
        phoneNumberAndUpi.visibility = View.GONE
        phoneNumberLabel.visibility = View.GONE
        toolTipLayout.visibility = View.VISIBLE
        greenTick.visibility = View.GONE
        messageView.visibility = View.GONE
        upiSuccess.visibility = View.VISIBLE
        if (showEditIcon)
            editIc.visibility = View.VISIBLE
        else
            editIc.visibility = View.GONE

        if (verificationState.value == null || verificationState.value!!) {
            if (upiId != null && verifiedName != null) {
                phoneNumberAndUpiText.text = upiId
                upiText.text = verifiedName
                if (InternalConfig.isOfferEnabled) {
                    // The Handler posts on the current thread's looper, and the call runs 300 ms
                    // later with this passed as the result listener. Nothing is sent if
                    // paymentOption is null.
                    Handler().postDelayed({
                        paymentOption?.let { validateApiListener?.callValidateApi(it, this) }
                    }, 300)
                }
                return
            }
        }
        showNumberEntry()
    }

    /**
     * All views are bound first, because every step after this, including the show methods, reads
     * the lateinit fields.
     */
    override fun getInflatedView(view: View, sheet: RoundedCornerBottomSheet) {
        toolTipLayout = view.findViewById(R.id.clPhoneAndUPIView)
        phoneNumberLabel = view.findViewById(R.id.tvNumberLabel)
        progess = view.findViewById(R.id.pbPhoneAndUPI)
        verifyButton = view.findViewById(R.id.tvVerifyBtn)
        toolTipImg = view.findViewById(R.id.ivToolTipPhoneAndUPI)
        number = view.findViewById(R.id.etPhoneAndUPI)
        icImageView = view.findViewById(R.id.ivBnpl)
        messageView = view.findViewById(R.id.tvMessage)
        editIc = view.findViewById(R.id.ivEditPhoneAndUPI)
        title = view.findViewById(R.id.tvBnplTitle)
        errorMessage = view.findViewById(R.id.tvErrorPhoneNumber)
        upiText = view.findViewById(R.id.tvUpiName)
        offerView = view.findViewById(R.id.tvOfferView)
        proceedButton = view.findViewById(R.id.btnProceedToPay)
        cancelButton = view.findViewById(R.id.tvCancel)
        upiSuccess = view.findViewById(R.id.clUPISuccessView)
        view.findViewById<ConstraintLayout>(R.id.clEditAndView)
        phoneNumberAndUpi = view.findViewById(R.id.clPhoneAndUPIEditView)
        phoneNumberAndUpiText = view.findViewById(R.id.tvPhoneAndUPI)
        greenTick = view.findViewById(R.id.viewGreenTickPhone)
        saveCardSwitchLayout = view.findViewById(R.id.rlSwitchSaveCard)
        saveCardSwitch = view.findViewById(R.id.switchSaveCard)
        // Routes focus changes of the input to onFocusChange, which restores the verify button
        // after an error.
        number.onFocusChangeListener = this
        if (titleText != null) {
            title.text = titleText
        }
        if (hintText != null) {
            number.hint = hintText
        }
        if (imageUrl != null) {
            SdkUiInitializer.apiLayer?.getBitmapImageFormURL(imageUrl!!) {
                icImageView.setImageBitmap(it)
            }
        }
        if (paymentOptionImage != null)
            SdkUiInitializer.apiLayer?.getImageForPaymentOption(paymentOptionImage!!) {
                icImageView.setImageBitmap(it)
            }
        if (icon != null) {
            icImageView.setImageDrawable(icon)
        }
        // The config colour is a string, with a resource id as the fallback used for the button,
        // the progress bar and the focus stroke.
        val primaryColor = SdkUiInitializer.apiLayer?.config?.primaryColor
        val colorPrimary = R.color.one_payu_colorPrimary
        ViewUtils.updateBackgroundColor(
            proceedButton.context,
            proceedButton,
            primaryColor,
            colorPrimary
        )
        if (InternalConfig.isOfferEnabled) {
            Handler().postDelayed({
                paymentOption?.let { validateApiListener?.callValidateApi(it, this) }
            }, 300)
        }

        val color = SdkUiInitializer.apiLayer?.config?.primaryColor
        // Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException on
        // a string it cannot parse.
        if (color != null) {
            // BlendModeColorFilter exists from API 29 (Q); older devices use the PorterDuff
            // overload.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                progess.indeterminateDrawable.colorFilter =
                    BlendModeColorFilter(Color.parseColor(color), BlendMode.SRC_ATOP)
            } else {
                progess.indeterminateDrawable.setColorFilter(
                    Color.parseColor(color),
                    PorterDuff.Mode.SRC_ATOP
                )
            }
        } else {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                progess.indeterminateDrawable.colorFilter =
                    BlendModeColorFilter(
                        progess.context.resources.getColor(colorPrimary),
                        BlendMode.SRC_ATOP
                    )
            } else {
                progess.indeterminateDrawable.setColorFilter(
                    progess.context.resources.getColor(colorPrimary),
                    PorterDuff.Mode.SRC_ATOP
                )
            }
        }
        ViewUtils.updateButtonTextColor(
            proceedButton,
            SdkUiInitializer.apiLayer?.config?.baseTextColor
        )
        // Info-message mode hides every entry and result view and sets the state to true, so
        // proceed is enabled without any verification.
        if (infoMessage != null) {
            phoneNumberAndUpi.visibility = View.GONE
            verifyButton.visibility = View.GONE
            toolTipLayout.visibility = View.GONE
            errorMessage.visibility = View.GONE
            upiSuccess.visibility = View.GONE
            offerView.visibility = View.GONE
            progess.visibility = View.GONE
            phoneNumberLabel.visibility = View.GONE
            messageView.visibility = View.VISIBLE
            verificationState.value = true
            if (infoMessage != null)
                messageView.text = infoMessage
        } else {
            // A non-null upiId, even an empty one, selects the UPI path; an empty upiId with no
            // verifiedName ends in entry mode.
            if (upiId != null)
                showUpiSuccessView()
            else {
                showPhoneNumberView()
            }
        }

        saveCardSwitchLayout?.let { switchLayout ->
            if (InternalConfig.isQuickPayEnabled && InternalConfig.isQuickPayBottomSheetEnabled && !Utils.isSiTxn) {
                switchLayout.visibility = View.VISIBLE
                saveCardSwitch?.isChecked = true
            } else {
                switchLayout.visibility = View.GONE
                saveCardSwitch?.isChecked = false
            }
        }
        // The button stays hidden and the progress bar visible until onResult handles the outcome,
        // or until the input regains focus. this is passed as the VerificationResultListener.
        verifyButton.setOnClickListener {
            ViewUtils.hideSoftKeyboard(number)
            progess.visibility = View.VISIBLE
            verifyButton.visibility = View.GONE
            verificationListener?.verify(number.text.toString(), this)
        }
        number.addTextChangedListener(
            InputTextWatcher(this)
        )
        // The sheet is dismissed before the caller's proceed listener runs.
        proceedButton.setOnClickListener {
            sheet.dismiss()
            proceedClickListener?.onClick(it)
        }
        // Clears the identifier (UPI first) to "", so showNumberEntry shows an empty field with
        // verify disabled.
        editIc.setOnClickListener {
            if (upiId != null) {
                upiId = ""
            } else if (phoneNumber != null) {
                phoneNumber = ""
            }
            showNumberEntry()
        }
        // The observer is bound to the fragment's view lifecycle. If no fragment has the tag
        // fragmentName, nothing observes verificationState and the proceed button keeps its
        // current enabled state.
        val fragment = fragmentManager.findFragmentByTag(fragmentName)
        fragment?.viewLifecycleOwner?.let {
            verificationState.observe(it) { result ->
                if (result == true) {
                    ViewUtils.enableView(proceedButton)
                } else {
                    ViewUtils.disableView(proceedButton)
                }
            }
        }

        // This block runs after the quick-pay check and overrides the switch set there. The switch
        // appears only with offers enabled and no stored consent, and it is unchecked in both
        // branches.
        if (consentRequired == true) {
            cancelButton.visibility = View.VISIBLE
            phoneNumberAndUpi.visibility = View.GONE
            phoneNumberLabel.visibility = View.GONE
            saveCardSwitchLayout?.let { switchLayout ->
                if (InternalConfig.isOfferEnabled && Utils.getUserConsent(switchLayout.context) == null) {
                    switchLayout.visibility = View.VISIBLE
                    saveCardSwitch?.isChecked = false
                } else {
                    switchLayout.visibility = View.GONE
                    saveCardSwitch?.isChecked = false
                }
            }
            saveCardSwitch?.let { consentSwitch ->
                consentSwitch.text =
                    consentSwitch.context.getString(R.string.payu_rewards_consent_message)
                val switchColor = SdkUiInitializer.apiLayer?.config?.primaryColor
                // The tint comes from the config colour when present, otherwise from the
                // payu_color_ffffff resource.
                val colorStateList = if (switchColor != null) {
                    ColorStateList.valueOf(Color.parseColor(switchColor))
                } else {
                    val context = consentSwitch.context
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            context,
                            R.color.payu_color_ffffff
                        )
                    )
                }
                consentSwitch.buttonTintList = colorStateList
            }
            saveCardSwitch?.setOnCheckedChangeListener(ConsentCheckedChangeListener(this))
        }
        // This runs after the consent block, so a cancelVisible that is not true hides the cancel
        // button even when consentRequired has just shown it.
        if (cancelVisible == true) {
            cancelButton.visibility = View.VISIBLE
        } else {
            cancelButton.visibility = View.GONE
        }
        cancelLabel?.let {
            cancelButton.text = it
        }
        proceedText?.let {
            proceedButton.text = it
        }
        // The cancel tap is wired only when offerClickListener is set.
        offerClickListener?.let { listener ->
            cancelButton.setOnClickListener {
                listener.onCancel(it)
            }
        }
    }

    /**
     * Forwards the sheet's close event to the optional callback.
     */
    override fun handleBottomSheetClose() {
        onCloseCallback?.invoke()
    }

    /**
     * Gaining focus restores the normal look after an error: primary stroke, no error text or
     * tooltip, verify visible again. Losing focus sets the neutral stroke, which also replaces the
     * red error stroke.
     */
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (view?.id == R.id.etPhoneAndUPI) {
            if (hasFocus) {
                ViewUtils.updateStrokeColor(
                    view.context,
                    phoneNumberAndUpi,
                    SdkUiInitializer.apiLayer?.config?.primaryColor,
                    R.color.one_payu_colorPrimary
                )
                errorMessage.visibility = View.GONE
                toolTipImg.visibility = View.GONE
                progess.visibility = View.GONE
                verifyButton.visibility = View.VISIBLE
            } else
                ViewUtils.updateStrokeColor(
                    view.context,
                    phoneNumberAndUpi,
                    R.color.payu_color_338f9dbd
                )
        }
    }

    /**
     * On success the state becomes true, which enables proceed. An empty result leads to the phone
     * view, and a non-empty result is stored as the verified name for the UPI success view. On
     * failure the state is left as it was, which is false when entry mode was opened before
     * verifying.
     */
    override fun onResult(result: VerificationResult) {
        if (result.status) {
            verificationState.value = true
            if (result.result.isEmpty()) {
                showPhoneNumberView()
            } else {
                verifiedName = result.result
                showUpiSuccessView()
            }
        } else {
            val message = result.errorMessage
            toolTipLayout.visibility = View.GONE
            upiSuccess.visibility = View.GONE
            progess.visibility = View.GONE
            verifyButton.visibility = View.GONE
            errorMessage.text = message
            toolTipImg.contentDescription = message
            ViewUtils.updateStrokeColor(
                phoneNumberAndUpi.context,
                phoneNumberAndUpi,
                R.color.payu_color_de350b
            )
            phoneNumberLabel.visibility = View.VISIBLE
            phoneNumberAndUpi.visibility = View.VISIBLE
            toolTipImg.visibility = View.VISIBLE
            errorMessage.visibility = View.VISIBLE
            // Clearing focus means the next tap on the field fires a focus gain, and onFocusChange
            // then brings the hidden verify button back.
            number.clearFocus()
            ViewUtils.hideSoftKeyboard(number)
        }
    }

    /**
     * A true result shows the offer view; false leaves it unchanged rather than hiding it.
     */
    override fun onValidateResultListener(validate: Boolean) {
        if (validate) {
            offerView.visibility = View.VISIBLE
        }
    }
}
