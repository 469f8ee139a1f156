/*
 * Turns a raw HashMap of payment arguments into a UpiConfig that holds generated post data, and
 * reports the outcome through the public success, errorMessage and upiConfig fields. parse() first
 * runs ParserValidator over the map. It then copies the required keys, and any optional keys that
 * are present, into a c bean, building nested beans for si_params. It hands that bean and the
 * payment mode to d.getPaymentPostParams(). Only a "SUCCESS" status leads to a UpiConfig and
 * success = true. Callers must call parse() before reading any of the result fields.
 */
package com.payu.upisdk.parser;

import com.payu.paymentparamhelper.c;
import com.payu.paymentparamhelper.f;
import com.payu.paymentparamhelper.g;
import com.payu.paymentparamhelper.siparams.b;
import com.payu.paymentparamhelper.siparams.enums.d;
import com.payu.upisdk.bean.UpiConfig;

import java.util.HashMap;

public final class UpiParamsParser {

    /**
     * The caller's map, kept by reference as passed to the constructor and read again at several
     * points in parse().
     */
    public final HashMap params;
    /**
     * Stays null until a parse() run reaches the success branch; failure paths never assign it.
     */
    public UpiConfig upiConfig;
    /**
     * Set true only in the success branch of parse(); every early return and the final else set it
     * false.
     */
    public boolean success = false;
    /**
     * Written only on failure paths, from the validator message, the standing-instruction error
     * text or the post-param result; the success branch does not reset it.
     */
    public String errorMessage = "";

    /**
     * Does no work beyond storing the map; nothing is validated or parsed until parse() is called.
     */
    public UpiParamsParser(HashMap params){
        this.params = params;
    }

    public final void parse(){

        // Validating Case
        ParserValidator parserValidator = ParserValidator.paymentValidation(params);
        // Returns before any bean is built, so upiConfig keeps whatever it held before.
        if(!parserValidator.isValid()){
            success = false;
            errorMessage = parserValidator.getMessage();
            return;
        }

        // Parsing Case
        String pnla = f.valueOf(params.get("package_name"));
        String paymentMode = f.valueOf(params.get("payment_mode"));
        // Preset error object; its result is read only by the standing-instruction catch block,
        // before getPaymentPostParams() replaces the whole object.
        g postParamResponse = new g();
        postParamResponse.setCode(5001);
        postParamResponse.setStatus("ERROR");
        postParamResponse.setResult("MANDATORY_PRAMS_NOT_PASSED");

        c paramsBean = new c();
        paramsBean.setKey(f.valueOf(params.get("key")));
        paramsBean.setProductInfo(f.valueOf(params.get("product_info")));
        paramsBean.setFirstName(f.valueOf(params.get("first_name")));
        paramsBean.setEmail(f.valueOf(params.get("email")));
        paramsBean.setTxnId(f.valueOf(params.get("transaction_id")));
        paramsBean.setAmount(f.valueOf(params.get("amount")));
        paramsBean.setSurl(f.valueOf(params.get("android_surl")));
        paramsBean.setFurl(f.valueOf(params.get("android_furl")));
        // additional_param is used only when it is a HashMap instance; if it is missing or of
        // another type, literal placeholders are stored, e.g. udf3 becomes "udf3".
        if(params.get("additional_param") instanceof HashMap){
            HashMap map = (HashMap) params.get("additional_param");
            paramsBean.setUdf1(f.valueOf(map.get("udf1")));
            paramsBean.setUdf2(f.valueOf(map.get("udf2")));
            paramsBean.setUdf3(f.valueOf(map.get("udf3")));
            paramsBean.setUdf4(f.valueOf(map.get("udf4")));
            paramsBean.setUdf5(f.valueOf(map.get("udf5")));
        } else {
            paramsBean.setUdf1("udf1");
            paramsBean.setUdf2("udf2");
            paramsBean.setUdf3("udf3");
            paramsBean.setUdf4("udf4");
            paramsBean.setUdf5("udf5");
        }
        paramsBean.setPhone(f.valueOf(params.get("phone")));
        HashMap<String, String> hashes = (HashMap<String, String>) params.get("hashes");
        // The hash comes from the nested hashes map under the key "payment".
        paramsBean.setHash(f.valueOf(hashes.get("payment")));

        // Each optional key below is copied only when present, so for absent keys the bean's
        // setter is never called.
        if (params.containsKey("lookup_id"))
            paramsBean.setLookupId(f.valueOf(params.get("lookup_id")));

        if (params.containsKey("card_number"))
            paramsBean.setCardNumber(f.valueOf(params.get("card_number")));

        if (params.containsKey("cvv"))
            paramsBean.setCvv(f.valueOf(params.get("cvv")));

        if (params.containsKey("expiry_month"))
            paramsBean.setExpiryMonth(f.valueOf(params.get("expiry_month")));

        if (params.containsKey("expiry_year"))
            paramsBean.setExpiryYear(f.valueOf(params.get("expiry_year")));

        if (params.containsKey("name_on_card"))
            paramsBean.setNameOnCard(f.valueOf(params.get("name_on_card")));

        // Unlike most optional fields, store_card goes through f.parseInt before reaching its
        // setter.
        if (params.containsKey("store_card"))
            paramsBean.setStoreCard(f.parseInt(f.valueOf(params.get("store_card"))));

        if (params.containsKey("user_credentials"))
            paramsBean.setUserCredentials(f.valueOf(params.get("user_credentials")));

        if (params.containsKey("card_token"))
            paramsBean.setCardToken(f.valueOf(params.get("card_token")));

        if (params.containsKey("offer_key"))
            paramsBean.setOfferKey(f.valueOf(params.get("offer_key")));

        if (params.containsKey("card_bin"))
            paramsBean.setCardBin(f.valueOf(params.get("card_bin")));

        if (params.containsKey("subvention_amount"))
            paramsBean.setSubventionAmount(f.valueOf(params.get("subvention_amount")));

        if (params.containsKey("notify_url"))
            paramsBean.setNotifyURL(f.valueOf(params.get("notify_url")));

        // The key's mixed case must match exactly, since HashMap lookups are case-sensitive.
        if (params.containsKey("split_Payment_Details"))
            paramsBean.setSplitPaymentDetails(f.valueOf(params.get("split_Payment_Details")));

        if (params.containsKey("beneficiary_account_number"))
            paramsBean.setBeneficiaryAccountNumber(f.valueOf(params.get("beneficiary_account_number")));

        if (params.containsKey("beneficiary_ifsc"))
            paramsBean.setIfscCode(f.valueOf(params.get("beneficiary_ifsc")));

        if (params.containsKey("bank_code"))
            paramsBean.setBankCode(f.valueOf(params.get("bank_code")));

        // Any exception thrown while reading si_params, such as a failed cast or a missing
        // si_details entry, is caught below and ends parse() with a standing-instruction error.
        if (params.containsKey("si_params")) {
            try {
                b siParamsBean = new b();

                HashMap<String, Object> map = (HashMap<String, Object>) params.get("si_params");
                com.payu.paymentparamhelper.siparams.a beneficiaryDetailsBean = new com.payu.paymentparamhelper.siparams.a();
                // Beneficiary details are optional; when they are absent, siParamsBean.g is left
                // unassigned.
                if (map != null && map.containsKey("beneficiary_details")) {
                    HashMap<String, Object> beneficiary_details = (HashMap<String, Object>) map.get("beneficiary_details");
                    beneficiaryDetailsBean.b = f.valueOf(beneficiary_details.get("beneficiary_account_number"));
                    beneficiaryDetailsBean.c = f.valueOf(beneficiary_details.get("beneficiary_ifsc"));
                    beneficiaryDetailsBean.a_4 = f.valueOf(beneficiary_details.get("beneficiary_name"));
                    // Account type 1 selects CURRENT and every other value selects SAVINGS, e.g. 2
                    // gives SAVINGS.
                    beneficiaryDetailsBean.e = f.parseInt(f.valueOf(beneficiary_details.get("beneficiary_account_type"))) == 1 ? com.payu.paymentparamhelper.siparams.enums.a.CURRENT : com.payu.paymentparamhelper.siparams.enums.a.SAVINGS;

                    siParamsBean.g = beneficiaryDetailsBean;
                }
                //------------------------ Cycle details parsing ------------------------
                com.payu.paymentparamhelper.siparams.c siDetailsBean = new com.payu.paymentparamhelper.siparams.c();
                // si_details has no presence check; if it is absent, the get calls that follow
                // throw inside the try and reach the catch.
                HashMap<String, Object> si_details = (HashMap<String, Object>) map.get("si_details");
                siDetailsBean.c_3 = f.valueOf(si_details.get("billing_amount"));
                siDetailsBean.d_3 = f.valueOf(si_details.get("billing_currency"));

                // ONCE is kept for any unmatched value; String.valueOf turns a missing key into
                // "null", so the switch never gets a null String, which would throw. Matching is
                // case-sensitive, so "monthly" also gives ONCE.
                com.payu.paymentparamhelper.siparams.enums.b billingCycle = com.payu.paymentparamhelper.siparams.enums.b.ONCE;
                switch (String.valueOf(si_details.get("billing_cycle"))) {
                    case "YEARLY":
                        billingCycle = com.payu.paymentparamhelper.siparams.enums.b.YEARLY;
                        break;
                    case "MONTHLY":
                        billingCycle = com.payu.paymentparamhelper.siparams.enums.b.MONTHLY;
                        break;
                    case "WEEKLY":
                        billingCycle = com.payu.paymentparamhelper.siparams.enums.b.WEEKLY;
                        break;
                    case "ADHOC":
                        billingCycle = com.payu.paymentparamhelper.siparams.enums.b.ADHOC;
                        break;
                    case "DAILY":
                        billingCycle = com.payu.paymentparamhelper.siparams.enums.b.DAILY;
                        break;
                }

                siDetailsBean.a = billingCycle;
                siDetailsBean.k = f.valueOf(si_details.get("billing_date"));
                siDetailsBean.b_3 = f.parseInt(f.valueOf(si_details.get("billing_interval")));

                // The billing limit is left untouched for unknown values
                switch (String.valueOf(si_details.get("billing_limit"))) {
                    case "BEFORE":
                        siDetailsBean.i = com.payu.paymentparamhelper.siparams.enums.c.BEFORE;
                        break;
                    case "AFTER":
                        siDetailsBean.i = com.payu.paymentparamhelper.siparams.enums.c.AFTER;
                        break;
                }

                // When this branch runs, only the exact string "MAX" selects MAX; any other value,
                // including a missing key read as "null", selects EXACT.
                if (f.valueOf(String.valueOf(si_details.get("billing_rule"))) != null)
                    siDetailsBean.j = String.valueOf(si_details.get("billing_rule")).equals("MAX") ? d.MAX : d.EXACT;

                siDetailsBean.f = f.valueOf(si_details.get("payment_end_date"));
                siDetailsBean.e = f.valueOf(si_details.get("payment_start_date"));
                // remarks is copied only when present, unlike the other si_details fields.
                if (si_details.containsKey("remarks"))
                    siDetailsBean.g = f.valueOf(si_details.get("remarks"));

                siParamsBean.d = siDetailsBean;
                //------------------------ Cycle details parsing ------------------------

                siParamsBean.e = f.valueOf(map.get("cc_card_type"));
                siParamsBean.f = f.valueOf(map.get("cc_category"));
                // Boolean.parseBoolean yields true only for "true" in any letter case; anything
                // else yields false.
                siParamsBean.c = Boolean.parseBoolean(f.valueOf(map.get("is_free_trial")));
                siParamsBean.b = f.valueOf(map.get("si"));

                // The SI bean is attached only if every step above finished without an exception.
                paramsBean.setSiParams(siParamsBean);
            } catch (Exception e) {
                // success is already false here; the preset object's result is replaced with this
                // text so errorMessage can be taken from it.
                postParamResponse.setResult("Invalid standing instructions details");
                success = false;
                errorMessage = postParamResponse.getResult();
                return;
            }
        }

        // save_sodexo_card and card_token_type also pass through f.parseInt before their setters.
        if (params.containsKey("save_sodexo_card"))
            paramsBean.setSaveSodexoCard(f.parseInt(f.valueOf(params.get("save_sodexo_card"))));

        if (params.containsKey("card_token_type"))
            paramsBean.setCardTokenType(f.parseInt(f.valueOf(params.get("card_token_type"))));

        if (params.containsKey("subvention_eligibility"))
            paramsBean.setSubventionEligibility(f.valueOf(params.get("subvention_eligibility")));

        if (params.containsKey("twid_customer_hash"))
            paramsBean.setTwidCustomerHash(f.valueOf(params.get("twid_customer_hash")));

        if (params.containsKey("sodexo_source_id"))
            paramsBean.setSodexoSourceId(f.valueOf(params.get("sodexo_source_id")));

        // walletUrn and userToken use camelCase keys, unlike the snake_case keys elsewhere, and
        // must be passed exactly so.
        if (params.containsKey("walletUrn"))
            paramsBean.setWalletUrn(f.valueOf(params.get("walletUrn")));

        if (params.containsKey("category"))
            paramsBean.setCategory(f.valueOf(params.get("category")));

        if (params.containsKey("userToken"))
            paramsBean.setUserToken(f.valueOf(params.get("userToken")));

        if (params.containsKey("vpa"))
            paramsBean.setVpa(f.valueOf(params.get("vpa")));

        if (params.containsKey("payment_code"))
            paramsBean.setPaymentCode(f.valueOf(params.get("payment_code")));

        if (params.containsKey("card_hash"))
            paramsBean.setCardHash(f.valueOf(params.get("card_hash")));

        if (params.containsKey("card_mask"))
            paramsBean.setCardMask(f.valueOf(params.get("card_mask")));

        // Post Param Generation
        com.payu.paymentparamhelper.d postParamGeneration = new com.payu.paymentparamhelper.d(paramsBean, paymentMode);
        // The preset error object is replaced by the generator's result, whose status decides
        // which branch runs.
        postParamResponse = postParamGeneration.getPaymentPostParams();
        // Any status other than exactly "SUCCESS" falls to the else branch.
        if(postParamResponse.getStatus().equals("SUCCESS")){

            // Configuring the SDK
            String txnId = f.valueOf(params.get("transaction_id"));
            String key = f.valueOf(params.get("key"));

            UpiConfig upiConfig = new UpiConfig();
            // On success, the result string carries the generated post data; on failure, the same
            // accessor supplies the error message.
            upiConfig.setPayuPostData(postParamResponse.getResult());
            upiConfig.setPaymentType(paymentMode);
            upiConfig.setTransactionID(txnId);
            upiConfig.setMerchantKey(key);
            upiConfig.setPackageNameForSpecificApp(pnla);

            // These configuration keys have no containsKey checks and are read whether present or
            // not.
            upiConfig.setDisableIntentSeamlessFailure(f.parseInt(f.valueOf(params.get("disable_intent_seamless_failure"))));
            upiConfig.setMerchantResponseTimeout(f.parseInt(f.valueOf(params.get("merchant_response_timeout"))));
            // Uses String.valueOf rather than f.valueOf, so a missing key becomes "null" and
            // parses as false.
            upiConfig.setPhonePeUserCacheEnabled(Boolean.parseBoolean(String.valueOf(params.get("phone_pe_user_cache_enabled"))));
            upiConfig.setPostUrl(f.valueOf(params.get("post_url")));
            upiConfig.setWebServiceUrl(f.valueOf(params.get("web_service_url")));
            // Production mode is enabled only when the value reads "true" in any letter case.
            upiConfig.setProduction(Boolean.parseBoolean(f.valueOf(params.get("isProduction"))));

            // Assigned only after every setter has run, so upiConfig is never exposed half
            // configured.
            this.upiConfig = upiConfig;
            success = true;
        } else {
            // Parsing Failed
            success = false;
            // The generator's result text becomes the error message for the caller.
            errorMessage = postParamResponse.getResult();
        }

    }
}
