/*
 * Handles two unrelated callbacks in one function type, chosen by caseIndex. Case 0 copies a
 * received popular-search list into a HomeFragment and refreshes the adapter passed as argument.
 * Every other index treats the input as an optional OlwPaymentOption for a g0 owner: it copies
 * bank details from owner.f, then branches on fetched status, registration, MPIN state and balance
 * against the payment amount. Owner, argument and input are cast per case, so a mismatched
 * combination throws ClassCastException only when invoke runs.
 */
package com.renvalio.compare

import android.content.Context
import com.renvalio.compare.network.model.home.CHEGPopularSearch
import com.payu.base.models.MPinAction
import com.payu.base.models.OlwPaymentOption
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.models.SnackBarModel
import com.payu.ui.model.utils.AnalyticsUtils
import com.payu.ui.viewmodel.g0
import org.json.JSONObject

class PopularSearchOrPayuLambda(
    private val owner: Any,
    private val caseIndex: Int,
    private val argument: Any
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> {
                owner as HomeFragment
                p1 as List<CHEGPopularSearch>
                // Clearing and then adding keeps the same list instance, so anything holding it
                // sees the new contents; popularSearches must be non-null or the !! throws.
                owner.popularSearches!!.clear()
                owner.popularSearches!!.addAll(p1)
                (argument as PopularSearchAdapter2).notifyDataSetChanged()
                return
            }
            else -> {
                owner as g0
                p1 as OlwPaymentOption?
                owner.B.value = true
                // When owner.f is null, bankName becomes an empty string and paymentType becomes
                // null.
                p1?.bankName = owner.f?.bankName ?: ""
                p1?.paymentType = owner.f?.paymentType
                if (p1 != null && p1.fetchedStatus == 1) {
                    // A missing or unparsable value counts as 0.0; for example, amount "500" with
                    // balance "abc" gives 500 > 0, so balanceCheck is true.
                    val amount = SdkUiInitializer.apiLayer?.payUPaymentParams?.amount?.toDoubleOrNull() ?: 0.0
                    val paymentAmount = p1.balance.toDoubleOrNull() ?: 0.0
                    val balanceCheck = (amount > paymentAmount)
                    // takeIf yields non-null only when customerRegistered is false, so this block
                    // runs only for unregistered customers and ends the call early.
                    p1.customerRegistered.takeIf { !it }?.apply {
                        val bankName = p1.bankName
                        val context = owner.a.applicationContext
                        val jsonObject = JSONObject()
                        jsonObject.put("wallet_name", bankName)
                        jsonObject.put("mobile", owner.a())
                        AnalyticsUtils.logKibanaInfoEvent(context, "olw_unregistered_user", jsonObject)
                        owner.y.value = owner.f?.apply {
                            error =
                                owner.a.getString(com.payu.ui.g.number_not_registered_with_bank, owner.f?.bankName)
                        }
                        return
                    }
                    // The order matters: balance 250 with amount 100 and no MPIN calls SETMPIN,
                    // and with MPIN set it calls owner.h; equal values of 100 with MPIN set fall
                    // through to owner.k.
                    if (!p1.isMPinSet && !balanceCheck) {
                        owner.f(argument as Context, MPinAction.SETMPIN, p1)
                    } else if (!p1.isMPinSet) {
                        owner.k(p1)
                    } else if (amount < paymentAmount) {
                        owner.h(p1)
                    } else {
                        owner.k(p1)
                    }
                } else if (p1?.errorMessage != null || p1 == null || p1.customerRegistered) {
                    owner.q.value = SnackBarModel(
                        (argument as Context).getString(com.payu.ui.g.payu_please_try_again),
                        com.payu.ui.c.ic_hexagonal_warning_red
                    )
                } else {
                    owner.y.value = owner.f?.apply {
                        error =
                            owner.a.getString(com.payu.ui.g.number_not_registered_with_bank, owner.f!!.bankName)
                    }
                }
            }
        }
    }
}
