/*
 * Full-screen dialog that either welcomes the user or, when the isEdit argument is true, lets them
 * edit their user name. onCreateView picks background, labels and subtitle by mode and wires the
 * buttons: the action button always dismisses and, in edit mode, passes the typed name to the
 * ProfileViewModel shared with the parent fragment, while titleView acts as a cancel. onStart
 * makes the window transparent, centered, full-size and not cancelable.
 */
package com.renvalio.compare

import android.graphics.Point
import android.os.Bundle
import android.view.Display
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.renvalio.compare.databinding.ItemDetailBinding
import com.renvalio.compare.utils.UiUtils

class UserDetailFragment : DialogFragment() {

    private var isEdit = false
    lateinit var viewModel: ProfileViewModel

    lateinit var binding: ItemDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing argument means false, so the dialog opens in welcome mode.
            isEdit = it.getBoolean("isEdit",false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        viewModel = ViewModelProvider(requireParentFragment())[ProfileViewModel::class.java]
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_cheg_user_detail, container, false, null)
        // Lets bound LiveData in the layout follow this fragment's lifecycle.
        binding.lifecycleOwner = this
        if(isEdit){
            binding.rootLayout.setBackgroundResource(R.color.tcDialogTransparent)
            UiUtils.hideView(binding.subtitleView)
            binding.descriptionView.setText("Edit User Name")
            binding.actionButton.setText("Save")
            // In edit mode titleView reads Cancel; its click dismisses in both modes.
            binding.titleView.setText("Cancel")
        } else {
            binding.rootLayout.setBackgroundResource(R.drawable.cheg_ib_splash_screen)
            UiUtils.showView(binding.subtitleView)
            binding.descriptionView.setText("Welcome to Dealfinder")
        }
        binding.actionButton.setOnClickListener {
            UiUtils.hideKeyboard(this)
            if (isEdit) {
                // Dismissal is committed asynchronously, so the view is still alive when the input
                // text is read on the next line.
                dismissAllowingStateLoss()
                viewModel.editUserDetails(binding.inputView.text.toString())
                return@setOnClickListener
            }
            dismissAllowingStateLoss()
        }
        binding.titleView.setOnClickListener { dismissAllowingStateLoss() }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.actionButton.setOnClickListener { dismissAllowingStateLoss() }
        viewModel.networkError.observe(getViewLifecycleOwner()) { dismissAllowingStateLoss() }
    }

    override fun onStart() {
        super.onStart()
        var dialog = super.getDialog()
        if (dialog != null) {
            val window = dialog.getWindow()
            if (window != null) {
                WindowCallbackInterceptor.wrapWindowCallback(window, getActivity())
            }
        }
        var dialog2 = super.getDialog()
        // A transparent window background lets the layout's own background fill the screen.
        dialog2?.getWindow()?.setBackgroundDrawableResource(android.R.color.transparent)
        if (dialog2 != null) {
            val window = super.getDialog()!!.getWindow()
            val point = Point()
            val defaultDisplay: Display? = window?.getWindowManager()?.getDefaultDisplay()
            defaultDisplay?.getSize(point)
            window?.setGravity(Gravity.CENTER)
            dialog2.getWindow()?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            // Back presses and taps outside cannot close the dialog; only the buttons do.
            dialog2.setCancelable(false)
        }
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
