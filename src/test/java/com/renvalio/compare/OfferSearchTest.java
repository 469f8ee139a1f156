/*
 * Drives the offers tab's search screen through a match, no match and a match again, and opens a
 * featured deal banner. Each path checks the in-app browser's URL and waits for the module's
 * product-info count to grow past its value before the tap, so opening an offer must reach the
 * server. Waits go through Servers.until, and screens are found with ShopSteps.waitFor.
 */
package com.renvalio.compare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.renvalio.compare.network.model.home.CHEGOffer;
import com.zenneto.nammametro.Servers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Offer search from the offers tab, and a featured-offer banner opening its offer by coupon id. */
@RunWith(RobolectricTestRunner.class)
public class OfferSearchTest {

    @Before
    public void setUp() {
        ModuleScreens.start();
    }

    /**
     * Collects the titles of the search screen's current offers in list order, so a List.equals
     * check fails on any extra, missing or reordered result.
     */
    private static List<String> titles(CHEGOfferSearchFragment search) {
        List<String> titles = new ArrayList<>();
        for (CHEGOffer o : search.offers) {
            titles.add(o.getOfferTitle());
        }
        return titles;
    }

    /** The offers tab's search finds offers by their text, opens one in the in-app browser, and shows the empty state for no match. */
    @Test
    public void theOfferSearchFindsOffersByTextOpensOneAndShowsTheEmptyStateForNoMatch() {
        CHEGLandingActivity a = ShopSteps.home("9100000120");
        a.binding.bottomNavigationView.setSelectedItemId(R.id.navigation_dashboard);
        OfferPagerFragment tab = ShopSteps.waitFor(a, OfferPagerFragment.class);
        // The search action exists only after the toolbar menu is inflated, so performing it
        // earlier would find no item.
        Servers.until(() -> tab.binding.toolbar.getMenu().findItem(R.id.action_search) != null);
        tab.binding.toolbar.getMenu().performIdentifierAction(R.id.action_search, 0);
        CHEGOfferSearchFragment search = ShopSteps.waitFor(a, CHEGOfferSearchFragment.class);
        // The screen first searches its empty input, which finds nothing
        Servers.until(() -> search.binding.itemsInclude.getRoot().getVisibility() == View.VISIBLE);

        search.binding.searchInput.setText("kurta");
        Servers.until(() -> titles(search).equals(List.of("Flat 20% off on kurtas")));
        assertEquals(1, search.offerAdapter.getItemCount());
        assertEquals(View.VISIBLE, search.binding.recyclerView.getVisibility());

        search.binding.searchInput.setText("no such offer");
        // Text that matches nothing empties the list; the empty-state include then shows and the
        // list is gone.
        Servers.until(() -> search.offers.isEmpty());
        assertEquals(View.VISIBLE, search.binding.itemsInclude.getRoot().getVisibility());
        assertEquals(View.GONE, search.binding.recyclerView.getVisibility());

        // Searching again brings back the one kurta offer, so there is a row to tap.
        search.binding.searchInput.setText("kurta");
        Servers.until(() -> search.offerAdapter.getItemCount() == 1);
        // This is the product-info count before the tap; the last wait needs it to grow, so
        // opening an offer must send that call.
        int tracked = Servers.module.productInfoCount();
        ShopSteps.row(search.binding.recyclerView, 0).performClick();
        CHEGWebViewBottomSheetFragment browser = ShopSteps.waitFor(a, CHEGWebViewBottomSheetFragment.class);
        // The browser's URL names the offer's store and offer id, here store 101 and offer 1001.
        assertTrue(browser.getWebUrl(), browser.getWebUrl().contains("store/101?offer=1001"));
        Servers.until(() -> Servers.module.productInfoCount() > tracked);
    }

    /** The offers tab's deal banner with a coupon id ("Weekend food offers") fetches that offer and opens it. */
    @Test
    public void aFeaturedOfferBannerOpensTheOfferOfItsCouponId() {
        CHEGLandingActivity a = ShopSteps.home("9100000121");
        a.binding.bottomNavigationView.setSelectedItemId(R.id.navigation_dashboard);
        ShopSteps.waitFor(a, OfferPagerFragment.class);
        // A one-slot array holds the banner because the lambda below can only capture an
        // effectively final variable.
        BannerFragment[] banner = new BannerFragment[1];
        Servers.until(() -> {
            // Each poll scans every BannerFragment under the activity's manager. A later deal
            // banner overwrites an earlier one, so the last match wins.
            for (BannerFragment f : ModuleScreens.findAll(a.getSupportFragmentManager(), BannerFragment.class)) {
                if (f.getBanner() != null && "deal".equals(f.getBanner().getType())) {
                    banner[0] = f;
                }
            }
            return banner[0] != null;
        });
        // The banner's type info is the coupon id 1016, and the opened URL must carry the same id
        // as its offer, under store 108.
        assertEquals("1016", banner[0].getBanner().getTypeInfo());
        int tracked = Servers.module.productInfoCount();
        banner[0].binding.bannerImage.performClick();
        CHEGWebViewBottomSheetFragment browser = ShopSteps.waitFor(a, CHEGWebViewBottomSheetFragment.class);
        assertTrue(browser.getWebUrl(), browser.getWebUrl().contains("store/108?offer=1016"));
        Servers.until(() -> Servers.module.productInfoCount() > tracked);
    }
}
