/*
 * Abstract binding base for a content card layout. It holds the top and bottom cards, a header
 * include, an icon, several text views, a divider, a button row, an action button, a banner image,
 * a web view and the root coordinator layout as public final fields. The constructor only stores
 * each view it is given; finding the views and binding data are left to subclasses.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ContentCardBaseBinding extends BaseDataBinding {

    public final MaterialButton actionButton;

    public final ShapeableImageView bannerImage;

    /**
     * Each parameter is assigned to the field of the same name. The header is a nested
     * LottieViewBinding, not a view.
     */
    public ContentCardBaseBinding(Object _bindingComponent, View _root, MaterialCardView cardTop,
            MaterialCardView cardBottom, MaterialButton actionButton, LottieViewBinding header,
            AppCompatImageView iconView, TextView titleText, TextView subtitleText, View divider,
            LinearLayout buttonsLayout, ShapeableImageView bannerImage, WebView webView,
            CoordinatorLayout rootLayout, TextView primaryText, TextView secondaryText) {
        super(_bindingComponent, _root, 1);
        this.cardTop = cardTop;
        this.cardBottom = cardBottom;
        this.actionButton = actionButton;
        this.header = header;
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.divider = divider;
        this.buttonsLayout = buttonsLayout;
        this.bannerImage = bannerImage;
        this.webView = webView;
        this.rootLayout = rootLayout;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    /**
     * These fields are declared after the constructor but are still final and assigned exactly
     * once inside it.
     */
    public final MaterialCardView cardTop;
    public final MaterialCardView cardBottom;
    public final LottieViewBinding header;
    public final AppCompatImageView iconView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final View divider;
    public final LinearLayout buttonsLayout;
    public final WebView webView;
    public final CoordinatorLayout rootLayout;
    public final TextView primaryText;
    public final TextView secondaryText;

}
