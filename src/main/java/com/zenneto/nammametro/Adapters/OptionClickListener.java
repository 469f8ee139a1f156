package com.zenneto.nammametro.Adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.nammametro.Utils.AppUtils;

/**
 * Home menu tile listener. Kind 0 casts to MainMenuAdapter, so a mismatched adapter throws
 * ClassCastException.
 */
public final class OptionClickListener implements View.OnClickListener {
    public final RecyclerView.Adapter adapter;
    public final int kind;
    public final int position;

    public OptionClickListener(RecyclerView.Adapter adapter, int pos, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.position = pos;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                MainMenuAdapter mainMenuAdapter = (MainMenuAdapter) adapter;
                int i = this.position;
                // Here the position is the menu id, not a row index. Taps reach the listener only
                // if shouldHandleClick allows them.
                if (AppUtils.shouldHandleClick(i)) {
                    mainMenuAdapter.listener.onItemSelected2(i);
                }
                break;
            }
            default: {
                // Other kinds were the player library's playback-speed menu rows
                // (StyledPlayerControlView's package-private PlaybackSpeedAdapter); the served player
                // library handles those clicks itself and no app code builds this listener for them.
                break;
            }
        }
    }


}
