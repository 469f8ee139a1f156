package com.renvalio.compare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;

import com.zenneto.nammametro.Servers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The module's profile: its account rows, changing the user's name (ChangeName), the orders link and scrolling. */
@RunWith(RobolectricTestRunner.class)
public class ModuleProfileTest {

    @Before
    public void setUp() {
        ModuleScreens.start();
    }

    /** Opens the profile tab and waits for the server's policy data and profile info. */
    static ProfileFragment profile(CHEGLandingActivity a) {
        a.getBinding().bottomNavigationView.setSelectedItemId(R.id.navigation_notifications);
        ProfileFragment p = ModuleScreens.waitFor(a, ProfileFragment.class);
        Servers.until(() -> p.getProfile() != null && p.binding.ninthLayout.getVisibility() == View.VISIBLE);
        return p;
    }

    private static void editName(CHEGLandingActivity a, ProfileFragment p, String name) {
        p.binding.iconView.performClick();
        UserDetailFragment dialog = ModuleScreens.waitFor(a, UserDetailFragment.class);
        dialog.binding.inputView.setText(name);
        dialog.binding.actionButton.performClick();
        Servers.until(() -> ModuleScreens.find(a.getSupportFragmentManager(), UserDetailFragment.class) == null);
    }

    @Test
    public void theProfileShowsTheAccountAndSavesANewName() {
        String user = "9000000091";
        CHEGLandingActivity a = ModuleScreens.home(user);
        ProfileFragment p = profile(a);
        // The order and claim rows come with the profile info's links
        assertEquals(View.VISIBLE, p.binding.thirteenthLayout.getVisibility());
        assertEquals(View.VISIBLE, p.binding.eleventhLayout.getVisibility());
        editName(a, p, "Asha Kumar");
        Servers.until(() -> "Asha Kumar".equals(Servers.module.profileName(user)));

        // The orders row opens the user's orders page with the session's token
        p.binding.thirteenthLayout.performClick();
        CHEGWebViewBottomSheetFragment orders = ModuleScreens.waitFor(a, CHEGWebViewBottomSheetFragment.class);
        assertEquals(Servers.module.url() + "account/orders?token=" + Servers.module.tokenOf(user),
                orders.requireArguments().getString("webUrl"));
    }

    @Test
    public void anEmptyNameIsNotSent() {
        String user = "9000000092";
        CHEGLandingActivity a = ModuleScreens.home(user);
        ProfileFragment p = profile(a);
        editName(a, p, "   ");
        assertEquals("", Servers.module.profileName(user));
    }

    /** On a short screen the last row, Contact us, scrolls into view above the bottom navigation. */
    @Test
    @Config(qualifiers = "w360dp-h466dp-xxhdpi")
    public void theLastRowScrollsIntoViewOnAShortScreen() {
        ProfileFragment p = profile(ModuleScreens.home("9000000093"));
        View row = p.binding.secondLayout;
        row.requestRectangleOnScreen(new Rect(0, 0, row.getWidth(), row.getHeight()), true);
        Rect visible = new Rect();
        assertTrue(row.getGlobalVisibleRect(visible) && visible.height() == row.getHeight());
    }
}
