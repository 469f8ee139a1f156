/*
 * Applies the observed Boolean as the focus state of the card fields group. True paints the fields
 * stroke with the configured primary color and hides any fields error, and false only resets the
 * stroke.
 */
package com.payu.ui.view.fragments.handlers

import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.utils.ViewUtils

class StrokeVisibilityObserver(
    activity: FragmentActivity,
    val views: CardTenureHandler
) : Observer<Any?> {
    val activity: Activity = activity

    override fun onChanged(value: Any?) {
        // A null value throws here, because the cast targets a non-null Boolean.
        val isFirstFieldsVisible = value as Boolean
        if (isFirstFieldsVisible) {
            // Focused state
            val primaryColor = SdkUiInitializer.apiLayer?.config?.primaryColor
            ViewUtils.updateStrokeColor(
                activity,
                views.fieldsStrokeContainer,
                primaryColor,
                R.color.one_payu_colorPrimary
            )
            // An error set by ErrorMessageObserver on the same view stays visible only until this
            // observer receives true.
            if (views.fieldsErrorView != null) {
                views.fieldsErrorView?.visibility = View.GONE
            }
        } else {
            // Not focused state
            ViewUtils.updateStrokeColor(activity, views.fieldsStrokeContainer)
        }
    }
}
