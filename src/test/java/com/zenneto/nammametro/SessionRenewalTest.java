/*
 * Signs in, makes the metro server treat every existing session as expired, then saves a new name
 * on the profile screen and waits for that screen to finish. It then checks that a new session id
 * was stored, and that the name reached both the preferences and the home screen that was already
 * open.
 */
package com.zenneto.nammametro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.widget.TextView;

import com.zenneto.nammametro.Activity.HomeScreen;
import com.zenneto.nammametro.Activity.UserProfile;
import com.zenneto.nammametro.Utils.ApplicationClass;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Session renewal: a reply with error 6 signs in again silently (105) and repeats the screen's action. */
@RunWith(RobolectricTestRunner.class)
public class SessionRenewalTest {

    @Before
    public void setUp() {
        Servers.start();
        SignIn.forgetTaps();
    }

    @Test
    public void expiredSessionIsRenewedSilentlyAndTheProfileSaveRepeated() {
        HomeScreen home = SignIn.home(SignInTest.newPhone(), "Kiran", "kiran@example.com");
        String oldSession = ApplicationClass.sessionManager.getSessionId();
        // From here the server refuses the old session id, so the save's first reply is the expiry
        // error.
        Servers.metro.expireSessions();

        UserProfile profile = ProfileTest.openProfile(home);
        ProfileTest.saveName(profile, "Kiran Shetty");
        Servers.until(profile::isFinishing);

        assertNotEquals(oldSession, ApplicationClass.sessionManager.getSessionId());
        assertEquals("Kiran Shetty", ApplicationClass.sessionManager.getUserName());
        // The home screen opened before the change must show the new name without being reopened.
        assertEquals("Kiran Shetty", ((TextView) home.findViewById(R.id.text_user_name)).getText().toString());
    }
}
