/*
 * Repaints a stroke on a CheckoutFragment2. Type 0 targets strokeView and any other type targets
 * otherStrokeView, with the same color handling in both.
 */
package com.payu.ui.view.fragments

import androidx.lifecycle.Observer

import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.utils.ViewUtils

/**
 * Updates the stroke color of a view of a [CheckoutFragment2]:
 * type 0 the card view, any other type the other view.
 */
class StrokeColorObserver(
    @JvmField val fragment: CheckoutFragment2,
    @JvmField val type: Int
) : Observer<Any?> {

    override fun onChanged(color: Any?) {
        when (type) {
            0 -> fragment.run {
                // A String value of any content selects the configured primary color. That color
                // is passed to ViewUtils with R.color.one_payu_colorPrimary, using the activity as
                // context.
                if (color is String) {
                    ViewUtils.updateStrokeColor(
                        requireActivity(),
                        strokeView,
                        SdkUiInitializer.apiLayer?.config?.primaryColor,
                        R.color.one_payu_colorPrimary
                    )
                } else {
                    // Any other value must be an Int color; null or another type fails the cast.
                    ViewUtils.updateStrokeColor(
                        requireContext(),
                        strokeView,
                        color as Int
                    )
                }
            }
            else -> fragment.run {
                // The same String-versus-Int rule as the type 0 branch applies here, to
                // otherStrokeView.
                if (color is String) {
                    ViewUtils.updateStrokeColor(
                        requireActivity(),
                        otherStrokeView,
                        SdkUiInitializer.apiLayer?.config?.primaryColor,
                        R.color.one_payu_colorPrimary
                    )
                } else {
                    ViewUtils.updateStrokeColor(
                            requireContext(),
                            otherStrokeView,
                            color as Int
                    )
                }
            }
        }
    }
}
