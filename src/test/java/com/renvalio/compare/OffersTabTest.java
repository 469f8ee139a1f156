/*
 * Checks the offers tab built from the server's categories: the tab names and their order, one
 * offer group per category, and the Fashion list's offers. A second test keeps the activity
 * controller so it can pause and resume the app, then checks which toolbar carries the up arrow
 * and that search still opens from the offers toolbar.
 */
package com.renvalio.compare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.renvalio.compare.network.model.home.CHEGOffer;
import com.renvalio.compare.network.model.offers.CHEGCategoryTab;
import com.zenneto.nammametro.Servers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Offers tab of the bottom navigation: the offers by category, one tab a category. */
@RunWith(RobolectricTestRunner.class)
public class OffersTabTest {

    @Before
    public void setUp() {
        ModuleScreens.start();
    }

    @Test
    public void theOffersTabShowsOneTabPerCategoryWithItsOffers() {
        CHEGLandingActivity a = ShopSteps.home("9100000071");
        a.binding.bottomNavigationView.setSelectedItemId(R.id.navigation_dashboard);
        OfferPagerFragment offers = ShopSteps.waitFor(a, OfferPagerFragment.class);
        // The tabs are built from the server's categories, so the test waits until the list is
        // non-empty before reading it.
        Servers.until(() -> !offers.getCategoryTabs().isEmpty());
        List<String> tabs = new ArrayList<>();
        for (CHEGCategoryTab t : offers.getCategoryTabs()) {
            tabs.add(t.getCategoryName());
        }
        // The list must equal this exact order, so tab order follows the category order the server
        // sends.
        assertEquals(Arrays.asList("Fashion", "Electronics", "Food & Grocery", "Travel"), tabs);
        assertEquals(4, offers.binding.tabLayout.getTabCount());
        // There is one offer group per category, four here, matching the four tabs.
        assertEquals(4, offers.getCategoriedOffers().size());
        assertTrue(offers.getCategoriedOffers().get(0).getOfferdetails().size() > 0);
        OffersListFragment fashion = ShopSteps.waitFor(a, OffersListFragment.class);
        Servers.until(() -> fashion.offersAdapter.getItemCount() > 0);
        List<String> titles = new ArrayList<>();
        for (Object o : fashion.offersAdapter.getCurrentList()) {
            titles.add(((CHEGOffer) o).getOfferTitle());
        }
        // The list fragment found belongs to Fashion, whose category id is 1.
        assertEquals(Integer.valueOf(1), fashion.getCategoryId());
        assertTrue(titles.toString(), titles.contains("Flat 20% off on kurtas"));
    }

    /** After the app is away and back, the offers tab's own toolbar is the action bar again: its up arrow is set there, not on the hidden app bar's. */
    @Test
    public void theOffersToolbarIsTheActionBarAgainAfterTheAppIsAwayAndBack() {
        RenvalioApplication.Companion.launchRenvalio(RuntimeEnvironment.getApplication(), "9100000072",
                "metro-session-9100000072", ModuleScreens.payload(""));
        // buildActivity with setup() keeps the controller, which the test needs later to pause and
        // resume the activity.
        ActivityController<CHEGLandingActivity> app =
                Robolectric.buildActivity(CHEGLandingActivity.class, Servers.nextStarted()).setup();
        CHEGLandingActivity a = app.get();
        ShopSteps.waitFor(a, HomeFragment.class);
        a.binding.bottomNavigationView.setSelectedItemId(R.id.navigation_dashboard);
        OfferPagerFragment offers = ShopSteps.waitFor(a, OfferPagerFragment.class);
        Servers.until(() -> offers.binding.toolbar.getMenu().findItem(R.id.action_search) != null);
        // Before the pause, the activity's own toolbar has no navigation icon.
        assertNull(a.getBinding().toolbar.getNavigationIcon());

        // Pausing and then resuming runs the lifecycle the app goes through when it leaves the
        // screen and comes back.
        app.pause().resume();
        assertTrue(offers.isResumed());
        assertNull(a.getBinding().toolbar.getNavigationIcon());
        assertNotNull(offers.binding.toolbar.getNavigationIcon());
        // After the resume, the offers toolbar's title is empty.
        assertEquals("", offers.binding.toolbar.getTitle().toString());
        // The search action must still open from the offers toolbar after the resume, which shows
        // its menu is the one in use.
        offers.binding.toolbar.getMenu().performIdentifierAction(R.id.action_search, 0);
        ShopSteps.waitFor(a, CHEGOfferSearchFragment.class);
    }
}
