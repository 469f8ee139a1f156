package androidx.appcompat.widget;

import androidx.appcompat.app.ListActionRunnable;

import com.zenneto.nammametro.Fragments.AllActiveTicketsFragment;
import com.zenneto.nammametro.Utils.ApplicationClass;

/* The app's shared runnable (the shrinker's name); type selects which action runs against target. */
public final class p1 implements Runnable {

    public final int type;
    public final Object target;

    public p1(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        // Case 4, after a re-login: check the station list again from its stored stamp.
        AllActiveTicketsFragment fragment = (AllActiveTicketsFragment) this.target;
        ListActionRunnable.checkListUpdate(fragment, ApplicationClass.dbHelper.getFareListModifiedOn("1"), "1", "station.json");
    }
}
