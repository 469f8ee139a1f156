package com.renvalio.compare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import com.zenneto.nammametro.Servers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Best deals: the loader once the offers are in, and the filter sheet (the empty state: BestDealsTest's search). */
@RunWith(RobolectricTestRunner.class)
public class BestDealFilterTest {

    @Before
    public void setUp() {
        ModuleScreens.start();
    }

    /**
     * All deals hide the loader when the offers arrive; the filter sheet opens on the view model's filter request
     * and applies with nothing chosen to every offer.
     */
    @Test
    public void allDealsHideTheLoaderAndTheFilterSheetAppliedWithNothingChosenKeepsEveryOffer() {
        CHEGLandingActivity a = ShopSteps.open("9100000170", ShopSteps.link("deal", "all"));
        BestDealFragment deals = ShopSteps.waitFor(a, BestDealFragment.class);
        Servers.until(() -> deals.getOffersAdapter().getItemCount() == 24
                && deals.getBinding().loadingBinding.getRoot().getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, deals.getBinding().recyclerView.getVisibility());
        assertFalse(deals.getBinding().emptyResultBinding.getRoot().getVisibility() == View.VISIBLE);

        // The sheet opens on the view model's request (refreshing = true); no view of this page's binding makes it
        // (setToolbarState binds nothing), so the test makes the request the page's filter control would.
        deals.getBestDealViewModel().getRefreshing().setValue(true);
        BestDealFilterFragment[] sheet = new BestDealFilterFragment[1];
        Servers.until(() -> (sheet[0] = (BestDealFilterFragment) deals.getChildFragmentManager()
                .findFragmentByTag("BestDealFilterFragment")) != null && sheet[0].getBinding() != null);
        assertEquals(Boolean.FALSE, deals.getBestDealViewModel().getRefreshing().getValue());
        sheet[0].getBinding().primaryButton.performClick();
        Servers.until(() -> deals.getChildFragmentManager().findFragmentByTag("BestDealFilterFragment") == null);
        assertEquals(24, deals.getBestDealViewModel().offers.getValue().size());
    }
}
