/*
 * Shows CHEGTrendingCategories items as item_cheg_trending_sub_category rows, with changes worked
 * out by TrendingCategoriesDiffCallback. Each row is bound to its item and to one shared
 * ClickHandler.
 */
package com.renvalio.compare;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.renvalio.compare.databinding.TrendingCategoryBinding;
import com.renvalio.compare.network.model.trendingcategories.CHEGTrendingCategories;

public final class TrendingSubCategoryAdapter extends ListAdapter<CHEGTrendingCategories, TrendingSubCategoryAdapter.TrendingSubCategoryViewHolder> {
    public final ClickHandler callback;

    public TrendingSubCategoryAdapter(ClickHandler callback) {
        super(new TrendingCategoriesDiffCallback());
        this.callback = callback;
    }

    @NonNull
    @Override
    public TrendingSubCategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TrendingSubCategoryViewHolder((TrendingCategoryBinding) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), LayoutIds.item_cheg_trending_sub_category, parent, false, null));
    }


    @Override
    public void onBindViewHolder(@NonNull TrendingSubCategoryViewHolder holder, int position) {
        CHEGTrendingCategories item = getItem(position);
        holder.bind(item, callback);
    }

    public static final class TrendingSubCategoryViewHolder extends RecyclerView.ViewHolder {
        public static final int viewType = 0;
        public final TrendingCategoryBinding binding;

        public TrendingSubCategoryViewHolder(TrendingCategoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Variables are set first and flushed last, so the row's views reflect this item before
         * RecyclerView measures it.
         */
        public void bind(CHEGTrendingCategories categories, ClickHandler callback) {
            binding.setCategories(categories);
            binding.setClickHandler(callback);
            // The container is made visible on every bind, so a reused holder whose container was
            // hidden shows again. Because this comes before executePendingBindings, any visibility
            // the layout itself binds to the container is applied afterwards and takes precedence.
            binding.container.setVisibility(View.VISIBLE);
            binding.executePendingBindings();
        }
    }
}
