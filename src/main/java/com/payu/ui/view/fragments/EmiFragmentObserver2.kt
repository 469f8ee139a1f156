/*
 * Routes LiveData values to EmiFragment by caseIndex. Case 0 shows a non-empty String as the
 * summary title. Case 1 passes a nullable String to the view model's verifyBankAndEnableEmi. Any
 * other index opens a RoundedCornerBottomSheet built from an Int.
 */
package com.payu.ui.view.fragments

import android.view.View
import androidx.lifecycle.Observer
import com.payu.ui.model.widgets.RoundedCornerBottomSheet

class EmiFragmentObserver2(val fragment: EmiFragment, val caseIndex: Int) :
    Observer<Any?> {
    override fun onChanged(t: Any?) { when(caseIndex) {
        0 -> {
            // A null or empty title leaves the summary layout as it was rather than hiding it.
            if (t != null && (t as String).isNotEmpty()) {
                fragment.summaryTitleLayout?.visibility = View.VISIBLE
                fragment.summaryTitle?.text = t as String
            }
        }

        1 -> {


            fragment.viewModel?.verifyBankAndEnableEmi(t as String?)
        }

        else -> {
            var fragment = fragment
            var num =t as Int
            if (!fragment.requireActivity().isFinishing && !fragment.requireActivity().isDestroyed) {
                fragment.bottomSheet = RoundedCornerBottomSheet.newInstance(num)
                fragment.bottomSheet?.show(
                    fragment.requireActivity().supportFragmentManager,
                    fragment.bottomSheet?.getTag()
                )
                fragment.bottomSheet?.setListener(fragment)
            }
        }
    } }
}
