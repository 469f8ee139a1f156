/*
 * Implements one observer class shared by several screens: the integer given at construction picks
 * a branch of onChanged, and that branch casts the stored target and the incoming value to the
 * types it expects before updating the target's views or fields. Nothing is kept between updates
 * beyond the two constructor values, so each call acts only on the value it receives and the
 * target's current state. Branches 0 and 1 drive this app's pass and station-selection activities,
 * and branches 2 to 7 and the fallback drive imported checkout and OTP classes. Any type outside 0
 * to 7 reaches the fallback.
 */
package com.zenneto.nammametro.Activity

import android.app.ActionBar
import android.view.View
import androidx.lifecycle.Observer
import com.zenneto.nammametro.Utils.AppUtils
import com.payu.otpassist.OtpAssistFragment
import com.payu.otpassist.PayUOtpAssistActivity
import com.payu.ui.model.managers.OfferFilterManager
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.viewmodel.Event

// Routes each LiveData update to the handler selected by [type].
class SwitchObserver(private val type : Int, private val target : Any) :
    Observer<Any?> {
    /**
     * The type code fixes the expected type of both target and value, and a code paired with
     * the wrong type throws ClassCastException at its cast.
     */
    override fun onChanged(value: Any?) {

        when(type){
            0 -> {
                val activity = target as QrPassActivity
                // A null value throws at this cast, and any number other than 18 or 19 matches no
                // branch and leaves the button as it is.
                val stationPassPositionNew = value as Int
                // 18 collapses the floating button, 19 expands it
                when (stationPassPositionNew) {
                    18 -> {
                        // The call is made only while the button is extended, so a repeated 18 makes
                        // no second call; 19 below is the mirror case.
                        if (activity.binding.fab.isExtended) {
                            activity.binding.fab.shrink()
                        }
                    }
                    19 -> {
                        if (!activity.binding.fab.isExtended) {
                            activity.binding.fab.extend()
                        }
                    }
                }
            }
            1 -> {
                val activity = target as QrTicketsStationSelectionActivity
                // A null code is ignored, and a code is applied only while selectedStation has no
                // value, so codes arriving after a station is selected change nothing.
                val stationCode = value as String?
                if (stationCode != null) {
                    if (activity.selectedStation.value == null) {
                        activity.binding.stationText.text = AppUtils.getStationNameByCode(stationCode)
                        activity.groupId = AppUtils.getGroupIdByStation(stationCode)
                        activity.binding.stationLayout.visibility = View.VISIBLE

                        val rootView = activity.binding.root
                        // Posting queues the runnable to run later on the UI thread instead of
                        // inside this callback; it receives the activity, the code 2 and the root
                        // view.
                        rootView.post(androidx.core.content.res.SharedActionRunnable(activity, 2, rootView))
                    }
                }
            }
            2 -> {
                // Both casts accept null, so a null fragment or string is passed on to b
                // unchanged.
                OtpAssistFragment.b(
                    target as OtpAssistFragment?,
                    value as String?
                )
            }
            3 -> {
                 val activity = target as PayUOtpAssistActivity
                activity.A = true

                // The window is stretched to MATCH_PARENT in both directions and the theme
                // switched before x is made visible and posted to.
                activity.window.setLayout(
                    ActionBar.LayoutParams.MATCH_PARENT,
                    ActionBar.LayoutParams.MATCH_PARENT
                )
                activity.setTheme(com.payu.otpassist.m.PayU_Otp_Assist_Opaque_Screen)
                if (activity.x != null) {
                    activity.x!!.visibility = View.VISIBLE
                    if (activity.x != null) {
                        // A null value posts to an empty URL, and a null C sends an empty byte
                        // array; otherwise C is sent as its UTF-8 bytes.
                        activity.x!!.postUrl(
                            (value as String?) ?: "",
                            activity.C?.toByteArray(charset("UTF-8")) ?: ByteArray(0)
                        )
                    }
                }
            }
            4->{
                val listener = target as com.payu.ui.view.customViews.h
                // Any result other than true, null included, hides the progress dialog; only true
                // shows it, on a_4.
                if ((value as Event<Boolean>).contentIfNotHandled
                    == true
                ) {
                    ViewUtils.showProgressDialog(
                        listener.a_4
                    )
                } else {
                    ViewUtils.hideProgressDialog()
                }
            }
            5 ->{
                val offerFragment = target as com.payu.ui.view.fragments.t
                val shouldClose = value as Boolean
                      // The progress dialog is hidden for every value, even when t is null.
                      ViewUtils.hideProgressDialog()
                val offerViewModel = offerFragment.t
                if (offerViewModel != null) {
                    // n is set to TRUE and then the top of OfferFilterManager's payment stack is
                    // popped, both only when t is non-null.
                    offerViewModel.n.value = java.lang.Boolean.TRUE
                    OfferFilterManager.getPaymentStack().pop()
                }

            }
            6 ->{
                val listener = target as com.payu.ui.view.fragments.handlers.s
                // A null message clears the text, and nothing is set when d_3 is null.
                val message = value as String?

                listener.d_3?.text = message
            }
            7 ->{
                val walletFragment = target as com.payu.ui.view.fragments.olw.f
                val isLoading = value as Boolean

                    // While loading, H is shown and I, J, K, F and L are hidden; otherwise that is
                    // reversed and E, G and w are decided from t.
                    if (isLoading) {
                        walletFragment.H?.visibility = View.VISIBLE
                        ViewUtils.setPayUDialogSettings(
                            walletFragment.M,
                            walletFragment.requireActivity()
                        )
                        walletFragment.I?.visibility = View.GONE
                        walletFragment.J?.visibility = View.GONE
                        walletFragment.K?.visibility = View.GONE
                        walletFragment.F?.visibility = View.GONE
                        walletFragment.L?.visibility = View.GONE
                    } else {
                        walletFragment.H?.visibility = View.GONE
                        walletFragment.I?.visibility = View.VISIBLE
                        walletFragment.J?.visibility = View.VISIBLE
                        walletFragment.K?.visibility = View.VISIBLE
                        walletFragment.F?.visibility = View.VISIBLE
                        walletFragment.L?.visibility = View.VISIBLE
                        // Each of E, G and w is shown when t is null, so a missing t shows all
                        // three; otherwise its own flag on t decides.
                        if (walletFragment.t == null || walletFragment.t!!.showInsufficientTag) {
                            walletFragment.E?.visibility = View.VISIBLE
                        } else {
                            walletFragment.E?.visibility = View.GONE
                        }
                        if (walletFragment.t == null || walletFragment.t!!.showTopUpAmountConfirmation) {
                            walletFragment.G?.visibility = View.VISIBLE
                        } else {
                            walletFragment.G?.visibility = View.GONE
                        }
                        if (walletFragment.t == null || walletFragment.t!!.showSecondaryButton) {
                            walletFragment.w?.visibility = View.VISIBLE
                        } else {
                            walletFragment.w?.visibility = View.GONE
                        }
                    }

            }
            else ->{
                val mPinFragment = target as com.payu.ui.view.fragments.olw.n
                // A null or non-Int value throws here; the seconds fill the resend_otp_in_sec
                // format, so 30 puts 30 into its placeholder.
                val seconds = value as Int
                    mPinFragment.A?.text =
                        mPinFragment.getString(
                            com.payu.ui.g.resend_otp_in_sec,
                            seconds
                        )
            }
        }
    }
}
