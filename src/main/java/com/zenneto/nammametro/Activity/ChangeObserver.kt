/*
 * Reacts to LiveData changes by kind, casting target and the new value to the types each branch
 * expects. Kind 0 stores a chosen source station code on the ticket and shows the station's name.
 * Kind 2 builds a sheet object, gets its view model and subscribes observers to that model's
 * LiveData fields. It then shows the sheet as a bottom sheet. One of those observers is this class
 * with kind 3, which dismisses the sheet. Kind 4 switches an input between disabled and enabled,
 * and the last branch sets a text.
 */
package com.zenneto.nammametro.Activity

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.zenneto.nammametro.Utils.AppUtils
import com.payu.base.listeners.BaseTransactionListener
import com.payu.base.models.PaymentMode
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentType
import com.payu.otpassist.OtpAssistFragment
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.widgets.RoundedCornerBottomSheet

class ChangeObserver(
    val kind: Int,
    val target: Any
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {


            0 -> {
                // source station code selected
                val activity = target as QrTicketPurchaseActivity
                // A null code is stored as it is and passed to the station name lookup.
                val srcCode = value as String?

                activity.ticket.srcCode = srcCode
                activity.ticket.srcName =
                    AppUtils.getStationNameByCode(activity.ticket.srcCode)
                activity.binding.tvSrcStation.text = activity.ticket.srcName
            }

            1 -> {
                OtpAssistFragment.d(target as OtpAssistFragment, value as Boolean)
            }


            2 -> {
                val activity = (target as androidx.constraintlayout.core.ButtonManager).activity as FragmentActivity
                val list = value as ArrayList<PaymentMode>
                val quickPaySheet = com.payu.ui.view.customViews.h(activity, list)
                val props = HashMap<String, Any>()
                val factory = com.payu.ui.viewmodel.j(
                    activity.application,
                    props
                )
                // ViewModelProvider returns the view model already stored under the key
                // quickPaySheet.d, so repeated events with the same key share one view model.
                val viewModel = ViewModelProvider(activity, factory)
                    .get(quickPaySheet.d, com.payu.ui.viewmodel.f0::class.java)
                quickPaySheet.c = viewModel
                // Each observer is tied to the activity's lifecycle and is removed when the
                // activity is destroyed.
                viewModel.c_3?.observe(activity, com.payu.otpassist.b(3, quickPaySheet))
                quickPaySheet.c?.e_3?.observe(activity, SwitchObserver(4, quickPaySheet))
                quickPaySheet.c?.k_2?.observe(activity, LiveDataObserver(3, quickPaySheet))
                quickPaySheet.c?.l_2?.observe(activity, com.payu.otpassist.c(2, quickPaySheet))
                quickPaySheet.c?.u?.observe(activity, ValueChangeObserver(4, quickPaySheet))
                quickPaySheet.c?.v?.observe(activity, StateChangeObserver(5, quickPaySheet))
                quickPaySheet.c?.s?.observe(activity, ChangeObserver(3, quickPaySheet))
                quickPaySheet.c?.w?.observe(activity, LiveDataObserver2(3, quickPaySheet))
                quickPaySheet.c?.x?.observe(activity, com.payu.otpassist.d(1, quickPaySheet))
                quickPaySheet.c?.n?.observe(activity, com.payu.otpassist.e(1, quickPaySheet))
                quickPaySheet.c?.let { viewModel ->

                    val bnplModes = list.filter { it.type == PaymentType.BNPL }

                    // Every BNPL mode needs at least one option detail, and its first entry must
                    // be a PaymentOption. Eligibility is checked separately for each mode.
                    for (bnplModes in bnplModes) {
                        SdkUiInitializer.apiLayer?.verifyEligibilityAPI(
                            bnplModes.optionDetail[0] as PaymentOption,
                            com.payu.ui.viewmodel.d0(bnplModes, viewModel)
                        )
                    }
                }
                // The cast needs quickPaySheet.c to be set and to implement
                // BaseTransactionListener; otherwise this line throws.
                SdkUiInitializer.apiLayer?.connectListener(
                    quickPaySheet.a_4,
                    quickPaySheet.c as BaseTransactionListener
                )
                val sheet =
                    RoundedCornerBottomSheet.newInstance(com.payu.ui.f.bottomsheet_quick_pay)
                quickPaySheet.f = sheet
                sheet?.setListener(quickPaySheet)
                // Touching outside the sheet does not close it. The non-null assertion below
                // throws if newInstance returned null.
                quickPaySheet.f?.dialog?.setCanceledOnTouchOutside(false)
                quickPaySheet.f!!.show(
                    quickPaySheet.a_4.supportFragmentManager,
                    null
                )
            }

            3 -> {
                val sheet = target as com.payu.ui.view.customViews.h
                val event = value as Boolean
                // Dismisses the sheet whenever the observed value changes, whether it is true or
                // false.
                sheet.f?.dismiss()
            }

            4 -> {
                val handler = target as com.payu.ui.view.fragments.handlers.q
                val parentEvent = value as Boolean

                // true disables b, dims b and d to half opacity and sets c's background. false
                // re-enables b and restores full opacity, but leaves c's background as it was.
                handler.b?.isEnabled = !parentEvent

                if (parentEvent) {
                    handler.c?.setBackgroundResource(com.payu.ui.c.payu_rounded_corner_image_for_edittext)
                    handler.b?.alpha = 0.5f
                    handler.d?.alpha = 0.5f
                } else {
                    handler.b?.alpha = 1.0f
                    handler.d?.alpha = 1.0f
                }
            }

            else -> {
                val handler = target as com.payu.ui.view.fragments.handlers.s
                val text = value as String
                handler.f_3?.setText(text)
            }
        }
    }
}
