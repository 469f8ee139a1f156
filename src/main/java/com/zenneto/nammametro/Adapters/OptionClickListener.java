package com.zenneto.nammametro.Adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.nammametro.Utils.AppUtils;

/**
 * One listener type for two adapters, chosen by kind. Kind 0 casts to MainMenuAdapter and any
 * other kind to the type below, so a mismatched adapter throws ClassCastException.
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
                com.google.android.exoplayer2.ui.u.d speedAdapter = (com.google.android.exoplayer2.ui.u.d) adapter;
                int i = this.position;
                // Choosing the current entry only dismisses. Otherwise b[i] is divided by 100,
                // e.g. 150 becomes 1.5F.
                if (i != speedAdapter.c) {
                    float speed = speedAdapter.b[i] / 100.0F;
                    com.google.android.exoplayer2.ui.u.b(speedAdapter.this$0, speed);
                }
                // Dismissed in both cases.
                speedAdapter.this$0.k0_2.dismiss();
                break;
            }
        }
    }


}
