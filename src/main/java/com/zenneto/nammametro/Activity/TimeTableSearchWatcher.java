/*
 * Rebuilds the station suggestions for toStationInput as the watched text changes. Only
 * onTextChanged does anything.
 */
package com.zenneto.nammametro.Activity;

import android.text.Editable;
import android.text.TextWatcher;

public final class TimeTableSearchWatcher implements TextWatcher {
    public final TimeTableScreen screen;

    public TimeTableSearchWatcher(TimeTableScreen screen) {
        this.screen = screen;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // A new StationAutoCompleteAdapter is built from the screen's current stationNames on
        // every change and stored back on the screen. The screen's stationAdapter field therefore
        // always matches the adapter the input uses.
        this.screen.stationAdapter = new com.zenneto.nammametro.Adapters.StationAutoCompleteAdapter(this.screen, this.screen.stationNames);
        this.screen.toStationInput.setAdapter(this.screen.stationAdapter);
    }
}
