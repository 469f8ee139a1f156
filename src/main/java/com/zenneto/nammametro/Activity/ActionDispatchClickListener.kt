/*
 * Dispatches a click to one of five actions chosen by type. The actions are a debounced pass
 * purchase step in QrPassPurchaseActivity, a coupon copy and redeem in RewardBottomSheet, two
 * handlers passed on to static methods of an adapter and a view holder, and an OTP entry step in
 * CheckoutActivity. Each branch casts owner and argument to its own types, so type must match what
 * the caller supplied. Only the last branch keeps state between clicks, and it keeps it in
 * otpWatcher.
 */
package com.zenneto.nammametro.Activity

import android.app.Dialog
import android.content.Intent
import android.os.SystemClock
import android.text.TextWatcher
import android.view.View

import com.renvalio.compare.PageName
import com.renvalio.compare.rewards.RewardBottomSheet
import com.renvalio.compare.utils.UiUtils
import com.renvalio.compare.network.model.redeem.CHEGCoupon
import com.payu.commonui.utils.CommonUIViewUtils
import com.payu.ui.model.adapters.SavedCardsListAdapter
import com.payu.ui.model.adapters.viewholders.SearchViewHolder
import com.payu.ui.model.utils.AnalyticsUtils
import com.payu.ui.view.activities.CheckoutActivity

/**
 * Click listener that performs one of several actions, selected by [type].
 */
class ActionDispatchClickListener(
    val owner: Any,
    val type: Int,
    val argument: Any?
) : View.OnClickListener {
    /**
     * Holds the watcher this listener attached last, so the next click can remove it before adding
     * a new one. It belongs to this listener instance and is null until the first click in the
     * last branch.
     */
    private var otpWatcher: TextWatcher? = null

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val activity = owner as QrPassPurchaseActivity
                val dialog: Dialog = argument as androidx.appcompat.app.AlertDialog
                // Ignore clicks that follow the previous one within a second
                if (SystemClock.elapsedRealtime() - activity.lastClickTime >= 1000L) {
                    // Only an accepted click closes the dialog; a click inside the one-second
                    // window leaves everything unchanged.
                    dialog.cancel()
                    activity.passModel.productId = activity.selectedPass.productID
                    activity.passModel.totalFare = activity.selectedPass.fare.toDouble()
                    // The time is stamped only when a click is accepted. For example, with clicks
                    // at 0 ms and 800 ms the second is ignored, and one at 1000 ms goes through.
                    activity.lastClickTime = SystemClock.elapsedRealtime()
                    activity.pendingRequest = 1
                    val intent = Intent(activity, PassUserDetails::class.java)
                    // PassUserDetails is opened through the activity's registered launcher, so its
                    // result returns to that launcher's callback.
                    activity.userDetailsLauncher.launch(intent)
                }
            }

            1 -> {
                val fragment = owner as RewardBottomSheet
                val reward: CHEGCoupon = argument as CHEGCoupon
                // Disable the button and apply alpha
                fragment.binding.actionButton.isEnabled = false
                fragment.binding.actionButton.alpha = 0.5f
                // The button stays disabled even when couponCode is null; in that case nothing is
                // copied or redeemed.
                reward.couponCode?.let { couponCode ->
                    fragment.context?.let { UiUtils.copyCouponCode(it, couponCode) }
                    // redeemCoupon still runs when the fragment has no context and the copy step
                    // was skipped.
                    fragment.redeemCoupon(PageName.REWARD_COPY.page)
                }
            }

            2 -> {
                // Passes the adapter, the view holder and the clicked view to a static helper on
                // the view holder class.
                SavedCardsListAdapter.ViewHolder.b(
                    owner as SavedCardsListAdapter,
                    argument as SavedCardsListAdapter.ViewHolder,
                    view
                )
            }

            3 -> {
                // Passes the view holder, the callback from argument and the clicked view to a
                // static helper on SearchViewHolder.
                SearchViewHolder.c(
                    owner as SearchViewHolder,
                    argument as Function0<Unit>,
                    view
                )
            }

            else -> {
                // The Kibana event is logged before the entered text is checked, so it is sent on
                // every click, whether the length is valid or not.
                val activity = owner as CheckoutActivity
                val onProceed = argument as Function0<Unit>?
                AnalyticsUtils.logKibanaInfoEvent(
                    activity, "login_verify_otp_button_clicked", null,
                    activity.x_2?.N()
                )
                activity.s0?.text = ""
                // Removing the earlier watcher first keeps at most one watcher from this listener
                // on j0; without this step each click would stack another one. j0 must be
                // non-null, or the !! throws.
                otpWatcher?.let { activity.j0!!.removeTextChangedListener(it) }
                val watcher = com.payu.ui.view.activities.b0(
                    0,
                    activity
                )
                otpWatcher = watcher
                activity.j0!!.addTextChangedListener(watcher)
                // The branch goes ahead only when j0 holds exactly 6 characters. With 5 or 7
                // characters, q0 gets the payu_otp_invalid string instead.
                if (activity.j0!!.text.length == 6) {
                    activity.t0?.visibility = View.VISIBLE
                    activity.r0?.visibility = View.GONE
                    activity.q0?.text = ""
                    // Without onProceed, v is called with m0 and a null last argument. With
                    // onProceed, b1 takes the place of m0, and the call is skipped when x_2 or b1
                    // is null.
                    if (onProceed == null) {
                        activity.x_2?.v(
                            activity.n0, activity.m0,
                            activity.j0?.text.toString(), null
                        )
                    } else {
                        val viewModel = activity.x_2
                        if (viewModel != null) {
                            val isNewUser = activity.n0
                            val otp: String = activity.j0?.text.toString()
                            viewModel.b1?.let {
                                viewModel.v(isNewUser, it, otp, onProceed)
                            }
                        }
                    }
                    // updateLayoutSecurity with false runs only on the 6-character path, after the
                    // call on v.
                    CommonUIViewUtils.updateLayoutSecurity(activity, false)
                } else {
                    activity.q0?.text =
                        activity.getApplicationContext()?.getString(com.payu.ui.g.payu_otp_invalid)
                }
            }
        }
    }
}
