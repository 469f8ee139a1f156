package com.renvalio.compare;

import static org.junit.Assert.assertTrue;

import com.zenneto.nammametro.Servers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** A failed gift-card order: the failure screen's "notify me" sheet sends the e-mail and number for the order to the server. */
@RunWith(RobolectricTestRunner.class)
public class GiftCardFailureTest {

    @Before
    public void setUp() {
        ModuleScreens.start();
    }

    @Test
    public void theFailureScreenSendsTheEmailForTheFailedOrder() {
        GiftCardBuyNowFragment buy = GiftCardBuyTest.buyNow("9200000152", 501);
        GiftCardBuyTest.pick(buy, "500");
        RewardsSteps.waitFor(() -> buy.getSendRequest().getCustom().getPayableAmount() > 0);
        buy.binding.actionButton.performClick();
        CHEGLandingActivity a = (CHEGLandingActivity) buy.requireActivity();
        GiftCardBuyTest.browse(RewardsSteps.await(a, WebViewFragment.class).binding.webView);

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
