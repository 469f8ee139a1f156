/*
 * Abstract binding for a payment history row: name, date and amount texts and a status icon, plus
 * mutable fields for a BestDealViewModel and a CHEGPaymentHistory whose setters subclasses supply.
 * The static inflate method builds the row from its layout through DataBindingUtil.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.renvalio.compare.BestDealViewModel;
import com.renvalio.compare.network.model.redeem.CHEGPaymentHistory;

public abstract class PaymentItemBinding extends BaseDataBinding {
  public static final int NO_POSITION;

  public BestDealViewModel viewModel;

  public CHEGPaymentHistory paymentHistory;

  public final TextView nameText;

  public final TextView dateText;

  public final ImageView statusIcon;

  public final TextView amountText;

  static {
    // Set in the static block, so NO_POSITION is read at run time rather than inlined as a
    // constant.
    NO_POSITION = 0;
  }

  public PaymentItemBinding(Object _bindingComponent, View _root,
      TextView nameText, TextView dateText,
      ImageView statusIcon, TextView amountText) {
    super(_bindingComponent, _root, 0);
    this.nameText = nameText;
    this.dateText = dateText;
    this.statusIcon = statusIcon;
    this.amountText = amountText;
  }

  public abstract void setViewModel(BestDealViewModel viewModel);

  public abstract void setPaymentHistory(CHEGPaymentHistory paymentHistory);

  /** Inflates item_cheg_transaction_history and binds it. */
  public static PaymentItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
      // The result type is inferred from this method's return type, so the layout must yield a
      // PaymentItemBinding or the cast fails with ClassCastException; with attachToRoot true the
      // row is added to root.
      return androidx.databinding.DataBindingUtil.inflate(inflater, com.renvalio.compare.LayoutIds.item_cheg_transaction_history, root, attachToRoot);
  }
}
