/*
 * Exercises the signed-in ticket screens end to end against the test servers. Tickets are bought
 * through TicketScreens with a paid or unpaid gateway, and the gate endpoint records entries and
 * exits. The tests then check the tickets screen's tabs, the active tickets card and the ticket
 * details screens. Helpers find the newest fragment of a type, open a ticket's details from its
 * row in the active tab, and walk the popup menu to cancel. The gateway and the QR update period
 * are static and shared, so setUp saves the period and tearDown restores both after every test.
 */
package com.zenneto.nammametro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.payu.checkoutpro.PayUCheckoutPro;
import com.zenneto.nammametro.Activity.CommonActiveTicketsScreen;
import com.zenneto.nammametro.Activity.HomeScreen;
import com.zenneto.nammametro.Activity.QrTicketDetailsActivity;
import com.zenneto.nammametro.Activity.QrTicketDetailsActivitySingleTicket;
import com.zenneto.nammametro.Activity.QrTicketPurchaseActivity;
import com.zenneto.nammametro.Activity.QrTicketsActivity;
import com.zenneto.nammametro.Fragments.ActiveTicketsFragment;
import com.zenneto.nammametro.Fragments.AllActiveTicketsFragment;
import com.zenneto.nammametro.Fragments.OtherTicketsFragment;
import com.zenneto.nammametro.Fragments.RecentTicketsFragment;
import com.zenneto.nammametro.Models.TicketModel;
import com.zenneto.nammametro.Models.UnifiedTicketModel;
import com.zenneto.nammametro.Utils.AppConfig;
import com.zenneto.nammametro.Utils.ZoomImageDialogFragment;

import net.cachapa.expandablelayout.ExpandableLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** My tickets: the lists by type, a ticket's QR, cancel with refund, add to wallet. */
@RunWith(RobolectricTestRunner.class)
public class MyTicketsTest {
    /**
     * The QR update period as it was before the test; ticketQrIsRedrawnOnItsTimer shortens it to 1
     * second.
     */
    private long qrSeconds;

    @Before
    public void setUp() {
        Servers.start();
        SignIn.forgetTaps();
        qrSeconds = AppConfig.qrUpdateSeconds;
    }

    @After
    public void tearDown() {
        // Puts back the unpaid gateway after every test, including one that failed while buyForTwo
        // had the gateway set to paid.
        PayUCheckoutPro.gateway = PayUCheckoutPro.UNPAID;
        AppConfig.qrUpdateSeconds = qrSeconds;
    }

    @Test
    public void myTicketsTabsShowEachTicketByItsType() throws Exception {
        HomeScreen home = TicketScreens.signedInHome();
        // Three purchases are made. The first, made with true, stays active, and the one made with
        // false ends up among other tickets. The third is used up by an entry and an exit read at
        // the gate.
        String active = TicketScreens.buy(home, "CENT", "LAKE", true);
        String failed = TicketScreens.buy(home, "CENT", "MKTS", false);
        String used = TicketScreens.buy(home, "MKTS", "LAKE", true);
        gate(used, "entry");
        gate(used, "exit");

        QrTicketsActivity tickets = TicketScreens.openTickets(home);
        // Waits for the used ticket's local record to reach type 7, the value this test expects
        // after both gate reads, before any list is read.
        Servers.until(() -> TicketScreens.localTicketType(used) == 7);
        // Tab 2 is selected so that its fragment gets a view, which fragment() waits for.
        tickets.selectTab(2);
        Servers.until(() -> true);
        // Each list holds exactly one ticket: the active one here, the used one under recent, and
        // the failed one under other.
        assertEquals(List.of(active), ids(fragment(tickets, ActiveTicketsFragment.class).tickets));
        assertEquals(List.of(used), ids(fragment(tickets, RecentTicketsFragment.class).tickets));
        assertEquals(List.of(failed), ids(fragment(tickets, OtherTicketsFragment.class).tickets));
    }

    @Test
    public void myTicketsActiveTicketsCardShowsTheActiveTickets() {
        HomeScreen home = TicketScreens.signedInHome();
        String active = TicketScreens.buy(home, "CENT", "LAKE", true);
        // The unpaid ticket is bought too, so the card must be shown leaving it out.
        TicketScreens.buy(home, "CENT", "MKTS", false);
        home.findViewById(R.id.layoutActiveTickets).performClick();
        Intent intent = Servers.nextStarted();
        assertEquals(CommonActiveTicketsScreen.class.getName(), intent.getComponent().getClassName());
        CommonActiveTicketsScreen screen = Servers.open(intent);
        AllActiveTicketsFragment all = (AllActiveTicketsFragment) screen.getSupportFragmentManager()
                .findFragmentById(R.id.active_tickets_container);
        // unifiedIds skips entries with no QR ticket, so only QR tickets are compared.
        Servers.until(() -> unifiedIds(all.tickets).contains(active));
        assertEquals(List.of(active), unifiedIds(all.tickets));
    }

    @Test
    public void ticketQrIsRedrawnOnItsTimer() {
        HomeScreen home = TicketScreens.signedInHome();
        String active = TicketScreens.buy(home, "CENT", "LAKE", true);
        // Set after buying and before opening, so the details screen starts with a 1 second
        // period; tearDown restores the saved value.
        AppConfig.qrUpdateSeconds = 1;
        QrTicketDetailsActivitySingleTicket details = openDetails(home, active);
        Servers.until(() -> details.qrBitmap != null);
        String first = TicketScreens.qrText(details.qrBitmap);
        // The decoded QR must begin with the ticket's QR data with its <currentTime> marker cut
        // out, so only what follows that fixed part may change between redraws.
        assertTrue(first, first.startsWith(details.ticket.getQrData().replace("<currentTime>", "")));
        // Five seconds is several 1 second periods, so a redraw is due and the decoded text must
        // then differ from the first.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        Servers.until(() -> !first.equals(TicketScreens.qrText(details.qrBitmap)));
        assertEquals(View.VISIBLE, details.binding.menuImage.getVisibility());
    }

    @Test
    public void ticketWithSeveralQrCodesStopsItsQrTimersWhenItsScreenCloses() {
        HomeScreen home = TicketScreens.signedInHome();
        // Two passengers give two QR codes. The single ticket screen opened for such a ticket
        // starts the several-QR screen, which is taken next from the started intents.
        String active = buyForTwo(home);
        openDetails(home, active);
        Intent intent = Servers.nextStarted();
        assertEquals(QrTicketDetailsActivity.class.getName(), intent.getComponent().getClassName());
        // Threads alive before the screen is built, so only timers started by this screen are
        // counted.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        ActivityController<QrTicketDetailsActivity> controller = Robolectric.buildActivity(QrTicketDetailsActivity.class, intent).setup();
        TicketScreens.layout(controller.get());
        RecyclerView pages = (RecyclerView) controller.get().binding.viewPager.getChildAt(0);
        Servers.until(() -> pages.getChildCount() > 0
                && ((ImageView) pages.getChildAt(0).findViewById(R.id.iv_qr_code)).getDrawable() != null);
        List<Thread> timers = new ArrayList<>();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // java.util.Timer names its threads Timer- followed by a number, so this finds the
            // timers this screen started.
            if (thread.getName().startsWith("Timer-") && !before.contains(thread)) {
                timers.add(thread);
            }
        }
        assertTrue(!timers.isEmpty());
        // Pause, stop and destroy run in that order, as on closing the screen. Every counted timer
        // thread must then end.
        controller.pause().stop().destroy();
        Servers.until(() -> timers.stream().noneMatch(Thread::isAlive));
    }

    @Test
    public void ticketQrZoomedInSurvivesARotation() {
        HomeScreen home = TicketScreens.signedInHome();
        String active = TicketScreens.buy(home, "CENT", "LAKE", true);
        // A controller of its own is built from the same intent, so the test can recreate the
        // activity.
        ActivityController<QrTicketDetailsActivitySingleTicket> details = Robolectric.buildActivity(
                QrTicketDetailsActivitySingleTicket.class, openDetails(home, active).getIntent()).setup();
        Servers.until(() -> details.get().qrBitmap != null);
        details.get().binding.qrImage.performClick();
        Servers.until(() -> details.get().getSupportFragmentManager().findFragmentByTag("qr_zoom_dialog") != null);
        // Recreates the activity as a rotation would, and the zoom dialog must come back from the
        // fragment manager under its tag.
        details.recreate();
        assertTrue(details.get().getSupportFragmentManager().findFragmentByTag("qr_zoom_dialog") instanceof ZoomImageDialogFragment);
    }

    @Test
    public void cancelTicketShowsTheRefundAndMovesItToOtherTickets() {
        HomeScreen home = TicketScreens.signedInHome();
        String active = TicketScreens.buy(home, "CENT", "LAKE", true);
        QrTicketDetailsActivitySingleTicket details = openDetails(home, active);
        // Here cancel returns the refund dialog. Its text must carry 13.50, and the local type
        // goes from 4, which openDetails waited for, to 5.
        Dialog refund = cancel(details);
        String text = TicketScreens.text(refund, R.id.text_dialog_description);
        assertTrue(text, text.contains("13.50"));
        assertEquals(5, TicketScreens.localTicketType(active));
    }

    @Test
    public void cancelledTicketRowStaysExpandedWhenItIsShownAgain() {
        HomeScreen home = TicketScreens.signedInHome();
        String active = TicketScreens.buy(home, "CENT", "LAKE", true);
        cancel(openDetails(home, active));
        QrTicketsActivity tickets = TicketScreens.openTickets(home);
        tickets.selectTab(2);
        RecyclerView list = fragment(tickets, OtherTicketsFragment.class).binding.recyclerView;
        TicketScreens.layout(tickets);
        // Tapping the row expands it, and idling one second lets work posted to the main looper
        // run.
        list.getChildAt(0).findViewById(R.id.cl_ticket).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Shown again, as when the row scrolls back into view.
        list.getAdapter().notifyItemChanged(0);
        TicketScreens.layout(tickets);
        // The row must keep its expanded state after it is bound again.
        assertTrue(((ExpandableLayout) list.getChildAt(0).findViewById(R.id.expandable_layout)).isExpanded());
    }

    @Test
    public void cancelTicketRefusesAUsedTicket() throws Exception {
        HomeScreen home = TicketScreens.signedInHome();
        String used = TicketScreens.buy(home, "CENT", "LAKE", true);
        QrTicketDetailsActivitySingleTicket details = openDetails(home, used);
        // The entry read comes after the details screen is open. Cancel is then refused with a
        // message, and the local type stays at 4.
        gate(used, "entry");
        Dialog refused = cancel(details);
        assertEquals("This ticket cannot be cancelled.", TicketScreens.message(refused));
        assertEquals(4, TicketScreens.localTicketType(used));
    }

    @Test
    public void addToWalletHandsTheServersTokenToTheWalletApp() {
        HomeScreen home = TicketScreens.signedInHome();
        String active = TicketScreens.buy(home, "CENT", "LAKE", true);
        // The wallet button this test clicks is tied to this config value being 1.
        assertEquals("1", AppConfig.addToGoogleWalletTicket);
        // The device's id, which a phone always has (the wallet request names it).
        Settings.Secure.putString(home.getContentResolver(), Settings.Secure.ANDROID_ID, "7f3a9c2e5b1d4068");
        QrTicketDetailsActivitySingleTicket details = openDetails(home, active);
        // Waits for both the visible button and the token, since the click hands over the token.
        Servers.until(() -> details.binding.walletImageView.getVisibility() == View.VISIBLE && details.jwtToken != null);
        details.binding.walletImageView.performClick();
        Intent wallet = Servers.nextStarted();
        assertEquals(Intent.ACTION_VIEW, wallet.getAction());
        // The view intent carries the save link with the server's token appended. The token has
        // three dot-separated parts, as a JWT does.
        assertEquals("https://pay.google.com/gp/v/save/" + details.jwtToken, wallet.getData().toString());
        assertEquals(3, details.jwtToken.split("\\.").length);
    }

    /** A paid ticket for two passengers, one QR code each, bought as TicketScreens.buy does; its transaction id. */
    private static String buyForTwo(HomeScreen home) {
        // The gateway is static, so it is set to paid only for this purchase and put back before
        // returning.
        PayUCheckoutPro.gateway = Servers.paid();
        QrTicketPurchaseActivity purchase = TicketScreens.openPurchaseFromCard(home);
        TicketScreens.chooseStations(purchase, "CENT", "LAKE");
        // One tap adds a second passenger, giving one QR code for each passenger.
        purchase.binding.ivPassengerAdd.performClick();
        Dialog confirm = TicketScreens.checkFare(purchase);
        String txnId = TicketScreens.confirm(purchase, confirm);
        // The positive button on the message that follows confirm is pressed, and the screen it
        // starts is opened.
        TicketScreens.nextMessageDialog(confirm).findViewById(R.id.success_failure_btn_pos).performClick();
        Servers.open(Servers.nextStarted());
        // Waits for type 4, the same value openDetails waits for before it looks for the row.
        Servers.until(() -> TicketScreens.localTicketType(txnId) == 4);
        PayUCheckoutPro.gateway = PayUCheckoutPro.UNPAID;
        return txnId;
    }

    /** The tickets screen (menu 8), its active tab's row of the ticket, and the ticket screen it opens. */
    private static QrTicketDetailsActivitySingleTicket openDetails(HomeScreen home, String txnId) {
        QrTicketsActivity tickets = TicketScreens.openTickets(home);
        // The row is looked for only once the local record has type 4 and the active list holds
        // the id.
        Servers.until(() -> TicketScreens.localTicketType(txnId) == 4);
        ActiveTicketsFragment active = fragment(tickets, ActiveTicketsFragment.class);
        Servers.until(() -> active.tickets != null && ids(active.tickets).contains(txnId));
        // The screen is laid out so the recycler view has child rows to search.
        TicketScreens.layout(tickets);
        View row = TicketScreens.findRow(active.binding.recyclerView, txnId);
        row.findViewById(R.id.btn_action).performClick();
        Intent intent = shadowOf(tickets).getNextStartedActivity();
        assertEquals(QrTicketDetailsActivitySingleTicket.class.getName(), intent.getComponent().getClassName());
        // The row's button must pass on the same transaction id as tickets_tran_id.
        assertEquals(txnId, intent.getStringExtra("tickets_tran_id"));
        return Servers.open(intent);
    }

    /**
     * The details menu's cancel, then yes on the confirmation; returns the next dialog: the refund
     * (text_dialog_description) or a message (text_message).
     */
    private static Dialog cancel(QrTicketDetailsActivitySingleTicket details) {
        // The dialog on record before the menu opens is noted, so it is never returned as the
        // answer.
        Dialog before = Servers.latestDialog();
        details.binding.menuImage.performClick();
        // One-element arrays let the lambdas hand the found list and dialog back out.
        ListView[] menu = new ListView[1];
        Servers.until(() -> (menu[0] = popupList(details)) != null && menu[0].getAdapter().getCount() > 0);
        // The first menu item must be cancel before it is clicked by position 0.
        assertEquals(details.getString(R.string.cancel_ticket), ((MenuItem) menu[0].getAdapter().getItem(0)).getTitle().toString());
        menu[0].performItemClick(null, 0, 0);
        Dialog confirm = TicketScreens.nextDialog(null, R.id.text_dialog_title);
        confirm.findViewById(R.id.btn_positive).performClick();
        Dialog[] next = new Dialog[1];
        Servers.until(() -> {
            Dialog latest = Servers.latestDialog();
            next[0] = latest;
            // The answer is the first new dialog that is neither the confirmation nor the earlier
            // one and has either a message or a refund description.
            return latest != null && latest != confirm && latest != before && (latest.findViewById(R.id.text_message) != null
                    || latest.findViewById(R.id.text_dialog_description) != null);
        });
        return next[0];
    }

    /** The list of the popup menu the screen shows (a window of its own). */
    private static ListView popupList(android.app.Activity activity) {
        // The popup is a window of its own, so the search covers every root view the window
        // manager holds, not only the activity's.
        ShadowWindowManagerImpl windows = Shadow.extract(activity.getWindowManager());
        for (View root : windows.getViews()) {
            ListView list = listIn(root);
            if (list != null) {
                return list;
            }
        }
        return null;
    }

    /**
     * Depth first: the first ListView met wins, and null comes back when the tree has none.
     */
    private static ListView listIn(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView list = listIn(((ViewGroup) view).getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }

    /** The gate reads the ticket's QR (entry or exit), as the station's gate would. */
    private static void gate(String txnId, String event) throws Exception {
        Map<String, String> form = new HashMap<>();
        form.put("txnID", txnId);
        form.put("event", event);
        // Posts the transaction id and the event as a form to the gate endpoint; the reply must
        // contain OK.
        assertTrue(Servers.metro.post("/gate", form).contains("OK"));
    }

    /** The newest fragment of the type the tickets screen shows. */
    private static <T extends Fragment> T fragment(QrTicketsActivity tickets, Class<T> type) {
        Object[] found = new Object[1];
        Servers.until(() -> {
            // The loop keeps the last match, so the last fragment of the type that has a view is
            // taken. The wait repeats until one exists.
            for (Fragment fragment : tickets.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(fragment) && fragment.getView() != null) {
                    found[0] = fragment;
                }
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    private static List<String> unifiedIds(List<UnifiedTicketModel> tickets) {
        List<String> ids = new ArrayList<>();
        for (UnifiedTicketModel ticket : tickets) {
            if (ticket.qrTicket != null) {
                ids.add(ticket.qrTicket.getTransactionId());
            }
        }
        return ids;
    }

    /**
     * The ids follow the list's order, so the equality checks also fix the order.
     */
    private static List<String> ids(List<? extends TicketModel> tickets) {
        List<String> ids = new ArrayList<>();
        for (TicketModel ticket : tickets) {
            ids.add(ticket.getTransactionId());
        }
        return ids;
    }
}
