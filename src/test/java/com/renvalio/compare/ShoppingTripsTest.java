/*
 * Checks the trips list on the rewards tab, with ModuleScreens.start before each test. A store
 * order recorded on the server shows as a row with its earnings and status, and a user with no
 * orders sees the empty-state header. A load made while offline shows an error page that stays
 * until its retry button lists the trip. The tab helper returns once either the list or the header
 * is visible.
 */
package com.renvalio.compare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.renvalio.compare.rewards.MyRewardsFragment;
import com.renvalio.compare.rewards.RewardsFragment;
import com.zenneto.nammametro.Servers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Shopping trips: the rewards tab lists the orders that earn rewards, with their status; none shows the empty state. */
@RunWith(RobolectricTestRunner.class)
public class ShoppingTripsTest {

    @Before
    public void setUp() {
        ModuleScreens.start();
    }

    /**
     * Returns once one of the two outcomes shows: the secondary list when there are trips, or the
     * header for the empty state.
     */
    static RewardsFragment tab(MyRewardsFragment rewards) {
        RewardsFragment tab = RewardsSteps.find(rewards.getChildFragmentManager(), RewardsFragment.class);
        RewardsSteps.waitFor(() -> tab.binding.secondaryList.getVisibility() == View.VISIBLE
                || tab.binding.headerView.getRoot().getVisibility() == View.VISIBLE);
        return tab;
    }

    @Test
    public void anOrderAtAStoreShowsAsAPendingTripWithItsEarnings() {
        Servers.start();
        // For an order of 1000.0 the server reports earnings of 60.0, and the row must show them
        // as +60 with the status Pending.
        assertEquals(60.0, Servers.module.recordStoreOrder("9200000071", 101, 1000.0), 0.001);
        RewardsFragment tab = tab(RewardsSteps.openRewards("9200000071"));
        RewardsSteps.waitFor(() -> tab.binding.secondaryList.findViewHolderForAdapterPosition(0) != null);
        View row = tab.binding.secondaryList.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(Servers.texts(row).toString(), Servers.texts(row).containsAll(
                java.util.Arrays.asList("Trendy Threads", "+60", "Pending")));
    }

    @Test
    public void noTripsShowTheEmptyState() {
        // No order is recorded for this user, so the header must read No rewards found and the
        // list must stay gone.
        RewardsFragment tab = tab(RewardsSteps.openRewards("9200000072"));
        RewardsSteps.waitFor(() -> RewardsSteps.shows(tab.binding.headerView.getRoot(), "No rewards found."));
        assertEquals(View.VISIBLE, tab.binding.headerView.getRoot().getVisibility());
        assertEquals(View.GONE, tab.binding.secondaryList.getVisibility());
    }

    @Test
    public void aFailedLoadShowsTheErrorPageWhoseRetryListsTheTrips() {
        Servers.module.recordStoreOrder("9200000073", 101, 1000.0);
        CHEGLandingActivity a = RewardsSteps.openModule("9200000073");
        HomeFragment home = RewardsSteps.home(a);
        // The home title fills while still online; only then is the connection cut, so just the
        // rewards load fails.
        RewardsSteps.waitFor(() -> home.binding.titleText.getText().length() > 0);
        RewardsSteps.internet(false);
        home.binding.rootLayout.performClick();
        MyRewardsFragment rewards = RewardsSteps.await(a, MyRewardsFragment.class);
        RewardsSteps.waitFor(() -> RewardsSteps.find(rewards.getChildFragmentManager(), RewardsFragment.class) != null);
        RewardsFragment tab = RewardsSteps.find(rewards.getChildFragmentManager(), RewardsFragment.class);
        // With the connection off, the error page must show and the loading layout must be hidden.
        RewardsSteps.waitFor(() -> tab.binding.errorPageLayout.getRoot().getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, tab.binding.loadingLayout.getRoot().getVisibility());

        RewardsSteps.internet(true);
        // The looper runs for 1500 ms with the connection back, to check that the error page stays
        // until retry is pressed.
        ShopSteps.settle(1500);
        assertEquals("the failed load stays failed until retry", View.VISIBLE, tab.binding.errorPageLayout.getRoot().getVisibility());
        // Retry must reload the tab, so its first trip row appears and the error page is hidden.
        tab.binding.errorPageLayout.retryButton.performClick();
        RewardsSteps.waitFor(() -> tab.binding.secondaryList.findViewHolderForAdapterPosition(0) != null);
        assertEquals(View.GONE, tab.binding.errorPageLayout.getRoot().getVisibility());
    }
}
