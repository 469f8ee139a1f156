/* Stand-in for the payment gateway SDK's analytics helper (billing SDK, not served): the members its callers use; it records nothing. */
package com.payu.ui.model.utils

import android.content.Context
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentType
import org.json.JSONObject

object AnalyticsUtils {
    fun logKibanaInfoEvent(context: Context?, eventName: String, params: JSONObject?, mobile: String? = null) {
    }

    fun logCPCallbackEventKibana(context: Context?, callbackType: CPCallbackType) {
    }

    fun logCardsL2ClickEvents(context: Context?, ctaName: String, isSaved: Boolean) {
    }

    fun logMakePaymentEvent(context: Context?, paymentOption: PaymentOption?, offerKey: String? = null, ctaName: String? = null) {
    }

    fun logNFCImpression(context: Context?, eventName: String) {
    }

    fun logData(context: Context?, eventName: String, params: Map<String, Any?>?) {
    }

    fun logEventNameForKibana(context: Context?, eventName: String) {
    }

    fun logQuickPayOptionsFetched(context: Context?, count: Int, paymentType: String, bankName: String) {
    }

    fun logL3CTAClickEvent(context: Context?, bankName: String?, paymentType: PaymentType?) {
    }

    fun getCTANameValueForPaymentType(paymentType: PaymentType?): String? = paymentType?.name

    fun logTilesData(context: Context?, ctaName: String, eventName: String, section: String?, position: Int) {
    }

    fun logTilesDataForKibana(context: Context?, ctaName: String, eventName: String, position: Int, section: String?) {
    }
}
