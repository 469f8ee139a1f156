/*
 * Checks that tapping the home wallet card, once it shows 1,000 points, opens the rewards screen
 * with 1,000 as both its title and its subtitle; ModuleScreens.start runs before the test.
 */
package com.renvalio.compare;

import static org.junit.Assert.assertEquals;

import com.renvalio.compare.rewards.MyRewardsFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Rewards summary and wallet: the home dashboard's wallet card opens the rewards screen with the user's points. */
@RunWith(RobolectricTestRunner.class)
public class RewardsSummaryTest {

    @Before
    public void setUp() {
        ModuleScreens.start();
    }

    @Test
    public void walletCardOnHomeOpensRewardsWithPointsAndEarnings() {
        CHEGLandingActivity a = RewardsSteps.openModule("9200000001");
        HomeFragment home = RewardsSteps.home(a);
        // The click comes after this wait, so the card is tapped only once it shows the 1,000
        // balance.
        RewardsSteps.waitFor(() -> "1,000".contentEquals(home.binding.titleText.getText()));

        home.binding.rootLayout.performClick();
        MyRewardsFragment rewards = RewardsSteps.await(a, MyRewardsFragment.class);
        // The wait skips an empty or "0" title, so the assertions below compare only a filled-in
        // balance.
        RewardsSteps.waitFor(() -> rewards.binding.titleView.getText().length() > 0
                && !"0".contentEquals(rewards.binding.titleView.getText()));
        assertEquals("1,000", rewards.binding.titleView.getText().toString());
        assertEquals("1,000", rewards.binding.subtitleView.getText().toString());
    }
}
