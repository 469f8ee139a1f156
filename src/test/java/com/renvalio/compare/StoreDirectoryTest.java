/*
 * Robolectric tests drive the store directory, which a store link opens. One test waits for the
 * first category tab's stores and checks that four category tabs exist. It then scrolls the list
 * until the view model reports its last page and checks that one more scroll asks for no further
 * page. The other test toggles a store card's favourite twice and checks each change against the
 * module server's favourite list. Both tests read the tab's stores through the fragment's adapter
 * and view model.
 */
package com.renvalio.compare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.renvalio.compare.databinding.StoreItemBinding3;
import com.renvalio.compare.network.model.home.CHEGStore;
import com.zenneto.nammametro.Servers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Store directory: all stores by category tab, paged to the last page, and favourite stores. */
@RunWith(RobolectricTestRunner.class)
public class StoreDirectoryTest {

    @Before
    public void setUp() {
        // Runs before each test, ahead of any screen being opened.
        ModuleScreens.start();
    }

    /**
     * Collects the site names of the tab's stores in list order, so a whole paged result can be
     * compared with one assertEquals.
     */
    private static List<String> names(StoreListFragment tab) {
        List<String> names = new ArrayList<>();
        for (CHEGStore s : tab.getStores()) {
            names.add(s.getSiteName());
        }
        return names;
    }

    /** The metro's "all stores" link opens the directory; scrolling loads pages until one comes back empty. */
    @Test
    public void storeDirectoryShowsEachCategorysStoresAndPagesToTheLastPage() {
        CHEGLandingActivity a = ShopSteps.open("9100000001", ShopSteps.link("store", "all"));
        StoreListFragment2 pager = ShopSteps.waitFor(a, StoreListFragment2.class);
        StoreListFragment tab = ShopSteps.waitFor(a, StoreListFragment.class);
        // The tab fills asynchronously, so waiting for a non-empty adapter makes the tab-title
        // check below meaningful.
        Servers.until(() -> tab.getStoreAdapter().getItemCount() > 0);
        assertTrue(Servers.texts(a.getWindow().getDecorView())
                .containsAll(Arrays.asList("Fashion", "Electronics", "Food & Grocery", "Travel")));
        assertEquals(4, pager.categoryTabs.size());

        RecyclerView list = tab.getBinding().recyclerView;
        // Each poll scrolls 400 px further so the list keeps reaching its end and asking for the
        // next page. Polling stops once the view model reports the last page.
        Servers.until(() -> {
            list.scrollBy(0, 400);
            return tab.viewModel.isLastPage();
        });
        // The last page's reply may still be in flight; waiting for isLoading to clear makes the
        // store list final before it is compared.
        Servers.until(() -> !tab.viewModel.isLoading);
        assertEquals(Arrays.asList("Trendy Threads", "Urban Stride", "Silk Route Sarees"), names(tab));
        assertEquals(3, tab.getStoreAdapter().getItemCount());
        // getCurrentPage() - 1 is taken as the number of pages asked so far. It is recorded before
        // the extra scroll so the count after it must be the same.
        int pagesAsked = tab.viewModel.getCurrentPage() - 1;
        list.scrollBy(0, 400);
        Servers.until(() -> !tab.viewModel.isLoading);
        assertEquals("no page is asked after the last", pagesAsked, tab.viewModel.getCurrentPage() - 1);
    }

    /** The heart on a store card adds the store to the user's favourites; a second tap removes it. */
    @Test
    public void aStoreFavouriteToggledTwiceIsAddedThenRemoved() {
        CHEGLandingActivity a = ShopSteps.open("9100000002", ShopSteps.link("store", "all"));
        StoreListFragment tab = ShopSteps.waitFor(a, StoreListFragment.class);
        RecyclerView list = tab.getBinding().recyclerView;
        // getChildAt(0) returns null until the RecyclerView has laid out a card, hence the wait.
        Servers.until(() -> list.getChildCount() > 0);
        View card = list.getChildAt(0);
        // The card's data binding holds the CHEGStore it was bound with, which is the store the
        // logo tap acts on.
        StoreItemBinding3 item = DataBindingUtil.getBinding(card);
        CHEGStore store = item.mStore;
        assertEquals("Trendy Threads", store.getSiteName());

        // The server's favourite list for this user is polled for store id 101, so the check does
        // not rest on the UI alone.
        item.logo.performClick();
        Servers.until(() -> Servers.module.favouriteStores("9100000002").contains(101));
        assertTrue(tab.getStores().get(0).isFav());

        // A second tap on the same card must undo the first: the id leaves the server's list and
        // isFav clears again.
        item.logo.performClick();
        Servers.until(() -> !Servers.module.favouriteStores("9100000002").contains(101));
        assertFalse(tab.getStores().get(0).isFav());
    }
}
