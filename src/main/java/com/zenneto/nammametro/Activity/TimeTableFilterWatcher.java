/*
 * Rebuilds the station suggestions of TimeTableScreen's from-station input on every text change,
 * by making a fresh StationAutoCompleteAdapter from the screen's stationNames. Only onTextChanged
 * does work; the other two callbacks are empty.
 */
package com.zenneto.nammametro.Activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.zenneto.nammametro.Adapters.StationAutoCompleteAdapter;

public final class TimeTableFilterWatcher implements TextWatcher {
    public final TimeTableScreen screen;

    public TimeTableFilterWatcher(TimeTableScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void afterTextChanged(Editable editable) {

    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // A new adapter is built on each change, so edits to stationNames since the last keystroke
        // appear. It is stored on the screen first, so the field and the view share the same
        // instance.
        screen.stationAdapter = new StationAutoCompleteAdapter(screen, screen.stationNames);
        screen.fromStationInput.setAdapter(screen.stationAdapter);
    }
}
