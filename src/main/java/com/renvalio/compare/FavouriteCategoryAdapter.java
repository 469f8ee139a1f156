/*
 * Lists CHEGCategory items as data-bound rows that also carry a VoucherClickHandler and a
 * SuggestionClickHandler, and tints each row's arrow icon by the item's favourite flag. Submitted
 * lists are diffed with CategoryDiffCallback. Each position gets its own view type, and
 * onCreateViewHolder inflates item_cheg_category_list for all of them.
 */
package com.renvalio.compare;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renvalio.compare.databinding.CategoryItemBinding5;
import com.renvalio.compare.network.model.home.CHEGCategory;

public final class FavouriteCategoryAdapter extends androidx.recyclerview.widget.ListAdapter {
    public final VoucherClickHandler callback;
    public final SuggestionClickHandler clickHandler;

    public FavouriteCategoryAdapter(VoucherClickHandler voucherClickHandler, SuggestionClickHandler suggestionClickHandler) {
        super(new CategoryDiffCallback());
        this.callback = voucherClickHandler;
        this.clickHandler = suggestionClickHandler;
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    @Override
    public final int getItemViewType(int i) {
        // With the position as the view type, a holder is only reused for the same position,
        // though the item at that position can change between submitted lists.
        return i;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder c0Var, int i) {
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) c0Var;
        CHEGCategory cHEGCategory = (CHEGCategory) getItem(i);
        VoucherClickHandler voucherClickHandler = this.callback;
        SuggestionClickHandler suggestionClickHandler = this.clickHandler;
        categoryViewHolder.binding.setCategory(cHEGCategory);
        // executePendingBindings applies only the category; the two handlers set afterwards reach
        // the views on the binding's next scheduled pass.
        categoryViewHolder.binding.executePendingBindings();
        categoryViewHolder.binding.setStore(voucherClickHandler);
        categoryViewHolder.binding.setClickHandler(suggestionClickHandler);
        // Both branches set a filter because the same row can be rebound after the item's
        // favourite flag flips. MULTIPLY tints the arrow by multiplying each pixel with chegRed
        // for favourites and with chegBgDark otherwise.
        if (cHEGCategory.isFav()) {
            ImageView imageView = categoryViewHolder.binding.arrow;
            Context context = imageView.getContext();
            imageView.setColorFilter(androidx.core.content.ContextCompat.getColor(context, ColorResourceIds.chegRed), PorterDuff.Mode.MULTIPLY);
            return;
        }
        ImageView imageView2 = categoryViewHolder.binding.arrow;
        Context context2 = imageView2.getContext();
        imageView2.setColorFilter(androidx.core.content.ContextCompat.getColor(context2, ColorResourceIds.chegBgDark), PorterDuff.Mode.MULTIPLY);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        androidx.databinding.DataBinderMapperImpl mapper = new androidx.databinding.DataBinderMapperImpl();
        // The view type argument is ignored, so every row shares this layout.
        return new CategoryViewHolder((CategoryItemBinding5) androidx.databinding.DataBindingUtil.inflate(from, LayoutIds.item_cheg_category_list, viewGroup, false, null));
    }

    public static final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public static final int defaultViewType;
        public final CategoryItemBinding5 binding;

        static {
            defaultViewType = 0;
        }

        public CategoryViewHolder(CategoryItemBinding5 categoryItemBinding5) {
            super(categoryItemBinding5.getRoot());
            this.binding = categoryItemBinding5;
        }
    }
}
