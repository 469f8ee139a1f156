/*
 * Drives CheckoutFragment's saved-options area from LiveData. Case 0 takes a Pair of a Boolean
 * Event and an optional message, and uses it for an error snackbar. Any other index takes a
 * Boolean that says whether there are no saved options.
 */
package com.payu.ui.view.fragments

import android.view.View
import androidx.lifecycle.Observer
import com.payu.ui.ColorResources
import com.payu.ui.IdResources
import com.payu.ui.StringResources
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.viewmodel.Event

class SavedOptionsObserver(val fragment: CheckoutFragment,
                           val caseIndex: Int
) : Observer<Any?> {
    override fun onChanged(t: Any?) { when(caseIndex) {
        0 -> {
            var fragment = fragment
            val pair = t as Pair<Event<Boolean>, String?>
            if (pair.first.contentIfNotHandled == true) {
                // A null message falls back to the please-try-another-payment string.
                val str = pair.second
                    ?: fragment.requireContext()
                        .getString(StringResources.payu_please_try_another_payment)
                ViewUtils.showSnackBar(
                    str, IdResources.verification,
                    fragment.requireActivity(),
                    ColorResources.payu_color_FCE9E9
                )
            }
        }


        else -> {
            var fragment = fragment
            val bool = t as Boolean?
            if (bool!!) {
                fragment.noSavedOptionsText?.visibility = View.VISIBLE
                fragment.noSavedOptionsText?.text = fragment.context?.getString(StringResources.payu_no_saved_options)
                fragment.noSavedOptionsView?.visibility = View.VISIBLE
            } else {
                fragment.noSavedOptionsView?.visibility = View.GONE
                fragment.savedOptionsView?.visibility = View.VISIBLE
                fragment.savedOptionsSecondaryView?.visibility = View.VISIBLE
                fragment.noSavedOptionsText?.visibility = View.GONE
            }
        }
    } }
}
