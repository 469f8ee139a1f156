/*
 * Covers mobile OTP sign-in through RegisterScreen: reaching it from a login-gated home menu, the
 * name and e-mail step, prefilled details when a number signs in again, refusal of a wrong OTP,
 * and the ten-minute rule for resending. OTPs are read from the metro server's outbox rather than
 * typed as fixed values. Each test takes a fresh number from newPhone, so state the server keeps
 * for one number does not spill into another test.
 */
package com.zenneto.nammametro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.core.app.UiTexts;

import com.zenneto.nammametro.Activity.EnterOtpFragment;
import com.zenneto.nammametro.Activity.HomeScreen;
import com.zenneto.nammametro.Activity.RegisterScreen;
import com.zenneto.nammametro.Utils.AppUtils;
import com.zenneto.nammametro.Utils.ApplicationClass;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Date;
import java.util.concurrent.atomic.AtomicInteger;

/** Register or sign in with a mobile OTP, and the rules it rests on (wrong OTP, resend). */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    /**
     * Shared by all tests in the run, so no two tests get the same number while the server keeps
     * its data.
     */
    private static final AtomicInteger NEXT = new AtomicInteger();

    @Before
    public void setUp() {
        Servers.start();
        SignIn.forgetTaps();
    }

    /** A mobile number no other test uses. */
    static String newPhone() {
        // 96 followed by eight zero-padded digits; the third call gives 9600000003, ten digits in
        // all.
        return String.format("96%08d", NEXT.incrementAndGet());
    }

    static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The dialog the app shows last, once it shows (not the progress dialog a request shows meanwhile). */
    static Dialog latestDialog() {
        // Only a dialog that is showing and is not a progress dialog counts, so the wait runs past
        // any progress dialog a request puts up.
        Servers.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && !(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void signInWithMobileOtpFromALoginGatedMenuShowsTheNameOnHome() {
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class).setup().get();
        assertEquals(UiTexts.guestUser, text(home, R.id.text_user_name));
        // For a guest, menu item 1 needs sign-in, so it shows a dialog whose positive button leads
        // to RegisterScreen.
        home.onItemSelected2(1);
        latestDialog().findViewById(R.id.success_failure_btn_pos).performClick();
        Intent intent = Servers.nextStarted();
        assertEquals(RegisterScreen.class.getName(), intent.getComponent().getClassName());

        RegisterScreen screen = Servers.open(intent);
        String phone = newPhone();
        SignIn.enterMobile(screen, phone);
        SignIn.enterOtp(screen, SignIn.otp(phone));
        // The name field appears only after the OTP step, so its presence is the signal to go on.
        Servers.until(() -> screen.findViewById(R.id.edit_user_name) != null);
        ((TextView) screen.findViewById(R.id.edit_user_name)).setText("Asha Rao");
        ((TextView) screen.findViewById(R.id.edit_mail_id)).setText("asha@example.com");
        screen.findViewById(R.id.btn_save).performClick();

        Intent back = Servers.nextStarted();
        assertEquals(HomeScreen.class.getName(), back.getComponent().getClassName());
        // The sign-in screen finishes itself as it hands over to home.
        assertTrue(screen.isFinishing());
        assertTrue(ApplicationClass.sessionManager.isLoggedIn());
        assertEquals(phone, ApplicationClass.sessionManager.getUserPhoneNo());
        assertEquals("asha@example.com", ApplicationClass.sessionManager.getUserEmail());
        HomeScreen signedIn = Servers.open(back);
        assertEquals("Asha Rao", text(signedIn, R.id.text_user_name));
        // The badge shows the first letter of the name.
        assertEquals("A", text(signedIn, R.id.textUserNameLetter));
    }

    @Test
    public void signingInAgainBringsBackTheSavedNameAndEmail() {
        String phone = newPhone();
        SignIn.signIn(phone, "Ravi Kumar", "ravi@example.com");
        // Clearing the preferences signs the app out locally, while the server still knows the
        // number.
        ApplicationClass.sessionManager.editor.clear().commit();

        RegisterScreen screen = Robolectric.buildActivity(RegisterScreen.class).setup().get();
        SignIn.enterMobile(screen, phone);
        SignIn.enterOtp(screen, SignIn.otp(phone));
        Servers.until(() -> screen.findViewById(R.id.edit_user_name) != null);
        // The name step is prefilled with what was saved for this number at the first sign-in.
        assertEquals("Ravi Kumar", text(screen, R.id.edit_user_name));
        assertEquals("ravi@example.com", text(screen, R.id.edit_mail_id));
        assertEquals(phone, text(screen, R.id.text_mobile_number));
    }

    @Test
    public void wrongOtpIsRefusedAndTheRightOneThenGoesOn() {
        String phone = newPhone();
        RegisterScreen screen = Robolectric.buildActivity(RegisterScreen.class).setup().get();
        SignIn.enterMobile(screen, phone);
        String otp = SignIn.otp(phone);
        // Picks a code that differs from the real one, whatever the real one is.
        SignIn.enterOtp(screen, otp.equals("123456") ? "654321" : "123456");
        Dialog refused = latestDialog();
        assertEquals(UiTexts.error2, ((TextView) refused.findViewById(R.id.text_message)).getText().toString());
        // A refused OTP must leave neither a c_key nor a session behind.
        assertNull(ApplicationClass.sessionManager.preferences.getString("c_key", null));
        assertFalse(ApplicationClass.sessionManager.isLoggedIn());
        // Dismissing the error returns to the OTP step, where the right code then goes through.
        refused.findViewById(R.id.success_failure_btn_pos).performClick();

        SignIn.enterOtp(screen, otp);
        Servers.until(() -> screen.findViewById(R.id.edit_user_name) != null);
        assertNotEquals(null, ApplicationClass.sessionManager.getSessionId());
    }

    @Test
    public void otpCanBeSentAgainOnlyTenMinutesAfterTheLastOne() {
        String phone = newPhone();
        RegisterScreen screen = Robolectric.buildActivity(RegisterScreen.class).setup().get();
        SignIn.enterMobile(screen, phone);
        String first = SignIn.otp(phone);
        String firstToken = ApplicationClass.sessionManager.getCToken();
        EnterOtpFragment step = (EnterOtpFragment) screen.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_register).getChildFragmentManager().getPrimaryNavigationFragment();

        // A resend tapped right after the first OTP is refused at once, and no worker thread is
        // started.
        step.resendView.performClick();
        assertNull(step.workerThread);

        // Backdating the stored send time by eleven minutes puts it past the ten-minute limit, so
        // the next tap sends a new OTP.
        String elevenMinutesAgo = AppUtils.formatDate(new Date(System.currentTimeMillis() - 11 * 60 * 1000L), 2);
        ApplicationClass.sessionManager.editor.putString("last_otp_generated_on", elevenMinutesAgo).commit();
        step.resendView.performClick();
        // A changed c token shows that the second request has completed.
        Servers.until(() -> !firstToken.equals(ApplicationClass.sessionManager.getCToken()));
        String second = SignIn.otp(phone);

        // The first OTP must stop working once a second one is sent; if the two happen to match,
        // 000000 serves as the wrong code.
        SignIn.enterOtp(screen, first.equals(second) ? "000000" : first);
        assertEquals(UiTexts.error2, ((TextView) latestDialog().findViewById(R.id.text_message)).getText().toString());
        SignIn.enterOtp(screen, second);
        Servers.until(() -> screen.findViewById(R.id.edit_user_name) != null);
    }
}
