/*
 * Opens the rewards screen's Transactions tab and checks that its list holds the one welcome
 * credit and that a row opens a detail dialog with the amount and reason. A second test cuts
 * internet before the tab loads, so the failure footer shows, then restores internet and uses
 * retry to list the credit.
 */
package com.renvalio.compare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.renvalio.compare.rewards.MyRewardsFragment;
import com.renvalio.compare.rewards.PaymentHistoryFragment;
import com.zenneto.nammametro.Servers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Wallet transaction history: the rewards screen's Transactions tab lists the credits; a row opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class PaymentHistoryTest {

    @Before
    public void setUp() {
        ModuleScreens.start();
    }

    @Test
    public void transactionsTabListsTheWelcomeCreditAndShowsItsDetail() {
        MyRewardsFragment rewards = RewardsSteps.openRewards("9200000041");
        // Tab index 1 is Transactions. Its fragment lives in the rewards screen's child manager,
        // so find searches there rather than in the activity's manager.
        rewards.binding.tabs.getTabAt(1).select();
        RewardsSteps.waitFor(() -> RewardsSteps.find(rewards.getChildFragmentManager(), PaymentHistoryFragment.class) != null);
        PaymentHistoryFragment history = RewardsSteps.find(rewards.getChildFragmentManager(), PaymentHistoryFragment.class);
        // A view holder at position 0 means the list has been laid out with data, not just given
        // an adapter.
        RewardsSteps.waitFor(() -> history.binding.itemList.findViewHolderForAdapterPosition(0) != null);
        assertEquals(1, history.binding.itemList.getAdapter().getItemCount());

        RecyclerView.ViewHolder row = history.binding.itemList.findViewHolderForAdapterPosition(0);
        row.itemView.performClick();
        // The detail dialog is added under the history fragment's child manager with this tag. Its
        // view must exist too, since the texts are read from it.
        RewardsSteps.waitFor(() -> history.getChildFragmentManager().findFragmentByTag("GiftCardDetailDialog") != null
                && history.getChildFragmentManager().findFragmentByTag("GiftCardDetailDialog").getView() != null);
        Fragment detail = history.getChildFragmentManager().findFragmentByTag("GiftCardDetailDialog");
        List<String> texts = Servers.texts(detail.requireView());
        assertTrue(texts.toString(), texts.contains("+1000.0"));
        assertTrue(texts.toString(), texts.contains("Welcome bonus"));
    }

    @Test
    public void aFailedLoadShowsTheRetryWhichListsTheCredits() {
        MyRewardsFragment rewards = RewardsSteps.openRewards("9200000042");
        // Internet is cut before the tab is selected, so the history's first load fails.
        RewardsSteps.internet(false);
        rewards.binding.tabs.getTabAt(1).select();
        RewardsSteps.waitFor(() -> RewardsSteps.find(rewards.getChildFragmentManager(), PaymentHistoryFragment.class) != null);
        PaymentHistoryFragment history = RewardsSteps.find(rewards.getChildFragmentManager(), PaymentHistoryFragment.class);
        // Once loading ends, the footer include with the retry button shows.
        RewardsSteps.waitFor(() -> history.binding.loadingLayout.getRoot().getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, history.binding.footerContent.getRoot().getVisibility());

        // Internet is turned back on before the retry, so the retried load can succeed and list
        // the one credit.
        RewardsSteps.internet(true);
        history.binding.footerContent.retryButton.performClick();
        RewardsSteps.waitFor(() -> history.binding.itemList.findViewHolderForAdapterPosition(0) != null);
        assertEquals(1, history.binding.itemList.getAdapter().getItemCount());
    }
}
