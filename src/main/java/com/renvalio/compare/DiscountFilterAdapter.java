/*
 * RecyclerView adapter for discount filter rows, diffed by DiscountFilterDiffCallback. Each row
 * inflates a data-binding layout, receives its CHEGDiscountFilter and the shared view model, and
 * colours its title by whether the filter is selected.
 */
package com.renvalio.compare;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.renvalio.compare.databinding.DiscountFilterBinding3;
import com.renvalio.compare.network.model.offers.CHEGDiscountFilter;

public final class DiscountFilterAdapter extends ListAdapter {
    public final BindingViewModel listener;

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final DiscountFilterBinding3 binding;
        public static final int TYPE = 0;

        public ViewHolder(DiscountFilterBinding3 discountFilterBinding) {
            super(discountFilterBinding.getRoot());
            this.binding = discountFilterBinding;
        }
    }

    public DiscountFilterAdapter(BindingViewModel viewModel) {
        super(new DiscountFilterDiffCallback());
        this.listener = viewModel;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        final DiscountFilterBinding3 binding = (DiscountFilterBinding3) androidx.databinding.DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), LayoutIds.item_cheg_offer_discount_price_filter, parent, false, null);

        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position)
    {
        ViewHolder holder = (ViewHolder) viewHolder;
        // The cast assumes the submitted list holds only CHEGDiscountFilter items.
        final CHEGDiscountFilter item = (CHEGDiscountFilter) getItem(position);
        BindingViewModel discountFilterListener = listener;

        holder.binding.setDiscountFilter(item);
        holder.binding.setViewModel(discountFilterListener);
        // Applies the bindings now rather than on the next frame, so a recycled row never shows
        // the previous item's data and the colour below is set after them.
        holder.binding.executePendingBindings();

        // Both branches set a colour because holders are reused; otherwise a selected row's colour
        // would carry over to an unselected item.
        if (item.isSelected()) {
            holder.binding.titleView.setTextColor(ContextCompat.getColor(holder.binding.titleView.getContext(), ColorResourceIds.filterTypeColor));
        } else {
            holder.binding.titleView.setTextColor(ContextCompat.getColor(holder.binding.titleView.getContext(), ColorResourceIds.chegPrimaryText));
        }

    }
}
