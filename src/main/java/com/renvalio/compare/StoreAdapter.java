/*
 * RecyclerView adapter for store rows, diffed by StoreDiffCallback. Each row binds its CHEGStore
 * and two handlers, and tints the logo by favourite status. It also shows a short offer label
 * derived from the offer title, hidden when the title is null or empty.
 */
package com.renvalio.compare;

import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.renvalio.compare.databinding.StoreItemBinding3;
import com.renvalio.compare.network.model.home.CHEGStore;

public final class StoreAdapter extends ListAdapter {
    public final FunctionHolder listener;
    public final ActionWrapper callback;

    public StoreAdapter(FunctionHolder listener, ActionWrapper callback) {
        super(new StoreDiffCallback());
        this.listener = listener;
        this.callback = callback;
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final StoreItemBinding3 binding;
        public static final int TYPE = 0;

        public ViewHolder(StoreItemBinding3 binding) {
            super(binding.getRoot());

            this.binding = binding;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is reused only for the same position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        // The item id is the position itself.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final StoreItemBinding3 binding = (StoreItemBinding3) androidx.databinding.DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), LayoutIds.item_cheg_store_list, parent, false, null);

        return new ViewHolder(binding);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        final CHEGStore item = (CHEGStore) getItem(position);
        FunctionHolder clickHandler = listener;
        ActionWrapper handler = callback;

        holder.binding.setStore(item);
        holder.binding.setClickHandler(clickHandler);
        holder.binding.setHandler(handler);
        holder.binding.executePendingBindings();

        // MULTIPLY tints the logo chegRed for favourites and chegBgDark otherwise; both cases are
        // set because holders are reused.
        if (item.isFav()) {
            holder.binding.logo.setColorFilter(ContextCompat.getColor(holder.binding.logo.getContext(), ColorResourceIds.chegRed), PorterDuff.Mode.MULTIPLY);
        } else {
            holder.binding.logo.setColorFilter(ContextCompat.getColor(holder.binding.logo.getContext(), ColorResourceIds.chegBgDark), PorterDuff.Mode.MULTIPLY);
        }

        // Titles containing "%" show the last word before the first "%", followed by "%": "Get 20%
        // off" becomes "Get 20", then ["Get", "20"], then "20%".
        if (item.getOfferTitle() != null && kotlin.text.StringsKt.contains(item.getOfferTitle(), "%", false)) {
            TextView textView = holder.binding.name;
            StringBuilder sb = new StringBuilder();
            String offerTitle = item.getOfferTitle();
            // The third argument is what substringBefore returns when "%" is missing, which the
            // check above already rules out.
            sb.append(offerTitle != null ? (String) kotlin.collections.CollectionsKt.last(kotlin.text.StringsKt.split(kotlin.text.StringsKt.substringBefore(offerTitle, "%", offerTitle), new String[]{" "}, false, 0)) : null);
            sb.append('%');
            textView.setText(sb.toString());
        } else {
            // Other titles keep only their digits: "Flat 150 off" shows "150", "Buy 1 get 1" shows
            // "11", and a title without digits shows empty text.
            TextView textView2 = holder.binding.name;
            String offerTitle = item.getOfferTitle();
            String digits = null;
            if (offerTitle != null) {
                StringBuilder sb2 = new StringBuilder();
                for (int i = 0; i < offerTitle.length(); i++) {
                    char next = offerTitle.charAt(i);
                    if (Character.isDigit(next)) {
                        sb2.append(next);
                    }
                }
                digits = sb2.toString();
            }
            textView2.setText(digits);
        }
        if (item.getOfferTitle() == null || item.getOfferTitle().length() == 0) {
            // INVISIBLE hides the label but keeps its space, so the row layout does not shift.
            holder.binding.name.setVisibility(View.INVISIBLE);
        } else {
            holder.binding.name.setVisibility(View.VISIBLE);
        }
    }
}
