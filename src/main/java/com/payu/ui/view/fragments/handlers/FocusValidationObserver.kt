/*
 * Serves two observers, chosen by type. Type 0 treats the value as a tenure error message and
 * updates the tenure stroke and error view. Any other type treats the value as a focus flag for
 * the expiry container. The views argument is cast to CardTenureHandler or CardFieldsListener to
 * match the type, and type 0 also casts the context to Activity. A type, views or context that
 * don't match therefore throw ClassCastException on the first change.
 */
package com.payu.ui.view.fragments.handlers

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.utils.ViewUtils

class FocusValidationObserver(
    val context: Context,
    val views: View.OnFocusChangeListener,
    val type: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        // Type is fixed at construction, so each instance always runs the same branch. For
        // example, types 1, 2 and -1 all reach the else branch.
        when (type) {
            0 -> {
                // Handle CardTenureHandler error/focus logic
                val activity = context as Activity
                val handler = views as CardTenureHandler
                val errorMessage = value as String?

                if (errorMessage == null) {
                    // No error case
                    ViewUtils.updateStrokeColor(
                        activity,
                        handler.tenureStrokeContainer
                    )
                    // With no error, the tenure stroke gets the two-argument call that these
                    // handlers use for every neutral state.
                    if (handler.tenureErrorView != null) {
                        handler.tenureErrorView?.visibility = View.GONE
                    }
                } else {
                    // Error case
                    ViewUtils.updateStrokeColor(
                        activity,
                        handler.tenureStrokeContainer,
                        R.color.payu_color_de350b
                    )
                    if (handler.tenureErrorView != null) {
                        handler.tenureErrorView?.visibility = View.VISIBLE
                        handler.tenureErrorView?.text = errorMessage
                    }
                }
            }
            else -> {
                // Handle CardFieldsListener focus logic
                val activity = context
                val handler = views as CardFieldsListener
                // A null value throws here, because the cast targets a non-null Boolean.
                val isFocused = value as Boolean

                // Gaining focus paints the expiry stroke with the primary color, darkens the
                // installment and title text, and then moves focus to the card container. Losing
                // focus only resets the stroke and leaves the text colors as they were.
                if (isFocused) {
                    // Focused state
                    val primaryColor = SdkUiInitializer.apiLayer?.config?.primaryColor
                    ViewUtils.updateStrokeColor(
                        activity,
                        handler.expiryContainer,
                        primaryColor,
                        R.color.one_payu_colorPrimary
                    )
                    if (handler.installmentView != null) {
                        handler.installmentView?.setTextColor(
                            ContextCompat.getColor(
                                activity,
                                R.color.payu_color_0d1b2e
                            )
                        )
                    }
                    if (handler.titleView != null) {
                        handler.titleView?.setTextColor(
                            ContextCompat.getColor(
                                activity,
                                R.color.payu_color_0d1b2e
                            )
                        )
                    }
                    if (handler.cardContainer != null) {
                        handler.cardContainer?.requestFocus()
                    }
                } else {
                    // Not focused state
                    ViewUtils.updateStrokeColor(
                        activity,
                        handler.expiryContainer
                    )
                }
            }
        }
    }
}
