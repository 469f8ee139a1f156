/*
 * Robolectric tests for the profile's information rows. Each tap on a row must start
 * CHEGWebViewActivity with the row's title and the profile's HTML as extras. The tap helper clicks
 * a row, takes the next started intent from Servers and checks its class and both extras. The test
 * then opens the About intent to check the title shown on the page.
 */
package com.renvalio.compare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;

import com.zenneto.nammametro.Servers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** About us, FAQ, terms and privacy: the profile's HTML shown in CHEGWebViewActivity. */
@RunWith(RobolectricTestRunner.class)
public class AboutPagesTest {

    @Before
    public void setUp() {
        // Runs before each test so every test starts from a freshly started module.
        ModuleScreens.start();
    }

    private static Intent tap(View row, String title, String html) {
        // The intent is read only after the click, so the checks below apply to what this row
        // started.
        row.performClick();
        Intent page = Servers.nextStarted();
        assertEquals(CHEGWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(title, page.getStringExtra("title"));
        assertEquals(html, page.getStringExtra("web_content"));
        return page;
    }

    @Test
    public void theAboutFaqTermsAndPrivacyRowsShowTheProfilesPages() {
        CHEGLandingActivity a = ModuleScreens.home("9000000101");
        ProfileFragment p = ModuleProfileTest.profile(a);
        // Only the About intent is kept, because it is opened again at the end of the test.
        Intent about = tap(p.binding.fifthLayout, "About us", p.getProfile().getAboutUs());
        tap(p.binding.thirdLayout, "FAQ", p.getProfile().getFaq());
        tap(p.binding.eighthLayout, "Terms and conditions", p.getProfile().getTermsAndConditions());
        tap(p.binding.sixthLayout, "Privacy policy", p.getProfile().getPolicy());
        // Pins the fixture's About HTML to a concrete value, so the web_content check above
        // compared a known non-empty string.
        assertEquals("<h3>About</h3><p>Stores, offers, gift cards and rewards for metro riders.</p>",
                p.getProfile().getAboutUs());

        CHEGWebViewActivity page = Servers.open(about);
        assertNotNull(page);
        // Checks that the page puts the intent's title extra on its toolbar.
        assertEquals("About us", page.binding.toolbar.titleView.getText().toString());
    }
}
