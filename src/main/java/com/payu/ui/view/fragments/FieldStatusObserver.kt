/*
 * Observes LiveData values for CheckoutFragment, where caseIndex picks one of three handlers: 0
 * recolours the mobile number stroke, 1 shows a non-empty verify message, and any other index
 * toggles the progress view. The observed type T must match the cast in the chosen case, or that
 * cast throws at runtime.
 */
package com.payu.ui.view.fragments

import android.view.View
import androidx.lifecycle.Observer
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.utils.ViewUtils

internal class FieldStatusObserver<T>(private val fragment: CheckoutFragment, private val caseIndex: Int) : Observer<T> {
    override fun onChanged(it: T) = when (caseIndex) {
        0 -> {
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

        1 -> {
            with(it as String?) {
                // Null or empty text is ignored, so an earlier message stays visible.
                if (this?.isNotEmpty() == true) {
                    fragment.verifyLayout?.visibility = View.VISIBLE
                    fragment.verifyText?.text = this

                }
            }
            Unit

        }

        else -> {
            val isVisible = it as Boolean
            // False gives GONE, so the hidden progress view takes no layout space.
            fragment.progressView?.visibility = if (isVisible) View.VISIBLE else View.GONE
            Unit

        }

    }
}
