/*
 * Serves four unrelated callback interfaces from one class. Each instance holds a target and a
 * kind, and each callback casts target to the type it expects, so an instance works only for the
 * callback that matches the target it was built with. Scroll changes go to a ViewToolTip, ticket
 * taps open detail screens from an AllActiveTicketsFragment, activity results reload rewards on a
 * MyRewardsFragment, and listener-set events use kind to pick what is sent.
 */
package com.zenneto.nammametro.Fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.BaseBundle;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.widget.NestedScrollView;

import com.zenneto.nammametro.Activity.QrPassDetailsActivitySinglePass;
import com.zenneto.nammametro.Activity.QrTicketDetailsActivitySingleTicket;
import com.zenneto.nammametro.Adapters.UnifiedTicketAdapter;
import com.zenneto.nammametro.Models.PassTicketModel;
import com.zenneto.nammametro.Models.TicketModel;
import com.zenneto.nammametro.Models.UnifiedTicketModel;
import com.renvalio.compare.RewardViewModel;
import com.renvalio.compare.rewards.MyRewardsFragment;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;
import com.payu.ui.model.widgets.ViewToolTip;

public final class DispatchCallback implements UnifiedTicketAdapter.TicketActionListener, ActivityResultCallback<ActivityResult>, ListenerSet.Event, NestedScrollView.OnScrollChangeListener {
    public DispatchCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Passes the target and all four scroll offsets straight through; a target of any other
        // type throws ClassCastException here.
        ViewToolTip.b((ViewToolTip) this.target, nestedScrollView, scrollX, scrollY, oldScrollX, oldScrollY);
    }

    public void openTicket(UnifiedTicketModel unifiedTicketModel) {
        AllActiveTicketsFragment allActiveTicketsFragment = (AllActiveTicketsFragment) this.target;
        allActiveTicketsFragment.getClass();
        int type = unifiedTicketModel.type;
        // Type 0 opens the QR ticket detail screen and type 1 the pass detail screen; any other
        // type does nothing. Both use startActivity, so no result comes back.
        if (type != 0) {
            if (type == 1) {
                PassTicketModel passTicket = unifiedTicketModel.passTicket;
                Intent intent = new Intent(allActiveTicketsFragment.getContext(), QrPassDetailsActivitySinglePass.class);
                intent.putExtra("pass_tran_id", passTicket.getTransactionId());
                allActiveTicketsFragment.startActivity(intent);
                return;
            }
            return;
        }
        TicketModel qrTicket = unifiedTicketModel.qrTicket;
        Intent ticketIntent = new Intent(allActiveTicketsFragment.getContext(), QrTicketDetailsActivitySingleTicket.class);
        ticketIntent.putExtra("tickets_tran_id", qrTicket.getTransactionId());
        allActiveTicketsFragment.startActivity(ticketIntent);
    }

    @Override
    public void onActivityResult(ActivityResult obj) {
        MyRewardsFragment fragment = (MyRewardsFragment) this.target;
        ActivityResult result = (ActivityResult) obj;
        Integer requestCode = null;
        RewardViewModel selected = null;
        BaseBundle extras = result.getData() == null ? null : result.getData().getExtras();
        StringBuilder builder = new StringBuilder(":");
        Intent data = result.getData();
        builder.append(data == null ? null : data.getExtras());
        Log.e("extras", builder.toString());
        // Bundle.getInt returns 0 for an absent key, so requestCode is null only when there are no
        // extras; a missing request_code reads as 0 and reloads nothing.
        if (extras != null) {
            requestCode = Integer.valueOf(extras.getInt("request_code"));
        }
        if (requestCode == null) {
            Log.e("redeem", "No REQUEST_CODE was returned in data intent.");
            return;
        }
        Intent resultData = result.getData();
        if (resultData != null) {
            resultData.getData();
        }
        // Any result code other than RESULT_OK stops here.
        if (result.getResultCode() != Activity.RESULT_OK) {
            Log.i("redeem", "No Uri returned or result wasn't OK.");
            return;
        }
        // Only request code 100 together with RESULT_OK reloads the rewards held in the fragment's
        // view model.
        if (requestCode.intValue() == 100) {
            RewardViewModel current = fragment.viewModel;
            if (current != null) {
                selected = current;
            }
            selected.reloadRewards();
        }
    }

    @Override
    public void invoke(Object obj) {
        // Kind 2 replays the player's current play-when-ready flag and playback state to the
        // listener; every other kind sends nothing to it.
        switch (this.kind) {
            case 2:
                Player source = (Player) this.target;
                Player.Listener listener = (Player.Listener) obj;
                listener.onPlayerStateChanged(source.getPlayWhenReady(), source.getPlaybackState());
                return;
            default:
                ((AnalyticsListener) obj).getClass();
                return;
        }
    }
    /**
     * Selects the branch taken in invoke; the other callbacks ignore it.
     */
    public final int kind;
    /**
     * Cast in each callback to the type that callback needs.
     */
    public final Object target;
}
