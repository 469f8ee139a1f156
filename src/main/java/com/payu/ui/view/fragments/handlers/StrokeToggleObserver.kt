/*
 * Recolors a stroke container when focus changes, with type choosing the target. Type 0 uses the
 * card-number stroke of a CardNumberTenureHandler, and any other type uses the tenure stroke of a
 * CardTenureHandler. Gaining focus applies the configured primary color, with
 * R.color.one_payu_colorPrimary as the fallback. Losing focus uses the two-argument neutral call.
 */
package com.payu.ui.view.fragments.handlers

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.lifecycle.Observer
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.utils.ViewUtils

class StrokeToggleObserver(
    val context: Context,
    val views: Any,
    val type: Int
) : Observer<Any?> {

    override fun onChanged(isVisible: Any?) {
        // Despite its name, the parameter carries a focus flag. A null or non-Boolean value throws
        // before any branch runs.
        val isFocused = isVisible as Boolean

        when (type) {
            0 -> {
                // Handle CardNumberTenureHandler strokes
                val handler = views as CardNumberTenureHandler
                if (isFocused) {
                    // Focused state
                    val primaryColor = SdkUiInitializer.apiLayer?.config?.primaryColor
                    ViewUtils.updateStrokeColor(
                        context,
                        handler.strokeContainer,
                        primaryColor,
                        R.color.one_payu_colorPrimary
                    )
                } else {
                    // Not focused state
                    ViewUtils.updateStrokeColor(
                        context,
                        handler.strokeContainer
                    )
                }
            }
            else -> {
                // Handle CardTenureHandler strokes
                val handler = views as CardTenureHandler
                // Only this branch needs an Activity, so a plain Context combined with a non-zero
                // type throws here.
                val activity = context as Activity
                if (isFocused) {
                    // Focused state
                    val primaryColor = SdkUiInitializer.apiLayer?.config?.primaryColor
                    ViewUtils.updateStrokeColor(
                        activity,
                        handler.tenureStrokeContainer,
                        primaryColor,
                        R.color.one_payu_colorPrimary
                    )
                    // Gaining focus also hides any pending tenure error. Losing focus leaves the
                    // error view untouched.
                    if (handler.tenureErrorView != null) {
                        handler.tenureErrorView?.visibility = View.GONE
                    }
                } else {
                    // Not focused state
                    ViewUtils.updateStrokeColor(
                        activity,
                        handler.tenureStrokeContainer
                    )
                }
            }
        }
    }
}
