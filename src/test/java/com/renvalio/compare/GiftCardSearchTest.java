package com.renvalio.compare;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.Window;

import com.renvalio.compare.network.model.giftcard.GiftCard;
import com.zenneto.nammametro.Servers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import java.util.ArrayList;
import java.util.List;

/** Gift-card search, opened from the gift-card list's search item: cards by name (every category's), and none for a name that matches nothing. */
@RunWith(RobolectricTestRunner.class)
public class GiftCardSearchTest {

    @Before
    public void setUp() {
        ModuleScreens.start();
    }

    private static List<String> names(GiftCardSearchFragment s) {
        List<String> names = new ArrayList<>();
        for (Object g : s.getSearchAdapter().getCurrentList()) {
            names.add(((GiftCard) g).getProductName());
        }
        return names;
    }

    /**
     * Opens the module at the gift cards (a gift-card link) and the gift-card search from the list's search action and waits for its opening search (empty
     * text), so that a later query's results are not replaced by it.
     */
    static GiftCardSearchFragment openSearch(String userId) {
        CHEGLandingActivity a = ModuleScreens.open(userId, "metro-session-" + userId, ModuleScreens.deepLink("giftcard", "all"));
        ModuleScreens.waitFor(a, GiftCardListFragment.class);
        a.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(R.id.action_search));
        GiftCardSearchFragment search = ModuleScreens.waitFor(a, GiftCardSearchFragment.class);
        Servers.until(() -> search.binding.loadingBinding.getRoot().getVisibility() == View.GONE);
        return search;
    }

    @Test
    public void giftCardSearchFindsCardsByNameAndShowsTheEmptyStateForNoMatch() {
        GiftCardSearchFragment search = openSearch("9100000091");
        search.binding.searchInput.setText("basket");
        Servers.until(() -> names(search).equals(List.of("Fresh Basket Gift Card")));
        assertEquals(View.VISIBLE, search.binding.resultsList.getVisibility());

        search.binding.searchInput.setText("qqqq");
        Servers.until(() -> names(search).isEmpty());
        assertEquals(View.VISIBLE, search.binding.emptyStateBinding.getRoot().getVisibility());
    }

    @Test
    public void aNameMatchingCardsOfSeveralCategoriesShowsEveryMatch() {
        GiftCardSearchFragment search = openSearch("9100000092");
        search.binding.searchInput.setText("gift card");
        // Cards of all four categories match; each shows.
        Servers.until(() -> names(search).equals(List.of("Trendy Threads Gift Card", "Gadget Galaxy Gift Card",
                "Fresh Basket Gift Card", "Metro Trips Gift Card", "Skyline Stays Gift Card")));
    }
}
