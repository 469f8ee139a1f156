package com.renvalio.compare;

import android.view.View;

/**
 * Generic OnClickListener that captures the position of the
 * clicked item and propagates it via a callback.
 */
public final class PositionClickListener implements View.OnClickListener {

    /**
     * Receives the index given at construction time, not one looked up when the click happens.
     */
    public interface PositionClickCallback {
        void onPositionClick(int position);
    }

    public final PositionClickCallback callback;
    public final int position;

    /**
     * The position is fixed here. If the items later shift, a click still reports this original
     * index. A null callback makes onClick throw NullPointerException.
     */
    public PositionClickListener(PositionClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        callback.onPositionClick(position);
    }
}
