/*
 * Shows a list of BestDealFilter items in a RecyclerView, one inflated item_cheg_best_deal_filters
 * row per item. ListAdapter holds the current list and uses BestDealFilterDiffCallback2 to work
 * out which rows changed. onBindViewHolder looks up the item by position and passes it to the
 * holder, together with the shared BestDealViewModel. The holder binds both and picks the check
 * icon from the item's selected flag.
 */
package com.renvalio.compare;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.renvalio.compare.databinding.BestDealFilterBinding2;
import com.renvalio.compare.network.model.bestdeal.BestDealFilter;

public final class BestDealFilterAdapter extends ListAdapter<BestDealFilter, BestDealFilterAdapter.BestDealViewHolder> {

    /**
     * The same view model is handed to every row as its viewModel binding variable, so all rows
     * bind to one shared object.
     */
    public final BestDealViewModel listener;

    public BestDealFilterAdapter(BestDealViewModel listener) {
        super(new BestDealFilterDiffCallback2());
        this.listener = listener;
    }

    @NonNull
    @Override
    public BestDealViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BestDealViewHolder((BestDealFilterBinding2) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), LayoutIds.item_cheg_best_deal_filters, parent, false, null));
    }

    @Override
    public void onBindViewHolder(@NonNull BestDealViewHolder holder, int position) {
        BestDealFilter item = getItem(position);
        holder.bind(item, listener);
    }

    public static final class BestDealViewHolder extends RecyclerView.ViewHolder {
        public static final int viewType = 0;
        public final BestDealFilterBinding2 binding;

        public BestDealViewHolder(BestDealFilterBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(BestDealFilter item, BestDealViewModel listener) {
            binding.setFilter(item);
            binding.setViewModel(listener);
            binding.executePendingBindings();

            // The icon is set after executePendingBindings, so it is applied last on each bind.
            // Both branches set an icon, so a recycled holder never keeps the previous item's
            // icon.
            if (item.isSelected()) {
                binding.iconView.setImageResource(DrawableResources.ic_check_blue);
            } else {
                binding.iconView.setImageResource(DrawableResources.cheg_ic_check);
            }
        }
    }

}
