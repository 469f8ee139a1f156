/*
 * Abstract binding base that keeps one image view and one text label from an inflated layout, and
 * passes the root and component up to BaseDataBinding with 0 as its third argument.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BadgeItemBinding extends BaseDataBinding {

	public static final int UNSET = 0;

	public final ImageView image;
	public final TextView label;

	public BadgeItemBinding(View root, ImageView image, TextView label,
			Object component) {
		super(component, root, 0);
		this.image = image;
		this.label = label;
	}

}
