/*
 * Bottom sheet that validates an email and a ten-character number, then sends them through the
 * parent fragment's GiftCardNotifyViewModel. The ref_no argument is read in onCreate, and the view
 * model and field watchers are set up in onCreateView. onClick validates the fields, submits them
 * and observes userInfo for the result.
 */
package com.renvalio.compare

import android.app.Dialog
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.renvalio.compare.databinding.FormInputBinding2
import com.renvalio.compare.network.model.giftcard.CHEGGcUserInfo
import com.renvalio.compare.utils.UiUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SaveGiftCardBottomSheet : BottomSheetDialogFragment(), View.OnClickListener {
    lateinit var binding: FormInputBinding2
    private lateinit var giftCardViewModel: GiftCardNotifyViewModel
    /**
     * Stays empty if there are no arguments, and becomes null if the bundle has no ref_no.
     */
    private var refNo: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            BottomSheetDialogFragment.STYLE_NORMAL,
            R.style.AppBottomSheetDialogTheme
        )
        arguments?.let {
            this.refNo = it.getString("ref_no")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.let {
            WindowCallbackInterceptor.wrapWindowCallback(
                it,
                activity
            )
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?{
        binding = DataBindingUtil.inflate<FormInputBinding2>(
            layoutInflater,
            R.layout.fragment_cheg_save_gc_bottom_sheet,
            container,
            false
        )
        // Scoped to the parent fragment, so both share one view model. requireParentFragment
        // throws if the sheet is not shown as a child fragment.
        giftCardViewModel = ViewModelProvider(requireParentFragment()).get(
            GiftCardNotifyViewModel::class.java
        )
        binding.submitButton.setOnClickListener(this)
        UiUtils.addTextWatcher(binding.emailInput) {
            binding.emailLayout.error = null
        }
        UiUtils.addTextWatcher(binding.passwordInput) {
            binding.passwordLayout.error = null
        }

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            WindowCallbackInterceptor.wrapWindowCallback(it, activity)
        }
    }

    override fun onClick(view: View?) {
        UiUtils.hideKeyboard(this)
        if(view == binding.submitButton){
            var isValidUserInfo = true
            val email = binding.emailInput.text.toString().trim()
            if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()){
                binding.emailLayout.error = resources.getString(R.string.error_enter_email)
                isValidUserInfo = false
            }
            val password = binding.passwordInput.text?.toString()?.trim() ?: ""
            if (password.length != 10) {
                binding.passwordLayout.error = resources.getString(R.string.error_msg_enter_valid_number)
            } else if(isValidUserInfo){
                // Blocks repeat taps, each of which would add another observer and start another
                // send.
                binding.submitButton.isEnabled = false
                binding.submitButton.alpha = 0.5F

                // Bound to viewLifecycleOwner, so the observer is removed when the sheet's view is
                // destroyed.
                giftCardViewModel.userInfo.observe(viewLifecycleOwner, FunctionObserver(ResultCallback(this, 5)))

                val userInfo = CHEGGcUserInfo(refNo, RecipientEmailId = email, RecipientMobNo = password, isself = true)
                // Runs in the view model's scope on IO, so the send is not cancelled with this
                // sheet, and its exceptions go to exceptionHandler.
                giftCardViewModel.viewModelScope.launch(giftCardViewModel.exceptionHandler + Dispatchers.IO) {
                    giftCardViewModel.sendEmail(userInfo)
                }
            }
        }
    }
}
