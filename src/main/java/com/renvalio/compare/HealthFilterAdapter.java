/*
 * Lists health filter chips in a RecyclerView and styles each chip by its selection state.
 * ListAdapter with HealthFilterDiffCallback computes list changes. Each row binds its filter and
 * the shared selection listener through data binding. Selected chips get the selected rounded
 * background and a white bold label; the others get the unselected background, the primary text
 * colour and normal weight.
 */
package com.renvalio.compare;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.renvalio.compare.databinding.HealthFilterBinding;
import com.renvalio.compare.network.model.health.CHEGHealthFilter;
import com.renvalio.compare.ui.custom.CHEGCapitaliseTextview;

public final class HealthFilterAdapter extends ListAdapter {
    /**
     * Shared by every row and bound as each item's view model.
     */
    public final LambdaHolder selectListener;

    public HealthFilterAdapter(LambdaHolder lambdaHolder) {
        super(new HealthFilterDiffCallback());
        this.selectListener = lambdaHolder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HealthFilterViewHolder healthFilterViewHolder = (HealthFilterViewHolder) holder;
        CHEGHealthFilter filter = (CHEGHealthFilter) getItem(position);
        LambdaHolder lambdaHolder = this.selectListener;
        healthFilterViewHolder.binding.setFilter(filter);
        // The label text is set from the filter's type directly, on top of binding the filter
        // itself.
        healthFilterViewHolder.binding.label.setText(filter.getType());
        healthFilterViewHolder.binding.setViewModel(lambdaHolder);
        healthFilterViewHolder.binding.executePendingBindings();
        // Both branches set background, colour and typeface, so a recycled holder never keeps the
        // styling of the item it showed before.
        if (filter.isSelected()) {
            healthFilterViewHolder.binding.chip.setBackground(ContextCompat.getDrawable(healthFilterViewHolder.binding.chip.getContext(), R.drawable.cheg_shape_rounded_chip_selected));
            healthFilterViewHolder.binding.label.setTextColor(ContextCompat.getColor(healthFilterViewHolder.binding.chip.getContext(), R.color.chegWhite));
            CHEGCapitaliseTextview label = healthFilterViewHolder.binding.label;
            // Passing the current typeface with BOLD keeps its family and adds bold.
            label.setTypeface(label.getTypeface(), Typeface.BOLD);
            return;
        }
        healthFilterViewHolder.binding.chip.setBackground(ContextCompat.getDrawable(healthFilterViewHolder.binding.chip.getContext(), R.drawable.cheg_shape_rounded_chip_unselected));
        healthFilterViewHolder.binding.label.setTextColor(ContextCompat.getColor(healthFilterViewHolder.binding.chip.getContext(), R.color.chegPrimaryText));
        CHEGCapitaliseTextview unselectedLabel = healthFilterViewHolder.binding.label;
        // Typeface.create with NORMAL builds a non-bold form of the current family. Passing NORMAL
        // to the two-argument setTypeface would leave a typeface that is already bold unchanged,
        // and a row recycled from a selected chip could stay bold.
        unselectedLabel.setTypeface(Typeface.create(unselectedLabel.getTypeface(), Typeface.NORMAL));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        HealthFilterBinding binding = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.item_cheg_health_filters, viewGroup, false, null);
        HealthFilterViewHolder healthFilterViewHolder = new HealthFilterViewHolder(binding);
        return healthFilterViewHolder;
    }

    public static final class HealthFilterViewHolder extends RecyclerView.ViewHolder {
        public static final int viewType;
        public final HealthFilterBinding binding;

        static {
            viewType = 0;
        }

        public HealthFilterViewHolder(HealthFilterBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
