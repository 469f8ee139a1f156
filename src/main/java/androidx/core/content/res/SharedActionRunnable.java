package androidx.core.content.res;

import android.os.Handler;
import android.view.View;

import androidx.appcompat.widget.PostedActionRunnable;

import com.renvalio.compare.HealthFilterFragment;
import com.renvalio.compare.network.model.scratchcard.CHEGScratchCard;
import com.renvalio.compare.rewards.RewardsFragment;
import com.zenneto.nammametro.Activity.QrTicketsStationSelectionActivity;
import com.zenneto.nammametro.Activity.TopUpRefreshTask;
import com.zenneto.nammametro.Activity.TopUpStatusRunnable;
import com.zenneto.nammametro.Utils.AppUtils;

import java.util.List;

/* The shared runnable of the app and the stores module: type selects the
 * action, target and argument are what it works on. */
public final class SharedActionRunnable implements Runnable {

    public final Object target;
    public final int type;
    public final Object argument;

    public SharedActionRunnable(Object target, int type, Object argument) {
        this.target = target;
        this.type = type;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 2:
                // The chosen station is shown: the keyboard is put away.
                AppUtils.hideKeyboard((QrTicketsStationSelectionActivity) this.target);
                return;
            case 3: {
                // The card was removed on the server (this runs on an executor): read the cards
                // again, then confirm on the main thread.
                TopUpStatusRunnable task = (TopUpStatusRunnable) this.target;
                new TopUpRefreshTask(task.screen).run();
                ((Handler) this.argument).post(new PostedActionRunnable(4, task));
                return;
            }
            case 4:
                // Two seconds after the list arrived its loading placeholder goes.
                com.google.android.gms.common.wrappers.ViewHelpers.hide(((HealthFilterFragment) this.target).binding.headerLayout);
                return;
            default: {
                // The scratch cards are shown: open the one the rewards screen was opened for.
                List<CHEGScratchCard> scratchCards = (List<CHEGScratchCard>) this.target;
                RewardsFragment fragment = (RewardsFragment) this.argument;
                for (CHEGScratchCard card : scratchCards) {
                    if (!fragment.getCardId().isEmpty() && fragment.getCardId().equals(card.getId())) {
                        fragment.setCardId("");
                        fragment.showScratchCardDialog(card);
                        return;
                    }
                }
            }
        }
    }
}
