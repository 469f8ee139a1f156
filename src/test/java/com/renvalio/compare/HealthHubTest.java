/*
 * Drives the module's health hub under Robolectric: each test opens the module with the HEALTH
 * component and waits for the hub fragment and its filter list. The first test then reads the
 * filter chips, banner and hint, and taps a chip to filter the cards. The second test searches for
 * a deal card, opens it, and checks the deep-link page event the tap records. Each test uses its
 * own user id.
 */
package com.renvalio.compare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.renvalio.compare.databinding.HealthFilterBinding;
import com.renvalio.compare.network.model.health.CHEGHealth;
import com.renvalio.compare.network.model.health.CHEGHealthFilter;
import com.zenneto.nammametro.Servers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Health hub: a payload component other than the stores opens the health cards, their banners and type filters. */
@RunWith(RobolectricTestRunner.class)
public class HealthHubTest {

    /**
     * Runs before each test, so every test starts with the servers up and the emulated network
     * reporting internet (see ModuleScreens.start).
     */
    @Before
    public void setUp() {
        ModuleScreens.start();
    }

    @Test
    public void theHealthHubShowsItsCardsBannersAndFiltersByType() {
        CHEGLandingActivity a = ShopSteps.open("9100000031", "HEALTH", "");
        HealthFilterFragment hub = ShopSteps.waitFor(a, HealthFilterFragment.class);
        // Waiting for a HealthFilterAdapter with items, not just any adapter, ensures the filter
        // list has arrived before getFilterAdapter().getCurrentList() is read below.
        Servers.until(() -> hub.binding.recyclerView.getAdapter() instanceof HealthFilterAdapter
                && hub.binding.recyclerView.getAdapter().getItemCount() > 0);
        List<String> filters = new ArrayList<>();
        for (Object f : hub.getFilterAdapter().getCurrentList()) {
            filters.add(((CHEGHealthFilter) f).getType());
        }
        // assertEquals on lists compares order too, so "All" must come first and the three types
        // must follow in this order.
        assertEquals(Arrays.asList("All", "Food", "Fitness", "Travel"), filters);
        assertEquals(View.VISIBLE, hub.binding.frameContainer.getVisibility());
        assertEquals(1, hub.getBannerList().size());
        assertEquals("Fresh Basket", hub.binding.hintView.getText().toString());

        // Row 2 is the third filter; with the order asserted above ("All", "Food", "Fitness",
        // "Travel"), that is the Fitness chip.
        HealthFilterBinding fitness = DataBindingUtil.getBinding(ShopSteps.row(hub.binding.recyclerView, 2));
        fitness.chip.performClick();
        // The filtered list is iterated right below, so the test waits until it has a value rather
        // than risking a null.
        Servers.until(() -> hub.getHealthViewModel().filteredHealth.getValue() != null);
        List<String> shown = new ArrayList<>();
        for (CHEGHealth h : hub.getHealthViewModel().filteredHealth.getValue()) {
            shown.add(h.getDisplayName());
        }
        // The Fitness filter must leave exactly these two cards, in this order.
        assertEquals(Arrays.asList("Urban Stride", "Skyline Stays"), shown);
    }

    /** A deal card (Urban Stride, coupon 1003) found by the hub's search opens as a deal link, not as a store link with the coupon's id. */
    @Test
    public void aDealCardOpensItsDealLink() {
        CHEGLandingActivity a = ShopSteps.open("9100000032", "HEALTH", "");
        HealthFilterFragment hub = ShopSteps.waitFor(a, HealthFilterFragment.class);
        Servers.until(() -> hub.binding.recyclerView.getAdapter() instanceof HealthFilterAdapter);
        hub.binding.searchInput.setText("fitness shoes");
        // With the text "fitness shoes", the suggestions must narrow to one card, so row 0 below
        // is that card.
        Servers.until(() -> hub.getHealthAdapter().getItemCount() == 1);
        ShopSteps.row(hub.binding.suggestionList, 0).performClick();
        ShopSteps.waitFor(a, CHEGWebViewBottomSheetFragment.class);
        // The deep link's page event names the link it followed
        Servers.until(() -> Servers.module.impressions().stream().anyMatch(e -> e.contains("\"page_name\":\"deeplink\"")));
        // The trailing quote makes id=1003 end the JSON string value, so the link must name the
        // deal itself, with type=deal.
        assertTrue(Servers.module.impressions().toString(), Servers.module.impressions().stream()
                .anyMatch(e -> e.contains("\"page_name\":\"deeplink\"") && e.contains("?type=deal&id=1003\"")));
    }
}
