/*
 * Timer task that fires on the timer's thread, moves to the UI thread through runOnUiThread, and
 * runs a list action with the search field there.
 */
package com.zenneto.nammametro.Activity;

import android.app.Activity;
import android.widget.EditText;

import java.util.TimerTask;

public final class SearchDelayTask extends TimerTask {

    /**
     * Always 0, assigned once in the static block.
     */
    public static final int INITIAL_COUNT;

    public final QrTicketsStationSelectionActivity activity;

    public final EditText searchField;

    public SearchDelayTask(QrTicketsStationSelectionActivity activity, EditText searchField) {
        super();
        this.activity = activity;
        this.searchField = searchField;
    }

    @Override
    public final void run() {
        Activity activity = this.activity;
        EditText editText = this.searchField;
        activity.runOnUiThread(new androidx.appcompat.app.ListActionRunnable(this, 2, editText));
    }

    static {
        INITIAL_COUNT = 0;
    }
}
