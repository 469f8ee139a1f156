package com.renvalio.compare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.recyclerview.widget.RecyclerView;

import com.renvalio.compare.rewards.MyRewardsFragment;
import com.renvalio.compare.rewards.RewardsFragment;
import com.renvalio.compare.rewards.ScratchCardBottomSheet;
import com.zenneto.nammametro.Servers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Scratch cards: the rewards tab lists them; tapping one opens the sheet, scratching it credits its points once. */
@RunWith(RobolectricTestRunner.class)
public class ScratchCardsTest {

    @Before
    public void setUp() {
        ModuleScreens.start();
    }

    static RewardsFragment cards(MyRewardsFragment rewards) {
        RewardsFragment cards = RewardsSteps.find(rewards.getChildFragmentManager(), RewardsFragment.class);
        assertNotNull(cards);
        RewardsSteps.waitFor(() -> !cards.scratchCards.isEmpty()
                && cards.binding.primaryList.findViewHolderForAdapterPosition(0) != null);
        return cards;
    }

    static ScratchCardBottomSheet tapFirst(RewardsFragment cards) {
        return tap(cards, 0);
    }

    static ScratchCardBottomSheet tap(RewardsFragment cards, int position) {
        RecyclerView.ViewHolder row = cards.binding.primaryList.findViewHolderForAdapterPosition(position);
        ((com.renvalio.compare.ScratchCardAdapter.ScratchCardViewHolder) row).binding.imageView.performClick();
        RewardsSteps.waitFor(() -> cards.getChildFragmentManager().findFragmentByTag("ScratchCardBottomSheet") != null);
        return (ScratchCardBottomSheet) cards.getChildFragmentManager().findFragmentByTag("ScratchCardBottomSheet");
    }

    @Test
    public void scratchingTheWelcomeCardAndThenAWonCardCreditsBothInOneVisit() {
        WonCouponTest.win("CAMPAIGN_BMRCL_TICKET", 30.0, "TXN-9200000011", "9200000011");
        MyRewardsFragment rewards = RewardsSteps.openRewards("9200000011");
        RewardsFragment cards = cards(rewards);
        assertEquals("25 reward points", cards.scratchCards.get(1).getOfferTitle());

        ScratchCardBottomSheet sheet = tap(cards, 1);
        RewardsSteps.waitFor(() -> sheet.getBinding() != null && RewardsSteps.shows(sheet.getBinding().getRoot(), "25 reward points"));
        sheet.getBinding().scratchView.performClick();

        RewardsSteps.waitFor(() -> "1,025".contentEquals(rewards.binding.titleView.getText()));
        assertEquals(1025.0, Servers.module.walletBalance("9200000011"), 0.001);

        // The same screen opens the next card once the first has closed and its two seconds have passed.
        RewardsSteps.waitFor(() -> !sheet.isAdded() && cards.isActive);
        ScratchCardBottomSheet second = tap(cards, 0);
        RewardsSteps.waitFor(() -> second.getBinding() != null && RewardsSteps.shows(second.getBinding().getRoot(), "10 reward points"));
        second.getBinding().scratchView.performClick();
        RewardsSteps.waitFor(() -> "1,035".contentEquals(rewards.binding.titleView.getText()));
        assertEquals(1035.0, Servers.module.walletBalance("9200000011"), 0.001);
    }

    @Test
    public void aCardScratchedTwiceCreditsOnce() {
        MyRewardsFragment rewards = RewardsSteps.openRewards("9200000012");
        ScratchCardBottomSheet sheet = tapFirst(cards(rewards));
        sheet.getBinding().scratchView.performClick();
        RewardsSteps.waitFor(() -> "1,025".contentEquals(rewards.binding.titleView.getText()));
        RewardsSteps.waitFor(() -> !sheet.isAdded());

        // The rewards screen again: its tab is new, and the card, now seen, opens once more.
        CHEGLandingActivity a = (CHEGLandingActivity) rewards.requireActivity();
        a.getSupportFragmentManager().popBackStackImmediate();
        MyRewardsFragment again = RewardsSteps.openRewardsFromHome(a);
        ScratchCardBottomSheet second = tapFirst(cards(again));
        second.getBinding().scratchView.performClick();
        RewardsSteps.waitFor(() -> !second.isAdded());
        assertEquals(1025.0, Servers.module.walletBalance("9200000012"), 0.001);
        assertEquals("1,025", again.binding.titleView.getText().toString());
    }
}
