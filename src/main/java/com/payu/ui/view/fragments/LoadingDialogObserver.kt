/*
 * Drives EmiFragment dialogs and sheets from LiveData, by selector. Selector 0 shows a progress
 * dialog when an Event<Boolean> yields true and hides it otherwise. Selector 1 shows the
 * tenure-revisit snackbar for any value, null included. Any other selector dismisses bottomSheet
 * when a Boolean is true.
 */
package com.payu.ui.view.fragments

import androidx.lifecycle.Observer
import com.payu.ui.IdResources
import com.payu.ui.StringResources
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.viewmodel.Event

class LoadingDialogObserver(
    val owner: EmiFragment,
    val selector: Int
) : Observer<Any?> {

    override fun onChanged(it: Any?) {
        when (selector) {
            0 -> {
                val b = owner
                it as Event<Boolean>
                val i = EmiFragment.initialIndex
                // Any result other than true, null included, takes the hide branch, so each event
                // that does not yield true hides the dialog.
                if (it.contentIfNotHandled == true) {
                    ViewUtils.showProgressDialog(b.context)
                } else {
                    ViewUtils.hideProgressDialog()
                }
            }

            1 -> {
                val b = owner
                it as Boolean?
                val i = EmiFragment.initialIndex
                ViewUtils.showSnackBar(
                    b.requireContext().resources.getString(StringResources.payu_tenure_revisit_message),
                    IdResources.payu_emi,
                    b.requireActivity()
                )
            }

            else -> {
                val b = owner
                it as Boolean
                val i = EmiFragment.initialIndex
                if (it) {
                    b.bottomSheet?.dismiss()
                }
            }
        }
    }
}
