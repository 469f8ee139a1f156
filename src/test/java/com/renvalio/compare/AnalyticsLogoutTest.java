package com.renvalio.compare;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.zenneto.nammametro.Servers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Leaving the module: the queued analytics events are uploaded and the session is ended on the server. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsLogoutTest {

    @Before
    public void setUp() {
        ModuleScreens.start();
    }

    @Test
    public void closingTheModuleUploadsTheQueuedEventsAndEndsTheSession() {
        String user = "9000000071";
        CHEGLandingActivity a = ModuleScreens.home(user);
        assertNotNull(Servers.module.tokenOf(user));
        a.finish();
        Servers.until(() -> Servers.module.tokenOf(user) == null);
        Servers.until(a::isFinishing);
        // The queued events, LOGOUT among them, go up in one upload beside the logout
        Servers.until(() -> Servers.module.impressions().stream()
                .anyMatch(e -> e.contains("\"id\":\"logout\"") && e.contains(user)));
        assertTrue(a.isFinishing());
    }
}
