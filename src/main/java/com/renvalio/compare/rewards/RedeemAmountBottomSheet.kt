/*
 * Shows a bottom sheet whose first text opens RedeemAmountSheet and then closes this sheet,
 * passing availablePoints under the "available_points" key. The value may be set on the property
 * or come from this fragment's arguments, which onCreateView reads. The dialog's window is handed
 * to WindowCallbackInterceptor when the dialog is created and again on each start.
 */
package com.renvalio.compare.rewards

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.renvalio.compare.LayoutIds
import com.renvalio.compare.RedeemAmountSheet
import com.renvalio.compare.StyleResourceIds
import com.renvalio.compare.WindowCallbackInterceptor
import com.renvalio.compare.databinding.DualTextBinding
import com.renvalio.compare.utils.UiUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class RedeemAmountBottomSheet : BottomSheetDialogFragment(), View.OnClickListener {
    private var binding: DualTextBinding? = null
    /**
     * Overwritten in onCreateView whenever arguments exist; Bundle.getDouble gives 0.0 when the
     * key is missing, so a value set on the property is then replaced by 0.0.
     */
    var availablePoints: Double? = 0.0

    override fun onClick(view: View) {
        binding?.let {
            if (view == it.firstText) {
                // A local copy of the mutable property lets the null check smart-cast it for
                // putDouble.
                val availablePoints = availablePoints
                val transactionStatusFragment = RedeemAmountSheet()
                val bundle = Bundle()
                if (availablePoints != null) {
                    bundle.putDouble("available_points", availablePoints)
                }
                transactionStatusFragment.arguments = bundle

                transactionStatusFragment.show(
                    parentFragmentManager,
                    RedeemAmountSheet::class.simpleName
                )
                // Closes this sheet without throwing if its state was already saved.
                dismissAllowingStateLoss()
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before onCreateDialog builds the dialog.
        setStyle(STYLE_NO_TITLE, StyleResourceIds.tcDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.let { WindowCallbackInterceptor.wrapWindowCallback(it, activity) }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        arguments?.let {
            availablePoints = it.getDouble("available_points")
        }
        binding = DataBindingUtil.inflate(
            layoutInflater,
            LayoutIds.fragment_c_h_e_g_redeem_amount_bottom_sheet,
            container,
            false,
            null
        )

        binding?.let {
            UiUtils.hideView(it.secondText)
            // Only the first text gets this listener, and onClick acts only on it.
            it.firstText.setOnClickListener(this)
        }
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { WindowCallbackInterceptor.wrapWindowCallback(it, activity) }
    }
}
