/*
 * Handles one callback, chosen by kind. Kind 0 replaces the shared target list with the delivered
 * items, then shows or hides the fragment's bottom sheet. Any other kind records the delivered
 * device id in the shared target map and in the payment layer's parameters, then stores a newly
 * built object on that layer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.renvalio.compare

import com.renvalio.compare.utils.UiUtils

import com.renvalio.compare.utils.hideView
import com.renvalio.compare.utils.showView
import com.payu.checkoutpro.layers.PayUbizApiLayer

class CallbackLambda(val kind: Int, val target: Any, val receiver: Any, val extra: Any) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                target as ArrayList<Any?>
                val subCategories = p1 as List<Any?>
                target.clear()
                target.addAll(subCategories)
                // The sheet is shown only when the replaced list has items, so an empty delivery
                // hides it.
                if (target.isNotEmpty()) {
                    (receiver as EasyNavAdapter).submitList(target.toList())
                    UiUtils.showView((extra as HomeFragment).binding.sheetInclude.root)
                } else {
                    UiUtils.hideView((extra as HomeFragment).binding.sheetInclude.root)
                }
            }
            else -> {
                target as HashMap<Any?, Any?>
                // A null id becomes an empty string in both the map and the parameters.
                val deviceId = p1 as String?
                target["deviceId"] = deviceId ?: ""
                val pm = receiver as PayUbizApiLayer
                pm.payuBizparams.setDeviceDetails(deviceId ?: "")
                pm.q_2 = com.payu.checkoutpro.models.f(
                    pm.context, pm.payuBizparams, pm.payUPaymentParams,
                    target, extra as (Any?) -> Unit
                )
                pm.q_2?.let {
                    pm.a(it)
                }
            }
        }
    }
}
