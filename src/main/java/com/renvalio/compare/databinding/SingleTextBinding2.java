/*
 * Abstract binding for a layout with one TextView; the constructor stores the titleText argument
 * as descriptionText.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding2 extends BaseDataBinding {

    public final TextView descriptionText;



    public SingleTextBinding2(
            Object bindingComponent,
            View root,
            TextView titleText
            ) {
        super(bindingComponent, root, 0);
        this.descriptionText = titleText;

    }

}
