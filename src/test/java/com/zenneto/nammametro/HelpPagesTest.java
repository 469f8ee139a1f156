/*
 * Checks the help screens reached from the home menu and from the metro card. The customer care
 * dialog and the support screen must carry the helpline and mail. The web pages for feedback,
 * privacy policy, terms and the pass FAQ load URLs on the metro server that follow the stored
 * language. The static helpers are package-visible. tap asserts the started screen's class before
 * opening it, and page reads the last URL its web view loaded. Switching to Kannada means
 * committing local_language into the session preferences before the next screen opens.
 */
package com.zenneto.nammametro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.zenneto.nammametro.Activity.FAQ;
import com.zenneto.nammametro.Activity.FeedbackActivity;
import com.zenneto.nammametro.Activity.HomeScreen;
import com.zenneto.nammametro.Activity.NammaMetroScreen;
import com.zenneto.nammametro.Activity.PrivacyPolicy;
import com.zenneto.nammametro.Activity.SupportScreen;
import com.zenneto.nammametro.Activity.T_AND_C;
import com.zenneto.nammametro.Utils.ApplicationClass;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Help pages: customer care, support, feedback, privacy policy, the metro card, T&C and the pass FAQ. */
@RunWith(RobolectricTestRunner.class)
public class HelpPagesTest {

    @Before
    public void setUp() {
        Servers.start();
        SignIn.forgetTaps();
    }

    /**
     * Builds a home screen through the full create, start and resume setup, as the tests expect it
     * after launch.
     */
    static HomeScreen home() {
        return Robolectric.buildActivity(HomeScreen.class).setup().get();
    }

    /** Taps the home menu id and opens the screen it starts, which must be of the type. */
    static <T extends Activity> T tap(HomeScreen home, int id, Class<T> type) {
        // Selecting the id makes the home screen start an intent, which is taken next from the
        // started ones and checked by class.
        home.onItemSelected2(id);
        Intent intent = Servers.nextStarted();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Servers.open(intent);
    }

    static String page(Activity screen) {
        // Reads the URL last loaded into the view with id webview, so it only works on screens
        // whose layout has that view.
        return shadowOf((WebView) screen.findViewById(R.id.webview)).getLastLoadedUrl();
    }

    static String dialogText() {
        // Reads the message text of the newest dialog; callers use it straight after the tap that
        // opens that dialog.
        return ((TextView) SignInTest.latestDialog().findViewById(R.id.text_message)).getText().toString();
    }

    @Test
    public void customerCareAndSupportShowTheHelplineAndMail() {
        HomeScreen home = home();
        // Id 5 opens a dialog on the home screen itself rather than starting a screen, so the text
        // is read from that dialog.
        home.onItemSelected2(5);
        assertTrue(dialogText().contains("1800-000-0000"));
        assertTrue(dialogText().contains("support@metro.example"));

        SupportScreen support = tap(home, 6, SupportScreen.class);
        // Support is a screen of its own. Both texts are checked by their ending, so a label may
        // come before the number and address.
        assertTrue(support.helplineView.getText().toString().endsWith("1800-000-0000"));
        assertTrue(support.emailView.getText().toString().endsWith("support@metro.example"));
    }

    @Test
    public void feedbackAndPrivacyPolicyLoadTheirPagesInEachLanguage() {
        HomeScreen home = home();
        // In English the feedback page uses the English survey id and the privacy page uses
        // lang=eng.
        assertEquals(Servers.metro.url() + "/r/SURVEY_ID_ENGLISH", page(tap(home, 7, FeedbackActivity.class)));
        assertEquals(Servers.metro.url() + "/bwi_mobile/privacy_policy.html?lang=eng", page(tap(home, 9, PrivacyPolicy.class)));

        // Written straight into the session preferences and committed, so screens opened after
        // this read kn.
        ApplicationClass.sessionManager.editor.putString("local_language", "kn").commit();
        // Kannada switches the survey id and the privacy page's lang parameter to kan.
        assertEquals(Servers.metro.url() + "/r/SURVEY_ID_KANNADA", page(tap(home, 7, FeedbackActivity.class)));
        assertEquals(Servers.metro.url() + "/bwi_mobile/privacy_policy.html?lang=kan", page(tap(home, 9, PrivacyPolicy.class)));
    }

    @Test
    public void metroCardOpensItsMenuWithItsOwnCustomerCare() {
        HomeScreen home = home();
        // The metro card is a view on the home screen, not a menu id. Its screen has a menu of its
        // own, where id 5 shows a different helpline and mail from the home one.
        home.findViewById(R.id.cardViewNammaMetro).performClick();
        Intent intent = Servers.nextStarted();
        assertEquals(NammaMetroScreen.class.getName(), intent.getComponent().getClassName());
        NammaMetroScreen metro = Servers.open(intent);
        metro.onItemSelected2(5);
        assertTrue(dialogText().contains("1800-555-01234"));
        assertTrue(dialogText().contains("help@transit.example"));
    }

    @Test
    public void termsAndPassFaqLoadTheirPagesInEachLanguage() {
        // As the pass details menu opens them (MultiCallback): T&C plainly, the FAQ with the pass type.
        Intent faq = new Intent(RuntimeEnvironment.getApplication(), FAQ.class).putExtra("passType", "3");
        // The same intents serve both languages, so the language comes from the stored preference
        // and not from any extra. passType 3 appears as pass=pass3 in the FAQ URL.
        Intent terms = new Intent(RuntimeEnvironment.getApplication(), T_AND_C.class);
        assertEquals(Servers.metro.url() + "/bwi_mobile/T&C.html?lang=eng", page(Servers.open(terms)));
        assertEquals(Servers.metro.url() + "/bwi_mobile/FAQ.html?pass=pass3&lang=eng", page(Servers.open(faq)));

        ApplicationClass.sessionManager.editor.putString("local_language", "kn").commit();
        assertEquals(Servers.metro.url() + "/bwi_mobile/T&C.html?lang=kan", page(Servers.open(terms)));
        assertEquals(Servers.metro.url() + "/bwi_mobile/FAQ.html?pass=pass3&lang=kan", page(Servers.open(faq)));
    }
}
