/*
 * Renders CHEGDiscountFilter items as item_cheg_offer_discount rows, with changes worked out by
 * DiscountFilterDiffCallback2 inside ListAdapter. Each bind sets the item and the shared
 * DiscountClickHandler on the row's binding and flushes the binding. It then colours the title by
 * the item's selected flag. The binding work sits in onBindViewHolder, and the holder only keeps
 * the binding.
 */
package com.renvalio.compare;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.renvalio.compare.databinding.DiscountFilterBinding;
import com.renvalio.compare.network.model.offers.CHEGDiscountFilter;

public final class DiscountFilterAdapter2 extends ListAdapter<CHEGDiscountFilter, DiscountFilterAdapter2.DiscountFilterViewHolder> {
    public final DiscountClickHandler callback;

    public DiscountFilterAdapter2(DiscountClickHandler callback) {
        super(new DiscountFilterDiffCallback2());
        this.callback = callback;
    }

    @Override
    public void onBindViewHolder(@NonNull DiscountFilterViewHolder holder, int position) {
        CHEGDiscountFilter item = getItem(position);
        DiscountClickHandler callback = this.callback;

        holder.binding.setDiscountFilter(item);
        holder.binding.setFilterHolder(callback);
        holder.binding.executePendingBindings();

        // Selected rows get filterTypeColor and the others get chegPrimaryText. Both branches set
        // a colour because holders are reused, and a stale colour would otherwise stay on the
        // title. The colour is resolved through the title view's own context.
        if (item.isSelected()) {
            int colorCode = ContextCompat.getColor(holder.binding.titleView.getContext(), ColorResourceIds.filterTypeColor);
            holder.binding.titleView.setTextColor(colorCode);
        } else {
            int badColor = ContextCompat.getColor(holder.binding.titleView.getContext(), ColorResourceIds.chegPrimaryText);
            holder.binding.titleView.setTextColor(badColor);
        }
    }

    @NonNull
    @Override
    public DiscountFilterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DiscountFilterAdapter2.DiscountFilterViewHolder((DiscountFilterBinding) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), LayoutIds.item_cheg_offer_discount, parent, false, null));
    }

    public static final class DiscountFilterViewHolder extends RecyclerView.ViewHolder {
        public static final int viewType = 0;
        public final DiscountFilterBinding binding;

        public DiscountFilterViewHolder(DiscountFilterBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
