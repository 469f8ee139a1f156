/*
 * Listener that serves three roles around one target. As a popup menu listener it changes the
 * station sort mode and refilters the list. As the two ExoPlayer ListenerSet event types it tells
 * a player listener about events or about the playing state. The target must be a
 * QrTicketsStationSelectionActivity for menu clicks and a Player for the player callbacks,
 * otherwise the casts throw ClassCastException.
 */
package com.zenneto.nammametro.Activity;

import android.view.MenuItem;

import com.zenneto.nammametro.R;

public final class StationSearchMenuListener implements androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener,
                                                        com.google.android.exoplayer2.util.ListenerSet.Event,
                                                        com.google.android.exoplayer2.util.ListenerSet.IterationFinishedEvent {

    public final Object target;

    public StationSearchMenuListener(Object target) {
        this.target = target;
    }

    @Override
    public final void invoke(Object obj, com.google.android.exoplayer2.util.FlagSet events) {
        com.google.android.exoplayer2.Player.Listener listener = (com.google.android.exoplayer2.Player.Listener) obj;
        // The FlagSet is wrapped in Player.Events so the listener can query which events happened
        // together.
        listener.onEvents((com.google.android.exoplayer2.Player) this.target, new com.google.android.exoplayer2.Player.Events(events));
    }

    @Override
    public final void invoke(Object obj) {
        // The playing state is read from the player when the event is delivered, not stored in
        // this object.
        com.google.android.exoplayer2.Player state = (com.google.android.exoplayer2.Player) this.target;
        ((com.google.android.exoplayer2.Player.Listener) obj).onIsPlayingChanged(state.isPlaying());
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        QrTicketsStationSelectionActivity qrTicketsStationSelectionActivity = (QrTicketsStationSelectionActivity) this.target;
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
        // Returning true marks the menu click as handled.
        return true;
    }
}
