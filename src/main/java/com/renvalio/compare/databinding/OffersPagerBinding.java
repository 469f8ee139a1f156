/*
 * Abstract binding for an offers section. It holds a title and subtitle, a ViewPager2 with its
 * TabLayout, a text view kept as emptyText and the ConstraintLayout container. All six fields are
 * final and set once by the constructor in the order given. setupViews() is left to subclasses.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class OffersPagerBinding extends BaseDataBinding {

	public final MaterialTextView titleView;
	public final MaterialTextView subtitleView;
	public final ViewPager2 pager;
	public final TextView emptyText;
	public final ConstraintLayout container;
	public final TabLayout tabs;

	public OffersPagerBinding(Object component, View view, MaterialTextView title,
			MaterialTextView subtitle, ViewPager2 pager, TextView emptyText,
			ConstraintLayout container, TabLayout tabs) {
		super(component, view, 0);
		this.titleView = title;
		this.subtitleView = subtitle;
		this.pager = pager;
		this.emptyText = emptyText;
		this.container = container;
		this.tabs = tabs;
	}

	public abstract void setupViews();
}
