/*
 * Dispatches LiveData values to one of several targets, and caseIndex fixes both the target's type
 * and the value's type. Index 0 re-evaluates offer validity on a CheckoutFragment's payment modes,
 * index 1 locks or dims card fields through a CardFieldsListener, index 2 shows or hides an error
 * panel on the target, and any other index toggles the change-offer group of a CheckoutFragment2.
 * Both target and value are cast without checks, so a mismatched pairing fails at the first cast.
 */
package com.payu.ui.view.fragments

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.airbnb.lottie.animation.keyframe.g
import com.payu.base.models.InternalConfig
import com.payu.base.models.PaymentMode
import com.payu.base.models.PaymentType
import com.payu.ui.model.utils.Utils
import com.payu.ui.view.fragments.handlers.CardFieldsListener
import com.payu.ui.viewmodel.Event

class MultiTargetObserver(val caseIndex: Int, val target: Any?): Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (caseIndex) {
            0 -> {
                val checkoutFragment = target as CheckoutFragment
                val paymentModes:List<PaymentMode> = checkoutFragment.paymentModeList as List<PaymentMode>
                val eventOfferAvailable: Event<Boolean>? = t as Event<Boolean>?
                val offerAvailable: Boolean = eventOfferAvailable?.getContentIfNotHandled() == true
                for (paymentMode in paymentModes) {
                    // Modes without a type are skipped and keep their previous flag.
                    val paymentType: PaymentType = paymentMode.type ?: continue
                    // Marked valid only when the event says an offer is available, the user has
                    // selected an offer and the payment type supports offers.
                    paymentMode.setOfferValid(offerAvailable && InternalConfig.userSelectedOfferInfo != null &&
                            Utils.isOfferAvailableInPaymentType(paymentType))
                }
            }
            1 -> {
                val targetFields = target as CardFieldsListener
                val targetIsEnabled = t as Boolean
                // A true value disables the installment, title and expiry views and dims the
                // fields, while false re-enables and undims them.
                targetFields.installmentView?.isEnabled = !targetIsEnabled
                targetFields.titleView?.isEnabled = !targetIsEnabled
                targetFields.expiryContainer?.isEnabled = !targetIsEnabled
                targetFields.setDimmed(targetIsEnabled)
            }
            2->{
                val holder = target as g
                val error = t as String?
                if (error.isNullOrEmpty()) {
                    (holder.b as ConstraintLayout?)?.visibility = View.GONE
                } else {
                    (holder.b as ConstraintLayout?)?.visibility = View.VISIBLE
                    (holder.a_4 as TextView?)?.text = error
                }
            }
            else ->{
                val shouldShowChangeOfferView = t as Boolean
                val checkoutFragment2 = target as CheckoutFragment2
                // True shows the change-offer group and false hides it.
                if (shouldShowChangeOfferView) {
                    checkoutFragment2.changeOfferGroup?.visibility = View.VISIBLE
                } else {
                    checkoutFragment2.changeOfferGroup?.visibility = View.GONE
                }
            }
        }
    }
}
