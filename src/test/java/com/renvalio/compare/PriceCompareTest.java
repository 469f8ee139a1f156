package com.renvalio.compare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.renvalio.compare.network.model.search.CHEGResult;
import com.zenneto.nammametro.Servers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Product price comparison: a search link compares the product's price at each store of its group. */
@RunWith(RobolectricTestRunner.class)
public class PriceCompareTest {

    @Before
    public void setUp() {
        ShopSteps.start();
    }

    @Test
    public void aProductSearchComparesItsPriceAtEachStoreOfItsGroup() {
        CHEGLandingActivity a = ShopSteps.open("9100000041", ShopSteps.link("search", "smartphone"));
        SearchResultsFragment results = ShopSteps.waitFor(a, SearchResultsFragment.class);
        Servers.until(() -> results.searchViewModel.getSortedResultsLiveData().getValue() != null
                && !results.searchViewModel.getSortedResultsLiveData().getValue().isEmpty());
        List<String> sites = new ArrayList<>();
        for (CHEGResult r : results.searchViewModel.getSortedResultsLiveData().getValue()) {
            assertTrue(r.getProductName(), r.getProductName().contains("Smartphone"));
            assertEquals("electronics", r.getGroupName());
            if (!sites.contains(r.getSiteName())) {
                sites.add(r.getSiteName());
            }
        }
        assertTrue(sites.toString(), sites.containsAll(List.of("Gadget Galaxy", "Volt Mart", "Pixel Point")));
        assertTrue(Servers.texts(a.getWindow().getDecorView()).contains("Gadget Galaxy"));
    }
}
