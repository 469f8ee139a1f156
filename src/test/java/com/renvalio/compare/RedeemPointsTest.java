/*
 * Walks from the rewards screen to the Redeem screen, then through two child sheets found by tag
 * to the amount sheet. check types an amount, taps the sheet's check button and reports whether
 * the confirmation showed. The tests confirm a 500 withdrawal against the server's wallet, and
 * refuse amounts that are too low, not whole hundreds, not below the balance, or not numbers.
 */
package com.renvalio.compare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.renvalio.compare.rewards.MyRewardsFragment;
import com.renvalio.compare.rewards.RedeemFragment;
import com.zenneto.nammametro.Servers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Redeem points to the bank: rewards -> Redeem -> how to redeem -> amount sheet -> withdrawal request. */
@RunWith(RobolectricTestRunner.class)
public class RedeemPointsTest {

    @Before
    public void setUp() {
        ModuleScreens.start();
    }

    /** From the rewards screen's Redeem link to the amount sheet, with the user's 1,000 points. */
    static RedeemAmountSheet amountSheet(String userId) {
        MyRewardsFragment rewards = RewardsSteps.openRewards(userId);
        CHEGLandingActivity a = (CHEGLandingActivity) rewards.requireActivity();
        // The Redeem link is the emptyText view, which becomes visible once the rewards screen has
        // loaded.
        RewardsSteps.waitFor(() -> rewards.binding.emptyText.getVisibility() == View.VISIBLE);
        rewards.binding.emptyText.performClick();
        RedeemFragment redeem = RewardsSteps.await(a, RedeemFragment.class);
        // Each test user starts with 1,000 points, shown with a thousands separator.
        RewardsSteps.waitFor(() -> redeem.getAvailablePoints() == 1000.0);
        assertEquals("1,000", redeem.binding.titleText.getText().toString());

        // subtitleText opens the how-to-redeem sheet, and its reddemTextView link opens the amount
        // sheet. Both are child fragments of the Redeem screen and must have views before they are
        // used.
        redeem.binding.subtitleText.performClick();
        RewardsSteps.waitFor(() -> redeem.getChildFragmentManager().findFragmentByTag("RedeemAmountBottomSheet") != null
                && redeem.getChildFragmentManager().findFragmentByTag("RedeemAmountBottomSheet").getView() != null);
        View link = redeem.getChildFragmentManager().findFragmentByTag("RedeemAmountBottomSheet").requireView()
                .findViewById(R.id.reddemTextView);
        assertEquals(View.VISIBLE, link.getVisibility());
        link.performClick();
        RewardsSteps.waitFor(() -> redeem.getChildFragmentManager().findFragmentByTag("RedeemAmountSheet") != null
                && redeem.getChildFragmentManager().findFragmentByTag("RedeemAmountSheet").getView() != null);
        return (RedeemAmountSheet) redeem.getChildFragmentManager().findFragmentByTag("RedeemAmountSheet");
    }

    /** Types the amount and taps Check; true when the sheet moves on to its confirmation. */
    static boolean check(RedeemAmountSheet sheet, String amount) {
        sheet.binding.inputField.setText(amount);
        sheet.binding.cancelButton.performClick();
        // With the condition already true, waitFor skips its loop and only idles the main looper
        // once, letting the check's posted work finish before the sheet is read.
        RewardsSteps.waitFor(() -> true);
        // A visible containerLayout means the amount passed; a rejected amount leaves it hidden.
        return sheet.binding.containerLayout.getVisibility() == View.VISIBLE;
    }

    @Test
    public void redeemingFiveHundredPointsSendsAWithdrawal() {
        RedeemAmountSheet sheet = amountSheet("9200000021");
        assertTrue(check(sheet, "500"));
        assertTrue(sheet.binding.titleText.getText().toString().endsWith("500"));

        // secondaryButton confirms the withdrawal.
        sheet.binding.secondaryButton.performClick();
        // The success step (successWrapper) replaces the entry step (mainAmountWrapper).
        assertEquals(View.VISIBLE, sheet.binding.footerLayout.getVisibility());
        assertEquals(View.GONE, sheet.binding.contentLayout.getVisibility());
        // The server wallet drops from 1,000 to 500, and the Redeem screen's balance must follow.
        RewardsSteps.waitFor(() -> Servers.module.walletBalance("9200000021") == 500.0);
        RedeemFragment redeem = (RedeemFragment) sheet.requireParentFragment();
        RewardsSteps.waitFor(() -> "500".contentEquals(redeem.binding.titleText.getText()));
    }

    @Test
    public void amountsBelowFiveHundredNotInHundredsOrNotBelowTheBalanceAreCleared() {
        RedeemAmountSheet sheet = amountSheet("9200000022");
        // Each is refused: 400 is below 500, 550 is not a whole hundred, 1000 equals the balance
        // and 1100 is above it. The input is cleared each time.
        for (String amount : new String[] {"400", "550", "1000", "1100"}) {
            assertTrue(amount, !check(sheet, amount));
            assertEquals(amount, "", sheet.binding.inputField.getText().toString());
        }
        // 900 is a whole hundred from 500 up and below 1,000, so it passes; check never confirms,
        // so the wallet stays at 1,000.
        assertTrue(check(sheet, "900"));
        assertEquals(1000.0, Servers.module.walletBalance("9200000022"), 0.001);
    }

    @Test
    public void anAmountThatIsNotANumberIsClearedLikeAnyRejectedAmount() {
        RedeemAmountSheet sheet = amountSheet("9200000023");
        assertTrue(!check(sheet, "."));
        assertEquals("", sheet.binding.inputField.getText().toString());
    }
}
