/*
 * Drives the home dashboard for a user with a cashback notification. It waits for the popup among
 * the home fragment's child fragments, checks its title, and waits for the module server's unread
 * count to reach zero. It then taps the subtitle and waits for the rewards screen to show the
 * balance. Each step polls through RewardsSteps rather than asserting at once.
 */
package com.renvalio.compare;

import static org.junit.Assert.assertEquals;

import com.renvalio.compare.rewards.MyRewardsFragment;
import com.zenneto.nammametro.Servers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The cashback notification popup on the home dashboard: shown once, marked read, and it leads to the rewards. */
@RunWith(RobolectricTestRunner.class)
public class CashbackPopupTest {

    @Before
    public void setUp() {
        ModuleScreens.start();
    }

    @Test
    public void cashbackNotificationPopsUpOnHomeAndOpensRewards() {
        CHEGLandingActivity a = RewardsSteps.openModule("9200000031");
        HomeFragment home = RewardsSteps.home(a);
        RewardsSteps.waitFor(() -> RewardsSteps.find(home.getChildFragmentManager(), NotificationPopupDialogFragment.class) != null);
        NotificationPopupDialogFragment popup = RewardsSteps.find(home.getChildFragmentManager(), NotificationPopupDialogFragment.class);
        assertEquals("You got 1000 welcome reward points.", popup.binding.titleText.getText().toString());
        // No tap happens before this wait, so the count reaching zero comes from the popup being
        // shown.
        RewardsSteps.waitFor(() -> Servers.module.unreadNotifications("9200000031") == 0);

        popup.binding.subtitleText.performClick();
        MyRewardsFragment rewards = RewardsSteps.await(a, MyRewardsFragment.class);
        // The points balance is shown with a thousands separator, so 1000 points reads as 1,000.
        RewardsSteps.waitFor(() -> "1,000".contentEquals(rewards.binding.titleView.getText()));
    }
}
