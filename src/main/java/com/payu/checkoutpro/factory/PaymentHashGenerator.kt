/*
 * Builds the pipe-delimited strings that a payment hash is computed over, for one payment request
 * and the chosen payment option, and returns each as a map holding "hashName", "hashString" and,
 * for payment kinds, "postSalt". buildHashMap picks a layout from the hash type string. Simple API
 * types produce key|type|var|, while payment types join the merchant key, transaction id, amount,
 * product info, first name, email and five udf fields. Standing-instruction, wealth and TPV types
 * then append the SI JSON block, beneficiary JSON and product cart data from the helper builders.
 * An empty map is returned whenever the inputs the chosen type needs are absent.
 */
package com.payu.checkoutpro.factory

import com.payu.base.models.NBOptions
import com.payu.base.models.PayUPaymentParams
import com.payu.base.models.PayUSIParams
import com.payu.base.models.PaymentOption
import com.payu.paymentparamhelper.c
import com.payu.paymentparamhelper.f

/**
 * Holds the request data all builders read; paymentOption supplies beneficiary account data and
 * userParams supplies the checkout fields used only when wealth products are present.
 */
class PaymentHashGenerator(
    val paymentParams: PayUPaymentParams,
    val userParams: c?,
    val paymentOption: PaymentOption?,
) {
    var pendingHash: String? = null

    /**
     * Renders SI parameters as a brace-wrapped block followed by a pipe, or a lone "|" when
     * paramsit is null. A pre-auth block carries only the two dates; otherwise billing fields
     * follow. A free trial ends with "}|1|" instead of "}|".
     */
    fun buildSiParamString(paramsit: PayUSIParams?): String {
        paramsit?.let {
            val sb = StringBuilder()
            sb.append("{")
            sb.append(f.appendKeyValueToStingBuilder("paymentStartDate", it.paymentStartDate))
            sb.append(f.appendKeyValueToStingBuilder("paymentEndDate", it.paymentEndDate))

            // Pre-auth transactions omit every billing field, so the amount, currency and cycle
            // are left out of the hashed block.
            if (!it.isPreAuthTxn) {

                sb.append(f.appendKeyValueToStingBuilder("billingAmount", it.billingAmount))
                sb.append(f.appendKeyValueToStingBuilder("billingCurrency", it.billingCurrency))
                sb.append(f.appendKeyValueToStingBuilder("billingCycle", it.billingCycle))
                sb.append(f.appendKeyValueToStingBuilder("billingInterval", it.billingInterval))
                if (!it.remarks.isNullOrEmpty())
                    sb.append(f.appendKeyValueToStingBuilder("remarks", it.remarks))
                // The UPI-only fields are added only when additionalParams maps "isUPISI" to
                // Boolean true; a string "true" does not match.
                if (paymentParams.additionalParams?.get("isUPISI") == true) {
                    if (!it.billingLimit?.name.isNullOrEmpty())
                        sb.append(f.appendKeyValueToStingBuilder("billingLimit", it.billingLimit))
                    if (!it.billingRule?.name.isNullOrEmpty())
                        sb.append(f.appendKeyValueToStingBuilder("billingRule", it.billingRule))
                    if (!it.billingDate.isNullOrEmpty())
                        sb.append(f.appendKeyValueToStingBuilder("billingDate", it.billingDate))
                }
                // Drops the final character left by the last helper call so the closing brace
                // follows it directly.
                sb.deleteCharAt(sb.length - 1)
                sb.append("}").append('|').append(
                    if (it.isFreeTrial && !it.isPreAuthTxn) {
                        "1|"
                    } else ""
                )
            } else {
                // Same trim as the billing branch, applied after only the two date fields were
                // written.
                sb.deleteCharAt(sb.length - 1)
                sb.append("}")
                sb.append('|')
            }
            return sb.toString()
        }

        return "|"
    }

    /**
     * Returns beneficiary JSON followed by "|", or just "|" when no account data exists, so
     * callers can always concatenate the result as one pipe field.
     */
    fun buildBeneficiaryString(): StringBuilder {
        val sb = StringBuilder()
        // Detailed beneficiary data exists only for net-banking options; any other option type
        // yields null here.
        val beneficiaryDetails = (paymentOption as? NBOptions)?.beneficiaryDetails
        // Account number and IFSC set directly on the option take priority over NBOptions
        // beneficiary details; both must be non-blank, otherwise the detailed branch is tried.
        if(!paymentOption?.accountNumber.isNullOrBlank() && !paymentOption?.ifscCode.isNullOrBlank()){
            sb.append("{\"beneficiaryAccountNumber\":\"")
            sb.append(paymentOption?.accountNumber)
            sb.append("\",\"ifscCode\":\"")
            sb.append(paymentOption?.ifscCode)
            sb.append("\"}")
        } else if (beneficiaryDetails != null) {
            sb.append("{\"beneficiaryName\":\"")
            sb.append(beneficiaryDetails.beneficiaryName)
            sb.append("\",\"beneficiaryAccountNumber\":\"")
            sb.append(beneficiaryDetails.beneficiaryAccountNumber)
            sb.append("\",\"ifscCode\":\"")
            sb.append(beneficiaryDetails.beneficiaryIfsc)
            sb.append("\",\"beneficiaryAccountType\":\"")
            sb.append(beneficiaryDetails.beneficiaryAccountType)
            sb.append("\",\"verificationMode\":\"")
            // A null verification mode is appended as the text null by StringBuilder.
            sb.append(beneficiaryDetails.verificationMode?.name)
            sb.append("\"}")
        }
        sb.append("|")
        return sb
    }

    /**
     * Selects the hash layout by type name; an empty map is the result whenever the type is
     * unknown or its required inputs are missing.
     */
    fun buildHashMap(hashType: String): HashMap<String, String?> =
        when (hashType) {
            "lookup_api_hash" -> {
                val additionalParams = paymentParams.additionalParams
                // Unlike the payment types below, an empty additionalParams map also yields an
                // empty result here.
                if (additionalParams.isNullOrEmpty()) {
                    hashMapOf<String, String?>()
                } else {
                    val postData =
                        additionalParams["lookup_post_data"] as String
                    hashMapOf<String, String?>(
                        "hashName" to hashType,
                        "hashString" to postData
                    )
                }
            }

            "payment_source" -> {
                val additionalParams = paymentParams.additionalParams
                if (additionalParams == null) {
                    hashMapOf<String, String?>()
                } else {
                    // Safe casts turn a missing or non-String udf entry into null rather than
                    // failing.
                    val udf1 = additionalParams["udf1"] as? String
                    val udf2 = additionalParams["udf2"] as? String
                    val udf3 = additionalParams["udf3"] as? String
                    val udf4 = additionalParams["udf4"] as? String
                    val udf5 = additionalParams["udf5"] as? String

                    // Six trailing pipes stand for the empty fields after udf5; for key K, txn T,
                    // amount 10, info P, name N, email E and no udfs the result ends
                    // "...|E|null|null|null|null|null||||||".
                    val hashString =
                        paymentParams.key + "|" + paymentParams.transactionId + "|" + paymentParams.amount + "|" + paymentParams.productInfo + "|" +
                                paymentParams.firstName + "|" + paymentParams.email + "|" + udf1 + "|" + udf2 + "|" + udf3 + "|" + udf4 + "|" + udf5 +
                                "||||||"

                    val hashName = hashType
                    hashMapOf<String, String?>(
                        "hashName" to hashName,
                        "hashString" to hashString
                    ).also {
                        // Payment-type hashes also carry postSalt, built from the extra charge
                        // fields.
                        addPostSalt(it)
                    }
                }
            }

            // Wealth Tech payment
            "wealth_tech_payment_source" -> {
                val additionalParams = paymentParams.additionalParams
                if (additionalParams == null) {
                    hashMapOf<String, String?>()
                } else {
                    val siParams = paymentParams.payUSIParams

                    val store = extractUdfValues(additionalParams)

                    // The enach amount replaces the payment amount unless it is null or empty or
                    // the SI is pre-auth; with enach "1.00", amount "500" and no pre-auth, "1.00"
                    // is hashed, while with pre-auth "500" is used.
                    val hashNameval = additionalParams["enach_amount"] as? String
                    // Shares the same builder and amount choice as "si_payment_source"; only
                    // hashName differs between the two.
                    buildHashWithProducts(
                        hashType, store,
                        if (hashNameval.isNullOrEmpty() || siParams?.isPreAuthTxn == true
                        ) paymentParams.amount else hashNameval, siParams
                    )
                }
            }

            // SI_HASH
            "si_payment_source" -> {
                val additionalParams = paymentParams.additionalParams
                if (additionalParams == null) {
                    hashMapOf<String, String?>()
                } else {
                    val siParams = paymentParams.payUSIParams

                    val store = extractUdfValues(additionalParams)
                    val hashNameval = additionalParams["enach_amount"] as? String
                    buildHashWithProducts(
                        hashType, store,
                        if (hashNameval.isNullOrEmpty() || siParams?.isPreAuthTxn == true
                        ) paymentParams.amount else hashNameval, siParams
                    )
                }
            }

            "tpv_payment_source" -> {
                val additionalParams = paymentParams.additionalParams
                if (additionalParams == null) {
                    hashMapOf<String, String?>()
                } else {
                    val udf1 = additionalParams["udf1"] as? String
                    val udf2 = additionalParams["udf2"] as? String
                    val udf3 = additionalParams["udf3"] as? String
                    val udf4 = additionalParams["udf4"] as? String
                    val udf5 = additionalParams["udf5"] as? String

                    val hashString =
                        paymentParams.key + "|" + paymentParams.transactionId + "|" + paymentParams.amount + "|" + paymentParams.productInfo + "|" +
                                paymentParams.firstName + "|" + paymentParams.email + "|" + udf1 + "|" + udf2 + "|" + udf3 + "|" + udf4 + "|" + udf5 +
                                "||||||" + buildBeneficiaryString()

                    val hashName = hashType
                    hashMapOf<String, String?>(
                        "hashString" to hashString,
                        "hashName" to hashName
                    ).also {
                        addPostSalt(it)
                    }
                }
            }

            else -> {
                // Each branch yields the middle hash segment; the return HashMap() calls inside
                // leave buildHashMap entirely, skipping the default assembly below.
                val hashVarName: String? = when (hashType) {
                    "get_eligible_payment_options" -> {
                        val additionalParams =
                            paymentParams.additionalParams ?: return HashMap()
                        if (additionalParams.isEmpty()) {
                            return HashMap()
                        }
                        // As with the other unchecked casts in this block, a missing or non-String
                        // value throws instead of returning an empty map.
                        additionalParams["get_eligible_payment_options"] as String
                    }

                    "check_isDomestic" -> {
                        val additionalParams =
                            paymentParams.additionalParams ?: return HashMap()
                        if (additionalParams.isEmpty()) {
                            return HashMap()
                        }
                        additionalParams["card_bin"] as String
                    }

                    "payment_related_details_for_mobile_sdk", "delete_payment_instrument" -> {
                        // A null or empty user credential falls back to the literal "default".
                        paymentParams.userCredential?.takeIf { it.isNotEmpty() } ?: "default"
                    }

                    "get_checkout_details" -> {
                        val additionalParams =
                            paymentParams.additionalParams ?: return HashMap()
                        if (additionalParams.isEmpty()) {
                            return HashMap()
                        }
                        val var1 =
                            additionalParams["check_eligibility_var1"] as? String
                        val getCheckOutVar =
                            additionalParams["get_checkout_details_var1"] as? String

                        // check_eligibility_var1 wins over get_checkout_details_var1; if both are
                        // null or empty no hash is built.
                        when {
                            !var1.isNullOrEmpty() -> {
                                var1
                            }

                            !getCheckOutVar.isNullOrEmpty() -> {
                                getCheckOutVar
                            }

                            else -> {
                                return HashMap()
                            }
                        }
                    }

                    "check_balance" -> {
                        val additionalParams =
                            paymentParams.additionalParams ?: return HashMap()
                        if (additionalParams.isEmpty()) {
                            return HashMap()
                        }
                        additionalParams["check_balance_var1"] as String
                    }

                    "check_offer_details" -> {
                        val additionalParams =
                            paymentParams.additionalParams ?: return HashMap()
                        if (additionalParams.isEmpty()) {
                            return HashMap()
                        }
                        additionalParams["offerKeys"] as String
                    }

                    "getBinInfo" -> {
                        val additionalParams =
                            paymentParams.additionalParams ?: return HashMap()
                        if (additionalParams.isEmpty()) {
                            return HashMap()
                        }
                        additionalParams["var1"] as String
                    }

                    "getEmiAmountAccordingToInterest" -> {
                        paymentParams.amount
                    }

                    "vas_for_mobile_sdk", "eligibleBinsForEMI" -> {
                        "default"
                    }

                    "validateVPA" -> {
                        val additionalParams =
                            paymentParams.additionalParams ?: return HashMap()
                        if (additionalParams.isEmpty()) {
                            return HashMap()
                        }
                        additionalParams["validateVPA"] as String
                    }

                    "verify_payment" -> {
                        // Verification hashes over the transaction id, so the same id always
                        // yields the same hash string.
                        paymentParams.transactionId
                    }

                    "get_sdk_configuration" -> {
                        "GET"
                    }
                    else -> {
                        return HashMap()
                    }
                }
                //Default case
                if (hashVarName != null) {
                    // For key "K" and verify_payment with transaction "T1" this yields
                    // "K|verify_payment|T1|".
                    hashMapOf<String, String?>(
                        "hashString" to paymentParams.key + '|' + hashType + '|' + hashVarName + '|',
                        "hashName" to hashType
                    )
                } else {
                    hashMapOf<String, String?>()
                }
            }
        }

    /**
     * Builds an SI-style payment hash string; store must hold at least five entries, read by index
     * as udf1 to udf5, which extractUdfValues guarantees.
     */
    fun buildHashWithProducts(
        hashType: String,
        store: MutableList<String?>,
        amount: String?,
        siParams: PayUSIParams?
    ): HashMap<String, String?> {
        // With no wealth products the string is the standard payment fields plus the SI block
        // only, and neither beneficiary nor checkout data is added.
        val hashStringv1Builder =
            if (paymentParams.payUWealthProducts.isNullOrEmpty()) paymentParams.key + "|" + paymentParams.transactionId + "|" + amount + "|" + paymentParams.productInfo + "|" + paymentParams.firstName + "|" + paymentParams.email + "|" + store[0] + "|" + store[1] + "|" + store[2] + "|" + store[3] + "|" + store[4] + "||||||" + buildSiParamString(
                siParams
            )
            else {
                val sb = StringBuilder("[")
                // Each product becomes one JSON object; optional fields are written only when
                // non-blank, and type, amount, receipt and the mf fields are always written.
                paymentParams.payUWealthProducts?.forEachIndexed { i, product ->
                    sb.append("{\"type\":\"").append(product.type).append("\",")
                    if (!product.plan.isNullOrBlank()) sb.append("\"plan\":\"").append(product.plan)
                        .append("\",")
                    if (!product.folio.isNullOrBlank()) sb.append("\"folio\":\"")
                        .append(product.folio).append("\",")
                    sb.append("\"amount\":\"").append(product.amount).append("\",")
                    if (!product.option.isNullOrBlank()) sb.append("\"option\":\"")
                        .append(product.option).append("\",")
                    if (!product.scheme.isNullOrBlank()) sb.append("\"scheme\":\"")
                        .append(product.scheme).append("\",")
                    sb.append("\"receipt\":\"").append(product.receipt)
                        .append("\",\"mf_member_id\":\"")
                        .append(product.mfMemberID).append("\",\"mf_user_id\":\"")
                        .append(product.mfUserID).append("\",\"mf_partner\":\"")
                        .append(product.mfPartner).append("\",\"mf_investment_type\":\"")
                        .append(product.mfInvestmentType).append("\",")
                    // The AMC code is tied to the folio check, so it appears only for products
                    // that carry a folio.
                    if (!product.folio.isNullOrBlank()) sb.append("\"mf_amc_code\":\"")
                        .append(product.mfAmcCode).append("\"")

                    sb.append("}")
                    // A comma separates objects but none follows the last, so two products render
                    // as "[{...},{...}]".
                    if (i != paymentParams.payUWealthProducts!!
                            .size - 1
                    ) sb.append(",")
                }
                sb.append("]")
                val hashStringv2 = sb.toString()
                // Produces "token|offerKey||skuCart|[products]|"; blank or missing user fields
                // become empty segments, keeping the pipe positions fixed.
                val checkoutData =
                    if (hashStringv2.isBlank()) "|" else "${userParams?.userToken?.takeIf { it.isNotBlank() } ?: ""}|${
                        userParams?.offerKey?.takeIf { it.isNotBlank() } ?: ""
                    }||${
                        userParams?.skuCartDetails?.takeIf { it.isNotBlank() } ?: ""
                    }|$hashStringv2|"
                // The product variant adds beneficiary data between the udf fields and the SI
                // block, then appends the checkout segment.
                paymentParams.key + "|" + paymentParams.transactionId + "|" + amount + "|" + paymentParams.productInfo + "|" + paymentParams.firstName + "|" + paymentParams.email + "|" + store[0] + "|" + store[1] + "|" + store[2] + "|" + store[3] + "|" + store[4] + "||||||" + buildBeneficiaryString() + buildSiParamString(
                    siParams
                ) + checkoutData
            }

        return hashMapOf<String, String?>(
            "hashString" to hashStringv1Builder,
            "hashName" to hashType
        ).also {
            addPostSalt(it)
        }
    }

    /**
     * Sets postSalt on the given map by concatenating the non-blank values of additional charges,
     * split payment details and percentage charges in that order, each prefixed with "|".
     */
    fun addPostSalt(
        hashMap: HashMap<String, String?>
    ) {
        val additionalCharges = paymentParams.additionalCharges?.takeIf { it.isNotBlank() }
        val additionalChargeCC = "${if (additionalCharges != null) "|$additionalCharges" else ""}"
        val splitPaymentDetail =
            paymentParams.splitPaymentDetails?.takeIf { it.isNotBlank() }?.let { "|$it" }
        // Absent parts contribute nothing, so charges "CC:10", no split and percentage "2" give
        // "|CC:10|2"; with all three missing postSalt is the empty string.
        var pendingPostSalt = additionalChargeCC + (splitPaymentDetail ?: "")
        val percentageCharges =
            paymentParams.percentageAdditionalCharges?.takeIf { it.isNotBlank() }?.let { "|$it" }
        pendingPostSalt += "${percentageCharges ?: ""}"
        hashMap["postSalt"] = pendingPostSalt
    }

    companion object {
        @JvmStatic
        fun extractUdfValues(additionalParams: HashMap<String, *>): MutableList<String?> {
            val udf1 = additionalParams["udf1"] as? String
            val udf2 = additionalParams["udf2"] as? String
            val udf3 = additionalParams["udf3"] as? String
            val udf4 = additionalParams["udf4"] as? String
            val udf5 = additionalParams["udf5"] as? String

            return mutableListOf(udf1, udf2, udf3, udf4, udf5)
        }
    }

}
