package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding that exposes only the message TextView of the error page.
 */
public abstract class ErrorPageLayoutBinding extends ViewDataBinding {
    public final TextView message;

    public ErrorPageLayoutBinding(View view, TextView textView, Object obj) {
        super(0, view, obj);
        this.message = textView;
    }
}
