/*
 * Drives the quick options area of GiftVoucherFragment from LiveData. With caseIndex 0, a true
 * value opens the full payment options screen. Any other index fills the other-options list from a
 * list of PaymentOption. The fragment is passed to the adapter several times and owns the
 * otherOptions list, and both paths log analytics events.
 */
package com.payu.ui.view.fragments

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.payu.base.models.PaymentOption
import com.payu.ui.R
import com.payu.ui.model.adapters.OtherPaymentOptionsAdapter
import com.payu.ui.model.utils.AnalyticsUtils
import java.util.ArrayList

internal class OptionsListObserver<T>(
    private val fragment: GiftVoucherFragment,
    private val caseIndex: Int
) : Observer<T> {
    override fun onChanged(t: T) = when(caseIndex){
        0 -> {
            // Pushing a fragment needs a live activity, so the value is dropped while the fragment
            // is detached or the activity is destroyed or finishing.
            if ((t as Boolean) && fragment.activity != null &&
                !fragment.requireActivity().isDestroyed &&
                !fragment.requireActivity().isFinishing) {
                // The current saved card list is forwarded in the arguments; it is null when the
                // view model or its value is absent.
                val cardList = fragment.viewModel?.savedCardsList?.value as ArrayList<Parcelable>?
                val initFrom = fragment.context?.getString(R.string.payu_view_all)
                val fr = (PaymentOptionsFragment() as Fragment).apply {
                    val bundle = Bundle()
                    bundle.putParcelableArrayList("PayUSavedCards", cardList)
                    bundle.putBoolean("should_hide_add_card", true)
                    bundle.putString("initiated_from", initFrom)
                    arguments = bundle
                }
                fragment.viewModel?.pushFragment(fr, null, null)
                AnalyticsUtils.logCheckoutL1CTAClickEvent(
                    fragment.requireActivity().applicationContext,
                    "Manage Cards",
                    "Quick Options"
                )
            }
            Unit

        }

        else -> {
            (t as ArrayList<PaymentOption>?).let { optionList ->
                if (optionList == null) {
                    // A null list hides only the header, while the container and recycler keep
                    // their previous state.
                    fragment.optionsHeader?.visibility = View.GONE
                } else {
                    fragment.optionsHeader?.visibility = View.VISIBLE
                    // otherOptions is cleared before adding, so repeated emissions do not
                    // duplicate entries.
                    fragment.otherOptions.clear()
                    fragment.otherOptions.addAll(optionList)

                    fragment.optionsContainer?.visibility = View.VISIBLE
                    fragment.optionsRecycler?.apply {
                        adapter = OtherPaymentOptionsAdapter(fragment, fragment, optionList, fragment.childFragmentManager, fragment)
                    }
                    fragment.context?.let {
                        AnalyticsUtils.logCheckoutScreenLoadedEvent(it, fragment.screenData)
                    }
                }
            }
            Unit

        }


    }

}
