package com.renvalio.compare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.android.material.chip.Chip;
import com.zenneto.nammametro.Servers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Buy a gift card: the buy-now screen a gift-card link opens (DeepLinkHelper's transaction), paid with rewards. */
@RunWith(RobolectricTestRunner.class)
public class GiftCardBuyTest {

    @Before
    public void setUp() {
        ModuleScreens.start();
    }

    /** Opens the module through the product's gift-card link at its buy-now screen; waits for its chips and rewards. */
    static GiftCardBuyNowFragment buyNow(String userId, int productId) {
        CHEGLandingActivity a = ModuleScreens.open(userId, "metro-session-" + userId,
                ModuleScreens.deepLink("giftcard", String.valueOf(productId)));
        GiftCardBuyNowFragment f = RewardsSteps.await(a, GiftCardBuyNowFragment.class);
        RewardsSteps.waitFor(() -> f.binding.chipGroup.getChildCount() > 0 && f.binding.notifySwitch.getVisibility() == View.VISIBLE
                && f.getRewardBalance() > 0);
        return f;
    }

    /**
     * The browser's part, which Robolectric's WebView lacks: loads the page the app opened from the stand-in,
     * follows its refresh to the next address and tells the app's WebViewClient of it.
     */
    static void browse(android.webkit.WebView web) {
        String url = org.robolectric.Shadows.shadowOf(web).getLastLoadedUrl();
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            String page = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("url=([^\"]+)\"").matcher(page);
            assertTrue(page, m.find());
            org.robolectric.Shadows.shadowOf(web).getWebViewClient().doUpdateVisitedHistory(web, m.group(1), false);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    static void pick(GiftCardBuyNowFragment f, String amount) {
        for (int i = 0; i < f.binding.chipGroup.getChildCount(); i++) {
            Chip chip = (Chip) f.binding.chipGroup.getChildAt(i);
            if (chip.getText().toString().contains(amount)) {
                chip.performClick();
            }
        }
        RewardsSteps.waitFor(() -> f.getSendRequest().getCustom().getAmount() == Long.parseLong(amount.replace(",", "")));
    }

    @Test
    public void rewardsCoveringTheWholePriceBuyTheCardAndShowItsNumberAndPin() {
        GiftCardBuyNowFragment f = buyNow("9200000081", 501);
        pick(f, "250");
        f.binding.notifySwitch.setChecked(true);
        RewardsSteps.waitFor(() -> f.getSendRequest().getCustom().getAmount() == 250L
                && f.getSendRequest().getCustom().getPayableAmount() <= 0);
        f.binding.actionButton.performClick();

        CHEGLandingActivity a = (CHEGLandingActivity) f.requireActivity();
        GiftCardOrderFragment order = RewardsSteps.await(a, GiftCardOrderFragment.class);
        RewardsSteps.waitFor(() -> order.binding.priceView.getText().length() > 0);
        assertTrue(order.binding.priceView.getText().toString().matches("\\d{16}"));
        assertTrue(order.binding.oldPriceView.getText().length() > 0);
        assertTrue(RewardsSteps.shows(order.requireView(), "Your gift card is ready"));
        assertTrue(Servers.module.walletBalance("9200000081") < 1000.0);
    }

    @Test
    public void anUnpaidPaymentPageEndsOnTheFailureScreen() {
        GiftCardBuyNowFragment f = buyNow("9200000082", 501);
        pick(f, "500");
        RewardsSteps.waitFor(() -> f.getSendRequest().getCustom().getAmount() == 500L
                && f.getSendRequest().getCustom().getPayableAmount() > 0);
        f.binding.actionButton.performClick();
        CHEGLandingActivity a = (CHEGLandingActivity) f.requireActivity();
        WebViewFragment pay = RewardsSteps.await(a, WebViewFragment.class);
        browse(pay.binding.webView);
        RewardsSteps.await(a, GcFailFragment.class);
        assertEquals(1000.0, Servers.module.walletBalance("9200000082"), 0.001);
    }
}
