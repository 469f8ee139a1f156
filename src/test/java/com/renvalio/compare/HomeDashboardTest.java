package com.renvalio.compare;

import static org.junit.Assert.assertEquals;

import com.renvalio.compare.network.model.home.CHEGDeal;
import com.zenneto.nammametro.Servers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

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

    /** The deal names of the deal pager's pages, after a layout pass. */
    private static List<String> pageDeals(CHEGLandingActivity a, HomeFragment home) {
        ModuleScreens.texts(a);
        return ModuleScreens.findAll(home.getChildFragmentManager(), BestDealOfferFragment.class).stream()
                .map(f -> f.requireArguments().<CHEGDeal>getParcelable("dealValue").getCategoryName()).toList();
    }

    /** A second, different list of deals (the second deal alone) gives the pager pages of the new deals, not the old first page. */
    @Test
    public void aNewListOfDealsReplacesThePagesOfTheOldOnes() {
        CHEGLandingActivity a = ModuleScreens.home("9000000054");
        HomeFragment home = ModuleScreens.waitFor(a, HomeFragment.class);
        ModuleScreens.waitForTexts(a, "Top deals", "Fashion picks");
        Servers.until(() -> pageDeals(a, home).size() == 2);
        // The deals come again as a different list: only the second deal
        CHEGDeal fashion = home.getDeals().get(1);
        home.getHomeViewModel().deals.setValue(List.of(fashion));
        Servers.until(() -> pageDeals(a, home).size() == 1);
        assertEquals(List.of("Fashion picks"), pageDeals(a, home));
    }
}
