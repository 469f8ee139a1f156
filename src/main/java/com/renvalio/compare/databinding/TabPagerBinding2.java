/*
 * Abstract binding whose three constructors fill the same Object-typed fields from different
 * layouts. pager takes a LottieViewBinding, a ViewPager or a LottieAnimationView; wrapper takes an
 * ErrorPageLayoutBinding or a ConstraintLayout; tabLayout takes a HeaderBinding or a TabLayout.
 * The third constructor sets only pager and leaves the others null. Only the first passes 3 as the
 * base's third argument; the other two pass 0.
 */
package com.renvalio.compare.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBinding2 extends BaseDataBinding {
	public final Object pager;
	public Object wrapper;
	public Object tabLayout;

	public TabPagerBinding2(View root, LottieViewBinding lottieView,
			HeaderBinding headerView, ErrorPageLayoutBinding checkBox,
			Object component) {
		super(component, root, 3);
		this.pager = lottieView;
		this.wrapper = checkBox;
		this.tabLayout = headerView;
	}

	public TabPagerBinding2(Object component, View root, ViewPager pager,
			ConstraintLayout wrapper, TabLayout tabLayout) {
		super(component, root, 0);
		this.pager = pager;
		this.wrapper = wrapper;
		this.tabLayout = tabLayout;
	}

	public TabPagerBinding2(Object component, View root, LottieAnimationView lottieTab) {
		super(component, root, 0);
		this.pager = lottieTab;
	}
}
