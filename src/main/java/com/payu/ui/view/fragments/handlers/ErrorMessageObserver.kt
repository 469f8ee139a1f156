/*
 * Mirrors an error message onto the card fields group. A null value restores the plain stroke and
 * hides the fields error view, and a message switches the stroke to the error color and shows the
 * text.
 */
package com.payu.ui.view.fragments.handlers

import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.payu.ui.R
import com.payu.ui.model.utils.ViewUtils

class ErrorMessageObserver(
    activity: FragmentActivity,
    val views: CardTenureHandler
) : Observer<Any?> {
    val activity: Activity = activity

    override fun onChanged(value: Any?) {
        // Any non-null value other than a String throws here.
        val errorMessage = value as String?

        if (errorMessage == null) {
            // No error case
            ViewUtils.updateStrokeColor(activity, views.fieldsStrokeContainer)
            if (views.fieldsErrorView != null) {
                views.fieldsErrorView?.visibility = View.GONE
            }
        } else {
            // Error case
            ViewUtils.updateStrokeColor(activity, views.fieldsStrokeContainer, R.color.payu_color_de350b)
            // The message is shown only when the error view exists, but the stroke changes either
            // way.
            if (views.fieldsErrorView != null) {
                views.fieldsErrorView?.visibility = View.VISIBLE
                views.fieldsErrorView?.text = errorMessage
            }
        }
    }
}
