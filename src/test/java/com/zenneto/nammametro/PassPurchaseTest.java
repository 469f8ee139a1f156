/*
 * Robolectric tests of buying a QR pass through the real screens, built from the PassSteps
 * helpers. These run in order: open the pass list, open the purchase, choose a product, fill and
 * submit the holder, then reach and choose the payment option, each step handing on the next
 * screen. A test that wants a successful payment swaps PayUCheckoutPro.gateway for Servers.paid(),
 * and tearDown restores UNPAID so the other tests pay unpaid by default. Outcomes are checked on
 * screen and in the local passes and qr_passes tables.
 */
package com.zenneto.nammametro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.core.app.UiTexts;

import com.payu.checkoutpro.PayUCheckoutPro;
import com.zenneto.nammametro.Activity.PassUserDetails;
import com.zenneto.nammametro.Activity.PaymentOptionsActivity;
import com.zenneto.nammametro.Activity.QrPassActivity;
import com.zenneto.nammametro.Activity.QrPassPurchaseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;


/** Buy a QR pass: home menu 11, a product, the holder's details, the payment option, payment and status. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PassPurchaseTest {

    @Before
    public void setUp() {
        Servers.start();
        SignIn.forgetTaps();
        PassSteps.forgetFileRoots();
    }

    @After
    public void tearDown() {
        // The gateway is static; without this reset a paid gateway would carry into the next test.
        PayUCheckoutPro.gateway = PayUCheckoutPro.UNPAID;
    }

    @Test
    public void buyAPassWithTheHoldersDetailsAndAPaidPayment() throws Exception {
        QrPassActivity passes = PassSteps.openPasses();
        QrPassPurchaseActivity purchase = PassSteps.openPurchase(passes);
        // Picks PASS1D by product id. The details then get ID type 2 and a camera photo, since the
        // last argument is true.
        PassUserDetails details = PassSteps.chooseProduct(purchase, "PASS1D");
        PassSteps.fillHolder(details, "Asha Rao", PassSteps.FEMALE, 2, "AB12345", true);
        PassSteps.submitHolder(purchase, details);
        PaymentOptionsActivity options = PassSteps.paymentOptions(purchase);
        // Swapped in only once the options screen is open, so the paid gateway affects just this
        // payment.
        PayUCheckoutPro.gateway = Servers.paid();
        PassSteps.choosePayment(purchase, options, false);

        assertEquals(UiTexts.paymentSuccess, PassSteps.resultDialog());
        // The transaction id names the cropped photo file and keys the local pass and QR rows
        // checked below.
        String txn = purchase.passModel.getTransactionId();
        assertEquals("Asha Rao", purchase.passModel.getUserName());
        assertEquals("AB12345", purchase.passModel.getUserIdNo());
        // The cropped photo is kept under the pass's transaction id.
        assertTrue(new java.io.File(purchase.getFilesDir(), "Pictures/NewImages/" + txn + ".jpg").isFile());
        // OK goes back to the pass screen, which brings the pass in from the server as an active one.
        QrPassActivity list = PassSteps.closeResult(purchase);
        // Waits for the row's list type to reach 10, the same state buyPaidPass waits for, then
        // expects a stored QR and the first tab selected.
        Servers.until(() -> PassSteps.passType(txn) == 10);
        assertTrue(PassSteps.hasQr(txn));
        assertTrue(list.binding.tabLayout.getTabAt(0).isSelected());
    }

    @Test
    public void anUnpaidPaymentEndsAsAFailedPass() throws Exception {
        // With no gateway swap the UNPAID gateway stays in force, so the payment fails; the row
        // keeps list type 2 and no QR is stored.
        QrPassPurchaseActivity purchase = PassSteps.toPaymentOptions("Ravi Kumar", PassSteps.MALE, false);
        PaymentOptionsActivity options = PassSteps.paymentOptions(purchase);
        PassSteps.choosePayment(purchase, options, false);

        assertEquals(purchase.getString(R.string.pass_purchase_failed), PassSteps.resultDialog());
        String txn = purchase.passModel.getTransactionId();
        assertEquals(2, PassSteps.passType(txn));
        assertFalse(PassSteps.hasQr(txn));
    }

    @Test
    public void holderDetailsAreCheckedBeforeTheyAreSaved() throws Exception {
        QrPassActivity passes = PassSteps.openPasses();
        QrPassPurchaseActivity purchase = PassSteps.openPurchase(passes);
        PassUserDetails details = PassSteps.chooseProduct(purchase, "PASS3D");
        // Waits for the ID type dropdown to get its adapter before the form is cleared and
        // submitted.
        Servers.until(() -> details.idTypeDpdn.getAdapter() != null);

        // Nothing entered: every field says what is missing.
        details.google_pass_name.setText("");
        // With an empty form, all five error views are set on one submit, not just the first
        // failing field.
        details.submitUserDataBtn.performClick();
        Servers.until(() -> true);
        assertShown(details.errorView, details.getString(R.string.name_blank));
        assertShown(details.errorView2, details.getString(R.string.Plz_select_gender));
        assertShown(details.errorView3, details.getString(R.string.Plz_enter_id));
        assertShown(details.errorView4, details.getString(R.string.err_id_type));
        assertShown(details.errorView5, details.getString(R.string.Plz_upload_pic));

        // A name with digits and an ID number with other signs are refused; the rest passes.
        PassSteps.fillHolder(details, "Asha 2", PassSteps.FEMALE, 1, "AB-123", false);
        // Gender, ID type 1 and the gallery photo are valid, so only the name and ID errors show.
        // No dialog appears and the screen stays open, so nothing moves on.
        details.submitUserDataBtn.performClick();
        Servers.until(() -> true);
        assertShown(details.errorView, details.getString(R.string.plz_entr_v_pass_name));
        assertShown(details.errorView3, details.getString(R.string.plz_entr_v_id));
        assertEquals(View.GONE, details.errorView2.getVisibility());
        assertEquals(View.GONE, details.errorView4.getVisibility());
        assertEquals(View.GONE, details.errorView5.getVisibility());
        assertNull(Servers.latestDialog());
        assertFalse(details.isFinishing());
    }

    @Test
    public void theWalletIsRefusedWhenItsBalanceIsTooSmall() throws Exception {
        // With wallet true, toPaymentOptions registers a wallet for the signed-in phone, and the
        // options screen shows its balance as 0.0.
        QrPassPurchaseActivity purchase = PassSteps.toPaymentOptions("Meena Das", PassSteps.FEMALE, true);
        PaymentOptionsActivity options = PassSteps.paymentOptions(purchase);
        assertEquals("0.0", ((TextView) options.findViewById(R.id.wallet_balance)).getText().toString());
        // Choosing the wallet with a 0.0 balance is refused before any transaction id is set, and
        // no pass row is stored.
        PassSteps.choosePayment(purchase, options, true);

        assertEquals("Your wallet balance is too low.", PassSteps.resultDialog());
        assertNull(purchase.passModel.getTransactionId());
        assertEquals(0, PassSteps.passCount());
    }

    /**
     * Checks that the error view is visible and holds exactly the expected text.
     */
    private static void assertShown(TextView error, String text) {
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(text, error.getText().toString());
    }
}
