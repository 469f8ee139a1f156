/*
 * Abstract base holding a coupon card's buttons, images, video player view, layout containers and
 * text views, all supplied by a subclass. It binds no data itself and passes 0 to the superclass
 * as its third argument.
 */
package com.renvalio.compare.databinding;

public abstract class CouponCardBinding extends BaseDataBinding {
    public final com.google.android.material.button.MaterialButton actionButton;
    public final com.google.android.material.imageview.ShapeableImageView brandImage;
    public final com.google.android.exoplayer2.ui.StyledPlayerView videoPlayer;
    public final androidx.appcompat.widget.AppCompatImageButton shareButton;
    public final androidx.appcompat.widget.AppCompatImageButton favoriteButton;
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    public final com.google.android.material.imageview.ShapeableImageView productImage;
    public final androidx.appcompat.widget.LinearLayoutCompat tagLayout;
    public final android.widget.TextView codeText;
    public final com.google.android.material.textview.MaterialTextView titleText;
    public final com.google.android.material.textview.MaterialTextView expiryText;
    public final com.google.android.material.button.MaterialButton copyButton;
    /**
     * Parameters follow the field declaration order, and each final field is set once from its
     * like-named parameter. Several pairs share a type (the two image views, the share and
     * favourite buttons, the action and copy buttons, the title and expiry texts), so swapped
     * arguments would still compile and only show up on screen.
     */
    public CouponCardBinding(Object bindingComponent, android.view.View root_, com.google.android.material.button.MaterialButton actionButton, com.google.android.material.imageview.ShapeableImageView brandImage, com.google.android.exoplayer2.ui.StyledPlayerView videoPlayer, androidx.appcompat.widget.AppCompatImageButton shareButton, androidx.appcompat.widget.AppCompatImageButton favoriteButton, androidx.constraintlayout.widget.ConstraintLayout contentLayout, com.google.android.material.imageview.ShapeableImageView productImage, androidx.appcompat.widget.LinearLayoutCompat tagLayout, android.widget.TextView codeText, com.google.android.material.textview.MaterialTextView titleText, com.google.android.material.textview.MaterialTextView expiryText, com.google.android.material.button.MaterialButton copyButton) {
        super(bindingComponent, root_, 0);
        this.actionButton = actionButton;
        this.brandImage = brandImage;
        this.videoPlayer = videoPlayer;
        this.shareButton = shareButton;
        this.favoriteButton = favoriteButton;
        this.contentLayout = contentLayout;
        this.productImage = productImage;
        this.tagLayout = tagLayout;
        this.codeText = codeText;
        this.titleText = titleText;
        this.expiryText = expiryText;
        this.copyButton = copyButton;
    }
}
