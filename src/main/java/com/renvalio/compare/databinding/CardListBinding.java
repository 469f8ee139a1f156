/*
 * Holds view references for a card list screen plus a mutable ProfileViewModel variable. Thirteen
 * ConstraintLayouts named by ordinal, two MaterialCardViews, an included LottieViewBinding, an
 * icon and two text views are final and fixed by the constructor. Only mViewModel can change
 * later, and how a new value is applied is left to subclasses through the abstract setViewModel.
 * The constructor passes 1 as its third base-constructor argument.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.renvalio.compare.ProfileViewModel;
import com.google.android.material.card.MaterialCardView;

public abstract class CardListBinding extends BaseDataBinding {

  /**
   * Not final and not set by the constructor, so it stays null until something assigns it.
   */
  public ProfileViewModel mViewModel;

  public final ConstraintLayout firstLayout;

  public final ConstraintLayout secondLayout;

  public final ConstraintLayout thirdLayout;

  public final ConstraintLayout fourthLayout;

  public final ConstraintLayout fifthLayout;

  public final ConstraintLayout sixthLayout;

  public final MaterialCardView firstCard;

  public final ConstraintLayout seventhLayout;

  public final ConstraintLayout eighthLayout;

  public final ConstraintLayout ninthLayout;

  public final LottieViewBinding headerInclude;

  public final ImageView iconView;

  public final ConstraintLayout tenthLayout;

  public final ConstraintLayout eleventhLayout;

  public final ConstraintLayout twelfthLayout;

  public final ConstraintLayout thirteenthLayout;

  public final TextView titleView;

  public final TextView subtitleView;

  public final MaterialCardView secondCard;

  /**
   * The ordinals follow parameter position, not screen position: firstCard comes after
   * sixthLayout, and iconView sits between headerInclude and tenthLayout. Most parameters are
   * ConstraintLayout, so a misplaced argument compiles and binds the wrong view.
   */
  public CardListBinding(Object _bindingComponent, View _root,
      ConstraintLayout firstLayout, ConstraintLayout secondLayout, ConstraintLayout thirdLayout,
      ConstraintLayout fourthLayout, ConstraintLayout fifthLayout, ConstraintLayout sixthLayout,
      MaterialCardView firstCard, ConstraintLayout seventhLayout,
      ConstraintLayout eighthLayout, ConstraintLayout ninthLayout,
      LottieViewBinding headerInclude, ImageView iconView, ConstraintLayout tenthLayout,
      ConstraintLayout eleventhLayout, ConstraintLayout twelfthLayout,
      ConstraintLayout thirteenthLayout, TextView titleView, TextView subtitleView,
      MaterialCardView secondCard) {
    super(_bindingComponent, _root, 1);
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.fourthLayout = fourthLayout;
    this.fifthLayout = fifthLayout;
    this.sixthLayout = sixthLayout;
    this.firstCard = firstCard;
    this.seventhLayout = seventhLayout;
    this.eighthLayout = eighthLayout;
    this.ninthLayout = ninthLayout;
    this.headerInclude = headerInclude;
    this.iconView = iconView;
    this.tenthLayout = tenthLayout;
    this.eleventhLayout = eleventhLayout;
    this.twelfthLayout = twelfthLayout;
    this.thirteenthLayout = thirteenthLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.secondCard = secondCard;
  }

  /**
   * Abstract, so each subclass decides how a new view model reaches the views.
   */
  public abstract void setViewModel(ProfileViewModel viewModel);
}
