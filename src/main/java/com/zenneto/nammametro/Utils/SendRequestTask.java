package com.zenneto.nammametro.Utils;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zenneto.nammametro.R;

/**
 * Work posted to a view. Kind 1 styles a tab's text for its state: 1 selected (bold, accent
 * colour), 0 not selected.
 */
public final class SendRequestTask implements Runnable {
    public final int state;
    public final int kind;
    public final View view;
    public final Object owner;

    public SendRequestTask(int state, int kind, View view, Object owner) {
        this.state = state;
        this.kind = kind;
        this.view = view;
        this.owner = owner;
    }

    @Override
    public void run() {
        if (kind == 1) {
            TextView text = (TextView) view;
            boolean selected = state == 1;
            text.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
            text.setTextColor(ContextCompat.getColor(text.getContext(),
                    selected ? R.color.metro_core_tab_selected : R.color.metro_core_tab_unselected));
        }
    }
}
