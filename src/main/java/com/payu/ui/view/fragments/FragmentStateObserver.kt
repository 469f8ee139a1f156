/*
 * Applies LiveData values to a CardFragment's secondary input, EMI options and input container,
 * and caseIndex chooses the behavior. The Boolean streams on index 0, index 2 and any index not
 * otherwise matched switch the stroke color, the container background and the user-input
 * notification. Index 3 copies a list of EMIOption into the fragment. Each branch casts t without
 * a check, so the index must match the stream's type.
 */
package com.payu.ui.view.fragments

import android.view.View
import androidx.lifecycle.Observer
import com.payu.base.models.EMIOption
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.utils.ViewUtils

class FragmentStateObserver(
    val fragment: CardFragment,
    val caseIndex: Int
) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (caseIndex) {
            0 -> {
                val background = t as Boolean
                // True paints the secondary input with the primary color and hides its error view,
                // while false resets the stroke.
                if (background) {


                    val apiLayer = SdkUiInitializer.apiLayer
                    val config = apiLayer?.config
                    val primaryColor = config?.primaryColor
                    ViewUtils.updateStrokeColor(
                        fragment.requireContext(),
                        this.fragment.secondaryInputLayout,primaryColor, R.color.one_payu_colorPrimary
                    )
                    this.fragment.secondaryInputErrorView?.visibility = View.GONE

                } else {

                    ViewUtils.updateStrokeColor(fragment.requireContext(), this.fragment.secondaryInputLayout)
                }
            }

            1 -> {
                val errorMsg = t as String?
            }
            3 -> {
                val emiList = t as ArrayList<EMIOption>?
                fragment.clonedEmiOptions = ArrayList()
                if (emiList != null) {
                    for (emiOption: EMIOption in emiList) {
                        fragment.clonedEmiOptions?.add(emiOption.clone() as EMIOption)
                    }
                }
            }
            2 -> {
                val isInflationEnabled = t as Boolean
                // Only true changes the background and notifies inputViewModel, while false does
                // nothing.
                if (isInflationEnabled) {
                    this.fragment.inputContainer?.setBackgroundResource(R.drawable.payu_rounded_corner_image_for_edittext)
                    this.fragment.inputViewModel?.onUserInput()
                }

            }

            else -> {
                val b = t as Boolean
                // Any other index only forwards a true value to onUserInput.
                if (b) {
                    fragment.inputViewModel?.onUserInput()
                }
            }
        }
    }

}
