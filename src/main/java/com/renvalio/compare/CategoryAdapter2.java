/*
 * Binds a list of CHEGCategory items into data-bound category cells and gives every cell the
 * TrendingCategoryHandler from the constructor. ListAdapter diffs submitted lists with
 * CategoryDiffCallback2. onCreateViewHolder inflates one item layout, and onBindViewHolder pushes
 * the item and the handler into that cell's binding.
 */
package com.renvalio.compare;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renvalio.compare.databinding.CategoryItemBinding3;
import com.renvalio.compare.network.model.home.CHEGCategory;
import com.renvalio.compare.utils.UiUtils;

public final class CategoryAdapter2 extends androidx.recyclerview.widget.ListAdapter {
    public final TrendingCategoryHandler callback;

    public CategoryAdapter2(TrendingCategoryHandler trendingCategoryHandler, SuggestionClickHandler suggestionClickHandler) {
        super(new CategoryDiffCallback2());
        this.callback = trendingCategoryHandler;
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    @Override
    public final int getItemViewType(int i) {
        // Returning the position as the view type gives each position its own type. RecyclerView
        // therefore reuses a holder only at the position it was created for, and
        // onCreateViewHolder runs once per distinct position.
        return i;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder c0Var, int i) {
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) c0Var;
        CHEGCategory cHEGCategory = (CHEGCategory) getItem(i);
        TrendingCategoryHandler trendingCategoryHandler = this.callback;
        categoryViewHolder.binding.setCategory(cHEGCategory);
        // Forces the category binding to run now rather than on the next frame, so the views
        // already show this item when the following calls run.
        categoryViewHolder.binding.executePendingBindings();
        UiUtils.showView(categoryViewHolder.binding.imageView);
        UiUtils.showView(categoryViewHolder.binding.titleText);
        categoryViewHolder.binding.setCategoryHandler(trendingCategoryHandler);
        categoryViewHolder.binding.resetCategory();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        androidx.databinding.DataBinderMapperImpl mapper = new androidx.databinding.DataBinderMapperImpl();
        // The view type argument is ignored; every cell uses the item_cheg_category layout.
        return new CategoryViewHolder((CategoryItemBinding3) androidx.databinding.DataBindingUtil.inflate(from, LayoutIds.item_cheg_category, viewGroup, false, null));
    }

    public static final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public static final int defaultViewType;
        public final CategoryItemBinding3 binding;

        static {
            defaultViewType = 0;
        }

        public CategoryViewHolder(CategoryItemBinding3 categoryItemBinding3) {
            super(categoryItemBinding3.getRoot());
            this.binding = categoryItemBinding3;
        }
    }
}
