/*
 * Runnable that sets a TextView to the Roboto regular font in a given style, using a
 * GiftCardListFragment's context to load the font.
 */
package com.renvalio.compare;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

public final class TypefaceApplier implements Runnable {
    public final View view;

    public final GiftCardListFragment fragment;

    public final int style;

    public TypefaceApplier(View view, GiftCardListFragment fragment, int style) {
        this.view = view;
        this.fragment = fragment;
        this.style = style;
    }

    @Override
    public final void run() {
        // The view must be a TextView; otherwise the cast throws ClassCastException.
        TextView textView = (TextView) this.view;
        Context ctx = this.fragment.getContext();
        // When the fragment is detached its context is null. setTypeface with a null font then
        // falls back to the default typeface in the given style.
        Typeface font = ctx != null
                ? androidx.core.content.res.ResourcesCompat.getFont(ctx, FontResourceIds.roboto_regular)
                : null;

        textView.setTypeface(font, this.style);
    }
}
