/*
 * Holds the views of a gift card history row (title, value, caption, icon and root layout), all
 * final, plus three mutable variables: a DiscountClickHandler, a CHEGGiftCardHistory and a
 * BestDealViewModel. Assigning those variables and refreshState are left to subclasses as abstract
 * methods.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.renvalio.compare.BestDealViewModel;
import com.renvalio.compare.DiscountClickHandler;
import com.renvalio.compare.network.model.giftcard.CHEGGiftCardHistory;

public abstract class GiftCardHistoryBinding extends BaseDataBinding {

  public static final int STATE_NONE = 0;

  public final TextView titleView;

  public final TextView valueView;

  public final ImageView iconView;

  public final ConstraintLayout rootLayout;

  public final TextView captionView;

  /**
   * None of the three variables is set by the constructor, so each stays null until something
   * assigns it.
   */
  public DiscountClickHandler mVoucherInfo;

  public CHEGGiftCardHistory mGiftCardHistory;

  public BestDealViewModel mRedeemInfo;

  public GiftCardHistoryBinding(Object _bindingComponent, View _root,
      TextView titleView, TextView valueView, ImageView iconView, ConstraintLayout rootLayout,
      TextView captionView) {
    super(_bindingComponent, _root, 0);
    this.titleView = titleView;
    this.valueView = valueView;
    this.iconView = iconView;
    this.rootLayout = rootLayout;
    this.captionView = captionView;
  }

  public abstract void setVoucherInfo(DiscountClickHandler voucherInfo);

  public abstract void setGiftCardHistory(CHEGGiftCardHistory giftCardHistory);

  public abstract void refreshState();

  public abstract void setRedeemInfo(BestDealViewModel redeemInfo);
}
