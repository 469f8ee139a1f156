package com.renvalio.compare;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The module's home dashboard: each section shows what the module's server answers for it. */
@RunWith(RobolectricTestRunner.class)
public class HomeDashboardTest {

    @Before
    public void setUp() {
        ModuleScreens.start();
    }

    @Test
    public void theHomeDashboardShowsPointsLocalOffersStoresShortcutsCategoriesAndDeals() {
        CHEGLandingActivity a = ModuleScreens.home("9000000051");
        ModuleScreens.waitForTexts(a,
                "1,000",                   // reward points (GetUserRedeemPoints)
                "10% cashback",            // exclusive local offers (GetCLOCouponsV2)
                "Top stores", "6%",        // top stores and their reward rates (GetTopStores)
                "Stores",                  // action tabs (GetActionTabs)
                "Fashion",                 // top categories (GetTopCategorys)
                "Top deals", "Fashion picks", // deal tabs (GetTopBestDeals)
                "Flat 20% off on kurtas"); // a deal's offer
    }

    @Test
    public void comingBackToTheHomeDashboardShowsItsExclusiveOffersOnce() {
        CHEGLandingActivity a = ModuleScreens.home("9000000052");
        HomeFragment home = ModuleScreens.waitFor(a, HomeFragment.class);
        ModuleScreens.waitForTexts(a, "10% cashback");
        RewardsSteps.waitFor(() -> home.binding.titleText.getText().length() > 0);
        home.binding.rootLayout.performClick();
        RewardsSteps.await(a, com.renvalio.compare.rewards.MyRewardsFragment.class);
        a.getOnBackPressedDispatcher().onBackPressed();
        ModuleScreens.waitForTexts(a, "10% cashback");
        long sections = home.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ExclusiveDealsFragment).count();
        assertEquals(1, sections);
    }
}
