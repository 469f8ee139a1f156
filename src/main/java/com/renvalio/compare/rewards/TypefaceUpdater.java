/*
 * Runnable posted to a TextView that sets its typeface to the roboto_regular font in the given
 * style, for example 1 for bold or 0 for normal.
 */
package com.renvalio.compare.rewards;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.renvalio.compare.FontResourceIds;

public final class TypefaceUpdater implements Runnable {
    public final View view;
    public final MyRewardsFragment fragment;
    public final int style;

    public TypefaceUpdater(View view, MyRewardsFragment fragment, int style) {
        this.view = view;
        this.fragment = fragment;
        this.style = style;
    }

    @Override
    public final void run() {
        View view = this.view;
        MyRewardsFragment myRewardsFragment = this.fragment;
        int style = this.style;
        TextView textView = (TextView) view;
        Context context = myRewardsFragment.getContext();
        Typeface typeface = null;
        // When the fragment is not attached, the context is null. The typeface then stays null,
        // and setTypeface falls back to the default family in the requested style.
        if (context != null) {
            typeface = androidx.core.content.res.ResourcesCompat.getFont(context, FontResourceIds.roboto_regular);
        }
        textView.setTypeface(typeface, style);
    }
}
