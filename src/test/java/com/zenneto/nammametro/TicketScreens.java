package com.zenneto.nammametro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.payu.checkoutpro.PayUCheckoutPro;
import com.zenneto.nammametro.Activity.HomeScreen;
import com.zenneto.nammametro.Activity.QrTicketPurchaseActivity;
import com.zenneto.nammametro.Activity.QrTicketsActivity;
import com.zenneto.nammametro.Activity.QrTicketsStationSelectionActivity;
import com.zenneto.nammametro.Activity.SplashScreen;
import com.zenneto.nammametro.Adapters.MainMenuAdapter;
import com.zenneto.nammametro.Utils.AppUtils;
import com.zenneto.nammametro.Utils.ApplicationClass;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

/** Test helper of the ticket jobs: the app from its launcher to the home screen, its menu, its dialogs. */
final class TicketScreens {
    private TicketScreens() {
    }

    /** Starts the app from its launcher and returns the home screen it opens. */
    static HomeScreen home() {
        Servers.start();
        Robolectric.buildActivity(SplashScreen.class).setup();
        Intent home = Servers.nextStarted();
        assertEquals(HomeScreen.class.getName(), home.getComponent().getClassName());
        HomeScreen screen = Servers.open(home);
        RecyclerView menu = screen.findViewById(R.id.recyclerview_home_menus);
        Servers.until(() -> menu.getAdapter() != null);
        return screen;
    }

    /** Taps the home menu tile of the menu id and returns the intent of the screen it starts. */
    static Intent tapMenu(HomeScreen screen, int menuId) {
        RecyclerView menu = screen.findViewById(R.id.recyclerview_home_menus);
        menu.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        menu.layout(0, 0, 1080, 4000);
        MainMenuAdapter adapter = (MainMenuAdapter) menu.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (String.valueOf(menuId).equals(adapter.menuItems.get(i).getKey())) {
                MainMenuAdapter.MainMenuViewHolder holder =
                        (MainMenuAdapter.MainMenuViewHolder) menu.findViewHolderForAdapterPosition(i);
                allowTap(menuId);
                holder.cardLayout.performClick();
                return Servers.nextStarted();
            }
        }
        throw new AssertionError("no menu tile " + menuId);
    }

    /**
     * The app lets a view act only once a second (AppUtils.shouldHandleClick, kept across tests):
     * moves the clock on until a tap on the view id counts.
     */
    static void allowTap(int viewId) {
        while (!AppUtils.shouldHandleClick(viewId)) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(1100));
        }
        ShadowSystemClock.advanceBy(Duration.ofMillis(1100));
    }

    /** Waits for a message dialog (success_failure_dialog) newer than the one given, and returns it. */
    static Dialog nextMessageDialog(Dialog before) {
        Dialog[] found = new Dialog[1];
        Servers.until(() -> {
            Dialog latest = ShadowDialog.getLatestDialog();
            if (latest != null && latest != before && latest.isShowing()
                    && latest.findViewById(R.id.text_message) != null) {
                found[0] = latest;
                return true;
            }
            return false;
        });
        return found[0];
    }

    static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.text_message)).getText().toString();
    }

    static final AtomicInteger NEXT_PHONE = new AtomicInteger();

    /** A phone number of the ticket tests' own range, new on every call. */
    static String newPhone() {
        return String.format("97%08d", NEXT_PHONE.incrementAndGet());
    }

    /** The launcher (config), then a new user signed in, on the home screen. */
    static HomeScreen signedInHome() {
        Servers.start();
        Robolectric.buildActivity(SplashScreen.class).setup();
        Servers.nextStarted();
        HomeScreen home = SignIn.home(newPhone(), "Ravi Kumar", "ravi@example.com");
        RecyclerView menu = home.findViewById(R.id.recyclerview_home_menus);
        Servers.until(() -> menu.getAdapter() != null);
        return home;
    }

    /** Home menu 8 opens the QR tickets screen. */
    static QrTicketsActivity openTickets(HomeScreen home) {
        Intent intent = tapMenu(home, 8);
        assertEquals(QrTicketsActivity.class.getName(), intent.getComponent().getClassName());
        return Servers.open(intent);
    }

    /** The tickets screen's buy button opens the purchase screen. */
    static QrTicketPurchaseActivity openPurchase(HomeScreen home) {
        QrTicketsActivity tickets = openTickets(home);
        allowTap(R.id.fab);
        tickets.binding.fab.performClick();
        Intent intent = Servers.nextStarted();
        assertEquals(QrTicketPurchaseActivity.class.getName(), intent.getComponent().getClassName());
        return Servers.open(intent);
    }

    /**
     * The home screen's "Purchase" card: it opens the purchase screen and brings the station list up
     * to date in the background; a new list (always, on a fresh install) opens the purchase screen
     * again on top. Returns that top screen.
     */
    static QrTicketPurchaseActivity openPurchaseFromCard(HomeScreen home) {
        boolean newList = "01012019100101".equals(ApplicationClass.database.getFareListModifiedOn("1"));
        home.findViewById(R.id.layoutPurchase).performClick();
        Intent intent = Servers.nextStarted();
        assertEquals(QrTicketPurchaseActivity.class.getName(), intent.getComponent().getClassName());
        if (newList) {
            intent = Servers.nextStarted();
            assertEquals(QrTicketPurchaseActivity.class.getName(), intent.getComponent().getClassName());
        }
        assertTrue(AppUtils.getGroupIdByStation("CENT") != 0);
        return Servers.open(intent);
    }

    /** The source field opens the station selection (route data first); picks both rows there. */
    static void chooseStations(QrTicketPurchaseActivity purchase, String from, String to) {
        purchase.binding.tvSrcStation.performClick();
        Intent intent = Servers.nextStarted();
        assertEquals(QrTicketsStationSelectionActivity.class.getName(), intent.getComponent().getClassName());
        QrTicketsStationSelectionActivity selection = Servers.open(intent);
        tapStation(selection, from);
        tapStation(selection, to);
        Servers.until(selection::isFinishing);
        shadowOf(purchase).receiveResult(intent, shadowOf(selection).getResultCode(), shadowOf(selection).getResultIntent());
        Servers.until(() -> to.equals(purchase.ticket.getDestCode()));
    }

    /** Taps the station's row, bound by the list's own adapter. */
    static void tapStation(QrTicketsStationSelectionActivity selection, String code) {
        int position = -1;
        for (int i = 0; i < selection.shownStations.size(); i++) {
            if (code.equals(selection.shownStations.get(i).getStationCode())) {
                position = i;
            }
        }
        assertTrue("station " + code + " is listed", position >= 0);
        RecyclerView.ViewHolder row = selection.adapter.createViewHolder(selection.binding.stationList,
                selection.adapter.getItemViewType(position));
        selection.adapter.bindViewHolder(row, position);
        row.itemView.performClick();
        Servers.until(() -> true);
    }

    /** The purchase button asks the fare; returns the confirmation it shows. */
    static Dialog checkFare(QrTicketPurchaseActivity purchase) {
        Dialog before = ShadowDialog.getLatestDialog();
        allowTap(R.id.btn_check_fare);
        purchase.binding.btnCheckFare.performClick();
        Dialog[] found = new Dialog[1];
        Servers.until(() -> {
            Dialog latest = ShadowDialog.getLatestDialog();
            found[0] = latest;
            return latest != null && latest != before && latest.isShowing() && latest.findViewById(R.id.amt_btn_confirm) != null;
        });
        return found[0];
    }

    /** Confirms the purchase: the booking, the ticket row and the payment start; returns the transaction id. */
    static String confirm(QrTicketPurchaseActivity purchase, Dialog confirm) {
        purchase.lastActionTime = -10000;
        confirm.findViewById(R.id.amt_btn_confirm).performClick();
        Servers.until(() -> purchase.ticket.getTransactionId() != null && !purchase.ticket.getTransactionId().isEmpty());
        return purchase.ticket.getTransactionId();
    }

    /** The list type (ti_ticket_type) of the local ticket row; 0 when there is none. */
    static int localTicketType(String txnId) {
        try (Cursor cursor = ((SQLiteDatabase) ApplicationClass.database.database).rawQuery(
                "SELECT ti_ticket_type FROM tickets WHERE c_ticket_transaction_id = ?", new String[]{txnId})) {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }

    static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2280);
        Servers.until(() -> true);
    }

    /** A whole purchase from the home screen, paid or not; returns the transaction id once the result shows. */
    static String buy(HomeScreen home, String from, String to, boolean paid) {
        PayUCheckoutPro.gateway = paid ? Servers.paid() : PayUCheckoutPro.UNPAID;
        try {
            QrTicketPurchaseActivity purchase = openPurchaseFromCard(home);
            chooseStations(purchase, from, to);
            Dialog confirm = checkFare(purchase);
            String txnId = confirm(purchase, confirm);
            nextMessageDialog(confirm).findViewById(R.id.success_failure_btn_pos).performClick();
            if (paid) {
                // OK on a paid result goes back to the tickets screen, whose refresh brings the issued ticket.
                Intent back = Servers.nextStarted();
                assertEquals(QrTicketsActivity.class.getName(), back.getComponent().getClassName());
                Servers.open(back);
                Servers.until(() -> localTicketType(txnId) == 4);
            }
            return txnId;
        } finally {
            PayUCheckoutPro.gateway = PayUCheckoutPro.UNPAID;
        }
    }

    /** Waits for a showing dialog other than the one given that holds the view id, and returns it. */
    static Dialog nextDialog(Dialog before, int viewId) {
        Dialog[] found = new Dialog[1];
        Servers.until(() -> {
            Dialog latest = Servers.latestDialog();
            found[0] = latest;
            return latest != null && latest != before && latest.findViewById(viewId) != null;
        });
        return found[0];
    }

    static String text(Dialog dialog, int viewId) {
        return ((TextView) dialog.findViewById(viewId)).getText().toString();
    }

    /** The first row of the list that has the ticket's action button (the lists here hold one active ticket). */
    static View findRow(RecyclerView list, String txnId) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row.findViewById(R.id.btn_action) != null) {
                return row;
            }
        }
        throw new AssertionError("no ticket row for " + txnId);
    }

    /** The text of the QR code the bitmap shows, read as a gate's scanner would. */
    static String qrText(android.graphics.Bitmap bitmap) {
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            return new com.google.zxing.qrcode.QRCodeReader().decode(new com.google.zxing.BinaryBitmap(
                    new com.google.zxing.common.HybridBinarizer(new com.google.zxing.RGBLuminanceSource(width, height, pixels))))
                    .getText();
        } catch (com.google.zxing.ReaderException e) {
            throw new AssertionError(e);
        }
    }
}
