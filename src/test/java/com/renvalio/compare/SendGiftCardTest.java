/*
 * Buys a gift card for a user, then sends it by e-mail from its order screen and checks the mails
 * that the module's server records. compareButton opens SendGcBottomSheet for a gift to someone
 * else, and shopButton opens SaveGiftCardBottomSheet for a copy to oneself. Each valid submit
 * should close the sheet and add one mail holding the priceView text. Invalid input must keep the
 * sheet open with field errors and send nothing, and a card paid through the WebView gateway is
 * sent the same way.
 */
package com.renvalio.compare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zenneto.nammametro.Servers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Send a bought gift card by e-mail from the order screen: as a gift to someone (SendGcBottomSheet) or to oneself (SaveGiftCardBottomSheet). */
@RunWith(RobolectricTestRunner.class)
public class SendGiftCardTest {

    @Before
    public void setUp() {
        ModuleScreens.start();
    }

    /**
     * Keeps the recorded mails whose text holds the JSON field "to" with this address; the quotes
     * on both sides make it match only that exact address.
     */
    private static List<String> mailsTo(String to) {
        return Servers.module.sentMails().stream().filter(m -> m.contains("\"to\":\"" + to + "\"")).toList();
    }

    @Test
    public void theOrderScreenSendsTheCardAsAGiftAndToOneself() {
        GiftCardOrderFragment order = MyGiftCardsTest.buyWithRewards("9200000151");
        CHEGLandingActivity a = (CHEGLandingActivity) order.requireActivity();
        // Both mails must contain this priceView text, so it is read before either sheet opens.
        String number = order.binding.priceView.getText().toString();

        order.binding.compareButton.performClick();
        SendGcBottomSheet gift = RewardsSteps.await(a, SendGcBottomSheet.class);
        gift.binding.firstInput.setText("asha@example.com");
        gift.binding.secondInput.setText("Asha");
        gift.binding.thirdInput.setText("ravi@example.com");
        gift.binding.fourthInput.setText("Ravi");
        gift.binding.fifthInput.setText("9876543210");
        gift.binding.submitButton.performClick();
        // The sheet closing marks the send as done; only then are the recipient's mails counted.
        RewardsSteps.waitFor(() -> !gift.isAdded());
        List<String> toRavi = mailsTo("ravi@example.com");
        // Exactly one mail must reach the recipient, holding the card text and the sender's name
        // in its from field.
        assertEquals(1, toRavi.size());
        assertTrue(toRavi.get(0), toRavi.get(0).contains(number) && toRavi.get(0).contains("\"from\":\"Asha\""));

        order.binding.shopButton.performClick();
        SaveGiftCardBottomSheet self = RewardsSteps.await(a, SaveGiftCardBottomSheet.class);
        self.binding.emailInput.setText("me.9200000151@example.com");
        self.binding.passwordInput.setText("9876500151");
        self.binding.submitButton.performClick();
        // The wait covers both the mail's arrival and the sheet's closing before the mail's
        // content is checked.
        RewardsSteps.waitFor(() -> mailsTo("me.9200000151@example.com").size() == 1 && !self.isAdded());
        assertTrue(mailsTo("me.9200000151@example.com").get(0).contains(number));
    }

    @Test
    public void aWrongEmailOrMobileNumberSendsNothingAndShowsTheErrors() {
        GiftCardOrderFragment order = MyGiftCardsTest.buyWithRewards("9200000154");
        CHEGLandingActivity a = (CHEGLandingActivity) order.requireActivity();
        // The mail count before any attempt, compared at the end to show that neither invalid
        // submit sent anything.
        int mails = Servers.module.sentMails().size();

        order.binding.compareButton.performClick();
        SendGcBottomSheet gift = RewardsSteps.await(a, SendGcBottomSheet.class);
        gift.binding.firstInput.setText("asha@example.com");
        gift.binding.secondInput.setText("Asha");
        // An address with no @ and a nine-digit number, one digit short of the ten accepted in the
        // first test, must each fail validation.
        gift.binding.thirdInput.setText("ravi.example.com");
        gift.binding.fourthInput.setText("Ravi");
        gift.binding.fifthInput.setText("987654321");
        gift.binding.submitButton.performClick();
        // The condition is already true, so waitFor returns at its first check; the sheet is then
        // expected to stay open with its submit button still enabled.
        RewardsSteps.waitFor(() -> true);
        assertTrue(gift.isAdded() && gift.binding.submitButton.isEnabled());
        // The email field must report error_enter_email and the mobile field
        // error_msg_enter_valid_number.
        assertEquals(a.getString(R.string.error_enter_email), String.valueOf(gift.binding.thirdInputLayout.getError()));
        assertEquals(a.getString(R.string.error_msg_enter_valid_number), String.valueOf(gift.binding.fifthInputLayout.getError()));
        // The gift sheet is dismissed so that only the self sheet is open and awaited next.
        gift.dismiss();

        order.binding.shopButton.performClick();
        SaveGiftCardBottomSheet self = RewardsSteps.await(a, SaveGiftCardBottomSheet.class);
        // An address with no dot after the @ must get the same email error.
        self.binding.emailInput.setText("me.9200000154@example");
        self.binding.passwordInput.setText("9876500154");
        self.binding.submitButton.performClick();
        RewardsSteps.waitFor(() -> true);
        assertTrue(self.isAdded() && self.binding.submitButton.isEnabled());
        assertEquals(a.getString(R.string.error_enter_email), String.valueOf(self.binding.emailLayout.getError()));
        assertEquals(mails, Servers.module.sentMails().size());
    }

    @Test
    public void aCardPaidAtTheGatewayIsSentFromTheOrderScreenItLoads() {
        GiftCardBuyNowFragment buy = GiftCardBuyTest.buyNow("9200000153", 501);
        GiftCardBuyTest.pick(buy, "500");
        // The buy button is pressed only once the send request's payable amount is above zero, so
        // the gateway opens for a priced order.
        RewardsSteps.waitFor(() -> buy.getSendRequest().getCustom().getPayableAmount() > 0);
        buy.binding.actionButton.performClick();
        CHEGLandingActivity a = (CHEGLandingActivity) buy.requireActivity();
        WebViewFragment page = RewardsSteps.await(a, WebViewFragment.class);
        // The next payment is marked paid only for this browse; the finally resets it even if
        // browsing throws, so later payments are not affected.
        Servers.module.setNextPaymentPaid(true);
        try {
            GiftCardBuyTest.browse(page.binding.webView);
        } finally {
            Servers.module.setNextPaymentPaid(false);
        }
        GiftCardOrderFragment order = RewardsSteps.await(a, GiftCardOrderFragment.class);
        // The wait makes sure priceView is filled before its text is matched against the mail
        // below.
        RewardsSteps.waitFor(() -> order.binding.priceView.getText().length() > 0);
        assertTrue(RewardsSteps.shows(order.requireView(), "Add to Trendy Threads"));

        order.binding.shopButton.performClick();
        SaveGiftCardBottomSheet self = RewardsSteps.await(a, SaveGiftCardBottomSheet.class);
        self.binding.emailInput.setText("me.9200000153@example.com");
        self.binding.passwordInput.setText("9876500153");
        self.binding.submitButton.performClick();
        RewardsSteps.waitFor(() -> !self.isAdded());
        // Exactly one mail must go to the given address, holding the order screen's priceView
        // text.
        assertEquals(1, mailsTo("me.9200000153@example.com").size());
        assertTrue(mailsTo("me.9200000153@example.com").get(0).contains(order.binding.priceView.getText().toString()));
    }
}
