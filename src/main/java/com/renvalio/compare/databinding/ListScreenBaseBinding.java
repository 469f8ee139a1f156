package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

/**
 * List screen binding with six RecyclerViews, loading and empty states, and a nested error page
 * binding.
 */
public abstract class ListScreenBaseBinding extends ViewDataBinding {

    public final AppBarLayout appBar;

    public final ImageView logoImage;

    public final FrameLayout fragmentContainer;

    public final TextView emptyText;

    public final View separator;

    public final TextView loadingText;

    public final ProgressBar progressBar;

    public final NestedScrollView scrollView;

    public final TextView headingText;

    public final TextView footerText;

    public final TextView noteText;

    public ListScreenBaseBinding(Object _bindingComponent, View _root, AppBarLayout appBar,
            ImageView logoImage, ErrorPageLayoutBinding headerInclude, FrameLayout fragmentContainer,
            RecyclerView primaryList, TextView emptyText, View separator, RecyclerView secondaryList,
            TextView loadingText, ProgressBar progressBar, NestedScrollView scrollView,
            RecyclerView topList, RecyclerView middleList, TextView headingText, RecyclerView bottomList,
            RecyclerView footerList, TextView footerText, TextView noteText) {
        // One local field slot is reserved for observation.
        super(_bindingComponent, _root, 1);
        this.appBar = appBar;
        this.logoImage = logoImage;
        this.headerInclude = headerInclude;
        this.fragmentContainer = fragmentContainer;
        this.primaryList = primaryList;
        this.emptyText = emptyText;
        this.separator = separator;
        this.secondaryList = secondaryList;
        this.loadingText = loadingText;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
        this.topList = topList;
        this.middleList = middleList;
        this.headingText = headingText;
        this.bottomList = bottomList;
        this.footerList = footerList;
        this.footerText = footerText;
        this.noteText = noteText;
    }

    /**
     * headerInclude is a nested binding, so its views are reached through it.
     */
    public final ErrorPageLayoutBinding headerInclude;
    public final RecyclerView primaryList;
    public final RecyclerView secondaryList;
    public final RecyclerView topList;
    public final RecyclerView middleList;
    public final RecyclerView bottomList;
    public final RecyclerView footerList;

    /**
     * Takes no argument; each subclass decides what, if anything, it binds.
     */
    public abstract void setViewModel();

}
