/*
 * Reacts to LiveData changes for several screens through one Observer: branch picks a case, which
 * casts target and the new value t to the types it expects. Most cases read t as a Boolean and
 * toggle views, focus, the keyboard or whether the activity closes. Branch 0 and the else case
 * take a possibly null String, and branch 5 takes a Pair of width and listener to build and show a
 * bottom sheet.
 */
package com.zenneto.nammametro.Activity

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.Observer
import com.zenneto.nammametro.Utils.AppUtils
import com.payu.otpassist.OtpAssistFragment
import com.payu.otpassist.PayUOtpAssistActivity
import com.payu.ui.model.managers.BottomSheetManager
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.model.widgets.RoundedCornerBottomSheet

// Shared observer; branch selects which reaction is applied to target.
class StateChangeObserver(branch: Int,target: Any?):Observer<Any?> {
    @JvmField val branch =branch
    @JvmField val target=target
    override fun onChanged(t: Any?) {
        when (branch) {
            0 -> {
                (target as QrTicketPurchaseActivity).let (){
                    // The raw value is kept on the ticket; only the label shows it reformatted by
                    // AppUtils.formatDateWithLocale with the two patterns given.
                    it.ticket.dateOfTravel=t as String?
                        it.binding.tvTravelDate.setText(
                    AppUtils.formatDateWithLocale(
                        it.ticket.dateOfTravel,
                        "dd-MM-yyyy", "ddMMyyyyHHmmss"
                    )) }
            }
            1 -> {OtpAssistFragment.c(target as OtpAssistFragment,t as Boolean?) }
            2 -> { val activity = target as PayUOtpAssistActivity
                // The cast throws on null; true hides the keyboard and finishes the activity,
                // while false does nothing.
                if (t as Boolean) {
                    com.google.firebase.OtpAssistHelpers.hideKeyboard(activity)
                    activity.z?.dismiss()
                    activity.finish()
                }}
            3 ->(target as androidx.constraintlayout.core.ButtonManager).let { buttonManager ->
                if (t as Boolean){
                    // true posts a runnable to the main looper at once; false posts a different
                    // one 200 ms later on a Handler bound to the calling thread's looper, which
                    // for a LiveData observer is the main one.
                    Handler(Looper.getMainLooper()).post(DispatchRunnable2(10, buttonManager))
                } else {
                    Handler().postDelayed(
                        androidx.appcompat.app.AppActionRunnable(14, buttonManager),
                        200L) }}
            4 -> {val view = target as com.payu.ui.view.customViews.d
                if (t as Boolean) ViewUtils.enableView(view.t)
                else ViewUtils.disableView(view.t)}
            5 ->{
                (target as com.payu.ui.view.customViews.h).let(){it.i_3 = true
                        val pair = t as Pair<*, *>
                        // Any Number is accepted and toInt truncates, so a width of 320.7 becomes
                        // 320.
                        val width = (pair.first as Number).toInt()
                        val listener = pair.second as BottomSheetManager?
                        var quickPaySheet: RoundedCornerBottomSheet? = null
                        if (listener != null) {
                            quickPaySheet =
                                RoundedCornerBottomSheet.newInstance(width,listener)
                        }
                        // The width-only factory is used when no listener came in, and also if the
                        // listener variant returned null.
                        if (quickPaySheet == null) {
                            quickPaySheet = RoundedCornerBottomSheet.newInstance(width)
                        }
                        it.g = quickPaySheet
                        if( quickPaySheet != null){
                            quickPaySheet.setListener(it)
                        }
                        it.g ?.show(
                            it.a_4.supportFragmentManager,
                            "bottomSheetFragment"
                        )}}
            6 ->{ (target as com.payu.ui.view.fragments.handlers.d) .apply {
                // Disabling dims the fields to alpha 0.5, hides one view and clears text; enabling
                // restores only the enabled flags and alpha 1.0, not the background, visibility or
                // text.
                val disable = t as Boolean
                c?.isEnabled = !disable
                j?.isEnabled = !disable
                var alpha = 1.0f
                if(disable) {
                    alpha = 0.5f
                    e_3?.setBackgroundResource(com.payu.ui.c.payu_rounded_corner_image_for_edittext)
                    g?.setVisibility(View.GONE)
                    c?.setText(null)
                }
                c?.setAlpha(alpha)
                f?.setAlpha(alpha)
                b?.setAlpha(alpha)
                j?.setAlpha(alpha)
                }}
            7 -> { (target as com.payu.ui.view.fragments.handlers.k) .apply {
                // false leaves focus and keyboard as they are.
                if (t as Boolean) {
                    c?.let {
                        ViewUtils.hideSoftKeyboard(it)
                    }
                    c?.clearFocus()
                }
            }
            }
            8 ->{(target as com.payu.ui.view.fragments.handlers.s).apply {
                if (t as Boolean) {
                    d_3?.setVisibility(View.VISIBLE)
                    
                } else {
                    d_3?.setVisibility(View.GONE)
                }
            }}
            else ->  {
                // A null, empty or whitespace-only message hides the view; anything else shows it
                // as text.
                val message = t as String?
                (target as com.payu.ui.view.fragments.olw.n).apply {
                    if (message?.isNotBlank() == true) {
                        H?.setVisibility(View.VISIBLE)
                        H?.setText(message)
                    } else {
                        H?.setVisibility(View.GONE)
                    }
                }
            }

        }
    }
}
