package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding2 extends ViewDataBinding {

    public final TextView textView;



    /**
     * The titleText argument becomes the textView field.
     */
    public SingleTextBinding2(
            Object bindingComponent,
            View root,
            TextView titleText
            ) {
        super(0, root, bindingComponent);
        this.textView = titleText;

    }

}
