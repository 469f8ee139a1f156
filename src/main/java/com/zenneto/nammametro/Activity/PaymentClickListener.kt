/*
 * Bundles several click actions behind one View.OnClickListener, with kind choosing the branch and
 * source and extra cast to what that branch needs: ticket dialog closing, station selection and
 * payment option clicks. Kind 4 and the final branch share one pattern: check connectivity, and
 * only when online log the payment event and pass the option to x_2; offline, call D(false),
 * register NetworkManager's receiver and show a no-internet snackbar. Any kind outside 0 to 4
 * reaches the final branch.
 */
package com.zenneto.nammametro.Activity

import android.view.View
import com.zenneto.nammametro.Adapters.StationsAdapter
import com.zenneto.nammametro.Models.StationsModel
import com.payu.base.models.PaymentMode
import com.payu.base.models.SavedCardOption
import com.payu.base.models.SodexoCardOption
import com.payu.ui.model.adapters.RecommendationRecyclerViewHolder
import com.payu.ui.model.adapters.viewholders.ClosedLoopWalletViewHolder
import com.payu.ui.model.managers.NetworkManager
import com.payu.ui.model.utils.AnalyticsUtils
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.view.activities.CheckoutActivity

class PaymentClickListener(val source: Any?, val kind: Int, val extra: Any?) : View.OnClickListener {
    override fun onClick(p0: View?) {
        when (kind) {
            0 -> {
                val currentActivity = source as QrTicketDetailsActivity
                val dialog = extra as androidx.appcompat.app.AlertDialog
                // Back is handled before the dialog is cancelled.
                currentActivity.onBackPressed()
                dialog.cancel()
            }

            // The adapter's listener must be the station selection activity; a null StationsModel
            // is passed on as is.
            1 -> ((source as StationsAdapter).listener as QrTicketsStationSelectionActivity)
                .onStationSelected(extra as StationsModel?)
            2 -> {
                val currentHolder = source as RecommendationRecyclerViewHolder.NonVerifiedPaymentOptionViewHolder
                val paymentMode = extra as PaymentMode
                // The clicked view is passed on with the holder and payment mode.
                RecommendationRecyclerViewHolder.NonVerifiedPaymentOptionViewHolder.b(currentHolder, paymentMode, p0)
            }

            3 -> {
                val currentHolder = source as SodexoCardOption
                val holder = extra as ClosedLoopWalletViewHolder
                ClosedLoopWalletViewHolder.c(currentHolder, holder, p0)
            }

            4 -> {
                val currentCheckoutActivity = source as CheckoutActivity
                val savedCardOption = extra as SavedCardOption
                if (ViewUtils.isInternetAvailable(currentCheckoutActivity.applicationContext)) {
                    savedCardOption.cvv =
                        currentCheckoutActivity.I?.text.toString()
                    ViewUtils.hideSoftKeyboardFromToken(currentCheckoutActivity, p0)
                    AnalyticsUtils.logMakePaymentEvent(
                        currentCheckoutActivity.applicationContext, savedCardOption, null,
                        "Save Card"
                    )
                    // The event is already logged, so a null x_2 records the attempt yet starts no
                    // payment.
                    currentCheckoutActivity.x_2?.apply {
                        this.k0 = false
                        this.b(savedCardOption)
                    }
                } else {
                    // Offline, the option is left unchanged and no payment starts.
                    currentCheckoutActivity.D(false)
                    NetworkManager.registerReceiver(currentCheckoutActivity.applicationContext)
                    ViewUtils.showSnackBar(
                        currentCheckoutActivity.applicationContext.getString(com.payu.ui.g.payu_no_internet_connection),
                        com.payu.ui.c.payu_no_internet, currentCheckoutActivity
                    )
                }
            }

            else -> {
                val currentCheckoutActivity = source as CheckoutActivity
                val sodexoCardOption = extra as SodexoCardOption
                if (ViewUtils.isInternetAvailable(currentCheckoutActivity.applicationContext)) {
                    AnalyticsUtils.logMakePaymentEvent(
                        currentCheckoutActivity.applicationContext, sodexoCardOption
                    )
                    currentCheckoutActivity.x_2?.apply {
                        // k0 is cleared only when the option is also a SavedCardOption; b runs in
                        // either case.
                        if ((sodexoCardOption as Any) is SavedCardOption) {
                            this.k0 = false
                        }
                        this.b(sodexoCardOption)
                    }
                } else {
                    // Same offline handling as kind 4: D(false), receiver registration, then the
                    // snackbar.
                    currentCheckoutActivity.D(false)
                    NetworkManager.registerReceiver(currentCheckoutActivity.applicationContext)
                    ViewUtils.showSnackBar(
                        currentCheckoutActivity.applicationContext.getString(com.payu.ui.g.payu_no_internet_connection),
                        com.payu.ui.c.payu_no_internet, currentCheckoutActivity
                    )
                }
            }
        }
    }
}
