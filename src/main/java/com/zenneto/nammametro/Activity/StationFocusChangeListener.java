/*
 * When the destination search field gains focus, switches station selection to mode 2 and
 * refilters the list with that field's text; losing focus does nothing.
 */
package com.zenneto.nammametro.Activity;

import android.view.View;

public final class StationFocusChangeListener implements View.OnFocusChangeListener {

    public final QrTicketsStationSelectionActivity activity;

    public StationFocusChangeListener(QrTicketsStationSelectionActivity qrTicketsStationSelectionActivity) {
        this.activity = qrTicketsStationSelectionActivity;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        QrTicketsStationSelectionActivity qrTicketsStationSelectionActivity = this.activity;
        qrTicketsStationSelectionActivity.getClass();
        if (!hasFocus) {
            return;
        }
        // Focusing again while already in mode 2 clears the selected station first; coming from
        // another mode keeps the current selection.
        if (qrTicketsStationSelectionActivity.selectionMode == 2) {
            qrTicketsStationSelectionActivity.selectedStation.setValue(null);
        }
        qrTicketsStationSelectionActivity.selectionMode = 2;
        qrTicketsStationSelectionActivity.filterStations(qrTicketsStationSelectionActivity.binding.destinationSearch.getText().toString());
    }
}
