/*
 * Image span that shows the info drawable centred vertically on the text line without changing the
 * line's height. The drawable is held through a WeakReference and fetched again from getDrawable
 * if it has been collected. getSize and draw share that cached copy.
 */
package com.zenneto.nammametro.Utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import com.zenneto.nammametro.R;

import java.lang.ref.WeakReference;

public final class InfoIconSpan extends ImageSpan
{

    public WeakReference<Drawable> cachedDrawable;

    public InfoIconSpan(Context context)
    {
        super(context, R.drawable.ic_baseline_info);
    }

    @Override
    public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint)
    {
        Drawable d = cachedDrawable != null ? cachedDrawable.get() : null;
        if (d == null) {
            d = getDrawable();
            cachedDrawable = new WeakReference<>(d);
        }
        canvas.save();
        int transY = bottom - d.getBounds().bottom;
        // shift by half the difference between the icon height and the text height
        transY += ((d.getIntrinsicHeight() - paint.getFontMetricsInt().descent + paint.getFontMetricsInt().ascent) / 2);
        canvas.translate(x, transY);
        d.draw(canvas);
        // save and restore keep the translation from affecting anything drawn after the span.
        canvas.restore();
    }


    @Override
    public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm)
    {
        Drawable d = cachedDrawable != null ? cachedDrawable.get() : null;
        if (d == null) {
            d = getDrawable();
            cachedDrawable = new WeakReference<>(d);
        }
        Rect r = d.getBounds();
        //use the text's font metrics and the width of the drawable icon
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            fm.ascent = fmPaint.ascent;
            fm.descent = fmPaint.descent;
            fm.top = fmPaint.top;
            fm.bottom = fmPaint.bottom;
        }
        return r.right ;
    }

}
