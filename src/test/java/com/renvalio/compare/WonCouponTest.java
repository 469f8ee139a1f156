/*
 * Robolectric test of a won brand coupon. win asks RenvalioUtils for a scratch card the way a
 * metro pass purchase does and waits for the callback's reply. The rewards screen's first card is
 * then scratched and opened into a RewardBottomSheet. Tapping Redeem must copy the coupon code to
 * the clipboard, raise both the coupon tracker hits and the product-info count, and open the
 * in-app browser for the store.
 */
package com.renvalio.compare;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;

import com.renvalio.compare.rewards.MyRewardsFragment;
import com.renvalio.compare.rewards.RewardBottomSheet;
import com.renvalio.compare.rewards.RewardsFragment;
import com.renvalio.compare.rewards.ScratchCardBottomSheet;
import com.renvalio.compare.utils.RenvalioUtils;
import com.zenneto.nammametro.Servers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Use a won coupon: a pass purchase wins a brand card; scratched, it shows the coupon; Redeem copies the code and opens the store. */
@RunWith(RobolectricTestRunner.class)
public class WonCouponTest {

    @Before
    public void setUp() {
        ModuleScreens.start();
    }

    /** Wins the campaign's card as the metro's purchase screens ask for it; returns the reply the callback got. */
    static String win(String campaign, double amount, String txn, String userId) {
        // A one-element array holds the callback's reply, since the lambda cannot assign a local
        // variable; null means no reply yet, which the wait polls on.
        String[] reply = new String[1];
        RenvalioUtils.getScratchCard(campaign, amount, txn, "17-12-2026 08:00:00", userId, "", s -> reply[0] = s);
        RewardsSteps.waitFor(() -> reply[0] != null);
        return reply[0];
    }

    @Test
    public void wonBrandCouponShowsItsCodeAndRedeemCopiesItAndOpensTheStore() {
        // The reply is not used; the won card is checked through the rewards screen instead.
        win("CAMPAIGN_BMRCL_PASS", 500.0, "TXN-9200000051", "9200000051");
        MyRewardsFragment rewards = RewardsSteps.openRewards("9200000051");
        RewardsFragment cards = ScratchCardsTest.cards(rewards);
        assertEquals("brand", cards.scratchCards.get(0).getType());
        ScratchCardBottomSheet sheet = ScratchCardsTest.tapFirst(cards);
        RewardsSteps.waitFor(() -> sheet.getBinding() != null);
        // A click on the scratch view and then on the bottom container moves from the scratch card
        // to the coupon sheet that the wait below looks for.
        sheet.getBinding().scratchView.performClick();
        sheet.getBinding().bottomContainer.performClick();

        RewardsSteps.waitFor(() -> cards.getChildFragmentManager().findFragmentByTag("RewardBottomSheet") != null);
        RewardBottomSheet coupon = (RewardBottomSheet) cards.getChildFragmentManager().findFragmentByTag("RewardBottomSheet");
        RewardsSteps.waitFor(() -> coupon.getView() != null
                && "Rs 250 off at Silk Route Sarees".contentEquals(coupon.binding.titleView.getText()));
        // Both counters are read before the tap, so the waits after it show the tap itself tracked
        // the coupon and the store visit.
        int tracked = Servers.module.trackerHits("coupon=901");
        int products = Servers.module.productInfoCount();
        // The coupon has a store link, so its button says it visits the store.
        assertEquals(coupon.getString(R.string.cheg_visit_store), coupon.binding.actionButton.getText().toString());

        coupon.binding.actionButton.performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // The first item of the primary clip holds the code that the button copied.
        assertEquals("SRS250", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        RewardsSteps.waitFor(() -> Servers.module.trackerHits("coupon=901") > tracked
                && Servers.module.productInfoCount() > products);
        // The browser fragment is searched for in the activity's fragment manager, not in the
        // rewards fragment's child manager.
        RewardsSteps.waitFor(() -> RewardsSteps.find(rewards.requireActivity().getSupportFragmentManager(),
                CHEGWebViewBottomSheetFragment.class) != null);
    }
}
