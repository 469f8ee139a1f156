/*
 * Opens the profile and taps its fourth layout to reach FeedbackFragment, then types a message and
 * continues. It waits until the module server holds feedback that contains both the message and
 * the user id. It then waits for the feedback screen to be gone and checks that the profile is
 * still there.
 */
package com.renvalio.compare;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.zenneto.nammametro.Servers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Feedback from the profile: FeedbackFragment sends the text with InsertFeedback and closes. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @Before
    public void setUp() {
        ModuleScreens.start();
    }

    @Test
    public void feedbackTypedOnTheProfileReachesTheServer() {
        CHEGLandingActivity a = ModuleScreens.home("9000000111");
        ProfileFragment p = ModuleProfileTest.profile(a);
        p.binding.fourthLayout.performClick();
        FeedbackFragment f = ModuleScreens.waitFor(a, FeedbackFragment.class);
        // The field sits in its wrapper, which shows the hint and the empty-text error
        assertSame(f.binding.inputField, f.binding.inputLayout.getEditText());
        f.binding.inputField.setText("More grocery stores please");
        f.binding.continueButton.performClick();
        // Feedback is kept as strings; requiring the user id too ties the entry to this user.
        Servers.until(() -> Servers.module.feedback().stream().anyMatch(s -> s.contains("More grocery stores please")
                && s.contains("9000000111")));
        // find returning null means the fragment was removed, which is how the close is observed.
        Servers.until(() -> ModuleScreens.find(a.getSupportFragmentManager(), FeedbackFragment.class) == null);
        assertTrue(ModuleScreens.find(a.getSupportFragmentManager(), ProfileFragment.class) != null);
    }
}
