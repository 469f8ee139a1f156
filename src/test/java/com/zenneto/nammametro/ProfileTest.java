/*
 * Robolectric tests of the profile screen, opened by tapping the home screen's user-letter card.
 * openProfile performs that tap and opens the started intent, and saveName edits the name through
 * the details step. The tests cover a signed-in account's fields, saving a name back to the
 * session and home screen, a Kannada name, the signed-out layout, and a sign-in made while the
 * profile is stopped. The last one is driven through an ActivityController so the same instance
 * can be stopped and restarted.
 */
package com.zenneto.nammametro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zenneto.nammametro.Activity.HomeScreen;
import com.zenneto.nammametro.Activity.PrivacyPolicy;
import com.zenneto.nammametro.Activity.UserProfile;
import com.zenneto.nammametro.Utils.ApplicationClass;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Profile: the home screen's user letter opens it; the name is edited through the details step (106). */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Before
    public void setUp() {
        Servers.start();
        SignIn.forgetTaps();
    }

    /**
     * Asserts that the tap starts UserProfile, then opens that screen from the intent.
     */
    static UserProfile openProfile(HomeScreen home) {
        home.findViewById(R.id.cardViewUserLetter).performClick();
        Intent intent = Servers.nextStarted();
        assertEquals(UserProfile.class.getName(), intent.getComponent().getClassName());
        return Servers.open(intent);
    }

    /** Taps the name, types the new one in the details step and saves it. */
    static void saveName(UserProfile profile, String name) {
        // The save button exists only after the name tap shows the details step, so the wait
        // guards the lookup.
        profile.profileNameInput.performClick();
        Servers.until(() -> profile.findViewById(R.id.btn_save) != null);
        ((TextView) profile.findViewById(R.id.edit_user_name)).setText(name);
        profile.findViewById(R.id.btn_save).performClick();
    }

    @Test
    public void profileShowsTheAccountAndSavesAnEditedName() {
        String phone = SignInTest.newPhone();
        HomeScreen home = SignIn.home(phone, "Meera", "meera@example.com");
        UserProfile profile = openProfile(home);
        assertEquals(phone, profile.mobileNumberInput.getText().toString());
        assertEquals("Meera", profile.profileNameInput.getText().toString());
        assertEquals("meera@example.com", profile.profileEmailInput.getText().toString());
        // Version and build are checked only as suffixes, so any label text before the numbers is
        // allowed.
        assertTrue(profile.versionView.getText().toString().endsWith("2.18"));
        assertTrue(profile.buildNumberView.getText().toString().endsWith("104"));
        assertEquals(View.VISIBLE, profile.deletePolicyLayout.getVisibility());

        saveName(profile, "Meera Iyer");
        // Saving closes the profile. After that the session, the home name label and its
        // first-letter badge all carry the new name, for example M from Meera Iyer.
        Servers.until(profile::isFinishing);
        assertEquals("Meera Iyer", ApplicationClass.sessionManager.getUserName());
        assertEquals("Meera Iyer", ((TextView) home.findViewById(R.id.text_user_name)).getText().toString());
        assertEquals("M", ((TextView) home.findViewById(R.id.textUserNameLetter)).getText().toString());
    }

    @Test
    public void aNameInKannadaIsShownAsTyped() {
        // Ravikumar, in Kannada letters (three UTF-8 bytes each).
        String name = "\u0cb0\u0cb5\u0cbf\u0c95\u0cc1\u0cae\u0cbe\u0cb0\u0ccd";
        // The name is checked to come back through sign-in and the profile field exactly as typed.
        HomeScreen home = SignIn.home(SignInTest.newPhone(), name, "ravi.kumar@example.com");
        assertEquals(name, openProfile(home).profileNameInput.getText().toString());
    }

    @Test
    public void signedOutProfileHidesTheAccountAndOpensThePrivacyPolicy() {
        // Built directly without signing in, so there is no account, and the profile hides its
        // details and the delete policy row.
        HomeScreen home = org.robolectric.Robolectric.buildActivity(HomeScreen.class).setup().get();
        UserProfile profile = openProfile(home);
        assertEquals(View.GONE, profile.userDetailsLayout.getVisibility());
        assertEquals(View.GONE, profile.deletePolicyLayout.getVisibility());
        profile.privacyPolicyLayout.performClick();
        assertEquals(PrivacyPolicy.class.getName(), Servers.nextStarted().getComponent().getClassName());
    }

    /** Signing in while the profile waits in the background shows the new account's details on its return. */
    @Test
    public void aSignInMadeWhileTheProfileWasAwayShowsTheAccountOnItsReturn() {
        HomeScreen home = org.robolectric.Robolectric.buildActivity(HomeScreen.class).setup().get();
        home.findViewById(R.id.cardViewUserLetter).performClick();
        // Built through a controller rather than Servers.open, so the test can stop and restart
        // this same instance.
        ActivityController<UserProfile> controller = org.robolectric.Robolectric.buildActivity(UserProfile.class, Servers.nextStarted()).setup();
        UserProfile profile = controller.get();
        assertEquals(View.GONE, profile.userDetailsLayout.getVisibility());
        // The sign-in happens while the screen is stopped. The checks after restart and resume
        // need the profile to read the account again when it returns, not only when it is created.
        controller.pause().stop();

        String phone = SignInTest.newPhone();
        SignIn.signIn(phone, "Ravi", "ravi@example.com");
        controller.restart().resume();
        assertEquals(View.VISIBLE, profile.userDetailsLayout.getVisibility());
        assertEquals(phone, profile.mobileNumberInput.getText().toString());
        assertEquals("Ravi", profile.profileNameInput.getText().toString());
        assertEquals("ravi@example.com", profile.profileEmailInput.getText().toString());
    }
}
