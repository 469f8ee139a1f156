package com.renvalio.compare;

import static org.junit.Assert.assertEquals;

import android.view.View;
import androidx.databinding.DataBindingUtil;

import com.renvalio.compare.databinding.CategoryItemBinding5;
import com.renvalio.compare.network.model.home.CHEGCategory;
import com.zenneto.nammametro.Servers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Categories: the list, its name filter, favourite categories and a category's offers. */
@RunWith(RobolectricTestRunner.class)
public class CategoriesTest {

    @Before
    public void setUp() {
        ModuleScreens.start();
    }

    private static List<String> names(CategoryListFragment list) {
        List<String> names = new ArrayList<>();
        for (Object c : list.adapter.getCurrentList()) {
            names.add(((CHEGCategory) c).getCategoryName());
        }
        return names;
    }

    /** The "all categories" link lists the categories; the name filter narrows them, to none when nothing matches. */
    @Test
    public void categoriesListAndFilterByName() {
        CHEGLandingActivity a = ShopSteps.open("9100000021", ShopSteps.link("category", "all"));
        CategoryListFragment list = ShopSteps.waitFor(a, CategoryListFragment.class);
        Servers.until(() -> list.adapter.getItemCount() == 4);
        assertEquals(Arrays.asList("Fashion", "Electronics", "Food & Grocery", "Travel"), names(list));

        list.binding.headerBinding.searchInput.setText("elec");
        Servers.until(() -> list.adapter.getItemCount() == 1);
        assertEquals(List.of("Electronics"), names(list));

        list.binding.headerBinding.searchInput.setText("zzz");
        Servers.until(() -> list.binding.recyclerView.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, list.binding.progressView.getVisibility());

        list.binding.headerBinding.searchInput.setText("");
        Servers.until(() -> list.adapter.getItemCount() == 4 && list.binding.recyclerView.getVisibility() == View.VISIBLE);
    }

    private static CategoryItemBinding5 row(CategoryListFragment list, int position) {
        return DataBindingUtil.getBinding(ShopSteps.row(list.binding.recyclerView, position));
    }

    /**
     * The heart on a category adds it to the favourites and the refreshed list shows it first; a second tap removes
     * it and it goes back to its place. A tap on the row opens its offers.
     */
    @Test
    public void aCategoryFavouriteToggledTwiceAndItsOffersOpen() {
        CHEGLandingActivity a = ShopSteps.open("9100000022", ShopSteps.link("category", "all"));
        CategoryListFragment list = ShopSteps.waitFor(a, CategoryListFragment.class);
        Servers.until(() -> list.adapter.getItemCount() == 4);
        assertEquals("Electronics", row(list, 1).mCategory.getCategoryName());

        row(list, 1).arrow.performClick();
        Servers.until(() -> Servers.module.favouriteCategories("9100000022").contains(2));
        Servers.until(() -> names(list).get(0).equals("Electronics") && list.getCategories().get(0).isFav());
        row(list, 0).arrow.performClick();
        Servers.until(() -> !Servers.module.favouriteCategories("9100000022").contains(2));
        Servers.until(() -> names(list).get(1).equals("Electronics") && !list.getCategories().get(1).isFav());

        row(list, 1).getRoot().performClick();
        ShopSteps.waitFor(a, BestDealFragment.class);
    }
}
