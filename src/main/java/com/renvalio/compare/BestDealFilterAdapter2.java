/*
 * Shows best-deal filter types as rows, with each row's colours set by the item's selected flag
 * and its count shown as the title. onCreateViewHolder inflates the row binding and wraps it in a
 * FilterViewHolder. onBindViewHolder gives the binding the item and the shared click handler, then
 * sets colours and title visibility by hand. ListAdapter uses the diff callback given to the
 * constructor to work out which rows changed.
 */
package com.renvalio.compare;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.renvalio.compare.databinding.BestDealBinding;
import com.renvalio.compare.network.model.bestdeal.CHEGBestDealFilterType;

import java.util.Collections;
import java.util.List;

public final class BestDealFilterAdapter2 extends ListAdapter {
    /**
     * One handler is shared by every row and is passed to each binding as its view model.
     */
    public final VoucherClickHandler clickListener;

    public BestDealFilterAdapter2(VoucherClickHandler clickListener) {
        super(new BestDealFilterDiffCallback());
        this.clickListener = clickListener;
    }

    @SuppressLint({"ResourceType"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder vh, @SuppressLint({"RecyclerView"}) int i) {
        FilterViewHolder viewHolder = (FilterViewHolder) vh;
        CHEGBestDealFilterType item = (CHEGBestDealFilterType) getItem(i);
        VoucherClickHandler clickListener = this.clickListener;
        viewHolder.binding.setFilterType(item);
        viewHolder.binding.setViewModel(clickListener);
        // Both branches set the background and the subtitle colour, so a recycled holder never
        // keeps the previous row's colours.
        if (item.isSelected()) {
            viewHolder.binding.filterTypeLayout.setBackgroundColor(ContextCompat.getColor(viewHolder.binding.filterTypeLayout.getContext(), ColorResourceIds.chegWhite));
            viewHolder.binding.subtitleText.setTextColor(ContextCompat.getColorStateList(viewHolder.binding.subtitleText.getContext(), ColorResourceIds.filterTypeColor));
        } else {
            viewHolder.binding.filterTypeLayout.setBackgroundColor(ContextCompat.getColor(viewHolder.binding.filterTypeLayout.getContext(), ColorResourceIds.bestSellerFilterItemBg));
            viewHolder.binding.subtitleText.setTextColor(ContextCompat.getColorStateList(viewHolder.binding.subtitleText.getContext(), ColorResourceIds.chegSecondaryText));
        }
        viewHolder.binding.titleText.setText(String.valueOf(item.getCount()));
        // Title visibility is driven through this one-element list, so adding a view here hides or
        // shows it together with the title.
        List<View> countViews = Collections.singletonList(viewHolder.binding.titleText);
        // Only a count of exactly 0 hides the title; a null or any other count shows it.
        if (item.getCount() != null && item.getCount() == 0) {
            for (View it : countViews) {
                it.setVisibility(View.GONE);
            }
        } else {
            for (View it : countViews) {
                it.setVisibility(View.VISIBLE);
            }
        }
        // This forces the binding to apply the new item now, so the row shows the right values
        // before RecyclerView measures it.
        viewHolder.binding.executePendingBindings();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        BestDealBinding binding = DataBindingUtil.inflate(layoutInflater, LayoutIds.item_cheg_best_deal_filter_type, parent, false, null);
        return new FilterViewHolder(binding);
    }

    public static final class FilterViewHolder extends RecyclerView.ViewHolder {
        public final BestDealBinding binding;

        public FilterViewHolder(BestDealBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
