package com.zenneto.nammametro;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zenneto.nammametro.Activity.HomeScreen;
import com.zenneto.nammametro.Activity.RegisterScreen;
import com.zenneto.nammametro.Utils.ApplicationClass;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Test helper: signs a user in through the app's own sign-in screen (RegisterScreen: mobile number,
 * OTP read from the metro server's SMS outbox, name and e-mail), as a user would.
 */
public final class SignIn {

    private SignIn() {
    }

    /**
     * Signs the user in (103, 104, 105, 106) and leaves the app signed in: the preferences hold the
     * session, name and e-mail, and HomeScreen shows the name. The home screen start the sign-in
     * screen asks for is taken off the started-activities queue; returns its intent.
     */
    public static Intent signIn(String phone, String name, String email) {
        Servers.start();
        ActivityController<RegisterScreen> controller = Robolectric.buildActivity(RegisterScreen.class).setup();
        RegisterScreen screen = controller.get();
        enterMobile(screen, phone);
        enterOtp(screen, otp(phone));
        Servers.until(() -> screen.findViewById(R.id.edit_user_name) != null);
        type(screen, R.id.edit_user_name, name);
        type(screen, R.id.edit_mail_id, email);
        screen.findViewById(R.id.btn_save).performClick();
        Intent home = Servers.nextStarted();
        if (!HomeScreen.class.getName().equals(home.getComponent().getClassName())
                || !ApplicationClass.sessionManager.isLoggedIn()) {
            throw new AssertionError("sign-in did not end on the home screen: " + home);
        }
        controller.pause().stop().destroy();
        return home;
    }

    /** Types the number on the first step and asks for the OTP; waits for the OTP step. */
    public static void enterMobile(RegisterScreen screen, String phone) {
        Servers.until(() -> screen.findViewById(R.id.edit_mobile_number) != null);
        type(screen, R.id.edit_mobile_number, phone);
        screen.findViewById(R.id.btn_get_otp).performClick();
        Servers.until(() -> screen.findViewById(R.id.et_otp) != null);
    }

    /** Types the OTP on the OTP step and verifies it. */
    public static void enterOtp(RegisterScreen screen, String otp) {
        type(screen, R.id.et_otp, otp);
        screen.findViewById(R.id.btn_otp_verify).performClick();
    }

    /** The OTP the server last sent to the number, as the SMS shows it. */
    public static String otp(String phone) {
        String otp = Servers.metro.otpFor(phone);
        if (otp == null) {
            throw new AssertionError("no OTP was sent to " + phone);
        }
        return otp;
    }

    /**
     * The app's double-tap guard (AppUtils.shouldHandleClick) keeps the time of each view's last tap
     * in a static map, which outlives a test, while Robolectric starts every test's clock at the same
     * time: a test's first tap on a view another test tapped would count as a double tap. Forgets them.
     */
    public static void forgetTaps() {
        try {
            java.lang.reflect.Field taps = com.zenneto.nammametro.Utils.AppUtils.class.getDeclaredField("lastClicks");
            taps.setAccessible(true);
            java.util.Map<?, ?> map = (java.util.Map<?, ?>) taps.get(null);
            synchronized (map) {
                map.clear();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Signs in and opens the home screen the sign-in ends on. */
    public static HomeScreen home(String phone, String name, String email) {
        return Servers.open(signIn(phone, name, email));
    }

    private static void type(RegisterScreen screen, int id, String text) {
        View view = screen.findViewById(id);
        ((TextView) view).setText(text);
    }
}
