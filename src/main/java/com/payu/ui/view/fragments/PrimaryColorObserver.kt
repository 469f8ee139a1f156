/*
 * Controls PaymentOptionsFragment's progress dialog and loading banner from LiveData. Selector 0
 * shows the dialog when an Event<Boolean> yields true and hides it otherwise. Any other selector
 * shows the banner on true and hides it on false.
 */
package com.payu.ui.view.fragments

import android.view.View
import androidx.lifecycle.Observer
import com.payu.ui.ColorResources
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.viewmodel.Event

class PrimaryColorObserver(val owner: PaymentOptionsFragment, val selector: Int) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        val b = owner
        when (selector) {
            0 -> {
                it as Event<Boolean>
                val i = PaymentOptionsFragment.requestCode

                if (it.contentIfNotHandled == true) ViewUtils.showProgressDialog(b.context)
                else ViewUtils.hideProgressDialog()
            }
            else -> {
                it as Boolean
                val i = PaymentOptionsFragment.requestCode
                if (it) {
                    b.loadingBanner?.visibility = View.VISIBLE
                    // Passes the configured primaryColor, which is null when apiLayer or its
                    // config is missing, together with one_payu_colorPrimary.
                    ViewUtils.updateTextColor(
                        b.requireContext(), b.loadingBanner, SdkUiInitializer.apiLayer?.config?.primaryColor,
                        ColorResources.one_payu_colorPrimary
                    )
                } else {
                    b.loadingBanner?.visibility = View.GONE
                }
            }
        }
    }
}
