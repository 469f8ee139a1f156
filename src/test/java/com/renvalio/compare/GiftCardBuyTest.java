/*
 * Covers buying a gift card from the buy-now screen that a giftcard deep link opens. buyNow opens
 * the module at a product and waits for its amount chips, its notify switch and a positive reward
 * balance. pick taps the chip showing an amount and waits for the send request to carry it, and
 * browse plays the payment page's redirect into the app's WebViewClient. The tests cover an order
 * paid fully by rewards, an unpaid payment page, a UPI link, an overlong custom amount, and the
 * timer across a trip to the background.
 */
package com.renvalio.compare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import android.view.View;

import com.google.android.material.chip.Chip;
import com.zenneto.nammametro.Servers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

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
        // All three conditions must hold before returning, so tests read chips, the switch and a
        // loaded balance, never an empty screen.
        RewardsSteps.waitFor(() -> f.binding.chipGroup.getChildCount() > 0 && f.binding.notifySwitch.getVisibility() == View.VISIBLE
                && f.getRewardBalance() > 0);
        return f;
    }

    /**
     * The browser's part, which Robolectric's WebView lacks: loads the page the app opened from the stand-in,
     * follows its refresh to the next address and tells the app's WebViewClient of it.
     */
    static void browse(android.webkit.WebView web) {
        // The address the app last loaded into the WebView is read from its Robolectric shadow,
        // since nothing is actually fetched or rendered.
        String url = org.robolectric.Shadows.shadowOf(web).getLastLoadedUrl();
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            String page = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            // The pattern takes everything after url= up to the next double quote, the target a
            // refresh names; if there is none, the page text becomes the failure message.
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("url=([^\"]+)\"").matcher(page);
            assertTrue(page, m.find());
            // Calling doUpdateVisitedHistory as a real WebView would on navigation lets the app's
            // client react to the new address; false marks it as not a reload.
            org.robolectric.Shadows.shadowOf(web).getWebViewClient().doUpdateVisitedHistory(web, m.group(1), false);
        } catch (java.io.IOException e) {
            // A failed fetch fails the test instead of being ignored.
            throw new AssertionError(e);
        }
    }

    static void pick(GiftCardBuyNowFragment f, String amount) {
        for (int i = 0; i < f.binding.chipGroup.getChildCount(); i++) {
            Chip chip = (Chip) f.binding.chipGroup.getChildAt(i);
            // Matching is by substring, so an amount can be given as the label shows it, for
            // example 1,000.
            if (chip.getText().toString().contains(amount)) {
                chip.performClick();
            }
        }
        // The amount is compared as a whole number: 1,000 loses its comma and parses to 1000.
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
        // The card number must be exactly 16 digits in priceView, and the pin must be present in
        // oldPriceView.
        assertTrue(order.binding.priceView.getText().toString().matches("\\d{16}"));
        assertTrue(order.binding.oldPriceView.getText().length() > 0);
        assertTrue(RewardsSteps.shows(order.requireView(), "Your gift card is ready"));
        // The wallet must drop below 1000, the balance the unpaid case further down leaves
        // untouched.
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
        // After the failure the wallet is still at 1000, so nothing was deducted.
        assertEquals(1000.0, Servers.module.walletBalance("9200000082"), 0.001);
    }

    @Test
    public void aUpiLinkOnThePaymentPageOpensThatLinkInAPaymentApp() {
        GiftCardBuyNowFragment f = buyNow("9200000083", 501);
        pick(f, "500");
        RewardsSteps.waitFor(() -> f.getSendRequest().getCustom().getPayableAmount() > 0);
        f.binding.actionButton.performClick();
        WebViewFragment pay = RewardsSteps.await((CHEGLandingActivity) f.requireActivity(), WebViewFragment.class);
        android.webkit.WebView web = pay.binding.webView;
        android.net.Uri upi = android.net.Uri.parse("upi://pay?pa=giftcards@bank&am=500.00");
        // A true result means the app handles the upi address itself instead of the WebView
        // loading it, and the next started intent must carry that same Uri.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, ShopSteps.navigation(upi)));
        assertEquals(upi, Servers.nextStarted().getData());
    }

    @Test
    public void anOtherAmountTooLongForANumberIsClearedForANewOne() {
        GiftCardBuyNowFragment f = buyNow("9200000083", 501);
        // The last chip is the Other amount, which opens GiftCardAmountSheet under that tag.
        f.binding.chipGroup.getChildAt(f.binding.chipGroup.getChildCount() - 1).performClick();
        RewardsSteps.waitFor(() -> f.getChildFragmentManager().findFragmentByTag("GiftCardAmountSheet") != null);
        GiftCardAmountSheet sheet = (GiftCardAmountSheet) f.getChildFragmentManager().findFragmentByTag("GiftCardAmountSheet");
        // The sheet's binding exists only once its view is made, so it is awaited before typing.
        RewardsSteps.waitFor(() -> sheet.binding != null);
        // Eleven digits; submitting them must empty the field rather than accept the amount.
        sheet.binding.input.setText("10000000000");
        sheet.binding.submitButton.performClick();
        assertEquals("", sheet.binding.input.getText().toString());
    }

    /** The buy-now screen's five-minute timer waits while the app is in the background and runs again on return. */
    @Test
    public void theBuyNowTimerWaitsWhileTheAppIsAwayAndRunsAgainOnItsReturn() {
        // Launching through the application instead of ModuleScreens.open gives an
        // ActivityController, so the test drives pause, stop and resume itself.
        RenvalioApplication.Companion.launchRenvalio(RuntimeEnvironment.getApplication(), "9200000083",
                "metro-session-9200000083", ModuleScreens.payload(ModuleScreens.deepLink("giftcard", "501")));
        ActivityController<CHEGLandingActivity> app =
                Robolectric.buildActivity(CHEGLandingActivity.class, Servers.nextStarted()).setup();
        GiftCardBuyNowFragment f = RewardsSteps.await(app.get(), GiftCardBuyNowFragment.class);

        // Pausing and stopping sends the screen to the background, and six minutes of main-looper
        // time then pass, more than the five-minute limit.
        app.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(6));
        app.start().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(f.isResumed());
        String left = f.binding.footerLayout.footerView.getText().toString();
        // Had the timer kept running in the background it would have ended; instead only about two
        // seconds pass after resume, so it shows 04:5x, such as 04:58.
        assertTrue(left, left.matches("04:5\\d"));
    }
}
