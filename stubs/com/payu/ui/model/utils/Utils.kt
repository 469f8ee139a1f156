/* Stand-in for the payment gateway SDK's UI helpers (billing SDK, not served): the members its callers use. */
package com.payu.ui.model.utils

import android.content.Context
import com.payu.base.models.PaymentModel
import com.payu.base.models.PaymentOption
import com.payu.ui.SdkUiInitializer
import java.text.NumberFormat
import java.util.Locale

object Utils {
    private const val CONSENT_PREFS = "payu_user_consent"

    /** True when the payment carries standing-instruction parameters. */
    @JvmName("isSiTxn\$one_payu_ui_sdk_android_release")
    fun isSiTxn(): Boolean = SdkUiInitializer.apiLayer?.payUPaymentParams?.payUSIParams != null

    fun storeUserConsent(context: Context, consent: Boolean?) {
        context.getSharedPreferences(CONSENT_PREFS, Context.MODE_PRIVATE).edit()
            .putBoolean("consent", consent == true).apply()
    }

    /** The stored global-vault user token and phone number; both null when none is stored. */
    fun getGlobalVaultStoredUserToken(context: Context): Pair<String?, String?> {
        val prefs = context.getSharedPreferences(CONSENT_PREFS, Context.MODE_PRIVATE)
        return Pair(prefs.getString("gv_token", null), prefs.getString("gv_phone", null))
    }

    fun getFormattedAmount(amount: Double, context: Context): String? =
        "\u20B9" + NumberFormat.getNumberInstance(Locale("en", "IN")).format(amount)

    fun toDoubleOrZero(text: String?): Double = text?.trim()?.toDoubleOrNull() ?: 0.0

    fun removeRupeeSymbolFromPrefix(text: String): String = text.removePrefix("\u20B9").trim()

    fun getEligibleEmiTenuresList(options: ArrayList<PaymentOption>?): ArrayList<PaymentOption>? = options

    fun getBankCodeFromMap(otherParams: HashMap<String, Any?>): String =
        otherParams["bankCode"]?.toString() ?: ""

    fun getPaymentModel(paymentOption: PaymentOption?, flowState: Any?): PaymentModel =
        PaymentModel(paymentOption, null)
}
