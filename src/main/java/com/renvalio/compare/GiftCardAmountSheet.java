/*
 * Bottom sheet where the user enters a gift card amount. The gift card comes from the fragment
 * arguments in onCreate and supplies the minimum and maximum prices for the label. The view model
 * is shared with the parent fragment, and an ActionClickListener4 bound to this sheet handles the
 * submit button. Once the sheet starts, WindowCallbackInterceptor wraps the dialog's window
 * callback.
 */
package com.renvalio.compare;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.zenneto.nammametro.Activity.ActionClickListener4;
import com.renvalio.compare.databinding.TextInputFormBinding;
import com.renvalio.compare.network.model.giftcard.GiftCard;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public final class GiftCardAmountSheet extends BottomSheetDialogFragment {

    public GiftCard giftCard;
    public TextInputFormBinding binding;
    public GiftCardNotifyViewModel viewModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Stays null if the arguments lack "gift_card", and then the label keeps its layout
            // text.
            this.giftCard = (GiftCard) args.getParcelable("gift_card");
            args.getString("page_type");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = DataBindingUtil.inflate(getLayoutInflater(), LayoutIds.fragment_cheg_other_amount_bottom_shet, container, false, null);
        // Scoped to the parent fragment so it shares state with that fragment;
        // requireParentFragment throws IllegalStateException if this sheet is not shown as a child
        // fragment.
        this.viewModel = (GiftCardNotifyViewModel) new ViewModelProvider(requireParentFragment()).get(GiftCardNotifyViewModel.class);

        if (this.giftCard != null) {
            // Joins resource strings with the prices: a min of 100 and a max of 5000 give the
            // enterBetween text, 100, the and text, 5000, then the closing text. A null price is
            // appended as "null".
            String labelText = new StringBuilder()
                    .append(getResources().getString(StringResourceIds.cheg_enterBetween))
                    .append(this.giftCard != null ? this.giftCard.getMinPrice() : null)
                    .append(getResources().getString(StringResourceIds.andText))
                    .append(this.giftCard != null ? this.giftCard.getMaxPrice() : null)
                    .append(getResources().getString(StringResourceIds.closingBrace))
                    .toString();

            this.binding.label.setText(labelText);
        }

        this.binding.submitButton.setOnClickListener(new ActionClickListener4(6, this));

        return this.binding.getRoot();
    }

    @Override
    public final void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Done in onStart because the dialog and its window exist by then.
                WindowCallbackInterceptor.wrapWindowCallback(window, getActivity());
            }
        }
    }
}
