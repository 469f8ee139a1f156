/*
 * Lists CHEGGiftCardHistory entries, one item_cheg_gift_card_history row each, with changes
 * computed by GiftCardHistoryDiffCallback. The adapter keeps a BestDealViewModel and a
 * DiscountClickHandler and passes both to every row. There they become the redeemInfo and
 * voucherInfo binding variables. The row's value text is then set by hand from the entry's amount.
 */
package com.renvalio.compare;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.renvalio.compare.databinding.GiftCardHistoryBinding;
import com.renvalio.compare.network.model.giftcard.CHEGGiftCardHistory;
import com.renvalio.compare.utils.UiUtils;

public final class GiftCardHistoryAdapter extends ListAdapter<CHEGGiftCardHistory, RecyclerView.ViewHolder> {
    public final BestDealViewModel listener;
    public final DiscountClickHandler callback;

    public GiftCardHistoryAdapter(BestDealViewModel listener, TrendingCategoryHandler clickHandler, DiscountClickHandler callback) {
        super(new GiftCardHistoryDiffCallback());
        this.listener = listener;
        this.callback = callback;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GiftCardHistoryViewHolder((GiftCardHistoryBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), LayoutIds.item_cheg_gift_card_history, parent, false, null));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Holders are typed as the base ViewHolder, so the cast is guarded. Since
        // onCreateViewHolder only ever creates GiftCardHistoryViewHolder, every row passes this
        // check and is bound.
        if (holder instanceof GiftCardHistoryViewHolder) {
            CHEGGiftCardHistory item = getItem(position);
            ((GiftCardHistoryViewHolder) holder).bind(item, listener, callback);
        }
    }

    public static final class GiftCardHistoryViewHolder extends RecyclerView.ViewHolder {
        public static final int viewType = 0;
        public final GiftCardHistoryBinding binding;

        public GiftCardHistoryViewHolder(GiftCardHistoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(CHEGGiftCardHistory item, BestDealViewModel listener, DiscountClickHandler callback) {
            binding.setGiftCardHistory(item);
            binding.executePendingBindings();

            binding.setRedeemInfo(listener);
            binding.refreshState();

            binding.setVoucherInfo(callback);
            // A null amount leaves the text empty rather than showing a price. Otherwise
            // UiUtils.formatPrice formats the value, and a rupee sign and a space are put in
            // front, so the view reads "₹ " followed by the formatted amount.
            Double amount = item.getAmount();
            binding.valueView.setText(amount != null ? "₹ " + UiUtils.formatPrice(amount.doubleValue()) : "");
        }
    }
}
