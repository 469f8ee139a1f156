/*
 * Builds the two gift card payment calls: creating an order and submitting payment details. Each
 * one serialises its model to JSON with Gson and encrypts that string with AesCrypto. It wraps the
 * result in a CHEGPostRequest with a time-based id and hands it to a fresh GiftCardApi service as
 * a suspend call. Whatever that Continuation-style call returns is passed back.
 */
package com.renvalio.compare;

import com.renvalio.compare.network.api.GiftCardApi;
import com.renvalio.compare.network.model.CHEGPostRequest;
import com.renvalio.compare.network.model.giftcard.CHEGGiftCardSubmitResponse;
import com.renvalio.compare.network.model.giftcard.CHEGOrder;
import com.renvalio.compare.network.model.giftcard.CHEGOrderResponse;
import com.renvalio.compare.network.model.giftcard.CHEGPaymentRequest;
import com.renvalio.compare.utils.AesCrypto;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.coroutines.Continuation;

public final class PaymentRequests {
    public Object placeOrder(CHEGOrder order, Continuation<? super retrofit2.Response<CHEGOrderResponse>> continuation) {
        GiftCardApi service = androidx.activity.ApiServiceFactory.create(false, GiftCardApi.class);
        String orderId = "";

        try {
            // The id is the current device time to the second, as 14 digits, so two requests made
            // in the same second share an id. If formatting fails, the id is sent empty.
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH);
            format.setLenient(true);
            orderId = format.format(new Date());
        } catch (Exception e) {
        }

        String jsonString = new Gson().toJson(order);
        CHEGPostRequest request = new CHEGPostRequest(orderId, AesCrypto.encrypt(jsonString));
        return service.getRazorpayOrderId(request, continuation);
    }

    public Object submitPayment(CHEGPaymentRequest data, Continuation<? super retrofit2.Response<CHEGGiftCardSubmitResponse>> continuation) {
        // Same envelope as placeOrder; only the payload type and the endpoint differ.
        GiftCardApi service = androidx.activity.ApiServiceFactory.create(false, GiftCardApi.class);
        String orderId = "";

        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH);
            format.setLenient(true);
            orderId = format.format(new Date());
        } catch (Exception e) {
        }

        String jsonString = new Gson().toJson(data);
        CHEGPostRequest request = new CHEGPostRequest(orderId, AesCrypto.encrypt(jsonString));
        return service.getRazorpayPaymentDetails(request, continuation);
    }
}
