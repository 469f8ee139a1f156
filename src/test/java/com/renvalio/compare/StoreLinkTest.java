package com.renvalio.compare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zenneto.nammametro.Servers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
}
