/*
 * Checks that the card-linked offers tab lists every offer. The test opens the module home,
 * switches the bottom navigation to the offers tab, and waits for the tab's container and then its
 * all-offers list. It then reads the merchant names straight from the adapter's current list.
 */
package com.renvalio.compare;

import static org.junit.Assert.assertEquals;

import com.renvalio.compare.network.model.home.CHEGLocalOffers;
import com.zenneto.nammametro.Servers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Local (card-linked) offers tab of the bottom navigation: all offers, activated and redeemed. */
@RunWith(RobolectricTestRunner.class)
public class LocalOffersTest {

    @Before
    public void setUp() {
        ModuleScreens.start();
    }

    @Test
    public void theLocalOffersTabListsEveryCardLinkedOffer() {
        CHEGLandingActivity a = ShopSteps.home("9100000081");
        a.binding.bottomNavigationView.setSelectedItemId(R.id.navigation_clo);
        // The container is waited for first; the all-offers list is found once it is added under
        // it.
        ShopSteps.waitFor(a, MyCloOffersFragment.class);
        LocalOffersFragment all = ShopSteps.waitFor(a, LocalOffersFragment.class);
        Servers.until(() -> all.adapter.getItemCount() > 0);
        List<String> merchants = new ArrayList<>();
        for (Object o : all.adapter.getCurrentList()) {
            merchants.add(((CHEGLocalOffers) o).getMerchantName());
        }
        // The comparison covers order as well, so all five merchants must appear in this order.
        assertEquals(Arrays.asList("Spice Kitchen", "Fresh Basket", "Skyline Stays", "Urban Stride", "Metro Trips"), merchants);
    }
}
