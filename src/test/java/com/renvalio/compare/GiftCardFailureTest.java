package com.renvalio.compare;

import static org.junit.Assert.assertTrue;

import android.webkit.WebView;

import com.zenneto.nammametro.Servers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** A failed gift-card order: the failure screen's "notify me" sheet sends the e-mail and number for the order to the server. */
@RunWith(RobolectricTestRunner.class)
public class GiftCardFailureTest {

    @Before
    public void setUp() {
        RewardsSteps.online();
    }

    /** Robolectric's WebView loads nothing: fetch the payment page and hand its redirect to the app's WebViewClient. */
    static void followPaymentPage(WebView web) throws IOException {
        String url = Shadows.shadowOf(web).getLastLoadedUrl();
        try (InputStream in = new URL(url).openStream()) {
            Matcher next = Pattern.compile("url=([^\"]+)\"").matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            assertTrue(url, next.find());
            Shadows.shadowOf(web).getWebViewClient().doUpdateVisitedHistory(web, next.group(1), false);
        }
    }

    @Test
    public void theFailureScreenSendsTheEmailForTheFailedOrder() throws IOException {
        GiftCardBuyNowFragment buy = MyGiftCardsTest.buyNow("9200000152", "500");
        RewardsSteps.waitFor(() -> buy.getSendRequest().getCustom().getPayableAmount() > 0);
        buy.binding.actionButton.performClick();
        CHEGLandingActivity a = (CHEGLandingActivity) buy.requireActivity();
        followPaymentPage(RewardsSteps.await(a, WebViewFragment.class).binding.webView);

        GcFailFragment fail = RewardsSteps.await(a, GcFailFragment.class);
        RewardsSteps.waitFor(() -> fail.binding.primaryButton.isEnabled() && fail.getRefNo() != null && !fail.getRefNo().isEmpty());
        fail.binding.primaryButton.performClick();
        NotifyBottomSheetFragment notify = RewardsSteps.await(a, NotifyBottomSheetFragment.class);
        notify.binding.emailInput.setText("asha.9200000152@example.com");
        notify.binding.passwordInput.setText("9876500152");
        notify.binding.submitButton.performClick();
        RewardsSteps.waitFor(() -> !notify.isAdded());
        List<String> contacts = Servers.module.failureContacts();
        assertTrue(contacts.toString(), contacts.stream().anyMatch(c -> c.contains("\"refNo\":\"" + fail.getRefNo() + "\"")
                && c.contains("asha.9200000152@example.com") && c.contains("9876500152") && c.contains("\"status\":\"failed\"")));
    }
}
