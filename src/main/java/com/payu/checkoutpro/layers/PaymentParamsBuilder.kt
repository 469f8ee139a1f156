/*
 * Builds request params for the payment option selected on a CardFragment, which is cast to
 * PaymentFragment, using the hash stored in the given map under the fragment's hash key. The
 * payment type's ordinal is mapped through PaymentTypeCaseMap to a case number. Each case copies
 * option-specific values such as bank code, card details, SI params, phone or load amount into the
 * fragment's paymentParamsHelper. It then returns the result of buildOptionParams,
 * buildPaymentParams or buildCardParams. Cases that find no usable bank code or option return null
 * instead.
 */
package com.payu.checkoutpro.layers

import android.util.Log
import com.payu.base.models.CardOption
import com.payu.base.models.CardScheme
import com.payu.base.models.EMIOption
import com.payu.base.models.OlwPaymentOption
import com.payu.base.models.PaymentOption
import com.payu.base.models.SavedCardOption
import com.payu.base.models.SodexoCardOption
import com.payu.base.models.UPIOption
import com.payu.base.models.WalletOption
import com.payu.checkoutpro.models.CardFragment
import com.payu.checkoutpro.models.PaymentFragment
import com.payu.checkoutpro.models.PaymentTypeCaseMap
import com.payu.checkoutpro.utils.ImageUtils

internal class PaymentParamsBuilder(
    private val paymentContext: CardFragment,
    private val params: HashMap<String, Any>
) : () -> Any? {
    /**
     * Returns the built params object or null; each `as` cast throws ClassCastException when the
     * selected option does not have the type its case expects.
     */
    override fun invoke(): Any? {
        // Throws ClassCastException if the context is not a PaymentFragment.
        val fragment = paymentContext as PaymentFragment
        val hashes = params
        var splitPaymentDetails: String? = fragment.sessionParams.payUPaymentParams.splitPaymentDetails
        // Split details are copied only when non-null and non-empty, so an empty value leaves the
        // helper's field as it was.
        if (!splitPaymentDetails.isNullOrEmpty()) {
            fragment.paymentParamsHelper.splitPaymentDetails = fragment.sessionParams.payUPaymentParams.splitPaymentDetails
        }
        // A missing entry gives a null hash, while a stored value that is not a String makes this
        // cast throw.
        val string = hashes[fragment.hashKey()] as String?
        Log.d(fragment.TAG, "PaymentType =" + fragment.paymentType)
        var result: Any? = null
        // A missing payment type falls through to the card branch
        when (fragment.paymentType?.let { PaymentTypeCaseMap.cases[it.ordinal] } ?: -1) {
            // Cases 1 to 3 pass the option and hash straight to buildOptionParams without setting
            // any helper fields.
            1 -> {
                result = fragment.buildOptionParams(fragment.paymentOption as PaymentOption, hashes[fragment.hashKey()] as String?)
            }
            2 -> {
                result = fragment.buildOptionParams(fragment.paymentOption as PaymentOption, hashes[fragment.hashKey()] as String?)
            }
            3 -> {
                result = fragment.buildOptionParams(fragment.paymentOption as PaymentOption, hashes[fragment.hashKey()] as String?)
            }
            4 -> {
                // Throws if the selected option is not a WalletOption.
                val wallet = fragment.paymentOption as WalletOption
                val hash = hashes[fragment.hashKey()] as String?
                val otherParams = wallet.otherParams
                // otherParams is passed only when it is a HashMap, and null otherwise; if no bank
                // code comes back, nothing is set and result stays null.
                val bankCode = ImageUtils.getOtherParam(
                    "bankCode",
                    (otherParams as? HashMap<*, *>?)
                ) as String?
                if (bankCode != null) {
                    fragment.paymentParamsHelper.bankCode = bankCode
                    fragment.paymentParamsHelper.pgAppVersion = wallet.pgAppVersion
                    fragment.paymentParamsHelper.hash = hash
                    // An empty phone number leaves the helper's phone value unchanged.
                    if (wallet.phoneNumber.isNotEmpty()) {
                        fragment.paymentParamsHelper.phone = wallet.phoneNumber
                    }
                    result = fragment.buildPaymentParams(wallet)
                }
            }
            5 -> {
                val option = fragment.paymentOption
                // A saved card is sent by token and stored details, while any other option is cast
                // to CardOption and handed to buildCardParams.
                if (option is SavedCardOption) {
                    fragment.paymentParamsHelper.cardToken = option.cardToken
                    fragment.paymentParamsHelper.cardName = option.cardAlias
                    fragment.paymentParamsHelper.expiryYear = option.expiryYear
                    fragment.paymentParamsHelper.expiryMonth = option.expiryMonth
                    fragment.paymentParamsHelper.cvv = option.cvv
                    fragment.paymentParamsHelper.lookupId = option.lookupId
                    fragment.paymentParamsHelper.hash = string
                    val payUSIParams = fragment.sessionParams.payUPaymentParams.payUSIParams
                    // SI params are added only when the session carries payUSIParams, and field f
                    // receives the card type name, or null when there is no bin info.
                    if (payUSIParams != null) {
                        val siParams = PaymentFragment.buildSiParams(payUSIParams)
                        val cardBinInfo = option.cardBinInfo
                        siParams.f = cardBinInfo?.cardType?.name
                        // Example: category present gives e that category; null category with
                        // scheme VISA gives e = "VISA"; an unlisted or missing scheme gives an
                        // empty string.
                        if (option.cardBinInfo?.cardCategory != null) {
                            siParams.e = option.cardBinInfo?.cardCategory
                        } else {
                            // Without a card category the card scheme is sent instead
                            val scheme = when (option.cardBinInfo?.cardScheme) {
                                CardScheme.MAST -> "MAST"
                                CardScheme.MAES -> "MAES"
                                CardScheme.SMAE -> "SMAE"
                                CardScheme.VISA -> "VISA"
                                CardScheme.AMEX -> "AMEX"
                                CardScheme.JCB -> "JCB"
                                CardScheme.RUPAY -> "RUPAY"
                                CardScheme.RUPAYCC -> "RUPAYCC"
                                CardScheme.DINR -> "DINR"
                                CardScheme.DISCOVER -> "DISCOVER"
                                else -> ""
                            }
                            siParams.e = scheme
                        }
                        fragment.paymentParamsHelper.siParams = siParams
                    }
                    // cardBin is cleared before building, so the helper holds no bin for this
                    // saved-card request.
                    fragment.paymentParamsHelper.cardBin = null
                    // The network token is set only when non-empty; otherwise the helper field is
                    // left as it was.
                    if (option.networkToken.isNotEmpty()) {
                        fragment.paymentParamsHelper.networkToken = option.networkToken
                    }
                    result = fragment.buildPaymentParams(option)
                } else {
                    result = fragment.buildCardParams(fragment.paymentOption as CardOption, string)
                }
            }
            6 -> {
                // Throws if the option is not a UPIOption; a null bank code skips the case and
                // result stays null.
                val upi = fragment.paymentOption as UPIOption
                val otherParams = upi.otherParams
                val bankCode = ImageUtils.getOtherParam(
                    "bankCode",
                    (otherParams as? HashMap<*, *>?)
                ) as String?
                if (bankCode != null) {
                    fragment.paymentParamsHelper.bankCode = bankCode
                    fragment.paymentParamsHelper.hash = string
                    // For bank code TEZOMNI no VPA is written to the helper.
                    if (bankCode != "TEZOMNI") {
                        fragment.paymentParamsHelper.vpa = upi.vpa
                    }
                    val payUSIParams = fragment.sessionParams.payUPaymentParams.payUSIParams
                    // Here the built SI params are stored as returned, without the f and e
                    // overrides used in the saved-card case.
                    if (payUSIParams != null) {
                        fragment.paymentParamsHelper.siParams = PaymentFragment.buildSiParams(payUSIParams)
                    }
                    result = fragment.buildPaymentParams(upi)
                }
            }
            7 -> {
                val paymentOption = fragment.paymentOption
                // otherParams must be a HashMap holding a String bankCode, or the case sets
                // nothing and returns null.
                val paymentOptionHashMap = paymentOption?.otherParams as? HashMap<*, *>?
                if (paymentOptionHashMap != null
                    && paymentOptionHashMap.containsKey("bankCode")
                    && paymentOptionHashMap["bankCode"] is String
                ) {
                    // The match ignores case, so "lazypay" also takes this path; any other bank
                    // code requires the option to be an EMIOption.
                    if ("LAZYPAY".equals(
                            paymentOptionHashMap["bankCode"].toString(),
                            true
                        )
                    ) {
                        val bankCode =
                            if (paymentOptionHashMap["bankCode"] is String) {
                                paymentOptionHashMap["bankCode"].toString()
                            } else {
                                null
                            }
                        fragment.paymentParamsHelper.bankCode = bankCode
                        fragment.paymentParamsHelper.hash = string
                        result = fragment.buildPaymentParams(fragment.paymentOption)
                    } else {
                        // Throws if the option is not an EMIOption.
                        val emi = fragment.paymentOption as EMIOption
                        val emiOtherHashMap = emi.otherParams as? HashMap<*, *>?
                        if (emiOtherHashMap != null
                            && emiOtherHashMap.containsKey("bankCode")
                            && emiOtherHashMap["bankCode"] is String
                        ) {
                            fragment.paymentParamsHelper.bankCode =
                                if (emiOtherHashMap["bankCode"] is String) {
                                    emiOtherHashMap["bankCode"].toString()
                                } else {
                                    null
                                }
                            // The bank code is also written back onto the EMIOption before it is
                            // passed to buildCardParams.
                            emi.bankCode = fragment.paymentParamsHelper.bankCode
                            result = fragment.buildCardParams(emi, string)
                        }
                    }
                }
            }
            8 -> {
                val option = fragment.paymentOption
                // Throws if the option is not a SodexoCardOption.
                val sodexoCardOption = option as SodexoCardOption
                val otherParams = option.otherParams
                val bankCode = ImageUtils.getOtherParam(
                    "bankCode",
                    (otherParams as? HashMap<*, *>?)
                ) as String?
                if (sodexoCardOption.isNewCard) {
                    fragment.paymentParamsHelper.saveSodexoCard = if (sodexoCardOption.shouldSaveCard) 1 else 0
                    fragment.paymentParamsHelper.cardNumber = sodexoCardOption.cardNumber
                    fragment.paymentParamsHelper.expiryMonth = sodexoCardOption.expiryMonth
                    fragment.paymentParamsHelper.expiryYear = sodexoCardOption.expiryYear
                    fragment.paymentParamsHelper.cvv = sodexoCardOption.cvv
                    fragment.paymentParamsHelper.cardName = sodexoCardOption.nameOnCard
                    fragment.paymentParamsHelper.hash = string
                }
                // Unlike the wallet and UPI cases, this one builds even when bankCode is null,
                // which then clears the helper's bankCode.
                fragment.paymentParamsHelper.bankCode = bankCode
                fragment.paymentParamsHelper.hash = string
                if (sodexoCardOption.isNewCard) {
                    // New cards carry an empty source id, and saved cards send their own.
                    fragment.paymentParamsHelper.sodexoSourceId = ""
                } else {
                    fragment.paymentParamsHelper.sodexoSourceId = sodexoCardOption.sodexoSourceId
                }
                result = fragment.buildPaymentParams(sodexoCardOption)
            }
            9 -> {
                val option = fragment.paymentOption
                val sodexoCardOption = option as SodexoCardOption
                val otherParams = option.otherParams
                val bankCode = ImageUtils.getOtherParam(
                    "bankCode",
                    (otherParams as? HashMap<*, *>?)
                ) as String?
                fragment.paymentParamsHelper.bankCode = bankCode
                fragment.paymentParamsHelper.hash = string
                fragment.paymentParamsHelper.walletUrn = sodexoCardOption.walletUrn
                fragment.paymentParamsHelper.loadAmount = sodexoCardOption.loadAmount
                result = fragment.buildPaymentParams(sodexoCardOption)
            }
            10 -> {
                val option = fragment.paymentOption
                // A null option or a null bank code leaves result null.
                if (option != null) {
                    val otherParams = option.otherParams
                    val bankCode: String? = ImageUtils.getOtherParam(
                        "bankCode",
                        (otherParams as? HashMap<*, *>?)
                    ) as String?
                    if (bankCode != null) {
                        fragment.paymentParamsHelper.bankCode = bankCode
                        fragment.paymentParamsHelper.hash = string
                        // phoneNumber is read from the base PaymentOption, and an empty one leaves
                        // the helper's phone unchanged.
                        if (option.phoneNumber.isNotEmpty()) {
                            fragment.paymentParamsHelper.phone = option.phoneNumber
                        }
                        result = fragment.buildPaymentParams(option)
                    }
                }
            }
            11 -> {
                val olwOption = fragment.paymentOption
                if (olwOption != null) {
                    // loadAmount becomes null when the option is not an OlwPaymentOption, but the
                    // option is still built.
                    fragment.paymentParamsHelper.loadAmount = (olwOption as? OlwPaymentOption)?.loadAmount
                    result = fragment.buildOptionParams(olwOption, string)
                }
            }
            else -> {
                // Reached for any case number not listed above; throws if the option is null or
                // not a CardOption.
                result = fragment.buildCardParams(fragment.paymentOption as CardOption, string)
            }
        }
        return result
    }
}
