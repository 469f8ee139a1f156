package com.renvalio.compare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.renvalio.compare.databinding.GiftCardItemBinding2;
import com.renvalio.compare.network.model.banner.CHEGBanner;
import com.renvalio.compare.network.model.giftcard.GiftCard;
import com.zenneto.nammametro.Servers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * Browse gift cards: the home's "Gift Cards" shortcut opens the list, a tab per category with its card grid,
 * and a card from the grid, a search result or a store page opens its buy page.
 */
@RunWith(RobolectricTestRunner.class)
// The window at the size ModuleScreens.texts lays it out (1080x2280 px): laid out at two sizes, the pager's scroll to
// a tab overshoots its page.
@Config(qualifiers = "w360dp-h760dp-xxhdpi")
public class GiftCardBrowseTest {

    @Before
    public void setUp() {
        ModuleScreens.start();
    }

    /** The row of the list whose texts include the text, once the list shows it. */
    private static View rowWith(RecyclerView list, String text) {
        View[] found = new View[1];
        try {
            Servers.until(() -> {
                try {
                    for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                        View row = ShopSteps.row(list, i);
                        if (String.join("\n", Servers.texts(row)).contains(text)) {
                            found[0] = row;
                            return true;
                        }
                    }
                } catch (IndexOutOfBoundsException e) {
                    // The list is being replaced; look again.
                }
                return false;
            });
        } catch (AssertionError e) {
            throw new AssertionError("no row with " + text + " in " + ShopSteps.lists(list), e);
        }
        return found[0];
    }

    /** The row of the gift card with the name, once the list holds it. */
    private static View cardRow(RecyclerView list, String name) {
        int[] at = {-1};
        Servers.until(() -> {
            if (!(list.getAdapter() instanceof androidx.recyclerview.widget.ListAdapter)) {
                return false;
            }
            List<?> cards = ((androidx.recyclerview.widget.ListAdapter<?, ?>) list.getAdapter()).getCurrentList();
            for (int i = 0; i < cards.size(); i++) {
                if (name.equals(((GiftCard) cards.get(i)).getProductName())) {
                    at[0] = i;
                    return true;
                }
            }
            return false;
        });
        return ShopSteps.row(list, at[0]);
    }

    /** The grid page of the category, once the pager has made it (a layout pass makes the pages). */
    private static GiftCardFragment page(CHEGLandingActivity a, GiftCardListFragment list, int catId) {
        GiftCardFragment[] found = new GiftCardFragment[1];
        Servers.until(() -> {
            ModuleScreens.texts(a);
            for (GiftCardFragment f : ModuleScreens.findAll(list.getChildFragmentManager(), GiftCardFragment.class)) {
                if (f.getCatId() == catId && f.isResumed()) {
                    found[0] = f;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static List<String> names(GiftCardFragment grid) {
        List<String> names = new ArrayList<>();
        for (GiftCard g : grid.getAdapter().getCurrentList()) {
            names.add(g.getProductName());
        }
        return names;
    }

    /** Taps the first view of the row that takes taps (the row itself or its card). */
    private static void click(View row) {
        View target = tappable(row);
        if (target == null) {
            throw new AssertionError("nothing to tap in the row");
        }
        target.performClick();
    }

    private static View tappable(View view) {
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = tappable(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
    private static GiftCardBuyNowFragment buyPage(CHEGLandingActivity a, int productId) {
        GiftCardBuyNowFragment buy = ModuleScreens.waitFor(a, GiftCardBuyNowFragment.class);
        Servers.until(() -> buy.getGiftCard() != null && buy.binding.chipGroup.getChildCount() > 0);
        assertEquals(Integer.valueOf(productId), buy.getGiftCard().getProductId());
        return buy;
    }

    @Test
    public void theGiftCardsShortcutShowsATabPerCategoryWithItsCardsAndACardOpensItsBuyPage() {
        CHEGLandingActivity a = ModuleScreens.home("9200000100");
        HomeFragment home = ModuleScreens.waitFor(a, HomeFragment.class);
        rowWith(home.binding.sheetInclude.recyclerView, "Gift Cards").performClick();

        GiftCardListFragment list = ModuleScreens.waitFor(a, GiftCardListFragment.class);
        Servers.until(() -> list.binding.tabLayout.getTabCount() == 4);
        List<String> tabs = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            tabs.add(String.join("", Servers.texts(list.binding.tabLayout.getTabAt(i).getCustomView())));
        }
        assertEquals(List.of("Fashion", "Electronics", "Food & Grocery", "Travel"), tabs);
        // The banners placed on the gift-card page show above the tabs.
        Servers.until(() -> list.getChildFragmentManager().findFragmentById(R.id.frameBanner) instanceof BannerTabFragment);
        List<String> banners = new ArrayList<>();
        for (CHEGBanner b : ((BannerTabFragment) list.getChildFragmentManager().findFragmentById(R.id.frameBanner)).getBanners()) {
            banners.add(b.getTitle());
        }
        assertEquals(List.of("Gift cards from Rs 100"), banners);
        GiftCardFragment fashion = page(a, list, 1);
        Servers.until(() -> names(fashion).equals(List.of("Trendy Threads Gift Card")));
        list.binding.tabLayout.getTabAt(1).select();
        GiftCardFragment electronics = page(a, list, 2);
        Servers.until(() -> names(electronics).equals(List.of("Gadget Galaxy Gift Card")));
        list.binding.tabLayout.getTabAt(2).select();
        GiftCardFragment food = page(a, list, 3);
        Servers.until(() -> names(food).equals(List.of("Fresh Basket Gift Card")));

        list.binding.tabLayout.getTabAt(3).select();
        GiftCardFragment travel = page(a, list, 4);
        // The grid asks for the next page as its end comes into view, until a page brings no cards.
        Servers.until(() -> {
            ModuleScreens.texts(a);
            return names(travel).equals(List.of("Metro Trips Gift Card", "Skyline Stays Gift Card"));
        });
        assertEquals(View.VISIBLE, travel.binding.recyclerView.getVisibility());

        GiftCardItemBinding2 card = DataBindingUtil.getBinding(cardRow(travel.binding.recyclerView, "Skyline Stays Gift Card"));
        card.container.performClick();
        GiftCardBuyNowFragment buy = buyPage(a, 505);
        List<String> chips = new ArrayList<>();
        for (int i = 0; i < buy.binding.chipGroup.getChildCount(); i++) {
            chips.add(((Chip) buy.binding.chipGroup.getChildAt(i)).getText().toString());
        }
        assertTrue(chips.toString(), chips.get(0).contains("1,000") && chips.get(chips.size() - 1).equals("Other"));
    }

    @Test
    public void aGiftCardFoundBySearchOrOnAStorePageOpensItsBuyPage() {
        GiftCardSearchFragment search = GiftCardSearchTest.openSearch("9200000101");
        CHEGLandingActivity a = (CHEGLandingActivity) search.requireActivity();
        search.binding.searchInput.setText("basket");
        click(cardRow(search.binding.resultsList, "Fresh Basket Gift Card"));
        buyPage(a, 503);

        // A store's page, reached by the search landing's keyboard search on the store's name, lists its cards.
        CHEGLandingActivity b = ModuleScreens.home("9200000102");
        StorePageTest.storePage(b, "Gadget Galaxy");
        StoreOffersFragment store = ModuleScreens.waitFor(b, StoreOffersFragment.class);
        click(cardRow(store.binding.itemsList, "Gadget Galaxy Gift Card"));
        buyPage(b, 502);
    }
}
