/*
 * Text watcher that passes the field's full text to the station filter after every change,
 * ignoring the before and during change callbacks.
 */
package com.zenneto.nammametro.Activity;

import android.text.Editable;
import android.text.TextWatcher;

public final class StationSearchTextWatcherAlt implements TextWatcher {

    public final QrTicketsStationSelectionActivity activity;

    public StationSearchTextWatcherAlt(QrTicketsStationSelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        QrTicketsStationSelectionActivity activity = this.activity;
        String charSequence = editable.toString();
        // Each edit triggers a run, so typing "abc" filters three times, with "a", "ab" and then
        // "abc".
        activity.filterStations(charSequence);
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count,
                                        int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
