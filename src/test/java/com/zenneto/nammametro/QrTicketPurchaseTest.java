/*
 * Drives a QR ticket purchase through the app's own screens with the TicketScreens helpers. A test
 * opens the purchase screen from a signed-in home, picks source and destination, sets the
 * passenger count, checks the fare dialog and confirms. The payment gateway is a static hook on
 * PayUCheckoutPro. Tests leave it unpaid unless they install Servers.paid(), and tearDown puts it
 * back so a paid gateway does not carry into the next test.
 */
package com.zenneto.nammametro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import androidx.core.app.UiTexts;

import com.payu.checkoutpro.PayUCheckoutPro;
import com.zenneto.nammametro.Activity.QrTicketPurchaseActivity;
import com.zenneto.nammametro.Activity.QrTicketsStationSelectionActivity;
import com.zenneto.nammametro.Models.StationsModel;
import com.zenneto.nammametro.Utils.AppConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Buying a QR ticket: home menu 8, the tickets screen's buy button, stations, count, fare, payment. */
@RunWith(RobolectricTestRunner.class)
public class QrTicketPurchaseTest {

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
    public void buyQrTicketUnpaidEndsOnTheFailurePath() {
        QrTicketPurchaseActivity purchase = TicketScreens.openPurchase(TicketScreens.signedInHome());
        TicketScreens.chooseStations(purchase, "CENT", "LAKE");
        // A single tap on add raises the count to 2, which the fare line below reflects.
        purchase.binding.ivPassengerAdd.performClick();
        Dialog confirm = TicketScreens.checkFare(purchase);
        // Worked fare for CENT to LAKE: 15.0 per passenger x 2 passengers = 30.0.
        assertEquals("15.0 x 2 " + UiTexts.passengers + " = ₹ 30.0",
                ((TextView) confirm.findViewById(R.id.tv_fare)).getText().toString());
        String txnId = TicketScreens.confirm(purchase, confirm);
        // With the unpaid gateway the flow ends on the payment-failed message, and the locally
        // stored ticket for that transaction has type 2.
        assertEquals(UiTexts.paymentFailed, TicketScreens.message(TicketScreens.nextMessageDialog(confirm)));
        assertEquals(2, TicketScreens.localTicketType(txnId));
    }

    @Test
    public void buyQrTicketPaidIssuesTheTicket() {
        // The paid gateway notifies the metro server of the transaction before reporting success
        // to the app.
        PayUCheckoutPro.gateway = Servers.paid();
        QrTicketPurchaseActivity purchase = TicketScreens.openPurchaseFromCard(TicketScreens.signedInHome());
        TicketScreens.chooseStations(purchase, "MKTS", "APRD");
        Dialog confirm = TicketScreens.checkFare(purchase);
        String txnId = TicketScreens.confirm(purchase, confirm);
        assertEquals(UiTexts.paymentSuccess, TicketScreens.message(TicketScreens.nextMessageDialog(confirm)));
        // The server's last transaction must be the one this purchase confirmed.
        assertEquals(txnId, Servers.metro.lastTxnId());
    }

    @Test
    public void buyQrTicketPassengerCountStaysWithinItsBounds() {
        QrTicketPurchaseActivity purchase = TicketScreens.openPurchase(TicketScreens.signedInHome());
        // Minus at the minimum leaves the count where it is.
        purchase.binding.ivPassengerMinus.performClick();
        assertEquals(AppConfig.passengerMinCount, purchase.ticket.getPassengerCount());
        // Two taps beyond the maximum, to show the surplus taps are ignored.
        for (int i = 0; i < AppConfig.maxPassengerCount + 2; i++) {
            purchase.binding.ivPassengerAdd.performClick();
        }
        assertEquals(AppConfig.maxPassengerCount, purchase.ticket.getPassengerCount());
        // If the two bounds were equal, the clamping checks above would prove nothing.
        assertTrue(AppConfig.maxPassengerCount > AppConfig.passengerMinCount);
    }

    @Test
    public void buyQrTicketDestinationsAreOnlyStationsOfTheSourcesGroup() {
        QrTicketPurchaseActivity purchase = TicketScreens.openPurchaseFromCard(TicketScreens.signedInHome());
        purchase.binding.tvSrcStation.performClick();
        // Tapping the source opens the station list as a new activity, which is opened here by
        // hand.
        QrTicketsStationSelectionActivity selection = Servers.open(Servers.nextStarted());
        assertTrue(codes(selection).containsAll(List.of("CENT", "TECH")));
        // Once a source is picked, the same list shows destinations: APRD stays and TECH drops
        // out, because it is outside CENT's group.
        TicketScreens.tapStation(selection, "CENT");
        assertTrue(codes(selection).contains("APRD"));
        assertFalse(codes(selection).contains("TECH"));
    }

    /**
     * Station codes in the order the selection screen holds them in shownStations.
     */
    private static List<String> codes(QrTicketsStationSelectionActivity selection) {
        List<String> codes = new ArrayList<>();
        for (StationsModel station : selection.shownStations) {
            codes.add(station.getStationCode());
        }
        return codes;
    }
}
