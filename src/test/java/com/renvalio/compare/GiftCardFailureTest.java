package com.renvalio.compare;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.ViewModelProvider;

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

    /** Buys a card that needs paying, leaves the payment page unpaid (with or without internet) and waits for the failure screen. */
    private static GcFailFragment failedOrder(String userId, boolean online) {
        GiftCardBuyNowFragment buy = GiftCardBuyTest.buyNow(userId, 501);
        GiftCardBuyTest.pick(buy, "500");
        RewardsSteps.waitFor(() -> buy.getSendRequest().getCustom().getPayableAmount() > 0);
        buy.binding.actionButton.performClick();
        CHEGLandingActivity a = (CHEGLandingActivity) buy.requireActivity();
        WebViewFragment web = RewardsSteps.await(a, WebViewFragment.class);
        RewardsSteps.internet(online);
        GiftCardBuyTest.browse(web.binding.webView);
        return RewardsSteps.await(a, GcFailFragment.class);
    }

    @Test
    public void theFailureScreenSendsTheEmailForTheFailedOrder() {
        GcFailFragment fail = failedOrder("9200000152", true);
        CHEGLandingActivity a = (CHEGLandingActivity) fail.requireActivity();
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

    /** When the order cannot be looked up (no internet), the failure screen has no reference number and keeps "notify me" off. */
    @Test
    public void withoutTheOrderTheNotifyButtonStaysOff() {
        GcFailFragment fail = failedOrder("9200000155", false);
        GiftCardNotifyViewModel vm = new ViewModelProvider(fail).get(GiftCardNotifyViewModel.class);
        RewardsSteps.waitFor(() -> Boolean.TRUE.equals(vm.errorFlag.getValue()));
        assertFalse(fail.binding.primaryButton.isEnabled());
    }
}
