package androidx.appcompat.widget;

import androidx.appcompat.app.ListActionRunnable;

import com.zenneto.nammametro.Fragments.AllActiveTicketsFragment;
import com.zenneto.nammametro.Utils.ApplicationClass;

/* Checks target's station list again; it has one action, whatever type holds. */
public final class StationListRecheckRunnable implements Runnable {

    public final int type;
    public final Object target;

    public StationListRecheckRunnable(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        // Case 4, after a re-login: check the station list again from its stored stamp.
        ListActionRunnable.checkListUpdate((AllActiveTicketsFragment) this.target, ApplicationClass.dbHelper.getFareListModifiedOn("1"), "1", "station.json");
    }
}
