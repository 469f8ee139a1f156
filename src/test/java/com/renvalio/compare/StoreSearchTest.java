package com.renvalio.compare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.renvalio.compare.network.model.home.CHEGStore;
import com.zenneto.nammametro.Servers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Search landing type-ahead: typed text shows the matching stores and gift cards; the keyboard search opens a store. */
@RunWith(RobolectricTestRunner.class)
public class StoreSearchTest {

    @Before
    public void setUp() {
        ModuleScreens.start();
    }

    @Test
    public void typingShowsMatchingStoresAndGiftCardsAndTheKeyboardSearchOpensTheStorePage() {
        CHEGLandingActivity a = ShopSteps.home("9100000100");
        SearchFragment search = ShopSteps.searchLanding(a);
        EditText input = search.getBinding().includeBinding.searchInput;
        ModuleScreens.texts(a);
        assertTrue("the search input has the focus", input.hasFocus());

        // Gift cards are matched on the screen against the list it loads when it opens
        Servers.until(() -> !search.viewModel.getAllGiftCards().isEmpty());
        input.setText("gadget");
        ModuleScreens.pass(Duration.ofMillis(600));
        Servers.until(() -> !search.getStores().isEmpty() && !search.getGiftCards().isEmpty());
        List<String> stores = new ArrayList<>();
        for (CHEGStore s : search.getStores()) {
            stores.add(s.getSiteName());
        }
        assertEquals(List.of("Gadget Galaxy"), stores);
        assertEquals("Gadget Galaxy Gift Card", search.getGiftCards().get(0).getProductName());
        assertEquals(View.VISIBLE, search.getBinding().seventhRecyclerView.getVisibility());
        ModuleScreens.waitForTexts(a, search.requireView(), "Gadget Galaxy", "Gadget Galaxy Gift Card");

        input.setText("Gadget Galaxy");
        assertEquals("the keyboard's action key", EditorInfo.IME_ACTION_DONE, input.getImeOptions() & EditorInfo.IME_MASK_ACTION);
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        OffersFragment page = ShopSteps.waitFor(a, OffersFragment.class);
        assertEquals("store", page.getPageType());
        assertEquals(Integer.valueOf(104), page.getStoreId());
    }

    /** Text that matches nothing clears the stores and gift cards shown, and the keyboard search then opens nothing. */
    @Test
    public void aSearchMatchingNothingClearsTheResultsAndTheKeyboardSearchStaysOnTheLanding() {
        CHEGLandingActivity a = ShopSteps.home("9100000101");
        SearchFragment search = ShopSteps.searchLanding(a);
        EditText input = search.getBinding().includeBinding.searchInput;
        // Gift cards are matched on the screen against the list it loads when it opens
        Servers.until(() -> !search.viewModel.getAllGiftCards().isEmpty());
        input.setText("gadget");
        ModuleScreens.pass(Duration.ofMillis(600));
        Servers.until(() -> !search.getStores().isEmpty() && !search.getGiftCards().isEmpty());

        input.setText("xyzzy");
        ModuleScreens.pass(Duration.ofMillis(600));
        Servers.until(() -> search.getStores().isEmpty() && search.getGiftCards().isEmpty());
        assertEquals(View.GONE, search.getBinding().seventhRecyclerView.getVisibility());
        assertEquals(View.GONE, search.getBinding().sixthRecyclerView.getVisibility());

        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        ModuleScreens.pass(Duration.ofMillis(100));
        assertEquals(null, ModuleScreens.find(a.getSupportFragmentManager(), OffersFragment.class));
        assertTrue(search.isAdded());
    }

    /** A store whose offer title has words before its percentage ("Up to 6% ...") is labelled with that percentage. */
    @Test
    public void aStoreOfferUpToAPercentageIsLabelledWithThePercentage() {
        CHEGLandingActivity a = ShopSteps.home("9100000102");
        SearchFragment search = ShopSteps.searchLanding(a);
        search.getBinding().includeBinding.searchInput.setText("trendy");
        ModuleScreens.pass(Duration.ofMillis(600));
        Servers.until(() -> !search.getStores().isEmpty());
        ModuleScreens.waitForTexts(a, search.requireView(), "Trendy Threads", "Get extra 6%");
    }
}
