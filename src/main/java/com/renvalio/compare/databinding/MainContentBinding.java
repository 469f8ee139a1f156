/*
 * Abstract binding for a screen that holds two included bindings and a CoordinatorLayout. The
 * LottieViewBinding is kept as header and the ErrorPageLayoutBinding as content. It passes 2 as
 * the base constructor's third argument.
 */
package com.renvalio.compare.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

public abstract class MainContentBinding extends BaseDataBinding {
	public final LottieViewBinding header;
	public final ErrorPageLayoutBinding content;
	public final CoordinatorLayout coordinator;

	public MainContentBinding(Object component, View root, LottieViewBinding lottieView,
			ErrorPageLayoutBinding content, CoordinatorLayout coordinator) {
		super(component, root, 2);
		this.header = lottieView;
		this.content = content;
		this.coordinator = coordinator;
	}
}
