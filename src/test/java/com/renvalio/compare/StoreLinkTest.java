package com.renvalio.compare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.PopupWindow;

import com.zenneto.nammametro.Servers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Opening a store link: the click is tracked, the store opens in the in-app browser, its order-success page is told apart, and its bottom bar opens the store's offer sheet. */
@RunWith(RobolectricTestRunner.class)
public class StoreLinkTest {

    @Before
    public void setUp() {
        ModuleScreens.start();
    }

    @Test
    public void aStoreLinkIsTrackedOpensInTheInAppBrowserAndMatchesOnlyItsSuccessPage() {
        int tracked = Servers.module.productInfoCount();
        CHEGLandingActivity a = ShopSteps.open("9100000061", ShopSteps.link("store", "101"));
        CHEGWebViewBottomSheetFragment browser = ShopSteps.waitFor(a, CHEGWebViewBottomSheetFragment.class);
        Servers.until(() -> Servers.module.productInfoCount() > tracked);
        assertEquals("101", browser.storeOffers.getSiteId());
        String page = browser.getWebUrl();
        assertTrue(page, page.startsWith(Servers.module.url() + "store/101"));

        WebView web = browser.binding.webView;
        WebViewClient client = shadowOf(web).getWebViewClient();
        client.onPageFinished(web, Servers.module.url() + "store/101/cart");
        Servers.until(() -> !browser.rewardsList.isEmpty());
        assertFalse(browser.isReadyForReward());

        client.onPageFinished(web, Servers.module.url() + "store/101/checkout/success");
        assertTrue(browser.isReadyForReward());
    }

    @Test
    public void anOrderReadOnTheSuccessPageShowsItsReward() {
        CHEGLandingActivity a = ShopSteps.open("9100000063", ShopSteps.link("store", "101"));
        CHEGWebViewBottomSheetFragment browser = ShopSteps.waitFor(a, CHEGWebViewBottomSheetFragment.class);
        WebView web = browser.binding.webView;
        WebViewClient client = shadowOf(web).getWebViewClient();
        client.onPageFinished(web, Servers.module.url() + "store/101/cart");
        Servers.until(() -> !browser.rewardsList.isEmpty());
        client.onPageFinished(web, Servers.module.url() + "store/101/checkout/success");
        ModuleScreens.pass(Duration.ofSeconds(4));
        // The WebView runs no script under Robolectric: the page answers the order amount read here.
        shadowOf(web).getLastEvaluatedJavascriptCallback().onReceiveValue("\"₹ 1,050\"");
        Servers.until(() -> Servers.latestDialog() != null
                && Servers.texts(Servers.latestDialog().getWindow().getDecorView()).contains("Reward on its way"));
    }

    @Test
    public void tappingAPerformanceStoresShowMyCodesBarOpensItsCouponCodes() {
        CHEGLandingActivity a = ShopSteps.open("9100000062", ShopSteps.link("store", "101"));
        CHEGWebViewBottomSheetFragment browser = ShopSteps.waitFor(a, CHEGWebViewBottomSheetFragment.class);
        assertEquals("Show My Codes", browser.binding.textView.getText().toString());

        browser.binding.rootLayout.performClick();
        // The WebView runs no script under Robolectric: the page answers the bar's text read here.
        shadowOf(browser.binding.webView).getLastEvaluatedJavascriptCallback().onReceiveValue("\"Trendy Threads\"");
        CouponOfferBottomSheet codes = ShopSteps.waitFor(a, CouponOfferBottomSheet.class);
        ModuleScreens.waitForTexts(a, codes.binding.getRoot(), "KURTA20");
    }

    /** A store page's link to an app (not http) leaves the in-app browser for that link, not for the store page. */
    @Test
    public void anAppLinkOnTheStorePageOpensThatLink() {
        CHEGLandingActivity a = ShopSteps.open("9100000063", ShopSteps.link("store", "101"));
        CHEGWebViewBottomSheetFragment browser = ShopSteps.waitFor(a, CHEGWebViewBottomSheetFragment.class);
        WebView web = browser.binding.webView;
        Uri app = Uri.parse("market://details?id=com.trendythreads.app");
        while (ModuleScreens.started() != null) {
            // only what the tap starts is looked at
        }
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, ShopSteps.navigation(app)));
        Intent opened = Servers.nextStarted();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(app, opened.getData());
    }

    /** An affiliate store with a promo image shows it in a popup over its page. */
    @Test
    public void anAffiliateStoresLinkShowsItsPromoPopup() {
        CHEGLandingActivity a = ShopSteps.open("9100000063", ShopSteps.link("store", "105"));
        ShopSteps.waitFor(a, CHEGWebViewBottomSheetFragment.class);
        Servers.until(() -> {
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return popup != null && popup.isShowing();
        });
    }
}
