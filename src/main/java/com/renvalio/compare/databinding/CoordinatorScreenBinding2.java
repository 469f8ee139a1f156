/*
 * Declares a screen binding that stores final references to a screen's views and to two
 * included-layout bindings. A concrete subclass locates them and passes them in, in the
 * constructor's parameter order, and implements setViewModel(). The class binds nothing itself; it
 * only stores what it is given, so every field is fixed once construction ends.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.switchmaterial.SwitchMaterial;

public abstract class CoordinatorScreenBinding2 extends BaseDataBinding {        @NonNull
        public final com.google.android.material.button.MaterialButton actionButton;        @NonNull
        public final com.renvalio.compare.databinding.LottieViewBinding headerLayout;        @NonNull
        public final ChipGroup chipGroup;        @NonNull
        public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;        @NonNull
        public final TextView titleText;        @NonNull
        public final TextView subtitleText;        @NonNull
        public final androidx.constraintlayout.widget.ConstraintLayout detailsLayout;        @NonNull
        public final com.renvalio.compare.databinding.TextLabelsBinding footerLayout;        @NonNull
        public final androidx.constraintlayout.widget.ConstraintLayout bottomLayout;        @NonNull
        public final TextView priceText;        @NonNull
        public final View divider;        @NonNull
        public final TextView amountText;        @NonNull
        public final MaterialCardView imageCard;        @NonNull
        public final ImageView productImage;        @NonNull
        public final TextView nameText;        @NonNull
        public final TextView brandText;        @NonNull
        public final CoordinatorLayout coordinatorLayout;        @NonNull
        public final TextView oldPriceText;        @NonNull
        public final TextView discountAmountText;        @NonNull
        public final TextView offerText;        @NonNull
        public final androidx.constraintlayout.widget.ConstraintLayout offerLayout;        @NonNull
        public final TextView storeNameText;        @NonNull
        public final TextView processingFeeStrikeText;        @NonNull
        public final TextView storeHoursText;        @NonNull
        public final TextView storeCountText;        @NonNull
        public final SwitchMaterial notifySwitch;        @NonNull
        public final androidx.constraintlayout.widget.ConstraintLayout notifyLayout;        @NonNull
        public final NestedScrollView scrollView;        @NonNull
        public final ImageView shareImage;        @NonNull
        public final TextView shareText;        @NonNull
        public final TextView reportText;        @NonNull
        public final ImageView favoriteImage;        @NonNull
        public final androidx.constraintlayout.widget.ConstraintLayout footerWrapper;    public CoordinatorScreenBinding2(Object bindingComponent, View root
        , @NonNull com.google.android.material.button.MaterialButton actionButton
        , @NonNull com.renvalio.compare.databinding.LottieViewBinding headerLayout
        , @NonNull ChipGroup chipGroup
        , @NonNull androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , @NonNull TextView titleText
        , @NonNull TextView subtitleText
        , @NonNull androidx.constraintlayout.widget.ConstraintLayout detailsLayout
        , @NonNull com.renvalio.compare.databinding.TextLabelsBinding footerLayout
        , @NonNull androidx.constraintlayout.widget.ConstraintLayout bottomLayout
        , @NonNull TextView priceText
        , @NonNull View divider
        , @NonNull TextView ratingText
        , @NonNull MaterialCardView imageCard
        , @NonNull ImageView productImage
        , @NonNull TextView nameText
        , @NonNull TextView brandText
        , @NonNull CoordinatorLayout coordinatorLayout
        , @NonNull TextView oldPriceText
        , @NonNull TextView discountText
        , @NonNull TextView offerText
        , @NonNull androidx.constraintlayout.widget.ConstraintLayout offerLayout
        , @NonNull TextView storeNameText
        , @NonNull TextView storeAddressText
        , @NonNull TextView storeHoursText
        , @NonNull TextView storeCountText
        , @NonNull SwitchMaterial notifySwitch
        , @NonNull androidx.constraintlayout.widget.ConstraintLayout notifyLayout
        , @NonNull NestedScrollView scrollView
        , @NonNull ImageView shareImage
        , @NonNull TextView shareText
        , @NonNull TextView reportText
        , @NonNull ImageView favoriteImage
        , @NonNull androidx.constraintlayout.widget.ConstraintLayout footerWrapper
        ) {
        super(bindingComponent, root, 2);
        // Parameters are assigned by position; many share the type TextView or ConstraintLayout,
        // so a subclass passing two of them in swapped order still compiles and binds the wrong
        // views.
        this.actionButton = actionButton;
        // headerLayout, and footerLayout below, store child bindings of included layouts rather
        // than views; their views are reached through those bindings.
        this.headerLayout = headerLayout;
        this.chipGroup = chipGroup;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailsLayout = detailsLayout;
        this.footerLayout = footerLayout;
        this.bottomLayout = bottomLayout;
        this.priceText = priceText;
        this.divider = divider;
        // The parameter named ratingText is stored in amountText.
        this.amountText = ratingText;
        this.imageCard = imageCard;
        this.productImage = productImage;
        this.nameText = nameText;
        this.brandText = brandText;
        this.coordinatorLayout = coordinatorLayout;
        this.oldPriceText = oldPriceText;
        // The discountText parameter is stored in discountAmountText.
        this.discountAmountText = discountText;
        this.offerText = offerText;
        this.offerLayout = offerLayout;
        this.storeNameText = storeNameText;
        // The storeAddressText parameter is stored in processingFeeStrikeText.
        this.processingFeeStrikeText = storeAddressText;
        this.storeHoursText = storeHoursText;
        this.storeCountText = storeCountText;
        this.notifySwitch = notifySwitch;
        this.notifyLayout = notifyLayout;
        this.scrollView = scrollView;
        this.shareImage = shareImage;
        this.shareText = shareText;
        this.reportText = reportText;
        this.favoriteImage = favoriteImage;
        this.footerWrapper = footerWrapper;
    }

    /**
     * Takes no arguments; each concrete subclass decides what it binds.
     */
    public abstract void setViewModel();
}
