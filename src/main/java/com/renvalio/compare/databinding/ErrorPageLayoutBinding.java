/*
 * Abstract binding base that keeps an error page's retry TextView and hands the root view and a
 * count of 0 to its superclass.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ErrorPageLayoutBinding extends BaseDataBinding {
    public final TextView retryButton;

    public ErrorPageLayoutBinding(View view, TextView textView, Object obj) {
        super(obj, view, 0);
        this.retryButton = textView;
    }
}
