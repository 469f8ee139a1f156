/*
 * Bottom sheet for redeeming reward points, driven by three clicks. The cancelButton click parses
 * and validates the typed amount and, if valid, shows it in the confirmation container; the
 * secondaryButton click starts the redemption on the IO dispatcher, plays a notify animation and
 * dismisses after four seconds; the submitButton click just dismisses. The amount travels between
 * clicks in redeemAmount, and RewardViewModel is shared with the parent fragment, which reloads
 * rewards when the sheet's view is destroyed.
 */
package com.renvalio.compare

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.airbnb.lottie.LottieCompositionFactory
import com.renvalio.compare.databinding.CardEntryBinding
import com.renvalio.compare.utils.UiUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.text.DecimalFormat

class RedeemAmountSheet : BottomSheetDialogFragment(), View.OnClickListener {

    private lateinit var viewModel: RewardViewModel
    /**
     * Read from the available_points argument: 0.0 when the key is absent, null when the sheet has
     * no arguments, in which case validation does nothing.
     */
    private var availablePoints: Double? = 0.0
    /**
     * Set by each cancelButton click, even when the amount then fails validation, and read by the
     * secondaryButton click; before any such click it is 0.0.
     */
    private var redeemAmount: Double? = 0.0

    lateinit var binding: CardEntryBinding

    private val handler: Handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.tcDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(WindowShowListener())
        val window = dialog.window
        if (window != null) {
            WindowCallbackInterceptor.wrapWindowCallback(window, activity)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Scoped to the parent fragment so the sheet and its host share one RewardViewModel;
        // requireParentFragment throws if the sheet is not shown from a fragment.
        viewModel = ViewModelProvider(requireParentFragment())[RewardViewModel::class.java]
        availablePoints = arguments?.getDouble("available_points")
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_cheg_enter_redeem_amount_bottom_sheet, container, false, null)
        binding.cancelButton.setOnClickListener(this)
        binding.secondaryButton.setOnClickListener(this)
        binding.submitButton.setOnClickListener(this)
        return binding.root
    }

    override fun onDestroyView() {
        // Runs on every dismissal path, so the host's rewards refresh whether or not a redemption
        // was made.
        viewModel.reloadRewards()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        val window = getDialog()?.window
        if (window != null) {
            WindowCallbackInterceptor.wrapWindowCallback(window, getActivity())
        }
    }

    override fun onClick(view: View) {
        if (view == binding.cancelButton) {
            // Blank or non-numeric input becomes 0.0, which then fails the 500 minimum and clears
            // the field.
            val d: Double = if (binding.inputField.text?.trim().isNullOrEmpty()) {
                0.0
            } else {
                binding.inputField.text.toString().trim().toDoubleOrNull() ?: 0.0
            }
            redeemAmount = d
            // Example with 5000 points: 1200 passes; 1250 fails because 1250 % 100 is 50; 400 is
            // under 500; 5000 fails the strict less-than.
            val points = availablePoints
            if (points != null) {
                val amount = redeemAmount
                if (amount != null) {
                    // Amount must be below the available points, at least 500 and a multiple of 100
                    if (amount < points && amount >= 0.0 && amount >= 500.0 && amount % 100 == 0.0) {
                        val redeemAmountPlaceholder = getString(R.string.redeem_amount_placeholder)
                        // DecimalFormat("#.##") drops a zero fraction, so 1200.0 shows as 1200.
                        val redeemAmountText = redeemAmountPlaceholder + getString(R.string.cheg_space) + DecimalFormat("#.##").format(amount)
                        binding.titleText.setText(redeemAmountText)
                        val redeemAmountPlaceholder2 = getString(R.string.redeem_amount_placeholder)
                        val redeemAmountPlaceholder3 = getString(R.string.cheg_space)
                        val redeemAmountText2 = redeemAmountPlaceholder2 + redeemAmountPlaceholder3 + DecimalFormat("#.##").format(amount)
                        binding.subtitleText.setText(redeemAmountText2)
                        UiUtils.hideView(binding.contentLayout)
                        UiUtils.hideView(binding.footerLayout)
                        UiUtils.showView(binding.containerLayout)
                    } else {
                        binding.inputField.text?.clear()
                        binding.inputField.setAlpha(1.0f)
                    }
                }
            }
        } else if (view == binding.secondaryButton) {
            UiUtils.hideKeyboard(this)
            val context: Context = binding.lottieView.getContext()
            val fileName = "cheg_notify_lottie.json"
            LottieCompositionFactory.fromAsset(context, fileName).addListener(CompositionLoadListener(this))
            val viewModel = this.viewModel
            // Captured now as text, e.g. 1200.0 becomes "1200.0", so the coroutine uses the value
            // from this click.
            val redeemAmount2 = redeemAmount.toString()
            viewModel.viewModelScope.launch(viewModel.exceptionHandler + Dispatchers.IO) {
                redeemNow(viewModel, redeemAmount2)
            }
            // The loading flag is cleared at once; the sheet does not wait for redeemNow to
            // finish.
            viewModel.isLoading.setValue(false)
            UiUtils.hideView(binding.contentLayout)
            UiUtils.showView(binding.footerLayout)
            UiUtils.hideView(binding.containerLayout)
            UiUtils.showView(binding.lottieView)
            // Dismisses after 4000 ms whatever the redemption result; the state-loss variant
            // avoids an exception if state was already saved.
            handler.postDelayed({ dismissAllowingStateLoss() }, 4000L)
        } else if (view == binding.submitButton) {
            dismissAllowingStateLoss()
        }
    }

    companion object {
        const val DEFAULT_INT = 0
        const val DEFAULT = 0
    }
}
