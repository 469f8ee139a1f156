/*
 * Turns LiveData values into UI changes on CheckoutFragment2, and caseIndex, fixed at
 * construction, decides how each value is read. Case 0 expects a Boolean for the progress bar. Any
 * other index expects an Int, which is handed to RoundedCornerBottomSheet.newInstance.
 */
package com.payu.ui.view.fragments

import android.view.View
import androidx.lifecycle.Observer
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.model.widgets.RoundedCornerBottomSheet

class AccountTypeObserver(val fragment: CheckoutFragment2, val caseIndex: Int) :
    Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (caseIndex) {
            0 -> {
                val fragment = fragment
                val showLoader = t as Boolean
                fragment.progressBar?.visibility = if (showLoader) View.VISIBLE else View.GONE
                if (showLoader) {
                    // The bar is recolored only while it is shown and only when the SDK config
                    // holds a non-empty primary color.
                    if (!SdkUiInitializer.apiLayer?.config?.primaryColor.isNullOrEmpty()) {
                        ViewUtils.changeProgressBarColor(
                            fragment.progressBar,
                            SdkUiInitializer.apiLayer?.config?.primaryColor
                        )
                    }
                }
            }

            else -> {
                val fragment = fragment
                val num = t as Int
                // No sheet is shown unless the fragment is attached and its activity is neither
                // finishing nor destroyed.
                if (fragment.activity != null && !fragment.requireActivity().isFinishing && !fragment.requireActivity().isDestroyed) {
                    fragment.bottomSheet =
                        RoundedCornerBottomSheet.newInstance(num)
                    fragment.bottomSheet?.show(
                        fragment.requireActivity().supportFragmentManager,
                        "AccountType_Bottom_Sheet_Tag"
                    )
                    // The fragment is registered as the sheet's listener after show has been
                    // called.
                    fragment.bottomSheet?.setListener(fragment)
                }
            }
        }
    }
}
