/*
 * Updates EmiFragment from LiveData by selector. Selector 0 sets or hides the processing-fee row
 * from a nullable text. Selector 1 acts on a true Event<Boolean>. Any other selector shows or
 * hides the progress dialog from a Boolean.
 */
package com.payu.ui.view.fragments

import android.view.View
import androidx.lifecycle.Observer
import com.google.android.gms.measurement.internal.o7
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.viewmodel.Event

class OfferProgressObserver(val owner: EmiFragment, val selector: Int) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        when(selector) {
            0 -> {
                val b = owner
                it as String?
                if (it != null) {
                    b.emiSummaryProcessingFee?.visibility = View.VISIBLE
                    b.emiSummaryProcessingFeeTitle?.text = it
                } else b.emiSummaryProcessingFee?.visibility = View.GONE
            }
            1 -> {
                val b = owner
                it as Event<Boolean>
                val i = EmiFragment.initialIndex
                if (it.contentIfNotHandled == true) {
                    // The o7 call runs before refreshEmiOptions(true), and the event must yield
                    // true for either to run.
                    o7(b.requireContext(), 1).a(b.sharedViewModel?.displayData)
                    b.viewModel?.refreshEmiOptions(true)
                }
            }
            else -> {
                val b = owner
                it as Boolean
                val i = EmiFragment.initialIndex
                if (it) ViewUtils.showProgressDialog(b.context)
                else ViewUtils.hideProgressDialog()
            }
        }
    }
}
