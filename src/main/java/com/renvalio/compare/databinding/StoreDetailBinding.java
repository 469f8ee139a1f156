/*
 * Abstract binding that stores an app bar, a close image, eight RecyclerViews, six TextViews, two
 * FrameLayouts, a NestedScrollView, a LinearLayout and an included InputFieldBinding. Each is
 * assigned once from a constructor argument. It declares no variables of its own and leaves
 * refresh to subclasses.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public abstract class StoreDetailBinding extends BaseDataBinding {

    public final AppBarLayout storeToolbar;
    public final ImageView closeButton;
    public final RecyclerView firstRecyclerView;
    public final TextView firstTextView;
    public final TextView secondTextView;
    public final InputFieldBinding includeBinding;
    public final FrameLayout resultsLayout;
    public final TextView thirdTextView;
    public final TextView fourthTextView;
    public final RecyclerView popularSearchList;
    public final TextView fifthTextView;
    public final RecyclerView thirdRecyclerView;
    public final FrameLayout loadingContainer;
    public final RecyclerView fourthRecyclerView;
    public final NestedScrollView searchScrollView;
    public final RecyclerView fifthRecyclerView;
    public final RecyclerView sixthRecyclerView;
    public final RecyclerView seventhRecyclerView;
    public final RecyclerView eighthRecyclerView;
    public final LinearLayout landingLayout;
    public final TextView sixthTextView;

    /**
     * Arguments are matched by position, and many share a type, so the order must match the
     * subclass call exactly; any of the eight RecyclerViews, six TextViews or two FrameLayouts
     * could be swapped without a compile error. secondRecyclerView is stored as popularSearchList,
     * firstFrameLayout as resultsLayout, secondFrameLayout as loadingContainer and inputField as
     * includeBinding. Also renamed: appBarLayout to storeToolbar, imageView to closeButton,
     * nestedScrollView to searchScrollView, linearLayout to landingLayout.
     */
    public StoreDetailBinding(Object bindingComponent,
                              View view,
                              AppBarLayout appBarLayout,
                              ImageView imageView,
                              RecyclerView firstRecyclerView,
                              TextView firstTextView,
                              TextView secondTextView,
                              InputFieldBinding inputField,
                              FrameLayout firstFrameLayout, TextView thirdTextView, TextView fourthTextView,
                              RecyclerView secondRecyclerView,
                              TextView fifthTextView,
                              RecyclerView thirdRecyclerView,
                              FrameLayout secondFrameLayout,
                              RecyclerView fourthRecyclerView,
                              NestedScrollView nestedScrollView,
                              RecyclerView fifthRecyclerView,
                              RecyclerView sixthRecyclerView,
                              RecyclerView seventhRecyclerView,
                              RecyclerView eighthRecyclerView,
                              LinearLayout linearLayout,
                              TextView sixthTextView) {
        // The third argument is 1 here, but 0 in the two-view bindings and 3 in the list panel; it
        // goes to BaseDataBinding unchanged.
        super(bindingComponent, view, 1);
        this.storeToolbar = appBarLayout;
        this.closeButton = imageView;
        this.firstRecyclerView = firstRecyclerView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.includeBinding = inputField;
        this.resultsLayout = firstFrameLayout;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
        this.popularSearchList = secondRecyclerView;
        this.fifthTextView = fifthTextView;
        this.thirdRecyclerView = thirdRecyclerView;
        this.loadingContainer = secondFrameLayout;
        this.fourthRecyclerView = fourthRecyclerView;
        this.searchScrollView = nestedScrollView;
        this.fifthRecyclerView = fifthRecyclerView;
        this.sixthRecyclerView = sixthRecyclerView;
        this.seventhRecyclerView = seventhRecyclerView;
        this.eighthRecyclerView = eighthRecyclerView;
        this.landingLayout = linearLayout;
        this.sixthTextView = sixthTextView;
    }

    public abstract void refresh();
}
