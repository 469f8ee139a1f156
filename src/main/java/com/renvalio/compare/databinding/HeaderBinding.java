/*
 * Abstract binding for a header with a logo image, a title and a subtitle. Its constructor takes
 * the root first and the binding component last, then stores the three views.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class HeaderBinding extends BaseDataBinding {

    public HeaderBinding(View root, ImageView logo, TextView title, TextView subtitle, Object bindingComponent) {
        super(bindingComponent, root, 0);
        this.title = title;
        this.subtitle = subtitle;
        this.logo = logo;
    }
    public final TextView subtitle;

    public final TextView title;
    public final ImageView logo;

    }
