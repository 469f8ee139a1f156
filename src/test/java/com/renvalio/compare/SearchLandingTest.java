package com.renvalio.compare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.renvalio.compare.network.model.search.CHEGRecentSearch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Search landing: the searches sent from its keyboard are kept, the two newest only. */
@RunWith(RobolectricTestRunner.class)
public class SearchLandingTest {

    @Before
    public void setUp() {
        ModuleScreens.start();
    }

    /** Opens the search screen as the home screen's search icon does. */
    private static SearchFragment search(String user) {
        CHEGLandingActivity a = ShopSteps.home(user);
        CHEGLandingActivity.Companion.showHomeFragment(a);
        SearchFragment s = ShopSteps.waitFor(a, SearchFragment.class);
        return s;
    }

    /** Each search sent from the keyboard is kept as a recent search; a third drops the oldest. */
    @Test
    public void aThirdRecentSearchDropsTheOldest() {
        SearchFragment s = search("9100000052");
        EditText input = s.getBinding().includeBinding.searchInput;
        for (String q : Arrays.asList("kurta", "sneakers", "saree")) {
            input.setText(q);
            input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        }
        List<String> kept = new ArrayList<>();
        for (CHEGRecentSearch r : new RenvalioDbHelper(RuntimeEnvironment.getApplication()).getRecentSearches()) {
            kept.add(r.getSearch_item());
        }
        assertEquals(2, kept.size());
        assertTrue(kept.toString(), kept.containsAll(Arrays.asList("sneakers", "saree")));
    }

    /** A tap on the landing's search bar (under the toolbar) opens the search screen. */
    @Test
    public void theLandingSearchBarOpensTheSearchScreen() {
        CHEGLandingActivity a = ModuleScreens.home("9100000053");
        a.getBinding().searchCard.performClick();
        ModuleScreens.waitFor(a, SearchFragment.class);
    }
}
