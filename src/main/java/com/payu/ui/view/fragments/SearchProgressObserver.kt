/*
 * Links NetBankingFragment to LiveData. Case 0 passes a nullable Boolean to the adapter's
 * search-view hiding. Other indices show the progress dialog only when the Event yields true, and
 * otherwise hide it.
 */
package com.payu.ui.view.fragments

import androidx.lifecycle.Observer
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.viewmodel.Event

class SearchProgressObserver(val fragment: NetBankingFragment,val caseIndex: Int) :
    Observer<Any?> {
    override fun onChanged(t: Any?) {
        when(caseIndex) {
            0 -> {
                fragment.netBankingAdapter!!.setHideSearchView(t as Boolean?)
            }

            else -> {
                if ((t as Event<Boolean?>).contentIfNotHandled == true) {
                    ViewUtils.showProgressDialog(fragment.context)
                } else {
                    ViewUtils.hideProgressDialog()
                }
            }
        }

    }
}
