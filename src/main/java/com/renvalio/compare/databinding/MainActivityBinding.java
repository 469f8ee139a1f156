package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.renvalio.compare.PaymentViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Holds the main screen views; uiState is the only bound value.
 */
public abstract class MainActivityBinding extends ViewDataBinding {

    /**
     * Not final and not set by the constructor, so it is null until setUiState is called.
     */
    public PaymentViewModel uiState;
    public final AppBarLayout appBarLayout;
    public final BottomNavigationView bottomNavigationView;
    public final LottieAnimationView animationView;
    public final ConstraintLayout constraintLayout;
    public final TextView titleTextView;
    public final ErrorPageLayoutBinding errorPage;
    public final ImageView imageView;
    public final ConstraintLayout innerLayout;
    public final CardView cardView;
    public final MaterialToolbar toolbar;
    public final TextView textView;

    /**
     * Views are taken by position. Two ConstraintLayout and two TextView parameters share a type,
     * so a swap compiles but wires the wrong view.
     */
    public MainActivityBinding(
            Object bindingComponent,
            View view,
            AppBarLayout appBarLayout,
            BottomNavigationView bottomNavigationView,
            LottieAnimationView animationView,
            ConstraintLayout constraintLayout,
            TextView titleTextView,
            ErrorPageLayoutBinding errorPage,
            ImageView imageView,
            ConstraintLayout innerLayout,
            CardView cardView,
            MaterialToolbar toolbar,
            TextView textView) {
        super(1, view, bindingComponent);

        this.appBarLayout = appBarLayout;
        this.bottomNavigationView = bottomNavigationView;
        this.animationView = animationView;
        this.constraintLayout = constraintLayout;
        this.titleTextView = titleTextView;
        this.errorPage = errorPage;
        this.imageView = imageView;
        this.innerLayout = innerLayout;
        this.cardView = cardView;
        this.toolbar = toolbar;
        this.textView = textView;
    }

    /**
     * Implemented by subclasses, which decide how a new state reaches the views.
     */
    public abstract void setUiState(PaymentViewModel uiState);
}
