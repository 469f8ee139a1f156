/*
 * Implements one Observer for many LiveData streams: kind picks a branch, target is the screen or
 * fragment that owns the views, and the emitted value t is cast to what that branch expects
 * (String, FragmentModel, ErrorResponse or Boolean). Every branch updates the target's views or
 * state, so onChanged has to run where view access is allowed. A kind paired with the wrong value
 * type throws ClassCastException inside onChanged. Kinds outside 0 to 7 reach the last branch,
 * which needs a non-null Boolean.
 */
package com.zenneto.nammametro.Activity

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.zenneto.nammametro.Utils.AppUtils
import com.payu.base.models.ErrorResponse
import com.payu.otpassist.OtpAssistFragment
import com.payu.otpassist.PayUOtpAssistActivity
import com.payu.ui.model.models.FragmentModel
import com.payu.ui.model.utils.ViewUtils

class LiveDataObserver(val kind: Int, val target: Any?) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (kind) {
            0 -> {
                val currentActivity = target as QrTicketsStationSelectionActivity
                val stationName = t as String?
                if (stationName == null) {
                    currentActivity.binding.let { b ->
                        b.selectedStationLayout.visibility = View.GONE
                        // A null station hides the selection panel and resets selectionState to 0.
                        currentActivity.selectionState = 0
                    }
                } else {
                    currentActivity.binding.stationNameText.text = AppUtils.getStationNameByCode(stationName)
                    // When this side gets a station while the other selection already holds a
                    // value, both ends are chosen and the screen closes.
                    if (currentActivity.otherSelection.value != null) currentActivity.onBackPressed()
                }
            }

            1 -> OtpAssistFragment.c(target as OtpAssistFragment, t as String?)
            2 -> {
                val currentActivity = target as PayUOtpAssistActivity
                val otpText = t as String?
                currentActivity.A = true
                // The window fills the screen before the HTML is shown.
                currentActivity.window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                currentActivity.setTheme(com.payu.otpassist.m.PayU_Otp_Assist_Opaque_Screen)
                currentActivity.x?.let { v ->
                    v.visibility = View.VISIBLE
                    // A null value loads an empty page instead of skipping the load; a null x
                    // skips both steps.
                    currentActivity.x?.loadData(otpText ?: "", "text/html; charset=utf-8", "UTF-8")
                }
            }

            3 -> {
                val currentActivity = target as com.payu.ui.view.customViews.h
                val model = t as FragmentModel
                // The fragment is stored in h and its model appended to j before the transaction
                // adds it.
                currentActivity.h = model.getFragment()
                val fragmentManager = currentActivity.a_4.supportFragmentManager
                val transaction = fragmentManager.beginTransaction()
                // Back-press handling is attached to the model before the model is stored and
                // shown.
                model.setHandleBackPress(com.bumptech.glide.provider.QuickPayBackPressHandler(model))
                currentActivity.j.add(model)
                transaction.add(
                    android.R.id.content, model.getFragment(), model.getTag()
                )
                // Adding over android.R.id.content on the back stack lets Back pop the fragment.
                transaction.addToBackStack(null)
                transaction.commit()
                val manager = currentActivity.a_4.supportFragmentManager
                // Runs the commit at once, so the fragment is attached by the time onChanged
                // returns.
                manager.executePendingTransactions()
            }

            4 -> {
                val currentActivity = target as com.payu.ui.view.fragments.t
                val errorResponse = t as ErrorResponse
                ViewUtils.showSnackBar(
                    errorResponse.errorMessage, com.payu.ui.c.payu_error, currentActivity.activity
                )
            }

            // A null value clears the text; a null view is skipped.
            5 -> (target as com.payu.ui.view.fragments.handlers.d).b?.text = t as String?

            6 -> (target as com.payu.ui.view.fragments.handlers.s).f_3?.text = t as String?

            7 -> {
                val currentActivity = target as com.payu.ui.view.fragments.olw.f
                val errorText = t as String?
                var error = false
                // Blank or whitespace-only text counts as no error, so the label is hidden.
                if (errorText != null && !errorText.isBlank()) error = true
                if (error) {
                    currentActivity.z_2?.apply { visibility = View.VISIBLE }
                    currentActivity.z_2?.apply { text = errorText }
                    // Showing an error disables v, but the hide path does not re-enable it.
                    ViewUtils.disableView(currentActivity.v)
                } else currentActivity.z_2?.apply { visibility = View.GONE }
            }

            else -> {
                val currentActivity = target as com.payu.ui.view.fragments.olw.n
                // The cast needs a non-null Boolean; null throws here.
                val resendFlag = t as Boolean
                // false re-enables A and resets its label to the resend text; true disables A and
                // leaves its text unchanged.
                if (!resendFlag) {
                    ViewUtils.enableView(currentActivity.A)
                    currentActivity.A?.text =
                        currentActivity.getString(com.payu.ui.g.payu_resend_otp)
                } else ViewUtils.disableView(currentActivity.A)
            }
        }
    }
}
