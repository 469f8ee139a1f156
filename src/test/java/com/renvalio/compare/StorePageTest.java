/*
 * Robolectric tests reach a store's offers page through the search landing. storePage types the
 * store's name, waits for the type-ahead to match and sends the keyboard's done action; it returns
 * once the page's view model holds offers. One test checks the offers, gift cards and tracked
 * store link. One hands a new page a store parcel directly and checks that its child fragment
 * loads gift cards. One opens the coupon-type and discount-range sheets by setting the view
 * model's LiveData flags directly. offerIds and list are lookup helpers for these checks.
 */
package com.renvalio.compare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.renvalio.compare.databinding.DiscountFilterBinding;

import com.renvalio.compare.network.model.home.CHEGOffer;
import com.renvalio.compare.network.model.offers.CHEGCouponFilter;
import com.renvalio.compare.network.model.offers.CHEGDiscountFilter;
import com.zenneto.nammametro.Servers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** A store's page (reached by the search landing's keyboard search on the store's name): offers, gift cards, filters, the store's link. */
@RunWith(RobolectricTestRunner.class)
public class StorePageTest {

    @Before
    public void setUp() {
        ModuleScreens.start();
    }

    /** Opens the search landing from the home's search icon, types the store's name and sends it from the keyboard. */
    static OffersFragment storePage(CHEGLandingActivity a, String store) {
        SearchFragment search = ShopSteps.searchLanding(a);
        EditText input = search.getBinding().includeBinding.searchInput;
        input.setText(store);
        // Advances the clock by 600 ms before polling, so any delayed search started by the typing
        // can run.
        ModuleScreens.pass(Duration.ofMillis(600));
        Servers.until(() -> !search.getStores().isEmpty());
        // With no matched stores the done action opens nothing, so the wait for stores above must
        // come first.
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        OffersFragment page = ShopSteps.waitFor(a, OffersFragment.class);
        // Offers arrive after the fragment appears; returning earlier would make offerIds iterate
        // a null value.
        Servers.until(() -> page.viewModel.getOffers().getValue() != null);
        return page;
    }

    /**
     * Reads ids from the view model's offers LiveData in order, not from the views. Callers must
     * first make sure that value is non-null.
     */
    static List<Integer> offerIds(OffersFragment page) {
        List<Integer> ids = new ArrayList<>();
        for (CHEGOffer o : page.viewModel.getOffers().getValue()) {
            ids.add(o.getId());
        }
        return ids;
    }

    /**
     * Depth-first search that returns the first RecyclerView in child order, counting the view
     * itself, or null if there is none. It finds the coupon-type sheet's list without knowing its
     * id.
     */
    static RecyclerView list(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = list(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aStorePageListsItsOffersAndGiftCardsAndItsOfferLineOpensTheStoreTracked() {
        CHEGLandingActivity a = ShopSteps.home("9100000110");
        OffersFragment page = storePage(a, "Gadget Galaxy");
        assertEquals(List.of(1007, 1008), offerIds(page));
        StoreOffersFragment store = ShopSteps.waitFor(a, StoreOffersFragment.class);
        Servers.until(() -> store.getStore() != null && !store.giftCards.isEmpty());
        assertEquals("Gadget Galaxy", store.binding.codeText.getText().toString());
        assertEquals("Gadget Galaxy Gift Card", store.giftCards.get(0).getProductName());
        ModuleScreens.waitForTexts(a, page.requireView(), "Up to 3% rewards on gadgets", "Rs 1000 off on smartphones", "10% off on headphones");

        // The product-info count is read before the tap, so the later wait shows the tap itself
        // caused a tracking call.
        int tracked = Servers.module.productInfoCount();
        store.binding.rootLayout.performClick();
        CHEGWebViewBottomSheetFragment browser = ShopSteps.waitFor(a, CHEGWebViewBottomSheetFragment.class);
        // Store id 104 is the store the name search resolves to, the same id StoreSearchTest reads
        // from getStoreId().
        assertTrue(browser.getWebUrl(), browser.getWebUrl().startsWith(Servers.module.url() + "store/104"));
        Servers.until(() -> Servers.module.productInfoCount() > tracked);
    }

    /** A store page handed the whole store (no view hands one over: the test does) lists that store's gift cards. */
    @Test
    public void aStorePageHandedTheStoreListsThatStoresGiftCards() {
        CHEGLandingActivity a = ShopSteps.home("9100000112");
        storePage(a, "Gadget Galaxy");
        StoreOffersFragment byName = ShopSteps.waitFor(a, StoreOffersFragment.class);
        Servers.until(() -> byName.getStore() != null);
        // Builds the page's arguments from the store that the by-name page resolved, so the new
        // page gets the same store without a search.
        Bundle args = new Bundle();
        args.putString("page_type", "store");
        args.putParcelable("store", byName.getStore());
        OffersFragment page = new OffersFragment();
        page.setArguments(args);
        // commitNow attaches the fragment synchronously, so its child fragment manager can be
        // polled straight away.
        a.getSupportFragmentManager().beginTransaction().replace(R.id.parentContainer, page).commitNow();
        // The child is found by the tag "StoreOffersFragment"; if the page adds it under another
        // tag, this wait is never satisfied.
        Servers.until(() -> page.getChildFragmentManager().findFragmentByTag("StoreOffersFragment") != null);
        StoreOffersFragment handed = (StoreOffersFragment) page.getChildFragmentManager().findFragmentByTag("StoreOffersFragment");
        Servers.until(() -> handed.viewModel != null && handed.viewModel.giftCardsLiveData.getValue() != null);
        // An empty list yields "none", so a failure shows an assertion mismatch instead of an
        // IndexOutOfBoundsException.
        assertEquals("Gadget Galaxy Gift Card", handed.giftCards.isEmpty() ? "none" : handed.giftCards.get(0).getProductName());
    }

    /** The coupon-type sheet keeps the offers of the checked types; a discount range no offer is in leaves the empty state. */
    @Test
    public void theCouponAndDiscountFiltersNarrowTheOffersAndAFilterLeavingNoneShowsTheEmptyState() {
        CHEGLandingActivity a = ShopSteps.home("9100000111");
        OffersFragment page = storePage(a, "Trendy Threads");
        assertEquals(List.of(1001, 1002), offerIds(page));

        // No view of the page makes this request (networkError opens the coupon-type sheet): the test makes it.
        page.viewModel.getNetworkError().setValue(true);
        CouponTypeBottomSheet types = ShopSteps.waitFor(a, CouponTypeBottomSheet.class);
        // The sheet's RecyclerView is found by walking its view tree with list().
        RecyclerView typeList = list(types.getView());
        // Waiting for both coupon types means the adapter's current list is loaded before it is
        // searched.
        Servers.until(() -> typeList.getAdapter().getItemCount() == 2);
        // The Deal row is found by filter type, not position, so the served order does not matter.
        // The last match wins, and -1 stays if no filter has that type.
        int deal = -1;
        for (int i = 0; i < types.getFilterAdapter().getItemCount(); i++) {
            if ("Deal".equals(((CHEGCouponFilter) types.getFilterAdapter().getCurrentList().get(i)).getFilterType())) {
                deal = i;
            }
        }
        ShopSteps.row(typeList, deal).performClick();
        // Only offer 1002 is of the Deal type, so checking Deal narrows [1001, 1002] to [1002],
        // and the coupon label shows the chosen type.
        Servers.until(() -> offerIds(page).equals(List.of(1002)));
        assertEquals("Deal", page.viewModel.getCouponLabel().getValue());
        types.dismiss();

        // No view of the page makes this request (empty opens the discount sheet): the test makes it.
        page.viewModel.getEmpty().setValue(true);
        OfferDiscountDialogFragment discounts = ShopSteps.waitFor(a, OfferDiscountDialogFragment.class);
        RecyclerView rangeList = discounts.binding.discountList;
        // Found by filter name the same way as the Deal row: the last match wins, and -1 remains
        // if no range is named "Under 20%".
        int under20 = -1;
        for (int i = 0; i < discounts.adapter.getItemCount(); i++) {
            if ("Under 20%".equals(((CHEGDiscountFilter) discounts.adapter.getCurrentList().get(i)).getFilterName())) {
                under20 = i;
            }
        }
        ((DiscountFilterBinding) DataBindingUtil.getBinding(ShopSteps.row(rangeList, under20))).rootLayout.performClick();
        // No offer falls in the under-20% range, so the offers empty; the empty-state view's
        // visibility is then polled separately.
        Servers.until(() -> offerIds(page).isEmpty());
        Servers.until(() -> page.binding.emptyStateBinding.getRoot().getVisibility() == View.VISIBLE);
        // With no offers the list is hidden, and the no-result text is shown in its place.
        assertEquals(View.GONE, page.binding.recyclerView.getVisibility());
        ModuleScreens.waitForTexts(a, page.requireView(), a.getString(R.string.cheg_no_result));
    }
}
