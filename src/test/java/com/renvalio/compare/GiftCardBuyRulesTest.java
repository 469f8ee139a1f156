/*
 * Checks the gift-card buy page's price rules on product 502. buyPage searches gift cards for
 * gadget, waits for the single Gadget Galaxy result, taps it and waits for the buy page with its
 * amount chips. applyCoupon opens the coupon sheet from the details layout and taps the row that
 * shows a code. The tests cover the discount, fee and payable total with their labels, a valid
 * coupon, a refused coupon, and the timer that closes the page and returns to the search.
 */
package com.renvalio.compare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import androidx.recyclerview.widget.RecyclerView;

import com.renvalio.compare.databinding.GiftCardBinding;
import com.renvalio.compare.network.model.giftcard.Custom;
import com.renvalio.compare.network.model.giftcard.GiftCard;
import com.zenneto.nammametro.Servers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The buy page's rules, on the Gadget Galaxy card the gift-card search finds (Rs 50 off, 2% processing fee): the
 * campaign discount and the fee in the total, the coupon check, and the 5-minute timer.
 */
@RunWith(RobolectricTestRunner.class)
public class GiftCardBuyRulesTest {

    @Before
    public void setUp() {
        ModuleScreens.start();
    }

    /** Opens the module at the gift cards (a gift-card link), searches "gadget" and opens the Gadget Galaxy card. */
    private static GiftCardBuyNowFragment buyPage(String userId) {
        GiftCardSearchFragment search = GiftCardSearchTest.openSearch(userId);
        CHEGLandingActivity a = (CHEGLandingActivity) search.requireActivity();
        search.binding.searchInput.setText("gadget");
        RecyclerView cards = search.binding.resultsList;
        // The wait requires exactly one result, named Gadget Galaxy Gift Card, so row 0 below is
        // that card.
        Servers.until(() -> search.getSearchAdapter().getCurrentList().size() == 1
                && "Gadget Galaxy Gift Card".equals(((GiftCard) search.getSearchAdapter().getCurrentList().get(0)).getProductName()));
        GiftCardBinding card = DataBindingUtil.getBinding(ShopSteps.row(cards, 0));
        card.getRoot().performClick();
        GiftCardBuyNowFragment buy = ModuleScreens.waitFor(a, GiftCardBuyNowFragment.class);
        Servers.until(() -> buy.getGiftCard() != null && buy.binding.chipGroup.getChildCount() > 0);
        // The Gadget Galaxy card must carry product id 502; any other id means a different card
        // opened.
        assertEquals(Integer.valueOf(502), buy.getGiftCard().getProductId());
        return buy;
    }

    /** Opens the coupon sheet from the buy page and taps the coupon with the code. */
    private static void applyCoupon(GiftCardBuyNowFragment buy, String code) {
        buy.binding.detailsLayout.performClick();
        GiftCardSheetFragment sheet = ModuleScreens.waitFor((CHEGLandingActivity) buy.requireActivity(), GiftCardSheetFragment.class);
        RecyclerView list = sheet.binding.resultsList;
        // The sheet's coupons load after it opens, so the loop waits for at least one row.
        Servers.until(() -> list.getAdapter().getItemCount() > 0);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = ShopSteps.row(list, i);
            if (Servers.texts(row).contains(code)) {
                row.performClick();
                // Tapping a coupon closes the sheet, and the method returns only once the sheet is
                // no longer added.
                Servers.until(() -> !sheet.isAdded());
                return;
            }
        }
        // Reached only when no row shows the code; the message lists the texts the sheet did show.
        throw new AssertionError("no coupon " + code + " in " + Servers.texts(list));
    }

    @Test
    public void theCampaignDiscountAndTheProcessingFeeMakeTheTotalTheOrderAsksFor() {
        GiftCardBuyNowFragment buy = buyPage("9200000120");
        GiftCardBuyTest.pick(buy, "1,000");
        // The send request's custom part holds the discount, fee and payable amount checked below.
        Custom custom = buy.getSendRequest().getCustom();
        // 1000 - 50 off = 950, plus 2% of 950 = 19.
        assertEquals(50.0, custom.getDiscountAmount(), 0.001);
        assertEquals(19.0, custom.getProcessingFee(), 0.001);
        assertEquals(969.0, custom.getPayableAmount(), 0.001);
        // brandText shows the discount and storeNameText the fee, both with the rupee sign and no
        // decimals for whole amounts.
        assertEquals("-₹50", buy.binding.brandText.getText().toString());
        assertEquals("₹19", buy.binding.storeNameText.getText().toString());
        assertEquals("₹969", buy.binding.footerLayout.valueView.getText().toString());

        buy.binding.actionButton.performClick();
        ModuleScreens.waitFor((CHEGLandingActivity) buy.requireActivity(), WebViewFragment.class);
        // The order already exists on the server once the payment page shows, with its status
        // still pending.
        assertEquals("pending", Servers.module.orderStatus(buy.getOrderId()));
    }

    @Test
    public void aCouponIsAppliedToTheTotalAndAnInvalidOneIsRefusedWithItsMessage() {
        GiftCardBuyNowFragment buy = buyPage("9200000121");
        GiftCardBuyTest.pick(buy, "1,000");
        applyCoupon(buy, "GADGET5");
        Servers.until(() -> buy.getCouponApplied());
        // 950 less 5% (47.50), plus 2% of 902.50.
        assertEquals("\"GADGET5\" applied", buy.binding.discountAmountText.getText().toString());
        // 2% of 902.50 is 18.05, and 902.50 plus 18.05 gives 920.55.
        assertEquals(920.55, buy.getSendRequest().getCustom().getPayableAmount(), 0.001);

        // The other coupon is used up elsewhere after the sheet listed it: the server no longer accepts it.
        Servers.module.useCoupon("9200000121", "GIFT50");
        // The sheet still lists GIFT50, so this tap sends a code the server now refuses.
        applyCoupon(buy, "GIFT50");
        Servers.until(() -> Servers.texts(buy.binding.coordinatorLayout).contains("Invalid coupon!"));
        // The refusal also drops the earlier GADGET5: nothing is applied, the voucher code is
        // empty and the total is back to 969 (950 plus 19).
        assertFalse(buy.getCouponApplied());
        assertEquals("", buy.getVoucher().getCouponCode());
        assertEquals(969.0, buy.getSendRequest().getCustom().getPayableAmount(), 0.001);
    }

    @Test
    public void theFiveMinuteTimerRunningOutEndsTheBuyPage() {
        GiftCardBuyNowFragment buy = buyPage("9200000122");
        CHEGLandingActivity a = (CHEGLandingActivity) buy.requireActivity();
        // Taking 61 seconds off five minutes leaves 3:59, so the footer starts 03:5 while the page
        // stays resumed.
        ModuleScreens.pass(Duration.ofSeconds(61));
        assertEquals("03:5", buy.binding.footerLayout.footerView.getText().toString().substring(0, 4));
        assertTrue(buy.isResumed());

        // Four more minutes brings the total to 5:01, past the timer's end, so the page is removed
        // and the search below it is resumed.
        ModuleScreens.pass(Duration.ofMinutes(4));
        Servers.until(() -> !buy.isAdded());
        assertTrue(ModuleScreens.waitFor(a, GiftCardSearchFragment.class).isResumed());
    }
}
