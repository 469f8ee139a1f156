/*
 * Reacts to a boolean result for a GiftCardBuyNowFragment, and the event code given at
 * construction decides what it does. With event 0 and a true result, it hides the shared progress
 * indicator and marks the view model busy. It then pops the back stack to the buy-now entry and
 * puts a GcFailFragment carrying the order id into the parent container. With any other event and
 * a true result, it marks busy, shows a snackbar in the footer and clears errorFlag. A false
 * result does nothing, and invoke only forwards to handleResult.
 */
package com.renvalio.compare

import android.os.Bundle
import com.renvalio.compare.utils.UiUtils
import kotlin.jvm.internal.Lambda

internal class BooleanResultHandler(
    private val fragment: GiftCardBuyNowFragment,
    private val event: Int
) : Lambda<Unit>(1), (Boolean) -> Unit {

    fun handleResult(it: Boolean) {
        when (event) {
            0 -> {
                if (it) {
                    fragment.sharedViewModel.showProgress.value = false
                    fragment.viewModel.setBusy()
                    // Flag 0 pops every state above the entry tagged with GiftCardBuyNowFragment's
                    // simple name, but keeps that entry.
                    fragment.fragmentManager?.popBackStack(
                        GiftCardBuyNowFragment::class.simpleName, 0
                    )
                    var transaction: androidx.fragment.app.FragmentTransaction? = null
                    if (fragment.fragmentManager != null) {
                        transaction = fragment.fragmentManager!!.beginTransaction()
                    }
                    if (transaction != null) {
                        transaction.replace(
                            R.id.parentContainer, GcFailFragment().apply {
                                arguments = Bundle().apply {
                                    putString("orderId", fragment.orderId)
                                    putString("ref_no", "")
                                }
                            },
                            GiftCardBuyNowFragment::class.simpleName
                        )
                    }

                    transaction?.let { com.bumptech.glide.load.data.mediastore.OffersAndAnalyticsRepository.addToBackStack(GcFailFragment::class.java, it) }
                    transaction?.commit()
                }
            }
            else -> {
                if (it) {
                    fragment.viewModel.setBusy()
                    UiUtils.showSnackbar(
                        fragment.binding!!.footerWrapper,
                        "Something went wrong, Try later"
                    )
                    fragment.viewModel.errorFlag.value = false
                }
            }
        }
    }

    override fun invoke(p1: Boolean) {
        handleResult(it = p1)
    }
}
