/*
 * Abstract binding base for a list screen. It holds an app bar, a back button image, an error
 * include, a banner frame, six recycler views, loading and empty-state texts, a progress bar, a
 * scroll area and several text views. The constructor stores each argument in a field, and
 * subclasses must implement the no-argument setViewModel.
 */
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

public abstract class ListScreenBaseBinding extends BaseDataBinding {

    public final AppBarLayout appBarLayout;

    public final ImageView backButton;

    public final FrameLayout bannerLayout;

    public final TextView emptyText;

    public final View separator;

    public final TextView loadingText;

    public final ProgressBar loadingProgress;

    public final NestedScrollView contentLayout;

    public final TextView headingText;

    public final TextView footerText;

    public final TextView titleText;

    /**
     * Parameter names and field names differ, so the assignments decide which view each field
     * holds. logoImage becomes backButton, headerInclude becomes errorLayout and fragmentContainer
     * becomes bannerLayout. primaryList becomes giftCardRecycler, secondaryList offerRecycler,
     * topList searchResultsRecycler, bottomList similarProductsRecycler, and noteText becomes
     * titleText.
     */
    public ListScreenBaseBinding(Object _bindingComponent, View _root, AppBarLayout appBar,
            ImageView logoImage, ErrorPageLayoutBinding headerInclude, FrameLayout fragmentContainer,
            RecyclerView primaryList, TextView emptyText, View separator, RecyclerView secondaryList,
            TextView loadingText, ProgressBar progressBar, NestedScrollView scrollView,
            RecyclerView topList, RecyclerView middleList, TextView headingText, RecyclerView bottomList,
            RecyclerView footerList, TextView footerText, TextView noteText) {
        super(_bindingComponent, _root, 1);
        this.appBarLayout = appBar;
        this.backButton = logoImage;
        this.errorLayout = headerInclude;
        this.bannerLayout = fragmentContainer;
        this.giftCardRecycler = primaryList;
        this.emptyText = emptyText;
        this.separator = separator;
        this.offerRecycler = secondaryList;
        this.loadingText = loadingText;
        this.loadingProgress = progressBar;
        this.contentLayout = scrollView;
        this.searchResultsRecycler = topList;
        this.middleList = middleList;
        this.headingText = headingText;
        this.similarProductsRecycler = bottomList;
        this.footerList = footerList;
        this.footerText = footerText;
        this.titleText = noteText;
    }

    /**
     * The include binding and recycler fields are declared below the constructor but are assigned
     * in it.
     */
    public final ErrorPageLayoutBinding errorLayout;
    public final RecyclerView giftCardRecycler;
    public final RecyclerView offerRecycler;
    public final RecyclerView searchResultsRecycler;
    public final RecyclerView middleList;
    public final RecyclerView similarProductsRecycler;
    public final RecyclerView footerList;

    /**
     * Takes no arguments, unlike the typed setViewModel setters of the item bindings.
     */
    public abstract void setViewModel();

}
