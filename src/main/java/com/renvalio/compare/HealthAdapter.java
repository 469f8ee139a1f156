/*
 * Shows health entries in a diffed list, one data-binding row each, with each row bound to its
 * entry and to the view model passed in at construction. The adapter uses the raw ListAdapter
 * type, so items and holders are cast on every bind.
 */
package com.renvalio.compare;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.renvalio.compare.databinding.HealthItemBinding;
import com.renvalio.compare.network.model.health.CHEGHealth;

public final class HealthAdapter extends ListAdapter {

    public final BindingViewModel viewModel;

    public HealthAdapter(BindingViewModel viewModel) {
        super(new HealthDiffCallback());
        this.viewModel = viewModel;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // These casts hold only because onCreateViewHolder returns a HealthViewHolder for any view
        // type and the submitted list holds CHEGHealth items; anything else fails with a
        // ClassCastException.
        HealthViewHolder healthViewHolder = (HealthViewHolder) holder;
        CHEGHealth health = (CHEGHealth) getItem(position);
        final BindingViewModel viewModel = this.viewModel;
        healthViewHolder.binding.setHealth(health);
        healthViewHolder.binding.titleText.setText(health.getTitle());
        healthViewHolder.binding.setViewModel(viewModel);
        // Forces the bindings to run now rather than on the next frame, so the row shows the new
        // entry at once.
        healthViewHolder.binding.executePendingBindings();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        HealthItemBinding binding = androidx.databinding.DataBindingUtil.inflate(layoutInflater,
                LayoutIds.item_cheg_health, parent, false, null);
        final HealthViewHolder viewHolder = new HealthViewHolder(binding);
        return viewHolder;
    }

    public static final class HealthViewHolder extends RecyclerView.ViewHolder {

        public final HealthItemBinding binding;
        public static final int viewType = 0;

        public HealthViewHolder(HealthItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


}
