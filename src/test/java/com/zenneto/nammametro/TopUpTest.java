/*
 * Robolectric tests of the card top-up screen and the rules it enforces. Most tests reach the
 * screen through openTopUp, which runs the splash screen, signs in a new user with a phone built
 * from next(), and selects home menu id 1. The helpers add cards through the engraved-id dialog,
 * type an amount and tap recharge, read the payment result dialog, and read a top-up's status from
 * the local topups table by its transaction id. The payment gateway is a static field that a test
 * may set; tearDown puts it back to UNPAID after each test. Card and phone numbers come from one
 * counter held for the whole run, so they do not repeat.
 */
package com.zenneto.nammametro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.app.UiTexts;

import com.payu.checkoutpro.PayUCheckoutPro;
import com.zenneto.nammametro.Activity.HomeScreen;
import com.zenneto.nammametro.Activity.SplashScreen;
import com.zenneto.nammametro.Activity.TopUpScreen;
import com.zenneto.nammametro.Adapters.RewardBannerBottomSheet;
import com.zenneto.nammametro.Utils.AppUtils;
import com.zenneto.nammametro.Utils.ApplicationClass;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;


/** Top up a metro card: home menu 1, add a card, pay a recharge, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class TopUpTest {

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
    public void topUpAddsCardsRechargesThePickedOneWithAPaidPaymentAndDeletesThem() throws Exception {
        TopUpScreen screen = openTopUp();
        String first = newCard(), second = newCard();
        addCard(screen, first);
        addCard(screen, second);
        // Cards stay in the order they were added, so the second card is at index 1; its number
        // must also appear in the pager's texts.
        assertEquals(second, screen.cards.get(1).getCardNo());
        assertTrue(Servers.texts(screen.cardPager).contains(second));

        // The right arrow picks the second card.
        screen.rightNavButton.performClick();
        Servers.until(() -> screen.cardPager.getCurrentItem() == 1);
        // The paid gateway is set only after both cards exist, and it applies to this 150 recharge
        // of the second card.
        PayUCheckoutPro.gateway = Servers.paid();
        recharge(screen, "150");
        assertEquals(UiTexts.paymentSuccess, resultDialog());
        // The status (305) says done: the success dialog shows.
        Servers.until(() -> topUpStatus(screen.payUTRid) == 1 && Servers.latestDialog() != null
                && Servers.latestDialog().findViewById(R.id.text_message_3) != null);
        Servers.latestDialog().findViewById(R.id.success_failure_btn_pos).performClick();

        // After a refresh the list must show 0.00 on the first card and 150.00 on the second,
        // which proves the recharge reached the card that was picked.
        screen.findViewById(R.id.imgTopUpRefresh).performClick();
        Servers.until(() -> screen.cards != null && screen.cards.size() == 2
                && "0.00".equals(screen.cards.get(0).getCardBal()) && "150.00".equals(screen.cards.get(1).getCardBal()));

        // Each card's page deletes it (108), after a confirmation.
        for (String card : new String[]{second, first}) {
            // The expected count is taken before the delete, so with two cards the first pass
            // waits for 1 and the second for 0. Two OK presses are needed: one for the
            // confirmation, one for the cardDeleted message.
            int left = screen.cards.size() - 1;
            Servers.until(() -> page(screen, card) != null);
            page(screen, card).findViewById(R.id.delete_card).performClick();
            Servers.latestDialog().findViewById(R.id.success_failure_btn_pos).performClick();
            Servers.until(() -> screen.cards != null && screen.cards.size() == left && UiTexts.cardDeleted.equals(Servers.message()));
            Servers.latestDialog().findViewById(R.id.success_failure_btn_pos).performClick();
        }
        // With every card deleted, the no-cards text is visible.
        assertEquals(View.VISIBLE, screen.noCardsText.getVisibility());
    }

    @Test
    public void unpaidRechargeIsReportedAsFailed() throws Exception {
        TopUpScreen screen = openTopUp();
        addCard(screen, newCard());
        recharge(screen, "100");
        // No gateway is set, so the payment is unpaid. The row ends at 3 (failed), and the
        // transactionFailed message shows after the payment-failed result.
        Servers.until(() -> screen.payUTRid != null);
        assertEquals(UiTexts.paymentFailed, resultDialog());
        Servers.until(() -> topUpStatus(screen.payUTRid) == 3 && UiTexts.transactionFailed.equals(Servers.message()));
    }

    @Test
    public void cardNumberMustHaveElevenCharacters() throws Exception {
        TopUpScreen screen = openTopUp();
        screen.addCardFab.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText input = dialog.findViewById(R.id.edit_engraved_id);
        // Ten characters is one short of eleven. Save keeps the dialog open, puts invalidCard on
        // the field's error, and adds no card; the list may still be null.
        input.setText("1234567890");
        dialog.findViewById(R.id.engraved_id_btn_save).performClick();
        assertEquals(UiTexts.invalidCard, String.valueOf(input.getError()));
        assertTrue(dialog.isShowing());
        assertTrue(screen.cards == null || screen.cards.isEmpty());
    }

    @Test
    public void aSixthCardIsRefused() throws Exception {
        TopUpScreen screen = openTopUp();
        // Five cards are accepted; a sixth tap on the add button shows the maxCards message.
        for (int i = 1; i <= 5; i++) {
            addCard(screen, newCard());
        }
        assertEquals(5, screen.cards.size());
        screen.addCardFab.performClick();
        Servers.until(() -> Servers.message() != null);
        assertEquals(UiTexts.maxCards, Servers.message());
    }

    @Test
    public void amountMustBeAPositiveMultipleOfFifty() throws Exception {
        TopUpScreen screen = openTopUp();
        addCard(screen, newCard());
        // Each bad amount gives the same toast, amt_multiple_err followed by " 50": 125 is not a
        // multiple, 0 and -50 are not positive, and abc is not a number. The toasts are reset
        // first, so each wait sees that amount's own toast. payUTRid stays null, so no payment
        // starts.
        for (String amount : new String[]{"125", "0", "-50", "abc"}) {
            ShadowToast.reset();
            recharge(screen, amount);
            Servers.until(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals(screen.getString(R.string.amt_multiple_err) + " 50", ShadowToast.getTextOfLatestToast());
        }
        assertEquals(null, screen.payUTRid);
    }

    @Test
    public void theWonCardsBannerStaysWhenTheTopUpScreenTurns() throws Exception {
        signedInHome().onItemSelected2(1);
        ActivityController<TopUpScreen> screen = Robolectric.buildActivity(TopUpScreen.class, Servers.nextStarted()).setup();
        AppUtils.showRewardBanner(screen.get(), "{\"message\":\"success\",\"data\":{\"bannerLink\":\"\",\"href\":\"https://example.com/card\"}}");
        // Idling lets the banner's fragment commit before recreate. After recreation, the fragment
        // found by the "reward_banner" tag must still hold the href from the JSON.
        shadowOf(Looper.getMainLooper()).idle();
        screen.recreate();
        RewardBannerBottomSheet banner = (RewardBannerBottomSheet) screen.get().getSupportFragmentManager().findFragmentByTag("reward_banner");
        assertEquals("https://example.com/card", banner.rewardLink);
    }

    // ------------------------------------------------------------------ helpers

    /** A new signed-in user, the launcher run to the home screen, and the home menu's id 1. */
    static TopUpScreen openTopUp() throws Exception {
        HomeScreen home = signedInHome();
        home.onItemSelected2(1);
        Intent intent = Servers.nextStarted();
        assertEquals(TopUpScreen.class.getName(), intent.getComponent().getClassName());
        return Servers.open(intent);
    }

    static HomeScreen signedInHome() throws Exception {
        // The splash screen's started intent is taken and dropped. The phone is "93" plus the
        // counter in eight digits, so next() = 7 gives 9300000007, a range apart from
        // TicketScreens' "97" numbers.
        Robolectric.buildActivity(SplashScreen.class).setup();
        Servers.nextStarted();
        return SignIn.home(String.format("93%08d", next()), "Card User", "card.user@example.com");
    }

    /** The pager's page that shows the card; null when none does. */
    static View page(TopUpScreen screen, String card) {
        // Only the page views the pager has created are searched, so a card without a page yet
        // gives null, and callers poll until it appears.
        for (int i = 0; i < screen.cardPager.getChildCount(); i++) {
            View page = screen.cardPager.getChildAt(i);
            if (card.equals(((TextView) page.findViewById(R.id.text_engraved_id)).getText().toString())) {
                return page;
            }
        }
        return null;
    }

    static String newCard() {
        // "CARD" plus seven digits makes eleven characters, the length the add-card dialog
        // accepts; next() = 12 gives CARD0000012.
        return String.format("CARD%07d", next());
    }

    /**
     * A number no other test of this run has had: the metro server outlives each test (and each
     * test class's class loader), so phones and card numbers must not repeat in one run.
     */
    static synchronized int next() {
        // Integer.getInteger returns 0 while the property is unset, so the first call gives 1;
        // synchronized keeps the read and write together inside this JVM.
        int n = Integer.getInteger("cards.test.next", 0) + 1;
        System.setProperty("cards.test.next", String.valueOf(n));
        return n;
    }

    static void addCard(TopUpScreen screen, String number) {
        // A null list counts as 0 cards, so the wait ends when exactly one more card is listed.
        int before = screen.cards == null ? 0 : screen.cards.size();
        screen.addCardFab.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_engraved_id)).setText(number);
        dialog.findViewById(R.id.engraved_id_btn_save).performClick();
        Servers.until(() -> screen.cards != null && screen.cards.size() == before + 1);
    }

    static void recharge(TopUpScreen screen, String amount) {
        // The button takes one tap a second (on the clock Robolectric moves).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        screen.amountInput.setText(amount);
        screen.rechargeButton.performClick();
    }

    /** The text of the payment result dialog, once it shows; its button is pressed. */
    static String resultDialog() {
        // The screen shows it half a second after the gateway's answer.
        Servers.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return Servers.message() != null;
        });
        // The dialog and its text are read before OK is pressed, because pressing OK closes the
        // dialog.
        Dialog dialog = Servers.latestDialog();
        String text = Servers.message();
        dialog.findViewById(R.id.success_failure_btn_pos).performClick();
        return text;
    }

    /** The local top-up row's status (1 done, 2 pending, 3 failed); 0 when there is none. */
    static int topUpStatus(String txnId) {
        // A null id means no payment started; it returns 0 without a query, the same as a missing
        // row.
        if (txnId == null) {
            return 0;
        }
        // Rows are matched on n_topup_invoice_no, which holds the transaction id; the first row's
        // status is returned.
        try (Cursor cursor = ((SQLiteDatabase) ApplicationClass.database.database).rawQuery(
                "SELECT n_topup_transaction_status FROM topups WHERE n_topup_invoice_no = ?", new String[]{txnId})) {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }

}
