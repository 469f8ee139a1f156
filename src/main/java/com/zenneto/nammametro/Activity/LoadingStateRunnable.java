/*
 * Runs one of three UI actions picked by kind: kind 0 hides the loading overlay, kind 1 shows it,
 * and any other kind passes the context to ViewUtils.a.
 */
package com.zenneto.nammametro.Activity;

import android.content.Context;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.zenneto.nammametro.Utils.AppUtils;
import com.payu.ui.model.utils.ViewUtils;

/**
 * Runnable that hides or shows the loading overlay, or hands the context to
 * PayU's {@link ViewUtils}, depending on {@link #kind}.
 */
public final class LoadingStateRunnable implements Runnable {
    public final int kind;
    public final Context context;

    public LoadingStateRunnable(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final void run() {
        // Both loader cases use the same loading text and differ only in the visibility flag.
        switch (this.kind) {
            case 0:
                Context context = this.context;
                TextView textView = HomeScreen.userNameView;
                AppUtils.setLoaderVisible(context, androidx.core.app.UiTexts.loading, false);
                return;
            case 1:
                ViewPager viewPager = TopUpScreen.topUpPager;
                AppUtils.setLoaderVisible(this.context, androidx.core.app.UiTexts.loading, true);
                return;
            default:
                ViewUtils.a(this.context);
                return;
        }
    }
}
