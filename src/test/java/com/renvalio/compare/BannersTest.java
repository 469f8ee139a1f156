package com.renvalio.compare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.renvalio.compare.network.model.banner.CHEGBanner;

import com.zenneto.nammametro.Servers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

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

    /** The home's announcement banner of the id, once it can be tapped. */
    private static AnnouncementBannerFragment announcement(CHEGLandingActivity a, int id) {
        AnnouncementBannerFragment[] found = new AnnouncementBannerFragment[1];
        Servers.until(() -> {
            for (AnnouncementBannerFragment f : ModuleScreens.findAll(a.getSupportFragmentManager(), AnnouncementBannerFragment.class)) {
                if (f.banner != null && f.banner.getId() == id && f.getView() != null) {
                    found[0] = f;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** How many screens of the name the activity's back stack holds. */
    private static int screens(CHEGLandingActivity a, String name) {
        int n = 0;
        for (int i = 0; i < a.getSupportFragmentManager().getBackStackEntryCount(); i++) {
            if (name.equals(a.getSupportFragmentManager().getBackStackEntryAt(i).getName())) {
                n++;
            }
        }
        return n;
    }

    /** Taps the view, and waits until a screen of the name is open and the loading dialog the tap showed is gone. */
    private static void tapAndOpen(CHEGLandingActivity a, View view, String screen) {
        view.performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        Servers.until(() -> screens(a, screen) > 0 && !loading.isShowing());
    }

    /** The deal (4) and reward (1) banners, tapped again after coming back, open their target once and close their loading. */
    @Test
    public void dealAndRewardBannersTappedAgainOpenTheirTargetOnce() {
        CHEGLandingActivity a = ModuleScreens.home("9000000062");
        for (int id : new int[] {4, 1}) {
            for (int tap = 0; tap < 2; tap++) {
                tapAndOpen(a, announcement(a, id).binding.imageView, "CHEGWebViewBottomSheetFragment");
                assertEquals(1, screens(a, "CHEGWebViewBottomSheetFragment"));
                a.getOnBackPressedDispatcher().onBackPressed();
                Servers.until(() -> screens(a, "CHEGWebViewBottomSheetFragment") == 0);
            }
        }
    }

    /** A store banner tapped again after its loading was cancelled closes the new loading when the store opens. */
    @Test
    public void aStoreBannerTappedAgainAfterCancellingClosesItsLoading() {
        CHEGLandingActivity a = ModuleScreens.home("9000000063");
        BannerFragment[] store = new BannerFragment[1];
        Servers.until(() -> {
            for (BannerFragment f : ModuleScreens.findAll(a.getSupportFragmentManager(), BannerFragment.class)) {
                if (f.getBanner() != null && f.getBanner().getId() == 2 && f.getView() != null) {
                    store[0] = f;
                    return true;
                }
            }
            return false;
        });
        store[0].binding.bannerImage.performClick();
        ShadowDialog.getLatestDialog().cancel();
        store[0].binding.bannerImage.performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        Servers.until(() -> screens(a, "CHEGWebViewBottomSheetFragment") > 0);
        assertFalse(loading.isShowing());
    }

    /** A local-offer (clo) banner, tapped again after coming back from its offer, opens the offer once. */
    @Test
    public void aLocalOfferBannerTappedAgainOpensItsOfferOnce() {
        CHEGLandingActivity a = ModuleScreens.home("9000000064");
        AnnouncementBannerFragment f = announcement(a, 4);
        f.banner = new CHEGBanner(41, "", "Cashback at Spice Kitchen", f.banner.getImageURL(), "", "clo", null, "",
                "Custom", "", "", "301");
        tapAndOpen(a, f.binding.imageView, "OfferPagerFragment2");
        a.getOnBackPressedDispatcher().onBackPressed();
        Servers.until(() -> screens(a, "OfferPagerFragment2") == 0);
        tapAndOpen(a, f.binding.imageView, "OfferPagerFragment2");
        assertEquals(1, screens(a, "OfferPagerFragment2"));
    }
}
