/*
 * Applies PaymentOptionsFragment LiveData values, chosen by selector. Selector 0 shows an
 * ErrorResponse's errorMessage in a snackbar. Any other selector reads a Boolean: true hides both
 * the overlay and the loading banner, and false shows them.
 */
package com.payu.ui.view.fragments

import androidx.lifecycle.Observer
import com.payu.base.models.ErrorResponse
import com.payu.ui.IdResources
import com.payu.ui.model.utils.ViewUtils
import android.view.View

class ErrorSnackBarObserver(val owner: PaymentOptionsFragment, val selector: Int): Observer<Any?> {
    override fun onChanged(it: Any?) {
        when(selector) {
            0 -> {
                val b = owner
                it as ErrorResponse
                val i = PaymentOptionsFragment.requestCode
                ViewUtils.showSnackBar(it.errorMessage, IdResources.payu_cards, b.activity)
            }
            else -> {
                val b = owner
                // A null value fails this cast, so this source must emit non-null Booleans.
                it as Boolean
                b.overlayView?.let { view ->
                    view.visibility = if (it) View.GONE else View.VISIBLE
                }
                b.loadingBanner?.visibility = if (it) View.GONE else View.VISIBLE
            }
        }
    }
}
