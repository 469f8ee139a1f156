/*
 * Turns JSON responses into model objects: card bin data into StoredCardDetails, convenience-fee
 * combinations into a CombinationsMap stored on a ParcelableHolder, and offer validation results
 * into OfferValidation with its per-SKU offers. parseBinInfo, parseConvenienceFee and
 * parseValidateOffer write into objects the caller supplies, while parseCombinations, parseOffers
 * and parseOffer return new ones. Control flows from parseConvenienceFee to parseCombinations, and
 * from parseValidateOffer to parseOffers to parseOffer for each offer element. No state is kept
 * between calls.
 */
package com.payu.india.Payu.v2ApiResponseParser;

import androidx.appcompat.view.f;

import com.payu.india.Model.ExtendedLocation;
import com.payu.india.Model.ExtendedPaymentResponse;
import com.payu.india.Model.ParcelableHolder;
import com.payu.india.Model.StoredCardDetails;
import com.payu.india.Model.fetchConvenienceFee.Charge;
import com.payu.india.Model.fetchConvenienceFee.Combination;
import com.payu.india.Model.fetchConvenienceFee.CombinationsMap;
import com.payu.india.Model.validateOffer.OfferValidation;
import com.payu.india.Model.validateOffer.SkuOffer;
import com.payu.india.Payu.JsonHelper;
import com.payu.paymentparamhelper.SkuDetail;
import com.payu.paymentparamhelper.SkuDiscountDetail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ResponseParser {
    /**
     * Keys read with getJSONObject or getString are required: if bins_data, issuing_bank, bin,
     * category, card_type or is_domestic is missing, JSONException propagates and fields assigned
     * before that point stay set on storedCardDetailsIN.
     */
    public static void parseBinInfo(JSONObject jsonObject, StoredCardDetails storedCardDetailsIN) throws JSONException {
        JSONObject binData = jsonObject.getJSONObject("bins_data");
        JSONObject convenienceFeeData = binData.optJSONObject("convenienceFeeData");
        storedCardDetailsIN.issuingBank = binData.getString("issuing_bank");
        storedCardDetailsIN.bin = binData.getString("bin");
        String category = binData.getString("category");

        // Only a case-insensitive debitcard maps to DC; every other value, such as creditcard or
        // an empty string, becomes CC.
        if (category.equalsIgnoreCase("debitcard")) {
            category = "DC";
        } else {
            category = "CC";
        }
        storedCardDetailsIN.category = category;
        storedCardDetailsIN.cardType = binData.getString("card_type");
        // optInt returns 0 for a missing or non-numeric value, so these flags are false then; a
        // number 1 or the string "1" gives true.
        storedCardDetailsIN.isZeroRedirectSupported = binData.optInt("is_zero_redirect_supported") == 1;
        storedCardDetailsIN.isOtpOnTheFly = binData.optInt("is_otp_on_the_fly") == 1;
        // Compared as a string instead: optString turns a number 1 into "1" and gives an empty
        // string when absent, so both forms of 1 map to true and absence maps to false.
        storedCardDetailsIN.isAtmPinCard = binData.optString("is_atmpin_card").contentEquals("1");
        storedCardDetailsIN.isSiSupported = binData.optInt("is_si_supported") == 1;
        storedCardDetailsIN.pgId = binData.optString("pgId");
        storedCardDetailsIN.ibiboCode = binData.optString("ibiboCode");
        storedCardDetailsIN.isDomestic = binData.getString("is_domestic").contentEquals("1");

        // Without convenienceFeeData the three fee fields are not touched and keep whatever the
        // object held before.
        if (convenienceFeeData != null) {
            storedCardDetailsIN.convenienceFee = convenienceFeeData.optString("convenienceFee", "0");
            storedCardDetailsIN.gst = convenienceFeeData.optString("gst", "0");
            storedCardDetailsIN.binLevel = convenienceFeeData.optBoolean("binLevel");
        }
    }

    /**
     * Returns null when the input or its combinations object is missing; otherwise one Combination
     * per key whose value is a JSON object, with other keys skipped.
     */
    public static HashMap parseCombinations(JSONObject jsonObject) {
        if (jsonObject == null)
            return null;
        JSONObject combinations = jsonObject.optJSONObject("combinations");
        if (combinations == null)
            return null;
        // One requestUUID covers all combinations in the response; it is an empty string when
        // absent.
        String requestUuid = jsonObject.optString("requestUUID");
        Iterator<String> keys = combinations.keys();
        HashMap<String, Combination> combinationHashMap = new HashMap<>();
        // iterate using the keys
        while (keys.hasNext()) {
            // Keys come in the JSONObject iterator's order, but the resulting HashMap does not
            // keep any order.
            String combinationKey = keys.next();
            JSONObject jsonCombination = combinations.optJSONObject(combinationKey);
            if (jsonCombination == null)
                continue;
            JSONArray charges = jsonCombination.optJSONArray("charges");
            String uuid = jsonCombination.optString("combinationUUID");
            Combination combination = new Combination();
            combination.combinationKey = combinationKey;
            combination.combinationUuid = uuid;
            combination.requestUuid = requestUuid;
            ArrayList<Charge> chargeList = new ArrayList<>();
            for (int i = 0; i < charges.length(); i++) {
                JSONObject jsonCharge = charges.optJSONObject(i);
                Charge charge = new Charge();
                charge.chargeUuid = jsonCharge.optString("chargeUUID");
                charge.chargeName = jsonCharge.optString("chargeName");
                // optDouble yields NaN when the value is missing or not numeric.
                charge.baseFee = jsonCharge.optDouble("baseFee");
                charge.taxAmount = jsonCharge.optDouble("taxAmount");
                charge.ruleId = jsonCharge.optString("ruleId");

                chargeList.add(charge);
                // Assigned inside the loop, so an empty charges array leaves combination.charges
                // null instead of an empty list.
                combination.charges = chargeList;
            }
            combinationHashMap.put(combinationKey, combination);
        }
        return combinationHashMap;
    }

    /**
     * A CombinationsMap is always placed on the holder; when data or its combinations object is
     * missing, for example a response of {"data":{}}, its combinations field stays null.
     */
    public static void parseConvenienceFee(JSONObject responseObject, ParcelableHolder parcelableHolder) {
        JSONObject data = responseObject.optJSONObject("data");
        CombinationsMap combinationsMap = new CombinationsMap();
        HashMap combinationsHashMap = parseCombinations(data);
        if (combinationsHashMap != null) {
            combinationsMap.combinations = combinationsHashMap;
        }
        parcelableHolder.combinationsMap = combinationsMap;
    }

    /**
     * A function to parse JSONObject data values to Validate Offer and set the corresponding values to validateOffer
     *
     * @param JSONObject, OfferValidation
     */
    public static void parseValidateOffer(JSONObject jsonObject, OfferValidation offerValidation) throws JSONException {

        offerValidation.amount = JsonHelper.getAmount(jsonObject, "amount");
        offerValidation.isValid = jsonObject.optBoolean("isValid");
        // isNull is true for a missing key and for JSON null, so getJSONObject runs only when the
        // key holds a value.
        if (!jsonObject.isNull("totalDiscountDetail")) {
            JSONObject totalDiscountDetail = jsonObject.getJSONObject("totalDiscountDetail");
            offerValidation.totalCashbackDiscount = JsonHelper.getAmount(totalDiscountDetail, "totalCashbackDiscount");
            offerValidation.totalInstantDiscount = JsonHelper.getAmount(totalDiscountDetail, "totalInstantDiscount");
            offerValidation.totalDiscountedAmount = JsonHelper.getAmount(totalDiscountDetail, "totalDiscountedAmount");
        }
        JSONArray offerArr = jsonObject.optJSONArray("offers");
        if (offerArr != null)
            offerValidation.offers = parseOffers(offerArr);
        // Both a missing key and JSON null give a null failureReason.
        offerValidation.failureReason = (jsonObject.isNull("failureReason")) ? null : (String) jsonObject.opt("failureReason");
        // When skusDetail is present, its skusDiscountDetail totals overwrite the ones just taken
        // from totalDiscountDetail, so with both blocks in the response the SKU totals win.
        if (jsonObject.optJSONObject("skusDetail") != null) {
            JSONObject skuDetailObj = jsonObject.optJSONObject("skusDetail");

            JSONObject skuDiscount = skuDetailObj.optJSONObject("skusDiscountDetail");
            // set discount
            offerValidation.totalCashbackDiscount = JsonHelper.getAmount(skuDiscount, "totalCashbackDiscount");
            offerValidation.totalInstantDiscount = JsonHelper.getAmount(skuDiscount, "totalInstantDiscount");
            offerValidation.totalDiscountedAmount = JsonHelper.getAmount(skuDiscount, "totalDiscountedAmount");

            if (skuDetailObj.optJSONArray("skus") != null) {
                ArrayList<SkuOffer> skuOffers = new ArrayList<>();
                JSONArray skuJSONArray = skuDetailObj.optJSONArray("skus");
                int a = 0;
                while (skuJSONArray != null && a < skuJSONArray.length()) {
                    JSONObject skuJSONDetail = skuJSONArray.optJSONObject(a);
                    SkuDetail skuDetails = new SkuDetail();
                    skuDetails.skuId = skuJSONDetail.optString("skuId");
                    skuDetails.quantity = skuJSONDetail.optInt("quantity");
                    skuDetails.skuAmount = skuJSONDetail.optString("skuAmount");
                    skuDetails.name = skuJSONDetail.optString("name");
                    skuDetails.autoApply = skuJSONDetail.optBoolean("autoApply");
                    SkuOffer skuOffer = new SkuOffer();

                    JSONObject skuDiscountDetailObj = skuJSONDetail.optJSONObject("skuTotalDiscountDetail");
                    if (skuDiscountDetailObj != null) {
                        SkuDiscountDetail skuDiscountDetails = new SkuDiscountDetail();
                        skuDiscountDetails.totalInstantDiscount = JsonHelper.getAmount(skuDiscountDetailObj, "totalInstantDiscount");
                        skuDiscountDetails.totalCashbackDiscount = JsonHelper.getAmount(skuDiscountDetailObj, "totalCashbackDiscount");
                        skuDiscountDetails.totalDiscountedAmount = JsonHelper.getAmount(skuDiscountDetailObj, "totalDiscountedAmount");
                        skuDetails.skuDiscountDetail = skuDiscountDetails;
                    }
                    skuOffer.skuDetail = skuDetails;
                    skuOffer.isValid = skuJSONDetail.optBoolean("isValid");
                    // A SKU is added only when it has an offers array; SKUs without one are built
                    // and then dropped, so three SKUs with offers on only one give a single entry.
                    if (skuJSONDetail.optJSONArray("offers") != null) {
                        JSONArray offersArray = skuJSONDetail.optJSONArray("offers");
                        if (offersArray != null) {
                            skuOffer.offers = parseOffers(offersArray);
                        }
                        skuOffers.add(skuOffer);
                    }
                    a++;
                }
                // Set even when no SKU qualified, leaving an empty list rather than null.
                offerValidation.skus = skuOffers;
            }
        }
        // Read independently of the blocks above; false when missing or not a boolean.
        offerValidation.autoApply = jsonObject.optBoolean("autoApply");
    }

    /**
     * The result keeps input order; an element that getJSONObject cannot read as an object raises
     * JSONException, goes to the catch and is left out, so [offer, "x", offer] yields two entries.
     */
    public static ArrayList parseOffers(JSONArray offerArr) {
        ArrayList<ExtendedPaymentResponse> mapArray = new ArrayList<>();
        for (int p = 0; p < offerArr.length(); p++) {
            try {
                ExtendedPaymentResponse extendedPaymentResponse = parseOffer(offerArr.getJSONObject(p));
                mapArray.add(extendedPaymentResponse);
            } catch (JSONException e) {
                String TAG = ResponseParser.class.getSimpleName();
                f.d(e, android.support.v4.media.a.d("JSONException "), TAG);
            }
        }
        return mapArray;
    }

    public static ExtendedPaymentResponse parseOffer(JSONObject jsonObject) {
        ExtendedPaymentResponse extendedPaymentResponse = new ExtendedPaymentResponse();
        extendedPaymentResponse.offerKey = jsonObject.optString("offerKey");
        extendedPaymentResponse.offerType = jsonObject.optString("offerType");
        extendedPaymentResponse.title = jsonObject.optString("title");
        extendedPaymentResponse.description = jsonObject.optString("description");
        extendedPaymentResponse.validFrom = jsonObject.optString("validFrom");
        extendedPaymentResponse.validTo = jsonObject.optString("validTo");
        extendedPaymentResponse.tnc = jsonObject.optString("tnc");
        extendedPaymentResponse.tncLink = jsonObject.optString("tncLink");
        extendedPaymentResponse.discountType = jsonObject.optString("discountType");
        extendedPaymentResponse.offerPercentage = jsonObject.optString("offerPercentage");
        // NaN when missing or not numeric.
        extendedPaymentResponse.maxDiscountPerTxn = jsonObject.optDouble("maxDiscountPerTxn");
        // The limits are parsed from the value's string form, so a number 500 and a string "500"
        // both give 500.0.
        extendedPaymentResponse.maxTxnAmount = Double.parseDouble(jsonObject.opt("maxTxnAmount").toString());
        extendedPaymentResponse.minTxnAmount = Double.parseDouble(jsonObject.opt("minTxnAmount").toString());
        extendedPaymentResponse.status = jsonObject.optString("status");
        extendedPaymentResponse.isNce = jsonObject.optBoolean("isNce");
        extendedPaymentResponse.isValid = jsonObject.optBoolean("isValid");
        extendedPaymentResponse.offerCategory = jsonObject.optString("offerCategory");
        extendedPaymentResponse.isSkuOffer = jsonObject.optBoolean("isSkuOffer");
        extendedPaymentResponse.isAllPaymentMethodsAvailable = jsonObject.optBoolean("isAllPaymentMethodsAvailable");
        extendedPaymentResponse.disallowTransactionInvalidOffer = jsonObject.optBoolean("disallowTransactionInvalidOffer");
        extendedPaymentResponse.amount = JsonHelper.getAmount(jsonObject, "amount");
        extendedPaymentResponse.discount = JsonHelper.getAmount(jsonObject, "discount");
        extendedPaymentResponse.discountedAmount = JsonHelper.getAmount(jsonObject, "discountedAmount");
        // offerDiscount repeats discount, discountedAmount and offerType from the same JSON object
        // as a separate nested value.
        ExtendedLocation offerDiscount = new ExtendedLocation();

        // set discount
        offerDiscount.discount = JsonHelper.getAmount(jsonObject, "discount");
        offerDiscount.offerType = extendedPaymentResponse.offerType;
        offerDiscount.discountedAmount = JsonHelper.getAmount(jsonObject, "discountedAmount");
        extendedPaymentResponse.offerDiscount = offerDiscount;
        return extendedPaymentResponse;
    }
}
