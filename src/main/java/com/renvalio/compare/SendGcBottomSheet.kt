/*
 * Bottom sheet form whose five inputs are validated on submit and then sent, with a reference
 * number, through a GiftCardNotifyViewModel. onCreate reads the reference from the arguments, and
 * onCreateView inflates the form, gets the view model and registers the click listener and text
 * watchers. onClick checks every field, then observes userInfo, disables the button and launches
 * sendEmail. The dialog's window callback is wrapped both when the dialog is created and on every
 * start.
 */
package com.renvalio.compare

import android.app.Dialog
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.renvalio.compare.databinding.FormBinding
import com.renvalio.compare.network.model.giftcard.CHEGGcUserInfo
import com.renvalio.compare.utils.UiUtils
import com.renvalio.compare.utils.addTextWatcher
import com.renvalio.compare.utils.hideKeyboard
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.launch
import kotlin.jvm.internal.FunctionAdapter

class SendGcBottomSheet : BottomSheetDialogFragment(), View.OnClickListener {
    lateinit var binding: FormBinding
    var viewModel: GiftCardNotifyViewModel? = null
    /**
     * Starts empty, but becomes null when arguments exist without a "ref_no" entry, since
     * getString returns null for a missing key.
     */
    var refNo: String? = ""

    companion object {
        const val DEFAULT_STYLE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Style 0 is the same value as DialogFragment.STYLE_NORMAL, so only the theme changes the
        // sheet's look.
        setStyle(DEFAULT_STYLE, StyleResourceIds.AppBottomSheetDialogTheme)
        arguments?.let {
            refNo = it.getString("ref_no")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(DialogShowListener2(this, 0))
        dialog.window?.let {
            WindowCallbackInterceptor.wrapWindowCallback(it, activity)
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(layoutInflater, LayoutIds.fragment_cheg_send_gc_bottom_sheet, container, false, null)
        // Scoped to the parent fragment, so this sheet and its parent share one view model
        // instance. requireParentFragment throws if the sheet is not hosted inside a fragment.
        viewModel = ViewModelProvider(requireParentFragment())[GiftCardNotifyViewModel::class.java]

        binding?.submitButton?.setOnClickListener(this)

        binding?.apply {
            UiUtils.addTextWatcher(firstInput, EditTextErrorResetListener(this@SendGcBottomSheet, 0))
            UiUtils.addTextWatcher(secondInput, ResultCallback(this@SendGcBottomSheet, 3))
            UiUtils.addTextWatcher(fifthInput, UserInfoResultHandler(this@SendGcBottomSheet, 1))
            UiUtils.addTextWatcher(thirdInput, EditTextErrorResetListener(this@SendGcBottomSheet, 1))
            UiUtils.addTextWatcher(fourthInput, FragmentActionLambda(this@SendGcBottomSheet, 1)::invoke)
        }
        return binding?.root
    }

    override fun onClick(view: View) {
        hideKeyboard(this)

        when {
            view == binding?.submitButton -> {
                // Every check runs even after one fails, so all invalid fields show their errors
                // at once.
                var isOkay = true
                if (!Patterns.EMAIL_ADDRESS.matcher(binding?.thirdInput?.text.toString().trim()).matches()) {
                    binding?.thirdInputLayout?.error = getString(StringResourceIds.error_enter_email)
                    isOkay = false
                }
                if (binding?.fourthInput?.text.toString().trim().isEmpty()) {
                    binding?.fourthInputLayout?.error = getString(StringResourceIds.error_enter_name)
                    isOkay = false
                }
                // The trimmed text must be exactly 10 characters: " 12345 " trims to 5 and fails,
                // and null text yields a null length, which also fails.
                if (binding?.fifthInput?.text?.toString()?.trim()?.length != 10) {
                    binding?.fifthInputLayout?.error = getString(StringResourceIds.error_msg_enter_valid_number)
                    isOkay = false
                }
                if (!Patterns.EMAIL_ADDRESS.matcher(binding?.firstInput?.text.toString().trim()).matches()) {
                    binding?.firstInputLayout?.error = getString(StringResourceIds.error_enter_email)
                    isOkay = false
                }
                // An empty value here sets an error but leaves isOkay alone. Because of the
                // else-if, sending happens only when this field is non-empty and all earlier
                // checks passed.
                if (binding?.secondInput?.text.toString().trim().isEmpty()) {
                    binding?.secondInputLayout?.error = getString(StringResourceIds.error_enter_name)
                } else if (isOkay) {
                    // Tied to viewLifecycleOwner, so the observer is removed when the sheet's view
                    // is destroyed.
                    viewModel?.userInfo?.observe(viewLifecycleOwner, ObserverAdapter(UserInfoResultHandler(this, 0)))
                    // With the button disabled, further taps cannot send again, and the 0.5 alpha
                    // shows that state.
                    binding?.submitButton?.isEnabled = false
                    binding?.submitButton?.alpha = 0.5f
                    // The e-mails and number go out trimmed, as they were validated.
                    val requestData = CHEGGcUserInfo(
                        refNo,
                        binding?.secondInput?.text.toString(),
                        binding?.firstInput?.text.toString().trim(),
                        binding?.thirdInput?.text.toString().trim(),
                        binding?.fourthInput?.text.toString(),
                        binding?.fifthInput?.text.toString().trim(),
                        false
                    )
                    viewModel?.let { model ->
                        model.viewModelScope.launch(model.exceptionHandler + kotlinx.coroutines.Dispatchers.IO) {
                            model.sendEmail(requestData)
                        }
                    }
                }
            }
        }
    }

    /**
     * Adapts UserInfoResultHandler to a LiveData Observer by forwarding each emitted value.
     * Equality and hash follow the wrapped handler, so two adapters wrapping equal handlers count
     * as the same observer.
     */
    class ObserverAdapter(private val function: UserInfoResultHandler) : Observer<Any?>, FunctionAdapter {
        override fun onChanged(value: Any?) {
            function.invoke(value)
        }
        override fun getFunctionDelegate(): Function<*> {
            return function
        }
        override fun equals(other: Any?): Boolean {
            return other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
        }
        override fun hashCode(): Int {
            return function.hashCode()
        }
    }

    override fun onStart() {
        super.onStart()
        // Wraps the window callback again on each start, in addition to the wrap done in
        // onCreateDialog.
        dialog?.window?.let {
            WindowCallbackInterceptor.wrapWindowCallback(it, activity)
        }
    }
}
