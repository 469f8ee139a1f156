/*
 * Robolectric tests of deleting the account. Answering yes in the confirmation dialog starts
 * DeleteProfile, a reason is chosen, proceed starts EnterDeleteOtpFragment, and a correct OTP
 * returns to HomeScreen signed out. confirm and otpScreen each take the next started intent, check
 * its target class and open it. Each must therefore be called right after the step that starts its
 * screen. pendingTopUp first makes a card payment that is reported as pending, so proceed shows a
 * pending-transaction dialog before the OTP screen.
 */
package com.zenneto.nammametro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zenneto.nammametro.Activity.DeleteProfile;
import com.zenneto.nammametro.Activity.EnterDeleteOtpFragment;
import com.zenneto.nammametro.Activity.HomeScreen;
import com.zenneto.nammametro.Activity.UserProfile;
import com.zenneto.nammametro.Networks.ServerApi;
import com.zenneto.nammametro.Utils.ApplicationClass;

import androidx.core.app.UiTexts;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Delete the account: confirmation, reason, 140, the deletion OTP and 141; refused with 33 while a payment is pending. */
@RunWith(RobolectricTestRunner.class)
public class DeleteAccountTest {

    @Before
    public void setUp() {
        Servers.start();
        SignIn.forgetTaps();
    }

    /** Answers the confirmation dialog with yes and opens the deletion screen it starts, with its reasons loaded. */
    static DeleteProfile confirm() {
        // The positive button of the latest dialog is the yes of the delete confirmation, so the
        // caller must have just opened that dialog.
        SignInTest.latestDialog().findViewById(R.id.success_failure_btn_pos).performClick();
        Intent intent = Servers.nextStarted();
        assertEquals(DeleteProfile.class.getName(), intent.getComponent().getClassName());
        DeleteProfile screen = Servers.open(intent);
        // The reason spinner is filled after the screen starts. otherReasonField is a static field
        // of DeleteProfile and is waited on until non-null so callers can use it.
        Servers.until(() -> screen.reasonSpinner != null && screen.reasonSpinner.getAdapter() != null
                && DeleteProfile.otherReasonField != null);
        return screen;
    }

    static EnterDeleteOtpFragment otpScreen() {
        Intent intent = Servers.nextStarted();
        assertEquals(EnterDeleteOtpFragment.class.getName(), intent.getComponent().getClassName());
        return Servers.open(intent);
    }

    @Test
    public void deleteAccountFromTheProfileWithAReasonAndTheOtpSignsOut() {
        String phone = SignInTest.newPhone();
        HomeScreen home = SignIn.home(phone, "Lata", "lata@example.com");
        UserProfile profile = ProfileTest.openProfile(home);
        profile.deletePolicyLayout.performClick();
        DeleteProfile screen = confirm();

        // The last reason in the spinner is the one that reveals the free-text field, as the wait
        // below confirms.
        int other = screen.reasonSpinner.getAdapter().getCount() - 1;
        screen.reasonSpinner.setSelection(other);
        Servers.until(() -> DeleteProfile.otherReasonField.getVisibility() == View.VISIBLE);
        DeleteProfile.otherReasonField.setText("Moving to another city");
        screen.proceedButton.performClick();

        EnterDeleteOtpFragment otp = otpScreen();
        assertEquals(true, ((TextView) otp.findViewById(R.id.text_del_mobile_no)).getText().toString().endsWith(phone));
        // The OTP passed here does not matter, since only reasonId is read: the reason code and
        // the typed text are joined with " - ", giving "999 - Moving to another city".
        assertEquals("999 - Moving to another city", otp.apiClient.buildDeleteAccountRequest("000000").get("reasonId"));
        otp.otpInput.setText(SignIn.otp(phone));
        otp.findViewById(R.id.btn_del_otp_verify).performClick();

        Intent back = Servers.nextStarted();
        assertEquals(HomeScreen.class.getName(), back.getComponent().getClassName());
        // After deletion the session reports logged out with no user name, and the language reads
        // en.
        assertFalse(ApplicationClass.sessionManager.isLoggedIn());
        assertNull(ApplicationClass.sessionManager.getUserName());
        assertEquals("en", ApplicationClass.sessionManager.getLocalLanguage());
        HomeScreen signedOut = Servers.open(back);
        // The reopened home shows the guest label where the user's name was.
        assertEquals(UiTexts.guestUser, ((TextView) signedOut.findViewById(R.id.text_user_name)).getText().toString());
    }

    @Test
    public void remarksLeftInTheHiddenOtherFieldDoNotStopAnotherReason() {
        HomeScreen home = SignIn.home(SignInTest.newPhone(), "Kiran", "kiran@example.com");
        // Enters deletion through the home's menu handler with item 10 instead of the profile
        // screen; confirm() then expects the same confirmation dialog.
        home.onItemSelected2(10);
        DeleteProfile screen = confirm();
        screen.reasonSpinner.setSelection(screen.reasonSpinner.getAdapter().getCount() - 1);
        Servers.until(() -> DeleteProfile.otherReasonField.getVisibility() == View.VISIBLE);
        DeleteProfile.otherReasonField.setText("Can't use it");
        // Going back to the first reason hides the field but leaves its text in place; proceed
        // must still reach the OTP screen.
        screen.reasonSpinner.setSelection(0);
        Servers.until(() -> DeleteProfile.otherReasonField.getVisibility() == View.GONE);
        screen.proceedButton.performClick();

        // Reaching the OTP screen is the whole check, since otpScreen asserts that the next
        // started intent targets it.
        otpScreen();
    }

    @Test
    public void deletionWithAPendingPaymentAsksFirstThenGoesOnWhenConfirmed() throws Exception {
        String phone = SignInTest.newPhone();
        HomeScreen home = SignIn.home(phone, "Vijay", "vijay@example.com");
        // The pending payment is made before deletion starts, so proceed finds it.
        pendingTopUp();
        home.onItemSelected2(10);
        DeleteProfile screen = confirm();
        screen.proceedButton.performClick();

        Dialog pending = SignInTest.latestDialog();
        assertEquals(screen.getString(R.string.delete_pending_txn_title),
                ((TextView) pending.findViewById(R.id.text_dialog_title)).getText().toString());
        // The account is still signed in because the pending dialog holds the flow until it is
        // answered.
        assertEquals(true, ApplicationClass.sessionManager.isLoggedIn());
        // Confirming goes on to the same OTP step as a deletion with nothing pending.
        pending.findViewById(R.id.btn_positive).performClick();

        EnterDeleteOtpFragment otp = otpScreen();
        otp.otpInput.setText(SignIn.otp(phone));
        otp.findViewById(R.id.btn_del_otp_verify).performClick();
        assertEquals(HomeScreen.class.getName(), Servers.nextStarted().getComponent().getClassName());
        assertFalse(ApplicationClass.sessionManager.isLoggedIn());
    }

    /** A card top-up of the signed-in account whose payment the gateway reports as pending. */
    static void pendingTopUp() throws Exception {
        ServerApi api = new ServerApi();
        // "DEL" plus a fresh phone number without its first two characters gives a new card id on
        // each call.
        String card = "DEL" + SignInTest.newPhone().substring(2);
        JSONObject reply = ApplicationClass.apiClient.postJsonWithRetry(api.buildCardDetailsRequest(card));
        assertEquals("OK", reply.getString("status"));
        // The payment's transaction id is then reported to the metro server as pending, which is
        // what the deletion flow later asks about.
        reply = ApplicationClass.apiClient.postJsonWithRetry(api.buildPaymentRequest(card, "100", "01012030100000", "payU"));
        assertEquals("OK", reply.getString("status"));
        assertEquals("{\"status\":\"OK\"}", Servers.metro.notifyPayment(reply.getJSONObject("data").getString("txnID"), "pending"));
    }
}
