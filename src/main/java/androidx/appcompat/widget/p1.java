package androidx.appcompat.widget;

import androidx.appcompat.app.u;

import com.zenneto.nammametro.Fragments.AllActiveTicketsFragment;
import com.zenneto.nammametro.Utils.ApplicationClass;

/* The app's shared runnable (the shrinker's name); a_4 selects which action runs against b. */
public final class p1 implements Runnable {

    public final int a_4;
    public final Object b;

    public p1(int i, Object obj) {
        this.a_4 = i;
        this.b = obj;
    }

    @Override
    public final void run() {
        // Case 4, after a re-login: check the station list again from its stored stamp.
        AllActiveTicketsFragment fragment = (AllActiveTicketsFragment) this.b;
        u.checkListUpdate(fragment, ApplicationClass.dbHelper.getFareListModifiedOn("1"), "1", "station.json");
    }
}
