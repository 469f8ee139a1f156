/*
 * Applies LiveData values to CheckoutFragment2 by caseIndex. Case 0 recolors strokeView. Any other
 * index opens a RoundedCornerBottomSheet from an Int under its own fragment tag, with the fragment
 * as its listener.
 */
package com.payu.ui.view.fragments

import androidx.lifecycle.Observer
import com.payu.ui.ColorResources
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.model.widgets.RoundedCornerBottomSheet

class StrokeColorObserver2(val fragment: CheckoutFragment2,
                           val caseIndex: Int
) :
    Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (caseIndex) {
            0 -> {
                val fragment = fragment
                // A String value only selects this branch and its content is not read. The stroke
                // is given the SDK config's primary color, with one_payu_colorPrimary also passed
                // in. Any value that is not a String must be an Int.
                if (t is String) {
                    ViewUtils.updateStrokeColor(
                        fragment.requireActivity(),
                        fragment.strokeView,
                        SdkUiInitializer.apiLayer?.config?.primaryColor,
                        ColorResources.one_payu_colorPrimary
                    )
                } else {
                    ViewUtils.updateStrokeColor(
                        fragment.requireContext(),
                        fragment.strokeView,
                        t as Int
                    )
                }
            }

            else -> {
                val fragment = fragment
                val num = t as Int
                // Nothing is shown if the fragment is detached or its activity is finishing or
                // destroyed.
                if (fragment.activity != null && !fragment.requireActivity().isFinishing && !fragment.requireActivity().isDestroyed) {
                    fragment.bottomSheet =
                        RoundedCornerBottomSheet.newInstance(num)
                    fragment.bottomSheet?.show(
                        fragment.requireActivity().supportFragmentManager,
                        "VerificationMode_Bottom_Sheet_Tag"
                    )
                    fragment.bottomSheet?.setListener(fragment)
                }
            }
        }
    }
}
