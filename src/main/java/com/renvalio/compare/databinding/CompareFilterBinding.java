/*
 * Abstract binding shared by three layouts, one per constructor. Each constructor stores the views
 * its layout has and leaves the other fields null. checkBox is typed View so it can hold either
 * the CheckBox from the first constructor or the ConstraintLayout wrapper from the other two.
 * button is set only by the first constructor, subtitle by the first two, and icon by the first
 * and third.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class CompareFilterBinding extends BaseDataBinding {
	public final View checkBox;
	public MaterialButton button;
	public ImageView icon;
	public final TextView title;
	public TextView subtitle;

	public CompareFilterBinding(Object component, View root, CheckBox check,
			MaterialButton button, ImageView icon, TextView title, TextView subtitle) {
		super(component, root, 0);
		this.checkBox = check;
		this.button = button;
		this.icon = icon;
		this.title = title;
		this.subtitle = subtitle;
	}

	public CompareFilterBinding(Object component, View root, TextView title,
			TextView subtitle, ConstraintLayout wrapper) {
		super(component, root, 0);
		this.title = title;
		this.subtitle = subtitle;
		this.checkBox = wrapper;
	}

	public CompareFilterBinding(Object component, View root, ConstraintLayout wrapper,
			ImageView image, TextView title) {
		super(component, root, 0);
		this.checkBox = wrapper;
		this.icon = image;
		this.title = title;
	}
}
