/*
 * Robolectric tests of the top-up status screen and of stored pending top-ups. The first test
 * swaps the static payment gateway for a lambda that posts a pending notice to the metro server
 * and reports failure. It then reads the failure dialog, checks that the local topups row is
 * pending, finds the row under the status screen's Pending tab, and asks again once the server
 * marks it paid. The second test stores a pending top-up while the default zone is Asia/Kolkata
 * and reads it back. Each test starts the servers first, and the gateway is reset afterwards
 * because the field is static.
 */
package com.zenneto.nammametro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.app.UiTexts;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.payu.checkoutpro.PayUCheckoutPro;
import com.zenneto.nammametro.Activity.CardTopUpStatus;
import com.zenneto.nammametro.Activity.TopUpScreen;
import com.zenneto.nammametro.Models.Topup;
import com.zenneto.nammametro.Utils.ApplicationClass;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/** The top-up status screen: the top-up screen's popup, the three tabs, and a pending top-up asked again. */
@RunWith(RobolectricTestRunner.class)
public class TopUpStatusTest {

    @Before
    public void setUp() {
        Servers.start();
        SignIn.forgetTaps();
    }

    @After
    public void tearDown() {
        // The pending lambda would otherwise stay on the static field and reach later tests, even
        // when an assertion fails halfway through.
        PayUCheckoutPro.gateway = PayUCheckoutPro.UNPAID;
    }

    @Test
    public void topUpStatusListsAPendingTopUpAndAsksForItAgain() throws Exception {
        TopUpScreen screen = TopUpTest.openTopUp();
        TopUpTest.addCard(screen, TopUpTest.newCard());
        // The gateway leaves the payment pending (its notice says so) and reports it not completed.
        PayUCheckoutPro.gateway = (activity, params, config, hashes, listener) -> {
            try {
                // Any exception from the server call is rethrown as an AssertionError, so the test
                // fails at this point.
                Servers.metro.notifyPayment(params.getTransactionId(), "pending");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            listener.onPaymentFailure(PayUCheckoutPro.result(params, "pending", ""));
        };
        // Counts the dialogs shown so far, so that firstMessageDialog looks only at dialogs that
        // this recharge opens.
        int shown = ShadowDialog.getShownDialogs().size();
        TopUpTest.recharge(screen, "200");
        // The dialogs in the order shown: the failure dialog comes first, even when it has closed
        // itself (after 3 s, running the status check) before the test reads it.
        Servers.until(() -> {
            // Each poll moves the main looper on by 100 ms, so the work the screen posts with a
            // delay gets to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return firstMessageDialog(shown) != null;
        });
        Dialog result = firstMessageDialog(shown);
        assertEquals(UiTexts.paymentFailed, ((TextView) result.findViewById(R.id.text_message)).getText().toString());
        // The dialog may already have closed itself; OK is pressed only while it is still showing.
        if (result.isShowing()) {
            result.findViewById(R.id.success_failure_btn_pos).performClick();
        }
        // payUTRid is the transaction id of this payment; topUpStatus looks the local row up by
        // it.
        String txn = screen.payUTRid;
        // The status (305) says pending; the row stays pending.
        Servers.until(() -> (UiTexts.requestSubmitted + "\n" + UiTexts.checkStatusLater).equals(Servers.message()));
        assertEquals(2, TopUpTest.topUpStatus(txn));

        CardTopUpStatus status = openStatus(screen);
        ViewPager pager = status.binding.viewPager;
        // The pager needs its adapter and at least two pages. Page 1 must be titled as the Pending
        // tab, and setCurrentItem moves there without animation.
        Servers.until(() -> pager.getAdapter() != null && pager.getChildCount() >= 2);
        assertEquals(UiTexts.tabPending, String.valueOf(pager.getAdapter().getPageTitle(1)));
        pager.setCurrentItem(1, false);
        RecyclerView pending = status.findViewById(R.id.recyclerview_pending_topup_list);
        // The user is new and made one top-up, so the pending list holds exactly one row, and that
        // row shows the transaction id.
        Servers.until(() -> pending.getAdapter() != null && pending.getChildCount() == 1);
        View row = pending.getChildAt(0);
        assertTrue(Servers.texts(row).contains(txn));

        // Once the server marks the payment paid, the row's check-status button asks again, and
        // the local row moves to 1 (done).
        Servers.metro.notifyPaid(txn);
        row.findViewById(R.id.btn_check_sts).performClick();
        Servers.until(() -> TopUpTest.topUpStatus(txn) == 1);
    }

    @Test
    public void aTopUpStoredOnIndianTimeIsListed() {
        // TimeZone.setDefault changes the whole JVM, so the old zone is saved and restored in
        // finally for the tests that run after this one.
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        try {
            Topup topup = new Topup();
            topup.setCardNo(TopUpTest.newCard());
            topup.setRechargeAmt("100");
            topup.setRechargeReqOn(new Date());
            topup.setTransactionId("TXN-" + TopUpTest.next());
            topup.setTransactionStatus(2);
            // Stores one pending (2) row stamped with the current time under Indian time;
            // getTopups(2, true) must return it as its first entry.
            ApplicationClass.database.insertTopups(new ArrayList<>(List.of(topup)));
            assertEquals(topup.getTransactionId(), ApplicationClass.database.getTopups(2, true).get(0).getTransactionId());
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    /** The first dialog with a message shown after the first [shown] dialogs; null when none. */
    static Dialog firstMessageDialog(int shown) {
        // Walks the shown dialogs in order from index shown; closed dialogs stay in this list, so
        // a dialog that has dismissed itself is still found. With shown = 3 and five dialogs, only
        // indexes 3 and 4 are checked.
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = shown; i < dialogs.size(); i++) {
            if (dialogs.get(i).findViewById(R.id.text_message) != null) {
                return dialogs.get(i);
            }
        }
        return null;
    }

    /** Opens the top-up screen's popup menu and taps its status item; returns the screen it starts. */
    static CardTopUpStatus openStatus(TopUpScreen screen) {
        screen.moreButton.performClick();
        // The more button opens a PopupWindow whose content is a ListView of MenuItems; the item
        // with the status id is clicked by its position.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView items = (ListView) popup.getContentView();
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (((android.view.MenuItem) items.getAdapter().getItem(i)).getItemId() == R.id.action_card_top_up_status) {
                items.performItemClick(null, i, i);
            }
        }
        // Clicking the status item must start CardTopUpStatus, and that intent is opened and
        // returned.
        Intent intent = Servers.nextStarted();
        assertEquals(CardTopUpStatus.class.getName(), intent.getComponent().getClassName());
        return Servers.open(intent);
    }
}
