/*
 * Abstract binding for a page that pairs a WebView with two buttons, two cards, a divider, a
 * shaped image, title, subtitle and description texts, and an inner ConstraintLayout. The
 * constructor passes the component and root to BaseDataBinding with 0, then stores all eleven
 * views in final fields.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class WebPageBinding2 extends BaseDataBinding {
  public final MaterialButton primaryButton;

  public final MaterialCardView firstCard;

  public final MaterialCardView secondCard;

  public final TextView titleText;

  public final View divider;

  public final ShapeableImageView imageView;

  public final WebView webView;

  public final ConstraintLayout rootLayout;

  public final TextView subtitleText;

  public final TextView descriptionText;

  public final MaterialButton secondaryButton;

  /**
   * Callers must pass views in this exact order; the two MaterialButtons, the two
   * MaterialCardViews and the three TextViews share types, so a swapped argument compiles and
   * binds the wrong view.
   */
  public WebPageBinding2(Object _bindingComponent, View _root, MaterialButton primaryButton,
      MaterialCardView firstCard, MaterialCardView secondCard,
      TextView titleText, View divider, ShapeableImageView imageView,
      WebView webView, ConstraintLayout rootLayout,
      TextView subtitleText, TextView descriptionText,
      MaterialButton secondaryButton) {
    super(_bindingComponent, _root, 0);
    this.primaryButton = primaryButton;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.titleText = titleText;
    this.divider = divider;
    this.imageView = imageView;
    this.webView = webView;
    this.rootLayout = rootLayout;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
    this.secondaryButton = secondaryButton;
  }
}
