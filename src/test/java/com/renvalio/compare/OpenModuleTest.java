package com.renvalio.compare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;

import com.renvalio.compare.network.ApiClient;
import com.zenneto.nammametro.Activity.HomeScreen;
import com.zenneto.nammametro.Servers;
import com.zenneto.nammametro.SignIn;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Opening the stores module from the metro app: session, token, home dashboard, bottom navigation, session end. */
@RunWith(RobolectricTestRunner.class)
public class OpenModuleTest {

    @Before
    public void setUp() {
        ModuleScreens.start();
        SignIn.forgetTaps();
    }

    /** Opens the module as the metro app does (launchRenvalio) and starts its landing screen. */
    static CHEGLandingActivity openModule(String userId, String payload) {
        Context ctx = RuntimeEnvironment.getApplication();
        RenvalioApplication.Companion.launchRenvalio(ctx, userId, "metro-session-" + userId, payload);
        Intent landing = Servers.nextStarted();
        return Servers.open(landing);
    }

    static Fragment home(CHEGLandingActivity a) {
        return a.getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getSimpleName());
    }

    @Test
    public void openingTheModuleFromTheMetroHomeScreenStartsASessionAndShowsTheHomeDashboard() throws Exception {
        String phone = "9000000001";
        HomeScreen metro = SignIn.home(phone, "Asha", "asha@example.com");
        // The module's entry on the metro home screen (menu id 200) with no pending link
        metro.onItemSelected2(200);
        Intent intent = Servers.nextStarted();
        assertEquals(CHEGLandingActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(phone, intent.getStringExtra("bankId"));
        assertEquals("RENVALIO", new JSONObject(intent.getStringExtra("Payload")).getString("Component"));

        CHEGLandingActivity a = Servers.open(intent);
        ModuleScreens.waitFor(a, HomeFragment.class);
        String token = Servers.module.tokenOf(phone);
        assertNotNull(token);
        assertEquals(token, ApiClient.accessToken);
        assertEquals(phone, a.getUser().getLoginId());
        // The home dashboard's calls carry the token: the server answered them for this user
        ModuleScreens.waitForTexts(a, "Trendy Threads");
    }

    @Test
    public void theBottomNavigationOpensOffersProfileAndMyOffersAndHomeReturnsWithItsBar() {
        CHEGLandingActivity a = ModuleScreens.home("9000000002");
        a.getBinding().bottomNavigationView.setSelectedItemId(R.id.navigation_dashboard);
        ModuleScreens.waitFor(a, OfferPagerFragment.class);
        a.getBinding().bottomNavigationView.setSelectedItemId(R.id.navigation_notifications);
        ModuleScreens.waitFor(a, ProfileFragment.class);
        assertNull(ModuleScreens.find(a.getSupportFragmentManager(), OfferPagerFragment.class));
        a.getBinding().bottomNavigationView.setSelectedItemId(R.id.navigation_clo);
        ModuleScreens.waitFor(a, MyCloOffersFragment.class);
        a.getBinding().bottomNavigationView.setSelectedItemId(R.id.navigation_home);
        Servers.until(() -> ModuleScreens.find(a.getSupportFragmentManager(), MyCloOffersFragment.class) == null);
        assertNotNull(home(a));
        // As at first open: the search bar under a hidden app bar with no title and no back arrow
        assertEquals(View.VISIBLE, a.getBinding().searchCard.getVisibility());
        assertEquals(View.GONE, a.getBinding().appBarLayout.getVisibility());
        assertEquals("", a.getBinding().titleText.getText().toString());
        assertEquals(0, a.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
    }

    @Test
    public void aSessionTheServerDoesNotKnowGivesNoUserAndShowsTheDisclaimer() {
        // The metro app has no session id for a user who is not signed in
        CHEGLandingActivity a = ModuleScreens.open("9000000003", "", "");
        Servers.until(() -> a.getSupportFragmentManager()
                .findFragmentByTag(DisclaimerDialogFragment.class.getName()) != null);
        assertNull(a.getUser());
        assertNull(home(a));
        assertNull(Servers.module.tokenOf("9000000003"));
    }

    @Test
    public void anExpiredSessionEndsTheModuleOnTheNextCall() {
        CHEGLandingActivity a = ModuleScreens.home("9000000004");
        Servers.module.expireSessions("9000000004");
        // The profile tab asks the server for the profile with the expired token: 401
        a.getBinding().bottomNavigationView.setSelectedItemId(R.id.navigation_notifications);
        // The refused call raises the session-expiry notice and closes the module 4 s later
        Servers.until(() -> {
            ModuleScreens.pass(Duration.ofMillis(500));
            return a.isFinishing();
        });
        assertTrue(a.isFinishing());
    }
}
