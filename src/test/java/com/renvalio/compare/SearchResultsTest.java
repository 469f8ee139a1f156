package com.renvalio.compare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.renvalio.compare.databinding.RecentSearchBinding;
import com.renvalio.compare.network.model.search.CHEGRecentSearch;
import com.renvalio.compare.network.model.search.CHEGResult;
import com.zenneto.nammametro.Servers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Product price comparison from the search landing: after every store's results, the search's offers and gift cards. */
@RunWith(RobolectricTestRunner.class)
public class SearchResultsTest {

    @Before
    public void setUp() {
        ModuleScreens.start();
    }

    @Test
    public void aRecentProductSearchShowsItsStoresResultsThenTheOffersAndGiftCardsForIt() {
        CHEGLandingActivity a = ShopSteps.home("9100000200");
        // A search sent from the landing's keyboard is kept as a recent search; tapping it compares the product
        SearchResultsFragment results = compareRecent(a, "smartphone");
        CompareViewModel vm = results.searchViewModel;
        List<String> sites = new ArrayList<>();
        for (CHEGResult r : vm.getResultsLiveData().getValue()) {
            sites.add(r.getSiteName());
        }
        assertTrue(sites.toString(), sites.containsAll(List.of("Gadget Galaxy", "Volt Mart", "Pixel Point")));

        // Then the offers and gift cards of the product's category, each row as its list binds it
        List<String> wanted = List.of("Rs 1000 OFF", "10% OFF", "Rs 500 OFF", "No-cost EMI", "12% OFF", "Free gift",
                "Gadget Galaxy Gift Card");
        try {
            Servers.until(() -> shown(a, results).containsAll(wanted));
        } catch (AssertionError e) {
            throw new AssertionError("shown " + shown(a, results), e);
        }
        assertEquals(6, results.getBinding().offerRecycler.getAdapter().getItemCount());
        assertEquals(1, results.getBinding().giftCardRecycler.getAdapter().getItemCount());
    }

    /** A second product the same user compares is looked up at its own stores, not answered with the first's results. */
    @Test
    public void aSecondProductComparedByTheSameUserShowsItsOwnStoresResults() {
        assertTrue(compare(ShopSteps.home("9100000201"), "headphones").toString().contains("Volt Mart"));
        assertEquals(List.of("Swift Runner Sneakers at Urban Stride", "Swift Runner Sneakers at Trendy Threads"),
                compare(ShopSteps.home("9100000201"), "runner"));
    }

    /** A product no store sells hides the similar products, not the stores grid. */
    @Test
    public void aProductNoStoreSellsHidesTheSimilarProductsButNotTheStores() {
        SearchResultsFragment results = compareRecent(ShopSteps.home("9100000202"), "teapot");
        Servers.until(() -> results.searchViewModel.getSortedResultsLiveData().getValue() != null);
        assertTrue(results.getBinding().footerList.getAdapter().getItemCount() > 0);
        assertEquals(View.VISIBLE, results.getBinding().footerList.getVisibility());
    }

    /**
     * Keeps the product as a recent search from the landing's keyboard; the landing opened again lists it, and
     * tapping it compares the product. Returns the results screen once every store has answered.
     */
    private static SearchResultsFragment compareRecent(CHEGLandingActivity a, String product) {
        SearchFragment first = ShopSteps.searchLanding(a);
        EditText input = first.getBinding().includeBinding.searchInput;
        input.setText(product);
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        a.getOnBackPressedDispatcher().onBackPressed();
        Servers.until(() -> !first.isAdded());
        RecyclerView recent = ShopSteps.searchLanding(a).getBinding().thirdRecyclerView;
        Servers.until(() -> recent.getAdapter() != null && recent.getAdapter().getItemCount() > 0);
        List<String> kept = new ArrayList<>();
        for (CHEGRecentSearch r : ((RecentSearchAdapter) recent.getAdapter()).getCurrentList()) {
            kept.add(r.getSearch_item());
        }
        assertTrue(kept.toString(), kept.contains(product));
        assertEquals(View.VISIBLE, recent.getVisibility());
        ((RecentSearchBinding) DataBindingUtil.getBinding(ShopSteps.row(recent, kept.indexOf(product)))).getRoot().performClick();
        SearchResultsFragment results = ShopSteps.waitFor(a, SearchResultsFragment.class);
        CompareViewModel vm = results.searchViewModel;
        Servers.until(() -> vm.getExpectedCount().getValue() > 0
                && vm.getExpectedCount().getValue().equals(vm.getCompletedCount().getValue()));
        return results;
    }

    /** Compares the product from a recent search and returns its rows as "product at store". */
    private static List<String> compare(CHEGLandingActivity a, String product) {
        CompareViewModel vm = compareRecent(a, product).searchViewModel;
        List<String> rows = new ArrayList<>();
        for (CHEGResult r : vm.getResultsLiveData().getValue()) {
            rows.add(r.getProductName() + " at " + r.getSiteName());
        }
        return rows;
    }

    /** The texts the fragment's screen shows, after a layout pass of the activity. */
    private static List<String> shown(CHEGLandingActivity a, Fragment f) {
        ModuleScreens.texts(a);
        return Servers.texts(f.getView());
    }
}
