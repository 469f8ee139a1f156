/*
 * Applies LiveData values to several screens through one Observer, with branch choosing the case
 * and that case casting target and t. The cases store a passenger count, react to Boolean flags,
 * start CheckoutActivity with request code 102, load a card scheme logo or placeholder, and show
 * or hide a message. Branches 4 and 7 ignore t entirely.
 */
package com.zenneto.nammametro.Activity

import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import com.google.android.gms.measurement.internal.CardSchemeLogoListener
import com.payu.base.models.CardScheme
import com.payu.base.models.ImageParam
import com.payu.base.models.InternalConfig
import com.payu.otpassist.OtpAssistFragment
import com.payu.otpassist.PayUOtpAssistActivity
import com.payu.ui.SdkUiInitializer
import com.payu.ui.view.activities.CheckoutActivity
import com.payu.ui.viewmodel.Event

// Shared observer; branch selects which reaction is applied to target.
class ValueChangeObserver(branch: Int,target: Any?):Observer<Any?> {
    @JvmField val branch =branch
    @JvmField val target=target
    override fun onChanged(t: Any?) {
        when (branch) {
            // The cast throws on null; the label is then read back from ticket, so the two agree.
            0 -> {(target as QrTicketPurchaseActivity).ticket.passengerCount=t as Int
                target. binding.tvPassengerCount.text = target.ticket.passengerCount.toString()
            }
            1 -> {OtpAssistFragment.b(target as OtpAssistFragment,t as Boolean?) }
            2 -> {val activity = target as PayUOtpAssistActivity
                // Like branch 2 of StateChangeObserver but without finishing the activity.
                if (t as Boolean) {
                    com.google.firebase.OtpAssistHelpers.hideKeyboard(activity)
                    activity.z?.dismiss()
                }}
            3 -> {
                (target as androidx.constraintlayout.core.ButtonManager).let { buttonManager ->
                    if ((t as Event<*>).getContentIfNotHandled() == true){
                        (buttonManager.viewModel as com.payu.ui.viewmodel.s?)?.let {
                            val activity = buttonManager.activity as androidx.fragment.app.FragmentActivity
                            it.d.setValue(false)
                            activity.startActivityForResult(
                                Intent(activity, CheckoutActivity::class.java),
                                102
                            )
                        }}
                }}
            4 -> {
                (target as com.payu.ui.view.customViews.h).let {
                    it.f?.dismiss()
                    // The selected offer is cleared before CheckoutActivity starts.
                    InternalConfig.selectedOfferInfo = null
                    it.a_4.startActivityForResult(Intent(it.a_4, CheckoutActivity::class.java), 102)
                }
            }
            // A non-null scheme asks apiLayer for its image, with the placeholder in the
            // ImageParam; a null scheme sets the placeholder directly. If apiLayer is null,
            // nothing is requested.
            5 -> {if((t as CardScheme?) !=null) {
                (target as com.payu.ui.view.fragments.handlers.d).let{
                val param = ImageParam(it.k, true, com.payu.ui.c.payu_cards_placeholder)
                SdkUiInitializer.apiLayer?.getImageForPaymentOption(
                    param,
                    CardSchemeLogoListener(
                        4,it
                    )
                )}


            }
            else{(target as com.payu.ui.view.fragments.handlers.d).f?.setImageResource(com.payu.ui.c.payu_cards_placeholder)}
        }
            6 ->{ (target as com.payu.ui.view.fragments.handlers.k).let(){
                        // false leaves focus unchanged.
                        if(t as Boolean)
                    it.c?.requestFocus()}

            }
            7 -> {
                (target as com.payu.ui.view.fragments.handlers.s).a(false)}
            else ->  {
                // Null, empty or blank text hides the view; otherwise it is shown with the
                // message.
                val message = t as String?
                (target as com.payu.ui.view.fragments.olw.n).G?.apply {
                    if (message?.isNotBlank() == true) {
                        visibility = View.VISIBLE
                        setText(message)
                    } else{ visibility = View.GONE}
                }
            }
        }
    }
}
