/*
 * Abstract binding for the main activity layout. It holds the app bar, toolbar, bottom navigation,
 * progress animation and other views, plus the included error page binding, and two variables: a
 * PaymentViewModel as uiState and the landing activity. A concrete subclass implements the two
 * setters, and the getters return whatever mUiState and mLandingActivity hold.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.renvalio.compare.CHEGLandingActivity;
import com.renvalio.compare.PaymentViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class MainActivityBinding extends BaseDataBinding {

    /**
     * Read back by getUiState; nothing here assigns it, so it stays null until a setter
     * implementation does.
     */
    public PaymentViewModel mUiState;

    public PaymentViewModel getUiState() {
        return mUiState;
    }

    /**
     * The landing activity that hosts this screen; null until setLandingActivity is called.
     */
    public CHEGLandingActivity mLandingActivity;

    public CHEGLandingActivity getLandingActivity() {
        return mLandingActivity;
    }

    public final AppBarLayout appBarLayout;
    public final BottomNavigationView bottomNavigationView;
    public final LottieAnimationView progressView;
    public final ConstraintLayout searchCard;
    public final TextView titleTextView;
    public final ErrorPageLayoutBinding contentInclude;
    public final ImageView headerLogo;
    public final ConstraintLayout mainContainer;
    public final CardView profileCard;
    public final MaterialToolbar toolbar;
    public final TextView titleText;

    /**
     * Views are assigned by position, and several parameters are renamed on the way: animationView
     * becomes progressView, constraintLayout searchCard, errorPage contentInclude, imageView
     * headerLogo, innerLayout mainContainer, cardView profileCard and textView titleText. Swapping
     * two arguments of the same type, such as the two TextViews or the two ConstraintLayouts,
     * compiles but binds the wrong view.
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
        super(bindingComponent, view, 1);

        this.appBarLayout = appBarLayout;
        this.bottomNavigationView = bottomNavigationView;
        this.progressView = animationView;
        this.searchCard = constraintLayout;
        this.titleTextView = titleTextView;
        this.contentInclude = errorPage;
        this.headerLogo = imageView;
        this.mainContainer = innerLayout;
        this.profileCard = cardView;
        this.toolbar = toolbar;
        this.titleText = textView;
    }

    public abstract void setUiState(PaymentViewModel uiState);

    public abstract void setLandingActivity(CHEGLandingActivity landingActivity);
}
