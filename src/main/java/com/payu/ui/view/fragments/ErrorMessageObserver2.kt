/*
 * Observes LiveData values for CheckoutFragment2, and caseIndex chooses how each value is handled.
 * Index 0 shows a non-empty message in the verify layout, and any other index recolours the stroke
 * of the mobile number field.
 */
package com.payu.ui.view.fragments

import android.view.View
import androidx.lifecycle.Observer
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.utils.ViewUtils

internal class ErrorMessageObserver2<T>(private val fragment: CheckoutFragment2, private val caseIndex: Int) : Observer<T> {
    override fun onChanged(it: T) = when (caseIndex) {
        0 -> {
            // A null or empty message leaves the verify layout as it was, so nothing here hides an
            // earlier message.
            with(it as String?) {
                if (this?.isEmpty() == false) {
                    fragment.verifyLayout?.visibility = View.VISIBLE
                    fragment.verifyText?.text = this

                }
            }
            // Unit gives both branches of the when the return type that onChanged expects.
            Unit
        }

        else -> {
            // A String selects the configured primary colour, otherwise the value is a colour resource
            if (it is String) {
                ViewUtils.updateStrokeColor(
                    fragment.requireActivity(),
                    fragment.mobileNumberLayout,
                    SdkUiInitializer.apiLayer?.config?.primaryColor,
                    R.color.one_payu_colorPrimary
                )
            } else ViewUtils.updateStrokeColor(
                fragment.requireContext(),
                fragment.mobileNumberLayout,
                it as Int
            )
            Unit

        }

    }
}
