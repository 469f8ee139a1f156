/*
 * Reacts to an amount error value, either a String message or null, by recoloring the card-number
 * stroke container and showing or hiding the error text. With no error, the stroke color depends
 * on whether the input currently has focus.
 */
package com.payu.ui.view.fragments.handlers

import android.view.View
import android.content.Context
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.utils.ViewUtils

class AmountErrorObserver(
    val views: CardNumberTenureHandler,
    val context: Context
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        // Any non-null value other than a String throws here. Null means the amount has no error.
        val errorMessage = value as String?

        if (errorMessage == null) {
            // No error case
            if (views.inputView?.hasFocus() == true) {
                // A focused input takes the configured primary color, with
                // R.color.one_payu_colorPrimary passed as the fallback when the config or
                // primaryColor is null.
                val primaryColor = SdkUiInitializer.apiLayer?.config?.primaryColor
                ViewUtils.updateStrokeColor(
                    context,
                    views.strokeContainer,
                    primaryColor,
                    R.color.one_payu_colorPrimary
                )
            } else {
                ViewUtils.updateStrokeColor(context, views.strokeContainer)
            }

            if (views.errorView != null) {
                views.errorView?.visibility = View.GONE
            }
        } else {
            // Error case
            val errorColor: Int = R.color.payu_color_de350b
            ViewUtils.updateStrokeColor(
                context,
                views.strokeContainer,
                errorColor
            )

            views.errorView?.text = errorMessage
            views.errorView?.visibility = View.VISIBLE

            if (views.errorView != null) {
                views.errorView?.setTextColor(ContextCompat.getColor(context, errorColor));
            }
        }
    }
}
