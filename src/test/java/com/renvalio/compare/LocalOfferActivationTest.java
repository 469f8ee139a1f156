/*
 * Covers the card-linked offers tab under Robolectric. Both tests open the tab through
 * localOffers, which waits for all five offers, and then find a merchant's row with indexOf. One
 * test taps an offer's logo and checks that the activation sheet saves the interest. The other
 * taps a row, which opens the story pager, and presses the favourite button on the page that is
 * showing.
 */
package com.renvalio.compare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.renvalio.compare.databinding.LocalOffersBinding;
import com.renvalio.compare.network.model.home.CHEGLocalOffers;
import com.zenneto.nammametro.Servers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Local (card-linked) offers: activating an offer and saving the interest, and the offers' story pager. */
@RunWith(RobolectricTestRunner.class)
public class LocalOfferActivationTest {

    /**
     * Runs before each test, so every test starts with the servers up and the network reporting
     * internet.
     */
    @Before
    public void setUp() {
        ModuleScreens.start();
    }

    /**
     * Switches the bottom navigation to the offers tab and waits until exactly five offers are
     * listed. Row positions are only looked up once the whole list is present; with any other
     * count, the wait keeps running until it fails.
     */
    private static LocalOffersFragment localOffers(CHEGLandingActivity a) {
        a.binding.bottomNavigationView.setSelectedItemId(R.id.navigation_clo);
        LocalOffersFragment all = ShopSteps.waitFor(a, LocalOffersFragment.class);
        Servers.until(() -> all.adapter.getItemCount() == 5);
        return all;
    }

    /**
     * Returns the adapter position of the first offer from this merchant, scanning in list order.
     */
    private static int indexOf(LocalOffersFragment all, String merchant) {
        for (int i = 0; i < all.adapter.getItemCount(); i++) {
            if (merchant.equals(((CHEGLocalOffers) all.adapter.getCurrentList().get(i)).getMerchantName())) {
                return i;
            }
        }
        // Failing with the merchant's name gives a clearer message than returning -1 and then
        // failing on the row lookup.
        throw new AssertionError("no offer of " + merchant);
    }

    /** An in-store offer's add button opens the activation sheet, which saves the user's interest in it. */
    @Test
    public void anInStoreOffersAddButtonActivatesItAndSavesTheInterest() {
        CHEGLandingActivity a = ShopSteps.home("9100000180");
        LocalOffersFragment all = localOffers(a);
        RecyclerView list = all.binding.recyclerView;
        View row = ShopSteps.row(list, indexOf(all, "Spice Kitchen"));
        ((LocalOffersBinding) DataBindingUtil.getBinding(row)).logo.performClick();

        // The sheet must open for the merchant whose row was tapped, with the offer marked as
        // added.
        OfferActivateSheet sheet = ShopSteps.waitFor(a, OfferActivateSheet.class);
        assertEquals("Spice Kitchen", sheet.offers.getMerchantName());
        assertTrue(sheet.offers.isAdded());
        // Saving the interest finishes later, so the test waits for a result and then requires it
        // to report success.
        Servers.until(() -> sheet.viewModel.clSaveInterest.getValue() != null);
        assertTrue(sheet.viewModel.clSaveInterest.getValue().isSuccess());
        assertEquals("Spice Kitchen", sheet.binding.primaryText.getText().toString());
    }

    /** Tapping an offer opens the story pager at it; the story's favourite button saves the interest and goes. */
    @Test
    public void anOffersStoryOpensInThePagerAndItsFavouriteSavesTheInterest() {
        CHEGLandingActivity a = ShopSteps.home("9100000181");
        LocalOffersFragment all = localOffers(a);
        ShopSteps.row(all.binding.recyclerView, indexOf(all, "Fresh Basket")).performClick();

        // The pager holds all five offers, not just the tapped one.
        OfferPagerFragment2 pager = ShopSteps.waitFor(a, OfferPagerFragment2.class);
        assertEquals(5, pager.offers.size());
        // The pager must open at the tapped offer. Fresh Basket is second in the list (Spice
        // Kitchen, Fresh Basket, ...), so it is page 1.
        Servers.until(() -> pager.binding.viewPager.getCurrentItem() == 1);
        // A one-element array lets the lambda assign the found page, since a lambda cannot assign
        // to a local variable. If more than one child is resumed, the last one found wins.
        OfferDetailFragment[] story = new OfferDetailFragment[1];
        Servers.until(() -> {
            for (androidx.fragment.app.Fragment f : pager.getChildFragmentManager().getFragments()) {
                if (f instanceof OfferDetailFragment && f.isResumed()) {
                    story[0] = (OfferDetailFragment) f;
                }
            }
            return story[0] != null;
        });
        assertEquals("Fresh Basket", story[0].binding.codeText.getText().toString());
        story[0].binding.favoriteButton.performClick();
        // Once the interest is saved, the story hides its favourite button; the test waits for
        // that.
        Servers.until(() -> story[0].binding.favoriteButton.getVisibility() == View.GONE);
    }
}
