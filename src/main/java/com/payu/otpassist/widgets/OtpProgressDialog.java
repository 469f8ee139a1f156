/*
 * Builds a dialog that shows an animated loader while work is pending. The constructor inflates
 * the layout and loads the animated drawable into the loader view. It then registers a
 * LoaderLoopCallback on the drawable and starts it. Finally, it lets the dialog be cancelled but
 * not by touches outside it.
 */
package com.payu.otpassist.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.vectordrawable.graphics.drawable.c;

import com.payu.otpassist.DrawableResources;
import com.payu.otpassist.IdResources;
import com.payu.otpassist.LayoutResources;
import com.payu.otpassist.StyleResources;
import com.payu.otpassist.utils.LoaderLoopCallback;

/**
 * Progress dialog showing an animated loader.
 */
public final class OtpProgressDialog extends Dialog {
    /**
     * Inflates the progress dialog layout and starts the loader animation.
     */
    public OtpProgressDialog(Context context) {
        super(context, StyleResources.Theme_AppCompat_Light_NoActionBar);
        // The cast requires an Activity context. Any other Context throws ClassCastException here.
        Activity activity = (Activity) context;
        LayoutInflater from = LayoutInflater.from(context);
        int layoutId = LayoutResources.payu_prog_dialog_otpassist;
        View view = null;
        View inflate = from.inflate(layoutId, null, false);
        // If inflation returns null, no content is set, but the cancel flags below are still
        // applied.
        if (inflate != null) {
            setContentView(inflate);
            View findViewById = inflate.findViewById(IdResources.tvMessage);
            if (!(findViewById instanceof TextView)) {
                findViewById = null;
            }
            View findViewById2 = inflate.findViewById(IdResources.upi_payu_loader);
            // Only an AppCompatImageView loader gets the animation. A missing or differently typed
            // view leaves view null, and the drawable setup is skipped.
            if (findViewById2 instanceof AppCompatImageView) {
                view = findViewById2;
            }
            AppCompatImageView appCompatImageView = (AppCompatImageView) view;
            if (appCompatImageView != null) {
                c drawable = c.a(DrawableResources.payu_loader, activity);
                appCompatImageView.setImageDrawable(drawable);
                // The callback is registered before start() so that it receives the drawable's
                // first run.
                drawable.b(new LoaderLoopCallback(drawable));
                drawable.start();
            }
        }
        // The dialog can be cancelled, for example by the back key, but not by touching outside
        // it.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }
}
