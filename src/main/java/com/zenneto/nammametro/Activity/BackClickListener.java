package com.zenneto.nammametro.Activity;

import android.view.View;

/**
 * Click handler that sends the tap to the metro menu screen's onBackPressed.
 */
public final class BackClickListener implements View.OnClickListener {

    public final NammaMetroScreen activity;

    public BackClickListener(NammaMetroScreen activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
