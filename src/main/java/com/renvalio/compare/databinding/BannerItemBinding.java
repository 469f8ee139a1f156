/*
 * Declares the views of a banner item that can show an image, a Lottie loading animation or an
 * ExoPlayer video inside a card, plus the banner it displays. The banner sits in a public field,
 * and the setter that writes it is abstract, left to a subclass.
 */
package com.renvalio.compare.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.renvalio.compare.network.model.banner.CHEGBanner;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class BannerItemBinding extends BaseDataBinding {

  public final ShapeableImageView bannerImage;

  public final LottieAnimationView loadingAnimation;

  public final StyledPlayerView videoPlayer;

  public final MaterialCardView cardView;

  public final ConstraintLayout container;

  /**
   * Public and mutable, and nothing in this class assigns it, so it stays null until a subclass
   * setter or a caller writes it.
   */
  public CHEGBanner mBanner;

  public BannerItemBinding(Object _bindingComponent, View _root, ShapeableImageView bannerImage,
      LottieAnimationView loadingAnimation, StyledPlayerView videoPlayer,
      MaterialCardView cardView, ConstraintLayout container) {
    super(_bindingComponent, _root, 0);
    this.bannerImage = bannerImage;
    this.loadingAnimation = loadingAnimation;
    this.videoPlayer = videoPlayer;
    this.cardView = cardView;
    this.container = container;
  }

  public abstract void setBanner(CHEGBanner banner);
}
