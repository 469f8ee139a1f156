/*
 * Stateless view-styling helpers shared through INSTANCE. They toggle a view's enabled state with
 * a matching alpha, tint a background or text from a hex color string, and set or clear the
 * window's FLAG_SECURE. Both color helpers use the hex string only when it is non-empty and
 * matches Validations.COLOR_CODE_PATTERN, and otherwise fall back to the given color resource. A
 * null view makes every view method a no-op.
 */
package com.payu.commonui.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

public final class CommonUIViewUtils {

    public static final CommonUIViewUtils INSTANCE = new CommonUIViewUtils();

    /**
     * Half alpha is the visual cue for disabled; enableView restores full alpha, so the two calls
     * undo each other.
     */
    public final void disableView(View view) {

        if (view != null) {
            view.setAlpha(0.5f);
        }

        if (view != null) {
            view.setEnabled(false);
        }

    }

    public final void enableView(View view) {

        if (view != null) {
            view.setAlpha(1.0f);
        }

        if (view != null) {
            view.setEnabled(true);
        }

    }

    public final void updateBackgroundColor(Context context, View view, String hexColor, int colorResId) {
        // A null, empty or pattern-rejected hex string takes the resource fallback, so
        // Color.parseColor only ever sees strings the pattern accepted.
        if (hexColor == null || hexColor.length() == 0 || !Validations.COLOR_CODE_PATTERN.matcher(hexColor).matches()) {
            Drawable drawable = view == null ? null : view.getBackground();
            if (drawable != null) {
                // mutate() gives this view its own drawable state, so the tint doesn't spread to
                // other views sharing the same background resource.
                drawable.mutate();
                DrawableCompat.setTint(drawable, context.getResources().getColor(colorResId));
            }
        } else {
            if (view != null && view.getBackground() != null) {
                Drawable drawable = view.getBackground();
                drawable.mutate();

                // parseColor here is reached only after the pattern check above has passed.
                DrawableCompat.setTint(drawable, Color.parseColor(hexColor));
            }
        }
    }

    public final void updateTextColor(Context context, TextView view, String hexColor, int colorResId) {
        // Same choice as updateBackgroundColor, except the fallback color is resolved through
        // ContextCompat.
        if (hexColor == null || hexColor.length() == 0 || !Validations.COLOR_CODE_PATTERN.matcher(hexColor).matches()) {
            if (view != null) {
                view.setTextColor(ContextCompat.getColor(context, colorResId));
            }
        } else {
            if (view != null) {
                view.setTextColor(Color.parseColor(hexColor));
            }
        }
    }

    public static final void updateLayoutSecurity(Activity activity, boolean sdkSecurity) {
        // FLAG_SECURE stops screenshots and screen recording of this window; passing false removes
        // it again.
        if (sdkSecurity) {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

}
