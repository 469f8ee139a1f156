/*
 * Shows best-seller search results in a RecyclerView through data binding. When the current search
 * query occurs in a product name, the first match is coloured black and made bold. Every row
 * shares the same click listener, and searchQuery is read at bind time, so a new query shows only
 * on rows bound afterwards.
 */
package com.renvalio.compare;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.renvalio.compare.databinding.BestSellerBinding;
import com.renvalio.compare.network.model.search.CHEGBestSeller;

public final class BestSellerAdapter extends ListAdapter {
    public final TrendingCategoryHandler listener;
    public String searchQuery;
    
    public BestSellerAdapter(TrendingCategoryHandler listener) {
        super(new BestSellerDiffCallback());
        this.listener = listener;
        searchQuery = "";
    }
    
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder comes from onCreateViewHolder below.
        BestSellerViewHolder viewHolder = (BestSellerViewHolder) holder;
        CHEGBestSeller seller = (CHEGBestSeller) getItem(position);
        TrendingCategoryHandler listener = this.listener;
        String searchQuery = this.searchQuery;
        // Pending bindings run right away so productNameText already holds this row's name before
        // the spans below copy its text; otherwise the spans could land on a previous row's text.
        viewHolder.binding.setBestSeller(seller);
        viewHolder.binding.setListener(listener);
        viewHolder.binding.executePendingBindings();
        String productName = seller.getProductName();
        // highlight the searched text inside the product name
        if (productName != null && productName.length() != 0 && kotlin.text.StringsKt.contains(seller.getProductName(), searchQuery, true)) {
            // The match is case-insensitive, and the span runs from the first hit for the query's
            // length: for name "Apple iPhone" and query "phone", start is 7 and end is 12.
            int start = kotlin.text.StringsKt.indexOf(seller.getProductName(), searchQuery, 0, true);
            int end = searchQuery.length() + start;
            // The span positions assume the bound text equals getProductName(); the spannable
            // copies the TextView's current text, which is then replaced.
            Spannable spannable = Spannable.Factory.getInstance().newSpannable(viewHolder.binding.productNameText.getText());
            spannable.setSpan(new ForegroundColorSpan(Color.BLACK), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.binding.productNameText.setText(spannable);
        }
    }
    
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        int holderViewType = BestSellerViewHolder.viewType;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        int bindingIndex = BestSellerBinding.DEFAULT_INDEX;
        androidx.databinding.DataBinderMapperImpl mapper = new androidx.databinding.DataBinderMapperImpl();
        // attachToRoot is false because the RecyclerView attaches row views itself.
        BestSellerBinding binding = androidx.databinding.DataBindingUtil.inflate(inflater,
                LayoutIds.item_cheg_search_best_seller, parent, false, null);
        return new BestSellerViewHolder(binding);
    }
    
    public static final class BestSellerViewHolder extends RecyclerView.ViewHolder {
        public static final int viewType = 0;
        public final BestSellerBinding binding;
        
        public BestSellerViewHolder(BestSellerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
