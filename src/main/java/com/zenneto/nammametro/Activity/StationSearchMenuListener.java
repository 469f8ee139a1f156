package com.zenneto.nammametro.Activity;

import android.view.MenuItem;

import com.zenneto.nammametro.R;

/**
 * Each callback casts target or its argument to a different type, so an instance works only for
 * the callback that matches the object it was built with. Any other pairing throws
 * ClassCastException.
 */
public final class StationSearchMenuListener implements androidx.appcompat.widget.y0.a,
                                                        com.google.android.material.navigation.f.c,
                                                        com.google.android.exoplayer2.util.o.a,
                                                        com.google.android.exoplayer2.util.o.b,
                                                        okhttp3.n.b {

    public final Object target;

    public StationSearchMenuListener(Object target) {
        this.target = target;
    }

    @Override
    public final void a(Object obj, com.google.android.exoplayer2.util.j events) {
        com.google.android.exoplayer2.i1.b listener = (com.google.android.exoplayer2.i1.b) obj;
        int i1 = com.google.android.exoplayer2.g0.G;
        listener.m(new com.google.android.exoplayer2.i1.c(events));
    }

    @Override
    public final void invoke(Object obj) {
        // The state is read from target, while the argument is the listener being notified.
        com.google.android.exoplayer2.g1 state = (com.google.android.exoplayer2.g1) this.target;
        ((com.google.android.exoplayer2.i1.b) obj).u(com.google.android.exoplayer2.g0.m0(state));
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        QrTicketsStationSelectionActivity qrTicketsStationSelectionActivity = (QrTicketsStationSelectionActivity) this.target;
        int i2 = QrTicketsStationSelectionActivity.INITIAL_STATE;
        // This throws NullPointerException if the listener was built with a null target.
        qrTicketsStationSelectionActivity.getClass();
        // 2 orders the stations alphabetically, 1 keeps the default order
        if (menuItem.getItemId() == R.id.action_alphabetics) {
            qrTicketsStationSelectionActivity.sortMode = 2;
        } else {
            qrTicketsStationSelectionActivity.sortMode = 1;
        }
        // Re-run the search with the text of whichever field has focus
        if (qrTicketsStationSelectionActivity.binding.destinationSearch.hasFocus()) {
            qrTicketsStationSelectionActivity.filterStations(qrTicketsStationSelectionActivity.binding.destinationSearch.getText().toString());
        } else if (qrTicketsStationSelectionActivity.binding.sourceSearch.hasFocus()) {
            qrTicketsStationSelectionActivity.filterStations(qrTicketsStationSelectionActivity.binding.sourceSearch.getText().toString());
        } else {
            qrTicketsStationSelectionActivity.filterStations("");
        }
        // Returning true marks the click as handled.
        return true;
    }
}
