/*
 * Robolectric tests for the best deals list, opened through ShopSteps links. One test loads all 24
 * offers, then narrows them with the toolbar SearchView and checks the count and ids after each
 * query. The other opens a category link and checks the exact offer ids. Each wait polls through
 * Servers.until, because the list fills and filters after the call that triggers it.
 */
package com.renvalio.compare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.appcompat.widget.SearchView;

import com.renvalio.compare.network.model.home.CHEGOffer;
import com.zenneto.nammametro.Servers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Best deals: every offer, a category's offers, and the toolbar search over them. */
@RunWith(RobolectricTestRunner.class)
public class BestDealsTest {

    @Before
    public void setUp() {
        ModuleScreens.start();
    }

    /**
     * Reads the adapter's current list in display order and casts each item to CHEGOffer.
     * Comparing the result to a List checks both the ids and their order.
     */
    private static List<Integer> ids(BestDealFragment deals) {
        List<Integer> ids = new ArrayList<>();
        for (Object o : deals.getOffersAdapter().getCurrentList()) {
            ids.add(((CHEGOffer) o).getId());
        }
        return ids;
    }

    /** The "all deals" link lists every offer; typing narrows them by code, store or offer text, to none (the empty state) when nothing matches. */
    @Test
    public void bestDealsListEveryOfferAndTheSearchNarrowsThemToNone() {
        CHEGLandingActivity a = ShopSteps.open("9100000011", ShopSteps.link("deal", "all"));
        BestDealFragment deals = ShopSteps.waitFor(a, BestDealFragment.class);
        // Waits for the full 24 before searching, so each query filters the loaded list and not an
        // empty one.
        Servers.until(() -> deals.getOffersAdapter().getItemCount() == 24);

        // The SearchView is the action view of the toolbar's search menu item, not a view in the
        // page binding.
        SearchView search = (SearchView) deals.getBinding().toolbar.getMenu().findItem(R.id.action_cheg_search).getActionView();
        // Passing false sets the text without submitting, so the list is narrowed as the text
        // changes. Here "kurta" leaves only offer 1001.
        search.setQuery("kurta", false);
        Servers.until(() -> deals.getOffersAdapter().getItemCount() == 1);
        assertEquals(List.of(1001), ids(deals));

        search.setQuery("no such deal", false);
        // Waits on both the empty count and the empty-result view, because either can change
        // before the other.
        Servers.until(() -> deals.getOffersAdapter().getItemCount() == 0
                && deals.getBinding().emptyResultBinding.getRoot().getVisibility() == View.VISIBLE);

        // An empty query brings back all 24 offers.
        search.setQuery("", false);
        Servers.until(() -> deals.getOffersAdapter().getItemCount() == 24);
    }

    /** A category link lists that category's offers only. */
    @Test
    public void aCategorysDealsListOnlyItsOffers() {
        CHEGLandingActivity a = ShopSteps.open("9100000012", ShopSteps.link("category", "2"));
        BestDealFragment deals = ShopSteps.waitFor(a, BestDealFragment.class);
        Servers.until(() -> deals.getOffersAdapter().getItemCount() > 0);
        // Category 2 yields exactly these six offers, 1007 to 1012, in this order.
        assertEquals(List.of(1007, 1008, 1009, 1010, 1011, 1012), ids(deals));
    }
}
