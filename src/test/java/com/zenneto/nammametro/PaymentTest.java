/*
 * Robolectric test of the payment step of a ticket purchase, using a recording gateway. The lambda
 * keeps the payment params, checkout config and hash map the app passes to PayUCheckoutPro, then
 * hands the call on to UNPAID so the flow ends as usual. The test rebuilds the pipe-joined payment
 * fields, has the server hash them, and compares the result with the app's hash. It also checks
 * that a 15.0 fare gives a UPI-only checkout.
 */
package com.zenneto.nammametro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.payu.base.models.PayUPaymentParams;
import com.payu.checkoutpro.PayUCheckoutPro;
import com.payu.checkoutpro.models.PayUCheckoutProConfig;
import com.zenneto.nammametro.Activity.QrTicketPurchaseActivity;
import com.zenneto.nammametro.Utils.AppConfig;
import com.zenneto.nammametro.Utils.ApplicationClass;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import metroserver.MetroServer;

/** The payment of a purchase: the payment hash the app gets for it from the hash service, the payment modes offered. */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

    @Before
    public void setUp() {
        Servers.start();
        SignIn.forgetTaps();
    }

    @After
    public void tearDown() {
        PayUCheckoutPro.gateway = PayUCheckoutPro.UNPAID;
    }

    @Test
    public void paymentHashIsTheMerchantHashOfThePaymentFieldsAndAFareBelowTheLimitIsUpiOnly() {
        AtomicReference<PayUPaymentParams> paid = new AtomicReference<>();
        AtomicReference<PayUCheckoutProConfig> checkout = new AtomicReference<>();
        AtomicReference<HashMap<String, String>> hashes = new AtomicReference<>();
        // The AtomicReference holders give the lambda effectively final places to store what it
        // receives.
        PayUCheckoutPro.gateway = (activity, params, config, received, listener) -> {
            paid.set(params);
            checkout.set(config);
            hashes.set(received);
            PayUCheckoutPro.UNPAID.pay(activity, params, config, received, listener);
        };
        QrTicketPurchaseActivity purchase = TicketScreens.openPurchase(TicketScreens.signedInHome());
        TicketScreens.chooseStations(purchase, "CENT", "LAKE");
        String txnId = TicketScreens.confirm(purchase, TicketScreens.checkFare(purchase));
        // The gateway is called only once the app has the hashes, so this wait marks the point
        // where all three captures are set.
        Servers.until(() -> hashes.get() != null);

        PayUPaymentParams params = paid.get();
        assertEquals(MetroServer.MERCHANT_KEY, params.getKey());
        assertEquals(txnId, params.getTransactionId());
        // The order is key, transaction id, amount, product info, name, email, then the
        // transaction id, user id, customer reference, udf4, udf5 and empty slots. Any change in
        // order or value changes the hash.
        String fields = MetroServer.MERCHANT_KEY + "|" + txnId + "|15.0|Purchase Ticket|Ravi Kumar|ravi@example.com|"
                + txnId + "|" + ApplicationClass.prefs.getUserId() + "|" + ApplicationClass.prefs.getCustomerReference()
                + "|udf4|udf5||||||";
        // The hash the app received under PAYMENT_HASH must equal the server's paymentHash of the
        // same joined fields.
        assertEquals(Servers.metro.paymentHash("1", fields), hashes.get().get(PayUCheckoutPro.PAYMENT_HASH));

        // 15.00 lies below min_amount_for_all_type: the checkout offers UPI only.
        assertTrue(15 < AppConfig.minAmountForAllType);
        // Below the limit exactly one enforced payment type is set, UPI, and no payment modes
        // order.
        assertEquals("UPI", checkout.get().getEnforcePaymentList().get(0).get("payment_type"));
        assertEquals(1, checkout.get().getEnforcePaymentList().size());
        assertNull(checkout.get().getPaymentModesOrder());
    }
}
