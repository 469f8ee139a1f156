/*
 * Abstract binding that keeps the layout's ConstraintLayout in a field named root, separate from
 * the View root passed to the base constructor.
 */
package com.renvalio.compare.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemContainerBinding extends BaseDataBinding {

	public final ConstraintLayout root;

	public ItemContainerBinding(Object component, View root, ConstraintLayout view) {
		super(component, root, 0);
		this.root = view;
	}

}
