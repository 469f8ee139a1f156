/*
 * Holds the view references for a dialog-style card and serves two layouts. Each constructor fills
 * the same fields from a different set of views and passes its own value (0 or 2) to the
 * BaseDataBinding constructor. All fields are set once at construction, except bottomView, which
 * the first constructor never assigns.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;

// Serves two layouts; which views the fields hold depends on the constructor used.
public abstract class CardDialogBinding extends BaseDataBinding {

    public final View primaryView;
    public final View secondaryView;
    public final TextView titleView;
    public final ImageView logoView;
    /**
     * messageView and iconView are typed Object because the first constructor stores a View and a
     * CardView here, while the second stores a LottieViewBinding and a HeaderBinding.
     */
    public final Object messageView;
    public final Object iconView;
    /**
     * Not final, so it stays null after the first constructor. It is also the only field a caller
     * can reassign later.
     */
    public TextView bottomView;

    public CardDialogBinding(
            Object bindingComponent,
            View root,
            Button primaryView,
            Button secondaryView,
            TextView titleView,
            ImageView logoView,
            View messageView,
            CardView iconView)
    {
        super(bindingComponent, root, 0);
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.titleView = titleView;
        this.logoView = logoView;
        this.messageView = messageView;
        this.iconView = iconView;
    }

    /**
     * Here primaryView gets an image and secondaryView an animation rather than buttons. The
     * parameter order also differs from the first constructor, so callers must match arguments by
     * position.
     */
    public CardDialogBinding(Object bindingComponent, View root, ShapeableImageView primaryView, LottieAnimationView secondaryView, LottieViewBinding messageView, ImageView logoView, HeaderBinding iconView, TextView titleView, TextView bottomView) {
        super(bindingComponent, root, 2);
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.messageView = messageView;
        this.logoView = logoView;
        this.iconView = iconView;
        this.titleView = titleView;
        this.bottomView = bottomView;
    }
}
