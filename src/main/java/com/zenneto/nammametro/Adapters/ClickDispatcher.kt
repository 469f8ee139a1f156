/*
 * Implements one click listener class shared by several adapters and checkout screens: the id
 * given at construction picks a branch of onClick, and the stored caller and index are cast to
 * that branch's types. index carries the clicked item or payment option, or, for the last branch,
 * a nullable function whose presence alone picks what is resent. Only branch 4 depends on earlier
 * clicks, through the activity's T field.
 */
package com.zenneto.nammametro.Adapters

import android.os.SystemClock
import android.view.View
import com.zenneto.nammametro.Models.TicketModel
import com.zenneto.nammametro.Utils.AppUtils
import com.renvalio.compare.BestDealViewModel
import com.renvalio.compare.network.model.home.CHEGLocalOffers
import com.payu.base.models.InternalConfig
import com.payu.base.models.PaymentMode
import com.payu.base.models.PaymentOption
import com.payu.base.models.SavedCardOption
import com.payu.ui.model.adapters.viewholders.QuickPayBNPLViewHolder
import com.payu.ui.model.managers.NetworkManager
import com.payu.ui.model.utils.AnalyticsUtils
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.view.activities.CheckoutActivity

// Click listener whose behaviour is selected by [id].
class ClickDispatcher(caller: Any,id:Int,index:Any?): View.OnClickListener {

    /**
     * Because index is fixed at construction, each clicked item needs its own listener instance.
     */
    private val caller = caller
    private val copiedIndex = index
    private val id = id

    override fun onClick(view: View?) {
        when(id){
            0 -> {
                val adapter = caller as BannerAdapter
                // view must be non-null here, and the click is forwarded only when
                // shouldHandleClickId accepts its id.
                if (AppUtils.shouldHandleClickId(view!!.id)) {
                    adapter.listener.onBannerClick(copiedIndex as BannerItem)
                }
            }
            1 -> {
                val adapter = caller as TicketSuggestionAdapter
                adapter.listener.onItemClick(copiedIndex as TicketModel)
            }
            2 -> {
                val adapter = caller as BestDealViewModel
                adapter.callback.invoke(copiedIndex as CHEGLocalOffers)
            }
            3 -> {
                val viewHolder = caller as QuickPayBNPLViewHolder
                QuickPayBNPLViewHolder.c(viewHolder, copiedIndex as PaymentMode, view)
            }
            4 -> {

                val activity = caller as CheckoutActivity
                // This runs before the tap check below, so it applies even to taps that are then
                // ignored.
                InternalConfig.setRemoveOfferIfNeeded(false)
                // ignore repeated taps within one second
                if (SystemClock.elapsedRealtime() - activity.T < 1000) return
                // T holds the time of the last accepted tap only; a tap 800 ms after it returns
                // early without moving T, so the next tap is still measured from the same point.
                activity.T = SystemClock.elapsedRealtime()
                if (ViewUtils.isInternetAvailable(activity.applicationContext)) {
                    val viewModel = activity.x_2
                    if (viewModel != null) {
                        // k0 is cleared only for saved cards, before b receives the option, and a
                        // null index throws at that cast.
                        if (copiedIndex is SavedCardOption) {
                            viewModel.k0 = false
                        }
                        viewModel.b(copiedIndex as PaymentOption)
                    }
                    // D(false) runs on both paths, even when x_2 is null.
                    activity.D(false)
                } else {
                    activity.D(false)
                    NetworkManager.registerReceiver(activity.applicationContext)
                    ViewUtils.showSnackBar(
                        activity.resources.getString(com.payu.ui.g.payu_no_internet_connection),
                        com.payu.ui.c.payu_no_internet, activity
                    )
                }
            }
            else -> {
                val activity = caller as CheckoutActivity
                val callback = copiedIndex as Function0<*>?
                AnalyticsUtils.logKibanaInfoEvent(
                    activity,
                    "login_resend_otp_button_clicked",
                    null,
                    activity.x_2?.N()
                )
                activity.s0?.text = ""
                activity.l0?.text =
                    activity.applicationContext?.getString(com.payu.ui.g.payu_resending_otp)
                // callback is never invoked: when it is null, m0 is passed to F; otherwise b1 is,
                // and F is skipped while b1 is null.
                if (callback == null) {
                    activity.x_2?.F(activity.m0)
                } else {
                    activity.x_2?.let { viewModel ->
                        viewModel.b1?.let { viewModel.F(it) }
                    }
                }
                val hashMap = HashMap<String, Any?>()
                AnalyticsUtils.logData(
                    activity.baseContext,
                    "OTP authentication Resend Clicked",
                    hashMap
                )
                AnalyticsUtils.logEventNameForKibana(
                    activity.baseContext,
                    "OTP authentication Resend Clicked"
                )
            }

        }
    }
}
