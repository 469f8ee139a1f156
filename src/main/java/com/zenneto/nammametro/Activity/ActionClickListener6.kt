
/*
 * Handles a click in one of two ways chosen by type. Type 0 closes a dialog owned by
 * QrPassPurchaseActivity and, depending on value, reopens QrPassActivity. Any other type moves a
 * UPI option forward from a payment fragment. Each branch casts owner and argument to the types it
 * expects, so a mismatched pairing fails with ClassCastException only when the click happens.
 * value is read as a choice code in the first branch and as a tile position in the second.
 */
package com.zenneto.nammametro.Activity

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.view.View

import com.payu.base.models.BaseApiLayer
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentType
import com.payu.base.models.UPIOption
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.utils.AnalyticsUtils
import com.payu.ui.model.utils.Utils
import com.payu.ui.model.utils.ViewUtils

/**
 * Click listener that performs one of two actions, selected by [type], using the extra [value].
 */
class ActionClickListener6(
    val value: Int,
    val type: Int,
    val owner: Any,
    val argument: Any?
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val activity = owner as QrPassPurchaseActivity
                val dialog: Dialog = argument as AlertDialog
                val choice: Int = value
                // The dialog is cancelled before the choice is checked, so a choice other than 1
                // or 2 only closes it and navigates nowhere.
                dialog.cancel()
                if (choice == 1) {
                    val showBanner = activity.showBanner
                    val bannerResponse = activity.bannerResponse
                    val intent = Intent(activity, QrPassActivity::class.java)
                    // CLEAR_TOP reuses an existing QrPassActivity in the task and drops the
                    // activities above it; the two extras pass the current banner flag and
                    // response along.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    intent.putExtra("SHOWBANNER", showBanner)
                    intent.putExtra("bannerJresp", bannerResponse)
                    activity.startActivity(intent)
                    // finishAndRemoveTask finishes this activity and removes its task after the
                    // new screen has been requested.
                    activity.finishAndRemoveTask()
                } else if (choice == 2) {
                    // Choice 2 opens the same screen without the banner extras.
                    val intent = Intent(activity, QrPassActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    activity.startActivity(intent)
                    activity.finishAndRemoveTask()
                }
            }

            else -> {
                val fragment = owner as com.payu.ui.view.fragments.p
                val upiOption: PaymentOption = argument as UPIOption
                val position: Int = value
                val utils = ViewUtils
                // requireActivity and requireContext throw if the fragment is not attached, so
                // this branch assumes an attached fragment.
                utils.hideSoftKeyboard(fragment.requireActivity())
                val apiLayer: BaseApiLayer? = SdkUiInitializer.apiLayer
                // With no api layer set, the payment state update is skipped, but the analytics
                // below still run.
                if (apiLayer != null) {
                    apiLayer.updatePaymentState(
                        Utils.getPaymentModel(upiOption, null),
                        utils.getToolbar(fragment.requireContext(), upiOption.additionalCharge)
                    )
                }
                val analytics = AnalyticsUtils
                val ctaName = analytics.getCTANameValueForPaymentType(PaymentType.UPI)
                // Both logs are sent only when a CTA name exists for UPI, and both use the same
                // event label and the same position.
                if (ctaName != null) {
                    analytics.logTilesData(
                        fragment.requireContext(), ctaName,
                        "Tiles Proceed Clicked", fragment.U, position
                    )
                    analytics.logTilesDataForKibana(
                        fragment.requireContext(), ctaName, "Tiles Proceed Clicked", position, fragment.U
                    )
                }
            }
        }
    }
}
