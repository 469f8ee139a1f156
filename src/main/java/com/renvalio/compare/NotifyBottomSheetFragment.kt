/*
 * Shows a bottom-sheet form for the gift card named by the "ref_no" argument. It collects an email
 * and a ten-character number and submits them through a GiftCardNotifyViewModel shared with the
 * parent fragment. onCreate sets the theme and reads refNo, and onCreateView inflates the form and
 * routes submit clicks to onClick. Both onCreateDialog and onStart wrap the dialog window's
 * callback via WindowCallbackInterceptor. On submit, the inputs are validated and the button is
 * disabled; the userInfo result then either closes the sheet or re-enables the button.
 */
package com.renvalio.compare

import android.app.Dialog
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.renvalio.compare.databinding.FormInputBinding
import com.renvalio.compare.network.model.giftcard.CHEGGcUserInfo
import com.renvalio.compare.utils.UiUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NotifyBottomSheetFragment : BottomSheetDialogFragment(), View.OnClickListener {


    /**
     * Scoped to the parent fragment, so requireParentFragment throws if this sheet is not shown as
     * a child fragment.
     */
    private lateinit var viewModel: GiftCardNotifyViewModel
    lateinit var binding: FormInputBinding
    /**
     * Stays null if the "ref_no" argument is missing, and is sent as-is in CHEGGcUserInfo.
     */
    private var refNo: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, StyleResourceIds.AppBottomSheetDialogTheme)
        arguments?.let {
            refNo = it.getString("ref_no")
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(layoutInflater, LayoutIds.fragment_cheg_gc_notify_bottomsheet, container, false)
        viewModel =
            ViewModelProvider(requireParentFragment())[GiftCardNotifyViewModel::class.java]
        binding.submitButton.setOnClickListener(this@NotifyBottomSheetFragment)
        return binding.root

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The window callback is wrapped once here when the dialog is built, and again in onStart
        // each time the sheet starts.
        dialog.window?.let { window ->
            WindowCallbackInterceptor.wrapWindowCallback(window, activity)
        }
        return dialog
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            WindowCallbackInterceptor.wrapWindowCallback(window, activity)
        }
    }

    override fun onClick(v: View) {
        // The keyboard is hidden on every click, before the view is checked.
        UiUtils.hideKeyboard(this)
        if (v == binding.submitButton) {
            var valid = true

            // Both checks always run, so the email and number errors can show together.
            if (!Patterns.EMAIL_ADDRESS.matcher(binding.emailInput.text.toString().trim()).matches()) {
                binding.emailLayout.error = resources.getString(StringResourceIds.error_enter_email)
                valid = false
            }

            // Only the length is checked: "  9876543210 " trims to 10 characters and passes, while
            // empty or null input fails.
            if (binding.passwordInput.text?.toString()?.trim()?.length != 10) {
                binding.passwordLayout.error =
                    resources.getString(StringResourceIds.error_msg_enter_valid_number)
                valid = false // Set to false if validation fails
            }

            // If both validations pass, proceed with your submission logic
            if (valid) {
                // A true status shows the success toast and closes the sheet; a false or null
                // status shows the failure toast and restores the button.
                viewModel.userInfo.observe(viewLifecycleOwner, Observer { processingStatus ->
                    if (processingStatus?.status == true) {
                        Toast.makeText(
                            requireContext(),
                            resources.getString(StringResourceIds.label_pin_updated_successfully),
                            Toast.LENGTH_SHORT
                        ).show()
                        dismiss()
                    } else {
                        Toast.makeText(
                            requireContext(),
                            resources.getString(StringResourceIds.unable_update_error_try_after_sometime),
                            Toast.LENGTH_SHORT
                        ).show()
                        binding.submitButton.isEnabled = true
                        binding.submitButton.alpha = 1f
                    }
                })
                // The button is disabled and dimmed until the observer above reports a result.
                binding.submitButton.isEnabled = false
                binding.submitButton.alpha = 0.5f
                // refNo, the trimmed email and the trimmed number go in the first, fourth and
                // sixth positions; all others are null.
                val userInfo = CHEGGcUserInfo(
                    refNo,
                    null,
                    null,
                    binding.emailInput.text.toString().trim(),
                    null,
                    binding.passwordInput.text.toString().trim(),
                    null
                )
                // Runs on the view model's scope on the IO dispatcher, with its exceptionHandler
                // receiving any thrown exception.
                viewModel.viewModelScope.launch(viewModel.exceptionHandler + Dispatchers.IO) {
                    viewModel.updateEmail(userInfo)
                }
            }
        }
    }

}
