/*
 * Exercises the contact-us form reached from the profile screen. contactUs opens the profile, taps
 * its second layout, checks that the started intent names CHEGContactUsActivity, and opens it;
 * fill types every field with the given email. One test submits, waits for a matching issue on the
 * module server, then taps the phone label and checks for a dial intent. The other shows that a
 * malformed email is refused and nothing is filed.
 */
package com.renvalio.compare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.renvalio.compare.contactus.CHEGContactUsActivity;
import com.zenneto.nammametro.Servers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Contact us from the profile: the form files an issue on the module's server; the phone label dials. */
@RunWith(RobolectricTestRunner.class)
public class ContactUsTest {

    @Before
    public void setUp() {
        ModuleScreens.start();
    }

    private static CHEGContactUsActivity contactUs(String user) {
        CHEGLandingActivity a = ModuleScreens.home(user);
        ProfileFragment p = ModuleProfileTest.profile(a);
        p.binding.secondLayout.performClick();
        // Under Robolectric the tap only records the started intent, so Servers.nextStarted takes
        // it and the next line opens it as the activity.
        Intent intent = Servers.nextStarted();
        assertEquals(CHEGContactUsActivity.class.getName(), intent.getComponent().getClassName());
        return Servers.open(intent);
    }

    private static void fill(CHEGContactUsActivity c, String email) {
        c.binding.nameInput.setText("Asha");
        c.binding.emailInput.setText(email);
        c.binding.phoneInput.setText("9000000121");
        c.binding.topicDropdown.setText("Rewards");
        c.binding.summaryInput.setText("Missing reward");
        c.binding.messageInput.setText("My order reward is not shown");
    }

    @Test
    public void aContactRequestIsFiledAndThePhoneLabelDials() {
        CHEGContactUsActivity c = contactUs("9000000121");
        assertEquals("1800 200 3000", c.binding.phoneNumberText.getText().toString());
        fill(c, "asha@example.com");
        c.binding.submitButton.performClick();
        // The server keeps issues as strings, so the match needs the summary, the email and the
        // topic all inside one of them.
        Servers.until(() -> Servers.module.contactIssues().stream().anyMatch(s -> s.contains("Missing reward")
                && s.contains("asha@example.com") && s.contains("Rewards")));
        // Success clears the form
        Servers.until(() -> c.binding.nameInput.getText().length() == 0);

        c.binding.phoneNumberText.performClick();
        Intent dial = Servers.nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // Spaces are removed before matching, so the check holds whether or not the dial URI keeps
        // the label's spacing; the data string doubles as the failure message.
        assertTrue(dial.getDataString(), dial.getDataString().replace(" ", "").contains("18002003000"));
    }

    @Test
    public void aBadEmailIsRefusedWithoutSending() {
        CHEGContactUsActivity c = contactUs("9000000122");
        // The count taken before submitting lets the test show that the refused form adds no
        // issue.
        int filed = Servers.module.contactIssues().size();
        fill(c, "asha.example.com");
        c.binding.submitButton.performClick();
        // asha.example.com has no @, and the layout's error must equal the app's error_enter_email
        // string.
        assertEquals(c.getString(R.string.error_enter_email), String.valueOf(c.binding.emailInputLayout.getError()));
        assertEquals(filed, Servers.module.contactIssues().size());
        // A refusal must leave the submit button enabled.
        assertTrue(c.binding.submitButton.isEnabled());
    }
}
