/*
 * Robolectric test of the home screen's trending strip and the trending-categories page it opens.
 * The strip's first row opens Electronics, whose sub-categories and five products are checked in
 * relevance order. The products are then reordered through the sort sheet. The sort helper opens
 * the sheet from the toolbar menu, taps an option and waits for the sheet to leave the child
 * fragment manager, so each sort is done before the next one starts.
 */
package com.renvalio.compare;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import com.renvalio.compare.network.model.trendingcategories.CHEGTrendingCategories;
import com.renvalio.compare.network.model.trendingcategories.CHEGTrendingCategoryProducts;
import com.zenneto.nammametro.Servers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Trending categories: the home's trending strip, a category's sub-categories and products, the client-side sort. */
@RunWith(RobolectricTestRunner.class)
public class TrendingTest {

    @Before
    public void setUp() {
        ModuleScreens.start();
    }

    /**
     * Returns the product ids in the order the fragment currently holds them, so a sort's result
     * is compared as one list.
     */
    private static List<Integer> productIds(TrendingCategoriesFragment t) {
        List<Integer> ids = new ArrayList<>();
        for (CHEGTrendingCategoryProducts p : t.getProducts()) {
            ids.add(p.getId());
        }
        return ids;
    }

    /**
     * The strip shows the top-level trending categories; one opens with its sub-categories and the products of them,
     * which the sort sheet orders by price, low to high, and back by relevance.
     */
    @Test
    public void aTrendingCategoryShowsItsSubCategoriesAndProductsSortedByPrice() {
        CHEGLandingActivity a = ShopSteps.home("9100000150");
        HomeFragment home = ShopSteps.waitFor(a, HomeFragment.class);
        RecyclerView strip = home.requireView().findViewById(R.id.trendingCategories);
        // Waits for both the adapter and its two categories, since the strip is filled after the
        // home appears.
        Servers.until(() -> strip.getAdapter() != null && strip.getAdapter().getItemCount() == 2);
        ModuleScreens.waitForTexts(a, "Electronics", "Fashion");

        ShopSteps.row(strip, 0).performClick();
        TrendingCategoriesFragment t = ShopSteps.waitFor(a, TrendingCategoriesFragment.class);
        Servers.until(() -> t.getProducts().size() == 5);
        assertEquals("Electronics", t.getCategory().getCategoryName());
        List<String> subs = new ArrayList<>();
        for (CHEGTrendingCategories c : t.getCategoryAdapter().getCurrentList()) {
            subs.add(c.getCategoryName());
        }
        assertEquals(List.of("Smartphones", "Headphones"), subs);
        // The order first served is kept as the relevance order; choosing Relevance must restore
        // exactly this list.
        List<Integer> relevance = List.of(601, 602, 603, 604, 605);
        assertEquals(relevance, productIds(t));

        sort(a, t, R.id.titleLtH);
        // Low to high puts 604 first and 603 last; high to low below gives the exact reverse of
        // this list.
        Servers.until(() -> productIds(t).equals(List.of(604, 605, 602, 601, 603)));
        sort(a, t, R.id.titleHtL);
        Servers.until(() -> productIds(t).equals(List.of(603, 601, 602, 605, 604)));
        sort(a, t, R.id.titleRelevance);
        Servers.until(() -> productIds(t).equals(relevance));
    }

    /** Opens the sort sheet from the toolbar's sort item and taps an option of it. */
    private static void sort(CHEGLandingActivity a, TrendingCategoriesFragment t, int option) {
        shadowOf(a).clickMenuItem(R.id.action_sort);
        // A one-element array lets the lambda keep the sheet it finds, since a lambda cannot
        // assign a local variable.
        TrendingSortBottomSheet[] sheet = new TrendingSortBottomSheet[1];
        // The sheet sits in the page's child manager under its class name as tag, and it needs a
        // view before findViewById can be used.
        Servers.until(() -> (sheet[0] = (TrendingSortBottomSheet) t.getChildFragmentManager()
                .findFragmentByTag("TrendingSortBottomSheet")) != null && sheet[0].getView() != null);
        sheet[0].requireView().findViewById(option).performClick();
        // Waiting for the tag to disappear makes sure this sheet has closed before the next sort
        // opens another one.
        Servers.until(() -> t.getChildFragmentManager().findFragmentByTag("TrendingSortBottomSheet") == null);
    }
}
