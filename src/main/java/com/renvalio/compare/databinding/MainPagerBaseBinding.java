/*
 * Abstract binding base for a paged main screen. It stores a Lottie header include, a toolbar, a
 * title, a fragment container, a shadow view, a ViewPager2 with its TabLayout and the enclosing
 * coordinator layout, each once as a public final field.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

public abstract class MainPagerBaseBinding extends BaseDataBinding {

    public final LottieViewBinding headerLayout;

    public final MaterialToolbar toolbar;

    public final TextView titleText;

    public final FrameLayout fragmentContainer;

    public final View shadowView;

    public final ViewPager2 viewPager;

    public final TabLayout tabLayout;

    public final CoordinatorLayout coordinatorLayout;

    /**
     * Each argument is assigned to the field of the same name. The header is a nested
     * LottieViewBinding, not a view.
     */
    public MainPagerBaseBinding(Object _bindingComponent, View _root, LottieViewBinding headerLayout,
            MaterialToolbar toolbar, TextView titleText, FrameLayout fragmentContainer, View shadowView,
            ViewPager2 viewPager, TabLayout tabLayout, CoordinatorLayout coordinatorLayout) {
        super(_bindingComponent, _root, 1);
        this.headerLayout = headerLayout;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.fragmentContainer = fragmentContainer;
        this.shadowView = shadowView;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        this.coordinatorLayout = coordinatorLayout;
    }

}
