/*
 * Dispatches a click to one of eleven actions chosen by type, casting owner to the class each
 * branch needs. The actions include closing screens and dialogs, showing a zoomed QR image,
 * opening the profile editor, hiding player controls, calling an OfferViewHolder helper, updating
 * a payment view model in a fragment, and the pass purchase check in QrPassPurchaseActivity. The
 * purchase branch carries most of the logic. It reads the local passes table and the travel date
 * to pick which confirmation or alert to show. It falls back to a dialog when no pass is selected
 * or when a step throws.
 */
package com.zenneto.nammametro.Activity

import android.app.Dialog
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.view.View

import androidx.core.app.UiTexts
import androidx.fragment.app.Fragment

import com.zenneto.nammametro.Database.DatabaseHelper
import com.zenneto.nammametro.R
import com.zenneto.nammametro.Utils.AppUtils
import com.zenneto.nammametro.Utils.ApplicationClass
import com.zenneto.nammametro.Utils.ZoomImageDialogFragment
import com.zenneto.nammametro.logs.ErrorLogger
import com.renvalio.compare.ProfileFragment
import com.renvalio.compare.UserDetailFragment
import com.payu.base.models.PaymentOption
import com.payu.commonui.utils.CommonUIViewUtils
import com.payu.ui.model.adapters.viewholders.OfferViewHolder
import com.payu.ui.model.listeners.OnNetBankingAdapterListener

import java.util.Date

/**
 * Click listener that performs one of several actions, selected by [type].
 */
class DispatchClickListener(val type: Int, val owner: Any) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                (owner as PrivacyPolicy).onBackPressed()
            }

            1 -> {
                val activity = owner as QrPassDetailsActivitySinglePass
                // Cases 1 and 3 run the same code for two activities; each shows the activity's
                // current qrBitmap under the same fragment tag.
                ZoomImageDialogFragment(activity.qrBitmap).show(activity.supportFragmentManager, "qr_zoom_dialog")
            }

            2 -> {
                val activity = owner as QrPassPurchaseActivity
                // AppUtils.shouldHandleClick gates the branch by view id; when it returns false,
                // nothing happens.
                if (AppUtils.shouldHandleClick(view.id)) {
                    // message and proceed decide the fallback dialog. With no selected pass, both
                    // keep their defaults and the selectPass text is shown.
                    var message = UiTexts.selectPass
                    var proceed = true
                    if (activity.selectedPass != null) {
                        try {
                            val databaseManager: DatabaseHelper = ApplicationClass.databaseManager
                            // Check whether a pass of type 1 is already stored
                            var hasExistingPass = false
                            // The inner try isolates the count query. If the query throws, the
                            // error is logged and hasExistingPass stays false, so the flow
                            // continues as if no type 1 pass were stored.
                            try {
                                val cursor: Cursor? = (databaseManager.database as SQLiteDatabase)
                                    .rawQuery("SELECT count(*) FROM passes WHERE ti_pass_type = 1", null)
                                if (cursor != null) {
                                    // moveToFirst guards against an empty cursor, and a count
                                    // above zero marks an existing pass.
                                    hasExistingPass = cursor.moveToFirst() && cursor.getInt(0) > 0
                                    cursor.close()
                                }
                            } catch (e: Exception) {
                                ErrorLogger.logError()
                            }
                            if (!hasExistingPass) {
                                // dateOfTravel is parsed with the pattern ddMMyyyyHHmmss and
                                // compared with the current time.
                                val daysBetweenDateClicked: Long = AppUtils.daysBetween(
                                    Date(),
                                    AppUtils.parseDateWithFormat(
                                        activity.passModel.dateOfTravel,
                                        "ddMMyyyyHHmmss"
                                    )
                                )
                                // A result of 0 days shows the purchase confirmation; any other
                                // value, earlier or later, shows alert 2.
                                if (daysBetweenDateClicked == 0L) {
                                    activity.showPurchaseConfirmation()
                                } else {
                                    activity.showPassAlert(2)
                                }
                            } else {
                                activity.showPassAlert(1)
                            }
                            // This line is reached only when every step above has returned, so no
                            // fallback dialog follows.
                            proceed = false
                        } catch (e: Exception) {
                            // An exception anywhere in the outer block, such as from the date
                            // handling or the alert calls, leaves proceed true and swaps the
                            // message, so the dialog shows somethingWentWrong.
                            ErrorLogger.logError()
                            message = UiTexts.somethingWentWrong
                        }
                    }
                    if (proceed) {
                        // The same dialog, with ok and close labels, serves both the no-pass case
                        // and the error case.
                        AppUtils.showDialogOnMainThread(
                            R.drawable.failure,
                            View.GONE,
                            0,
                            activity,
                            message, UiTexts.ok, UiTexts.close
                        )
                    }
                }
            }

            3 -> {
                val activity = owner as QrTicketDetailsActivitySingleTicket
                ZoomImageDialogFragment(activity.qrBitmap).show(activity.supportFragmentManager, "qr_zoom_dialog")
            }

            4 -> {
                (owner as ZoomImageDialogFragment).dismiss()
            }

            5 -> {
                val fragment: Fragment = owner as ProfileFragment
                // Each click creates a new UserDetailFragment with isEdit set to true in its
                // arguments, and shows it as a child of the profile fragment, tagged by its simple
                // class name.
                val mfFragment = UserDetailFragment()
                val args = Bundle()
                args.putBoolean("isEdit", true)
                mfFragment.setArguments(args)
                mfFragment.show(
                    fragment.childFragmentManager,
                    UserDetailFragment::class.simpleName
                )
            }

            6 -> {
                (owner as androidx.appcompat.app.AlertDialog).dismiss()
            }

            7 -> {
                // The player controls are hidden.
                (owner as com.google.android.exoplayer2.ui.StyledPlayerControlView).hide()
            }

            8 -> {
                // Passes the adapter listener and the clicked view to a static helper on
                // OfferViewHolder.
                OfferViewHolder.c(
                    owner as OnNetBankingAdapterListener,
                    view
                )
            }

            9 -> {
                (owner as Dialog).dismiss()
            }

            else -> {
                val fragment = owner as com.payu.ui.view.fragments.f2
                val viewModel = fragment.B
                // When B is null, the whole block is skipped, and the safe call to C below is
                // skipped too; updateLayoutSecurity still runs.
                if (viewModel != null) {
                    if (!fragment.Y) {
                        val option: PaymentOption? = viewModel.M
                        // setShouldSaveCard(true) is applied only when Y is false and M is
                        // non-null.
                        option?.setShouldSaveCard(true)
                    }
                    // s.value is set to true whenever B exists, whatever Y is.
                    viewModel.s.value = true
                }
                fragment.B?.C()
                CommonUIViewUtils.updateLayoutSecurity(
                    fragment.requireActivity(), false
                )
            }
        }
    }
}
