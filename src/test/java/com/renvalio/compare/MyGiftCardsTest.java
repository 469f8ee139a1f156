/*
 * Buys a 250 gift card through the buy-now and order screens, then follows it from the profile tab
 * into the bought-cards list, its detail dialog and its store's redeem steps. buyWithRewards
 * returns the order screen once the card number shows. The test reads the number and PIN from that
 * screen so it can check that the detail dialog shows the same two strings. Each step waits with
 * RewardsSteps.waitFor or await, which run the main looper until the expected state appears and
 * fail after 20 seconds.
 */
package com.renvalio.compare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.renvalio.compare.databinding.GiftCardHistoryItemBinding;
import com.zenneto.nammametro.Servers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My gift cards: the profile's "my cards" row lists the bought cards; a card's details and its store's redeem steps. */
@RunWith(RobolectricTestRunner.class)
public class MyGiftCardsTest {

    @Before
    public void setUp() {
        ModuleScreens.start();
    }

    /** Buys a card of 250 with the rewards covering its price, and waits for the order screen's card number. */
    static GiftCardOrderFragment buyWithRewards(String user) {
        GiftCardBuyNowFragment f = GiftCardBuyTest.buyNow(user, 501);
        GiftCardBuyTest.pick(f, "250");
        f.binding.notifySwitch.setChecked(true);
        // The buy button is tapped only once the send request's payable amount is zero or below,
        // so the tap happens after the price is fully covered.
        RewardsSteps.waitFor(() -> f.getSendRequest().getCustom().getPayableAmount() <= 0);
        f.binding.actionButton.performClick();
        GiftCardOrderFragment order = RewardsSteps.await((CHEGLandingActivity) f.requireActivity(), GiftCardOrderFragment.class);
        // The order screen fills its fields after the server answers, so a non-empty priceView
        // means the card number is there to read.
        RewardsSteps.waitFor(() -> order.binding.priceView.getText().length() > 0);
        return order;
    }

    @Test
    public void aBoughtCardShowsInMyGiftCardsWithItsNumberPinAndRedeemSteps() {
        String user = "9200000150";
        GiftCardOrderFragment order = buyWithRewards(user);
        // The order screen shows the card number in priceView and the PIN in oldPriceView; both
        // are kept to match against the detail dialog later.
        String number = order.binding.priceView.getText().toString();
        String pin = order.binding.oldPriceView.getText().toString();
        CHEGLandingActivity a = (CHEGLandingActivity) order.requireActivity();

        a.getBinding().bottomNavigationView.setSelectedItemId(R.id.navigation_notifications);
        ProfileFragment profile = RewardsSteps.await(a, ProfileFragment.class);
        // ninthLayout is visible from the start; the profile's answer sets the row's listener.
        RewardsSteps.waitFor(() -> profile.binding.ninthLayout.getVisibility() == View.VISIBLE && profile.binding.tenthLayout.hasOnClickListeners());
        profile.binding.tenthLayout.performClick();
        GiftCardHistoryFragment mine = RewardsSteps.await(a, GiftCardHistoryFragment.class);
        // A fresh user makes one purchase, so the list must hold exactly one card.
        RewardsSteps.waitFor(() -> mine.adapter.getItemCount() == 1);
        GiftCardHistoryItemBinding card = androidx.databinding.DataBindingUtil.getBinding(ShopSteps.row(mine.binding.recyclerView, 0));
        assertEquals("Trendy Threads", card.titleView.getText().toString());

        card.rootLayout.performClick();
        GiftCardDetailDialog detail = RewardsSteps.await(a, GiftCardDetailDialog.class);
        // The dialog fills its views after it loads the card, so a non-null card must come before
        // the text checks; shows matches substrings, so text around the number still passes.
        RewardsSteps.waitFor(() -> detail.getGiftCard() != null);
        assertTrue(RewardsSteps.shows(detail.requireView(), number));
        assertTrue(RewardsSteps.shows(detail.requireView(), pin));
        detail.dismiss();

        // A tap on the row's root view, rather than on rootLayout, opens the redeem steps instead
        // of the card's detail.
        card.getRoot().performClick();
        TermsOfUseDialog steps = RewardsSteps.await(a, TermsOfUseDialog.class);
        // The store has three steps, and the third (index 2) is the one naming the card number and
        // PIN.
        RewardsSteps.waitFor(() -> steps.terms.size() == 3);
        assertEquals("Enter the card number and PIN.", steps.terms.get(2).getText());
    }
}
