package com.renvalio.compare;

import static org.junit.Assert.assertTrue;

import com.zenneto.nammametro.Servers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Dashboard, announcement and interstitial banners: shown, their impressions tracked, a tap opens their target. */
@RunWith(RobolectricTestRunner.class)
public class BannersTest {

    @Before
    public void setUp() {
        ModuleScreens.start();
    }

    @Test
    public void homeBannersReportTheirImpressionsAndThePopUpBannerOpensItsTarget() {
        int events = Servers.module.impressionCount();
        CHEGLandingActivity a = ModuleScreens.home("9000000061");
        // The "Home PopUp" banner (5, category all) comes up over the dashboard
        InterstitialBannerFragment popUp = ModuleScreens.waitFor(a, InterstitialBannerFragment.class);
        // Its impression is sent at once; the carousel's banners hit their tracker links
        Servers.until(() -> Servers.module.impressionCount() > events);
        Servers.until(() -> Servers.module.trackerHits("Impression?banner=") > 0);
        popUp.binding.avatarImage.performClick();
        ModuleScreens.waitFor(a, CategoryListFragment.class);
        assertTrue(Servers.module.impressionCount() > events);
    }
}
