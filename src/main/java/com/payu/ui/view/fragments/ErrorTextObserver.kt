/*
 * Feeds CardFragment LiveData values into the fragment, with selector fixing the expected type.
 * Selector 0 stores a nullable Double as totalAmount. Selector 1 hides the soft keyboard on true.
 * Selector 2 only casts the value to Boolean. Selector 3 shows the tenure-revisit snackbar
 * whatever the Boolean is. Any other selector treats the value as an error text.
 */
package com.payu.ui.view.fragments

import androidx.lifecycle.Observer
import com.payu.ui.ColorResources
import com.payu.ui.StringResources
import com.payu.ui.IdResources
import com.payu.ui.model.utils.ViewUtils
import android.view.View

class ErrorTextObserver(val owner: CardFragment, val selector: Int) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        when(selector) {
            0 -> owner.totalAmount = it as Double?

            1 -> {
                val b = owner
                it as Boolean
                val i = CardFragment.defaultIndex
                if (it) ViewUtils.hideSoftKeyboard(b.activity)
            }
            2 -> {
                it as Boolean
                val i = CardFragment.defaultIndex
                Unit
            }
            3 -> {
                val b = owner
                it as Boolean
                val i = CardFragment.defaultIndex

                ViewUtils.showSnackBar(
                    b.requireContext().resources.getString(StringResources.payu_tenure_revisit_message),
                    IdResources.payu_emi,
                    b.requireActivity()
                )

                Unit
            }
            else -> {
                val b = owner
                it as String?
                val i = CardFragment.defaultIndex
                // A null text restores the default stroke on inputLayout and hides inputErrorView.
                // A non-null text paints the stroke payu_color_de350b, then shows that text in
                // inputErrorView.
                if (it == null) ViewUtils.updateStrokeColor(b.requireContext(), b.inputLayout)
                    .also { b.inputErrorView?.visibility = View.GONE }
                else ViewUtils.updateStrokeColor(
                    b.requireContext(),
                    b.inputLayout,
                    ColorResources.payu_color_de350b
                ).also {
                    b.inputErrorView?.visibility = View.VISIBLE
                    b.inputErrorView?.text = it
                }
            }
        }
    }
}
