/*
 * Builds the JSON text of an offer request from values set on a Builder. If offerDetails is given,
 * toJsonString starts from it after fromJsonString renames its keys and parses it. It then puts
 * the amounts, offer keys, flags, bank and EMI code lists and identifiers on top, so these replace
 * any keys of the same name from offerDetails.
 */
package com.payu.india.Model;

import androidx.annotation.NonNull;

import com.payu.india.Payu.PayuUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class OfferRequestParams extends com.google.android.material.resources.f {

    public String offerDetails;

    public final String bin;

    public final String txnId;

    public List<String> emiCodes;

    public List<String> bankCodes;

    public boolean autoApplyOffer;

    public long txnAmount;

    public long additionalCharges;

    public final String percentageAdditionalCharges;

    public final String merchantAdditionalCharges;

    public JSONArray offerKeys;

    public OfferRequestParams(@NonNull Builder builder) {
        this.txnAmount = builder.txnAmount;
        this.additionalCharges = builder.additionalCharges;
        this.offerKeys = builder.offerKeys;
        this.autoApplyOffer = builder.autoApplyOffer;
        this.bankCodes = builder.bankCodes;
        this.emiCodes = builder.emiCodes;
        this.offerDetails = builder.offerDetails;
        this.percentageAdditionalCharges = builder.percentageAdditionalCharges;
        this.merchantAdditionalCharges = builder.merchantAdditionalCharges;
        this.txnId = builder.txnId;
        this.bin = builder.bin;
    }

    // Maps the snake_case keys of the offer details to the request's camelCase keys.
    public static JSONObject fromJsonString(String offerDetails) {
        offerDetails = PayuUtils.replace(offerDetails, "sku_id", "skuId");
        offerDetails = PayuUtils.replace(offerDetails, "amount_per_sku", "skuAmount");
        offerDetails = PayuUtils.replace(offerDetails, "amount_per_sku", "skuAmount");
        offerDetails = PayuUtils.replace(offerDetails, "offer_key", "offerKeys");
        offerDetails = PayuUtils.replace(offerDetails, "offer_auto_apply", "autoApply");
        offerDetails = PayuUtils.replace(offerDetails, "sku_details", "skus");

        JSONObject jsonObject;
        // On a parse error the details are dropped and an empty object is used instead, so the
        // request is still built.
        try {
            jsonObject = new JSONObject(offerDetails);
        } catch (JSONException e) {
            jsonObject = new JSONObject();
        }
        return jsonObject;
    }

    public String toJsonString() {
        try {
            JSONObject jsonObject = new JSONObject();
            if (offerDetails != null) {
                jsonObject = fromJsonString(offerDetails);
            }

            // Both amounts are long values, are put as numbers and are always present.
            jsonObject.put("txnAmount", txnAmount);
            jsonObject.put("additionalCharges", additionalCharges);

            // The builder's offerKeys replaces an offerKeys entry renamed from offerDetails only
            // when it has at least one element; otherwise the entry from offerDetails stays.
            if (offerKeys != null && offerKeys.length() > 0) {
                jsonObject.put("offerKeys", offerKeys);
            }

            jsonObject.put("autoApplyOffer", autoApplyOffer);
            // A null bankCodes reaches put as null, which removes any bankCodes key, including one
            // from offerDetails. A list becomes an array in list order.
            jsonObject.put("bankCodes", bankCodes == null ? null : new JSONArray(bankCodes));

            // A null emiCodes is sent as an empty array, like an empty list. The codes keep their
            // list order.
            JSONArray emiJsonArray = new JSONArray();
            if (emiCodes != null) {
                for (String emi : emiCodes) {
                    emiJsonArray.put(emi);
                }
            }

            jsonObject.put("emiCodes", emiJsonArray);
            // This key is always sent as true.
            jsonObject.put("disableOverrideNceConfig", true);
            // These three strings and bin are left out when null, since put with a null value
            // removes the key.
            jsonObject.put("percentageAdditionalCharges", percentageAdditionalCharges);
            jsonObject.put("merchantAdditionalCharges", merchantAdditionalCharges);
            jsonObject.put("txnId", txnId);
            jsonObject.put("bin", bin);

            // If any put throws JSONException, the method returns null instead of a string.
            return jsonObject.toString();
        } catch (JSONException e) {
            return null;
        }
    }

    public static final class Builder {

        public long txnAmount;

        public long additionalCharges;

        public JSONArray offerKeys;

        public boolean autoApplyOffer;

        public List<String> bankCodes;

        public List<String> emiCodes;

        public String offerDetails;

        public String percentageAdditionalCharges;

        public String merchantAdditionalCharges;

        public String txnId;

        public String bin;
    }
}
