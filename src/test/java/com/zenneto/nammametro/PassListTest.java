/*
 * Robolectric tests of a bought pass's own screen. Each test buys a paid pass through PassSteps,
 * opens it from the active tab with openActivePass, and drives the single-pass screen through its
 * popup menu with menu and findList. setUp runs Servers.start and clears sign-in taps and
 * FileProvider roots before every test, and tearDown puts the static gateway back to UNPAID.
 * fragment counts a fragment only once its view exists, so each Servers.until wait keeps polling
 * until the tab is actually built.
 */
package com.zenneto.nammametro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;

import com.payu.checkoutpro.PayUCheckoutPro;
import com.zenneto.nammametro.Activity.FAQ;
import com.zenneto.nammametro.Activity.QrPassActivity;
import com.zenneto.nammametro.Activity.QrPassDetailsActivitySinglePass;
import com.zenneto.nammametro.Activity.T_AND_C;
import com.zenneto.nammametro.Fragments.ActivePassesFragment;
import com.zenneto.nammametro.Fragments.OtherPassesFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;

/** The user's passes: the lists, one pass with its QR, FAQ, terms, add to wallet and cancel. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PassListTest {

    @Before
    public void setUp() {
        // Runs before each test with the two resets after it, so no test inherits taps or cached
        // provider folders from the one before.
        Servers.start();
        SignIn.forgetTaps();
        PassSteps.forgetFileRoots();
    }

    @After
    public void tearDown() {
        // The gateway is a static field, so a paid gateway set by one test would stay in force for
        // the next; resetting it here keeps later payments unpaid unless a test sets it again.
        PayUCheckoutPro.gateway = PayUCheckoutPro.UNPAID;
    }

    @Test
    public void anActivePassShowsItsQrFaqTermsAndAddToWallet() throws Exception {
        // buyPaidPass returns only after the local pass row has list type 10 and a stored QR, so
        // the active tab has a row to tap.
        QrPassActivity passes = PassSteps.buyPaidPass("Kiran Shetty");
        QrPassDetailsActivitySinglePass pass = openActivePass(passes);

        // These values trace back to the helpers: the name passed in, the one-day product PASS1D
        // that chooseProduct picks, and the ID number ID998877 that toPaymentOptions types.
        assertEquals("Kiran Shetty", pass.binding.holderNameText.getText().toString());
        assertEquals("One-day pass", pass.binding.passNameText.getText().toString());
        assertEquals("ID998877", pass.binding.idCardText.getText().toString());
        // The QR is drawn from the pass's code (and redrawn every qr_pass_update_seconds).
        Servers.until(() -> pass.qrBitmap != null && pass.binding.qrImage.getDrawable() != null);
        // The wallet state comes from the server (147): not yet in the wallet, so the button shows.
        Servers.until(() -> pass.binding.addToWalletButton.getVisibility() == View.VISIBLE);
        // The tap starts a view intent whose data is the wallet save address followed by the
        // pass's walletPass value, and it hides the button afterwards.
        pass.binding.addToWalletButton.performClick();
        Intent wallet = Servers.nextStarted();
        assertEquals(Intent.ACTION_VIEW, wallet.getAction());
        assertTrue(wallet.getDataString().startsWith("https://pay.google.com/gp/v/save/" + pass.walletPass));
        assertEquals(View.GONE, pass.binding.addToWalletButton.getVisibility());

        // menu finds the popup item by its resource title and clicks it; the FAQ screen gets
        // passType as an extra, compared here as the string 1.
        menu(pass, R.string.faq);
        Intent faq = Servers.nextStarted();
        assertEquals(FAQ.class.getName(), faq.getComponent().getClassName());
        assertEquals("1", String.valueOf(faq.getExtras().get("passType")));
        menu(pass, R.string.t_c);
        assertEquals(T_AND_C.class.getName(), Servers.nextStarted().getComponent().getClassName());
    }

    @Test
    public void aPassNotInTheWalletShowsItsQrWithoutTheErrorText() throws Exception {
        QrPassActivity passes = PassSteps.buyPaidPass("Ravi Kumar");
        QrPassDetailsActivitySinglePass pass = openActivePass(passes);

        // Wallet state 0 from the server (147): the pass and its QR show, the error text stays hidden.
        Servers.until(() -> pass.binding.addToWalletButton.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, pass.binding.qrImage.getVisibility());
        assertEquals(View.GONE, pass.binding.errorText.getVisibility());
    }

    @Test
    public void aCancelledPassIsRefundedAndListedUnderOtherPasses() throws Exception {
        QrPassActivity passes = PassSteps.buyPaidPass("Lata Menon");
        QrPassDetailsActivitySinglePass pass = openActivePass(passes);
        // Read before cancelling, so the local row and the other-passes list can be matched to
        // this pass afterwards.
        String txn = pass.passModel.getTransactionId();

        // Cancel opens a confirm dialog. Its positive button starts the cancellation, and the test
        // then waits until the local row's type becomes 5.
        menu(pass, R.string.cancel);
        Servers.until(() -> Servers.latestDialog() != null && Servers.latestDialog().findViewById(R.id.btn_positive) != null);
        Servers.latestDialog().findViewById(R.id.btn_positive).performClick();
        Servers.until(() -> PassSteps.passType(txn) == 5);
        assertEquals(5, pass.passModel.getPassTicketType());

        // Back on the pass screen the lists are built again: the pass is no longer active.
        shadowOf(passes).receiveResult(new Intent(passes, QrPassDetailsActivitySinglePass.class), 0, null);
        // Tab 2 brings up OtherPassesFragment. The wait needs its passes list as well as its view,
        // because fragment returns the fragment as soon as its view exists.
        passes.selectTab(2);
        Servers.until(() -> fragment(passes, OtherPassesFragment.class) != null
                && ((OtherPassesFragment) fragment(passes, OtherPassesFragment.class)).passes != null);
        // The cancelled pass comes first in the other-passes list, and once tab 0 is selected
        // again the active list is empty.
        assertEquals(txn, ((OtherPassesFragment) fragment(passes, OtherPassesFragment.class)).passes.get(0).getTransactionId());
        passes.selectTab(0);
        Servers.until(() -> fragment(passes, ActivePassesFragment.class) != null);
        assertTrue(((ActivePassesFragment) fragment(passes, ActivePassesFragment.class)).passes.isEmpty());
    }

    /** Taps the active pass's row in the first tab; returns the pass screen it opens. */
    private static QrPassDetailsActivitySinglePass openActivePass(QrPassActivity passes) {
        // Waits for the active tab's view and a non-empty passes list; before that there is no row
        // and no btn_action to click.
        Servers.until(() -> fragment(passes, ActivePassesFragment.class) != null
                && ((ActivePassesFragment) fragment(passes, ActivePassesFragment.class)).passes != null
                && !((ActivePassesFragment) fragment(passes, ActivePassesFragment.class)).passes.isEmpty());
        // layout measures the window at 1080 by 2280 and idles the main looper, so the
        // RecyclerView binds its rows and findViewById can reach the button.
        PassSteps.layout(passes);
        ActivePassesFragment active = (ActivePassesFragment) fragment(passes, ActivePassesFragment.class);
        View button = active.binding.recyclerView.findViewById(R.id.btn_action);
        assertNotNull(button);
        button.performClick();
        // The row starts the pass screen for a result, read from the list screen's shadow.
        // forgetStarted then drains the application's started records, so the next nextStarted
        // sees only new intents.
        Intent intent = shadowOf(passes).getNextStartedActivityForResult().intent;
        PassSteps.forgetStarted();
        assertEquals(QrPassDetailsActivitySinglePass.class.getName(), intent.getComponent().getClassName());
        return Servers.open(intent);
    }

    /** The pass screen's fragment of the type; null when it is not made yet. */
    private static Fragment fragment(QrPassActivity passes, Class<? extends Fragment> type) {
        // Returns the first fragment of the type in the manager's list whose view exists; one that
        // is attached but has no view yet counts as absent.
        for (Fragment f : passes.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return f;
            }
        }
        return null;
    }

    /** Opens the pass's menu and picks the item with the title. */
    private static void menu(QrPassDetailsActivitySinglePass pass, int title) {
        pass.binding.menuImage.performClick();
        Servers.until(() -> true);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Searches the popup's content for its ListView; that adapter's items are the MenuItems.
        ListView list = findList(popup.getContentView());
        ListAdapter adapter = list.getAdapter();
        String wanted = pass.getString(title);
        // Compares each title's string value with the resource text and clicks the first match by
        // position and id. If nothing matches, the test fails with the wanted title.
        for (int i = 0; i < adapter.getCount(); i++) {
            if (wanted.equals(String.valueOf(((android.view.MenuItem) adapter.getItem(i)).getTitle()))) {
                list.performItemClick(list.getChildAt(i), i, adapter.getItemId(i));
                Servers.until(() -> true);
                return;
            }
        }
        throw new AssertionError("no menu item " + wanted);
    }

    /**
     * Depth-first search: checks the view itself, then each child in order, and returns the first
     * ListView met. Returns null when the tree has none or view is null, since instanceof is false
     * for null.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
