/*
 * Checks that each deep-link type and id opens its screen without the home dashboard. route opens
 * the module for a user, with a session named after the user id and the link. It then waits for
 * the named fragment and for a tracker hit carrying the link's type, and asserts that no
 * HomeFragment was added. Further cases check a hyperlink's page address, a PWA link to another
 * host that opens nothing, and a deal link with an empty id.
 */
package com.renvalio.compare;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.renvalio.compare.rewards.MyRewardsFragment;
import com.zenneto.nammametro.Servers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Deep links: a payload's DeeplinkInfo goes through DeepLinkWrapperFragment and DeepLinkRouter to the screen its type names. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    @Before
    public void setUp() {
        ModuleScreens.start();
    }

    /** Opens the module with the deep link and waits for the screen it names; the link's click tracker is hit. */
    private static <T extends Fragment> T route(String user, String type, String id, Class<T> screen) {
        CHEGLandingActivity a = ModuleScreens.open(user, "metro-session-" + user, ModuleScreens.deepLink(type, id));
        T shown = ModuleScreens.waitFor(a, screen);
        // The tracker is matched on the prefix deeplink=type- because the id that follows differs
        // per call; for example, store/101 counts under deeplink=store-.
        Servers.until(() -> Servers.module.trackerHits("deeplink=" + type + "-") > 0);
        // HomeFragment is looked up by its simple class name used as the tag; null shows the
        // link's screen opened without the dashboard being added.
        assertNull(a.getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getSimpleName()));
        return shown;
    }

    @Test
    public void aStoreDeepLinkOpensTheStoreListOrTheStoresPage() {
        // An id of all picks the list and a numeric id picks a single item, so store 101 opens in
        // the web-view sheet rather than a list.
        route("9000000011", "store", "all", StoreListFragment2.class);
        route("9000000011", "store", "101", CHEGWebViewBottomSheetFragment.class);
    }

    @Test
    public void eachOtherDeepLinkTypeOpensItsScreen() {
        route("9000000012", "giftcard", "all", GiftCardListFragment.class);
        route("9000000012", "giftcard", "501", GiftCardBuyNowFragment.class);
        route("9000000012", "deal", "all", BestDealFragment.class);
        route("9000000012", "deal", "1001", CHEGWebViewBottomSheetFragment.class);
        route("9000000012", "category", "all", CategoryListFragment.class);
        route("9000000012", "category", "1", BestDealFragment.class);
        route("9000000012", "search", "smartphone", SearchResultsFragment.class);
        route("9000000012", "profile", "0", ProfileFragment.class);
        route("9000000012", "reward", "0", MyRewardsFragment.class);
        route("9000000012", "clo", "301", OfferPagerFragment2.class);
        // This PWA id is a full address on the module server itself, unlike the other-host case
        // further down, which opens nothing.
        route("9000000012", "pwa", Servers.module.url() + "reward/pwa?token=tokenvalue", CHEGWebViewBottomSheetFragment.class);
    }

    @Test
    public void aHyperlinkOpensThePageWithoutTheTypeParameter() {
        CHEGWebViewBottomSheetFragment page = route("9000000013", "hyperlink", "0", CHEGWebViewBottomSheetFragment.class);
        String url = String.valueOf(page.requireArguments().get("webUrl"));
        // The page must go through the server's click endpoint, and the query it carries must not
        // keep type=hyperlink.
        assertTrue(url, url.startsWith(Servers.module.url() + "click?") && !url.contains("type=hyperlink"));
    }

    /** A PWA link to a page on another host does not open in the app. */
    @Test
    public void aPwaDeepLinkToAnotherHostDoesNotOpenInTheApp() {
        CHEGLandingActivity a = ModuleScreens.open("9000000015", "metro-session-9000000015",
                ModuleScreens.deepLink("pwa", "https://www.example.com/pwa"));
        // Waiting on the tracker shows the link was handled before the test checks that no page
        // opened.
        Servers.until(() -> Servers.module.trackerHits("deeplink=pwa-https://www.example.com/pwa") > 0);
        // Idling the main looper runs pending fragment work, so any web-view sheet queued by the
        // link would be added before the null check.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ModuleScreens.find(a.getSupportFragmentManager(), CHEGWebViewBottomSheetFragment.class));
    }

    /** A deal link without an id opens all deals. */
    @Test
    public void aDealDeepLinkWithoutAnIdOpensAllDeals() {
        route("9000000014", "deal", "", BestDealFragment.class);
    }
}
