/*
 * Opens the module through a search link for "smartphone" and checks the sorted results: each is a
 * smartphone in the electronics group, and the results span the expected stores. A second test
 * taps the first result's offer line and reads the store sheet's footer and the HTML its web view
 * loaded.
 */
package com.renvalio.compare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.renvalio.compare.databinding.SearchItemBinding;
import com.renvalio.compare.network.model.search.CHEGResult;
import com.zenneto.nammametro.Servers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

/** Product price comparison: a search link compares the product's price at each store of its group. */
@RunWith(RobolectricTestRunner.class)
public class PriceCompareTest {

    @Before
    public void setUp() {
        ModuleScreens.start();
    }

    @Test
    public void aProductSearchComparesItsPriceAtEachStoreOfItsGroup() {
        CHEGLandingActivity a = ShopSteps.open("9100000041", ShopSteps.link("search", "smartphone"));
        SearchResultsFragment results = ShopSteps.waitFor(a, SearchResultsFragment.class);
        // The check handles both a null value and an empty list before the results are read.
        Servers.until(() -> results.searchViewModel.getSortedResultsLiveData().getValue() != null
                && !results.searchViewModel.getSortedResultsLiveData().getValue().isEmpty());
        List<String> sites = new ArrayList<>();
        for (CHEGResult r : results.searchViewModel.getSortedResultsLiveData().getValue()) {
            assertTrue(r.getProductName(), r.getProductName().contains("Smartphone"));
            assertEquals("electronics", r.getGroupName());
            // sites keeps each site name once, in the order it was first seen.
            if (!sites.contains(r.getSiteName())) {
                sites.add(r.getSiteName());
            }
        }
        // containsAll lets the results include more stores than these three, while the loop above
        // still requires every result to be an electronics smartphone.
        assertTrue(sites.toString(), sites.containsAll(List.of("Gadget Galaxy", "Volt Mart", "Pixel Point")));
        // The store name must also appear among the activity's view texts, not just in the data.
        assertTrue(Servers.texts(a.getWindow().getDecorView()).contains("Gadget Galaxy"));
    }

    /** The store's offer line on a compared result opens the store's terms sheet, with the store's details and terms from the server. */
    @Test
    public void aResultsStoreTermsOpenInTheTermsSheet() {
        CHEGLandingActivity a = ShopSteps.open("9100000042", ShopSteps.link("search", "smartphone"));
        SearchResultsFragment results = ShopSteps.waitFor(a, SearchResultsFragment.class);
        RecyclerView list = results.getBinding().searchResultsRecycler;
        Servers.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        SearchItemBinding first = DataBindingUtil.getBinding(ShopSteps.row(list, 0));
        assertEquals("Up to 3% rewards on gadgets", first.titleView.getText().toString());

        first.titleView.performClick();
        StoreDetailBottomSheet terms = ShopSteps.waitFor(a, StoreDetailBottomSheet.class);
        // The sheet's footer gets the offer line once the store's details arrive, which marks the
        // load as done.
        Servers.until(() -> "Up to 3% rewards on gadgets".equals(terms.getBinding().footerText.getText().toString()));
        // ShadowWebView records the last loadDataWithBaseURL call, giving the HTML and base URL
        // the sheet loaded.
        ShadowWebView.LoadDataWithBaseURL page = shadowOf(terms.getBinding().webView).getLastLoadDataWithBaseURL();
        // The terms HTML is loaded with the asset stylesheet as its base URL, so relative
        // references resolve against the app's assets.
        assertEquals("file:///android_asset/font.css", page.baseUrl);
        assertTrue(page.data, page.data.contains("Rewards confirmed after the return window."));
    }
}
