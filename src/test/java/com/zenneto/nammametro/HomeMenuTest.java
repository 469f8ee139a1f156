/*
 * Checks the home menu ids not covered elsewhere. For a signed-out user, each account id shows a
 * dialog whose positive button starts registration. Id 124 starts the wallet FAQ, and id 200
 * starts the stores landing screen with a JSON payload in a string extra.
 */
package com.zenneto.nammametro;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.renvalio.compare.CHEGLandingActivity;
import com.zenneto.nammametro.Activity.HomeScreen;
import com.zenneto.nammametro.Activity.RegisterScreen;
import com.zenneto.nammametro.ActivityTaWallet.TA_FAQ;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home menu's other ids: account ones ask a signed-out user to register, 124 the wallet FAQ, 200 the stores module. */
@RunWith(RobolectricTestRunner.class)
public class HomeMenuTest {

    @Before
    public void setUp() {
        Servers.start();
        SignIn.forgetTaps();
    }

    @Test
    public void homeMenuIdsNeedingAnAccountAskASignedOutUserToRegister() {
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class).setup().get();
        // Each id is tried on the same home screen. Taps are forgotten after each one so the next
        // id starts clean, and the id goes into the assert message to name whichever one fails.
        for (int id : new int[]{10, 120, 121, 122, 123}) {
            home.onItemSelected2(id);
            // The positive button of the newest dialog is what leads on to registration.
            SignInTest.latestDialog().findViewById(R.id.success_failure_btn_pos).performClick();
            assertEquals("id " + id, RegisterScreen.class.getName(), Servers.nextStarted().getComponent().getClassName());
            SignIn.forgetTaps();
        }
    }

    @Test
    public void homeMenuOpensTheWalletFaqAndTheStoresModule() throws Exception {
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class).setup().get();
        home.onItemSelected2(124);
        assertEquals(TA_FAQ.class.getName(), Servers.nextStarted().getComponent().getClassName());

        home.onItemSelected2(200);
        Intent module = Servers.nextStarted();
        assertEquals(CHEGLandingActivity.class.getName(), module.getComponent().getClassName());
        // The payload is a JSON string. With the default language it carries en, and it carries an
        // empty deep link.
        JSONObject payload = new JSONObject(module.getStringExtra("Payload"));
        assertEquals("RENVALIO", payload.getString("Component"));
        assertEquals("en", payload.getString("Language"));
        assertEquals("", payload.getString("DeeplinkInfo"));
    }
}
