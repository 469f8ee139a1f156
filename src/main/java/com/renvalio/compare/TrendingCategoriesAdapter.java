/*
 * Lists trending categories in a RecyclerView through data binding, and ListAdapter diffs updates
 * with TrendingCategoryDiffCallback2. Each row binds its category and the shared LambdaHolder into
 * the layout. It loads the category logo with Glide, or clears the image when the category has
 * none. The nested holder keeps the inflated binding so binds can reach its views.
 */
package com.renvalio.compare;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.renvalio.compare.databinding.TrendingCategoriesBinding;
import com.renvalio.compare.network.model.trendingcategories.CHEGTrendingCategories;

public final class TrendingCategoriesAdapter extends ListAdapter {
    /**
     * One instance is shared by every row and handed to each row's binding as its view model.
     */
    public final LambdaHolder listener;

    public TrendingCategoriesAdapter(LambdaHolder lambdaHolder) {
        super(new TrendingCategoryDiffCallback2());
        this.listener = lambdaHolder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        TrendingCategoryViewHolder holder = (TrendingCategoryViewHolder) viewHolder;
        // getItem is untyped here, so every submitted item must be a CHEGTrendingCategories or
        // this cast throws.
        CHEGTrendingCategories cHEGTrendingCategories = (CHEGTrendingCategories) getItem(i);
        LambdaHolder lambdaHolder = this.listener;
        holder.binding.setTrendingCategories(cHEGTrendingCategories);
        // Pending bindings run now, before setViewModel, so the listener set on the next line
        // takes effect on the binding's next scheduled pass.
        holder.binding.executePendingBindings();
        holder.binding.setViewModel(lambdaHolder);
        // With no logo, the row's earlier load and image are cleared, so a recycled row shows no previous image.
        if (cHEGTrendingCategories.getCategoryLogo() != null) {
            Glide.with(holder.binding.logoView.getContext()).load(cHEGTrendingCategories.getCategoryLogo()).into(holder.binding.logoView);
        } else {
            Glide.with(holder.binding.logoView.getContext()).clear(holder.binding.logoView);
            holder.binding.logoView.setImageDrawable(null);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        int viewType = TrendingCategoryViewHolder.viewType;
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        int marker = TrendingCategoriesBinding.COMPANION_MARKER;
        androidx.databinding.DataBinderMapperImpl mapper = new androidx.databinding.DataBinderMapperImpl();
        // attachToRoot is false because RecyclerView attaches row views itself. The null component
        // means the default binding component is used.
        TrendingCategoriesBinding trendingCategoriesBinding = androidx.databinding.DataBindingUtil.inflate(from, R.layout.item_cheg_trending_categories, viewGroup, false, null);
        return new TrendingCategoryViewHolder(trendingCategoriesBinding);
    }

    public static final class TrendingCategoryViewHolder extends RecyclerView.ViewHolder {
        public static final int viewType;
        public final TrendingCategoriesBinding binding;

        static {
            viewType = 0;
        }

        public TrendingCategoryViewHolder(TrendingCategoriesBinding trendingCategoriesBinding) {
            super(trendingCategoriesBinding.getRoot());
            this.binding = trendingCategoriesBinding;
        }

    }


}
