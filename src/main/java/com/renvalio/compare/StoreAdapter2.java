/*
 * Binds CHEGStore items into store cards and derives a short badge text from each offer title.
 * Items come from ListAdapter, which diffs them with StoreDiffCallback, and every binding gets the
 * DiscountClickHandler as its click target. Because the view type equals the position, the
 * recycled view pool only hands a holder back to the same position.
 */
package com.renvalio.compare;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.renvalio.compare.databinding.StoreItemBinding2;
import com.renvalio.compare.network.model.home.CHEGStore;
import com.renvalio.compare.utils.UiUtils;

public final class StoreAdapter2 extends ListAdapter {
    public final DiscountClickHandler host;

    public StoreAdapter2(DiscountClickHandler host, ActionHolder actionHolder, FunctionHolder functionHolder) {
        super(new StoreDiffCallback());
        this.host = host;
    }

    @Override
    public final long getItemId(int position) {
        // The id is the position, so moving an item changes its id.
        return position;
    }

    @Override
    public final int getItemViewType(int position) {
        return position;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StoreViewHolder viewHolder = (StoreViewHolder) holder;
        CHEGStore store = (CHEGStore) getItem(position);
        DiscountClickHandler host = this.host;
        // Both views are shown again first, because a recycled holder may still be hidden from a
        // previous item's makeInvisible.
        UiUtils.showView(viewHolder.binding.cardView);
        UiUtils.showView(viewHolder.binding.nameText);
        String offerTitle = store.getOfferTitle();
        // Declared outside the loops and only advanced in the digit copy below, which reads the
        // title once from start to end.
        int digitIndex = 0;
        // INVISIBLE keeps the text's space in the card, so cards with and without titles keep the
        // same layout.
        if (offerTitle != null && offerTitle.length() != 0) {
            viewHolder.binding.nameText.setVisibility(View.VISIBLE);
        } else {
            viewHolder.binding.nameText.setVisibility(View.INVISIBLE);
        }
        // Store and click handler are set before the refresh calls so the refreshed bindings read
        // the new values.
        viewHolder.binding.setStore(store);
        viewHolder.binding.refreshPrice();
        viewHolder.binding.setClickHandler(host);
        viewHolder.binding.refreshTitle();
        viewHolder.binding.refreshImage();
        String titleWithPercent = store.getOfferTitle();
        String digits = null;
        // For "Flat 20% off", the text before "%" is "Flat 20", the last space-separated part is
        // "20", and the badge reads "20%". A title starting with "%" gives an empty part and just
        // "%".
        if (titleWithPercent != null && kotlin.text.StringsKt.contains(titleWithPercent, "%", false)) {
            TextView nameText = viewHolder.binding.nameText;
            StringBuilder builder = new StringBuilder();
            String title = store.getOfferTitle();
            nameText.setText(builder.append(title != null
                    ? (String) kotlin.collections.CollectionsKt.last(kotlin.text.StringsKt.split(kotlin.text.StringsKt.substringBefore(title, "%", title), new String[]{" "}, false, 0)) : digits).append('%').toString());
        } else {
            String title = store.getOfferTitle();
            if (title != null) {
                // A title with no "%" shows only its digits once any digit is found. For example,
                // "Rs. 1,500 cashback" becomes "1500", and "Get 5 off 100" becomes "5100".
                for (int i = 0; i < title.length(); i++) {
                    if (Character.isDigit(title.charAt(i))) {
                        // Show only the digits of the offer title
                        TextView nameText = viewHolder.binding.nameText;
                        String digitSource = store.getOfferTitle();
                        if (digitSource != null) {
                            StringBuilder builder = new StringBuilder();
                            int length = digitSource.length();
                            for (; digitIndex < length; digitIndex++) {
                                char charAt = digitSource.charAt(digitIndex);
                                if (Character.isDigit(charAt)) {
                                    builder.append(charAt);
                                }
                            }
                            digits = builder.toString();
                        }
                        nameText.setText(digits);
                        // Returning here skips the makeInvisible below, which is reached only by
                        // null titles or titles with neither "%" nor a digit.
                        return;
                    }
                }
            }
            UiUtils.makeInvisible(viewHolder.binding.nameText);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflated against the parent for layout params but not attached, since RecyclerView
        // attaches item views itself.
        StoreItemBinding2 binding = (StoreItemBinding2) androidx.databinding.DataBindingUtil.inflate(inflater,
                R.layout.item_cheg_store, parent, false, null);
        return new StoreViewHolder(binding);
    }

    public static final class StoreViewHolder extends RecyclerView.ViewHolder {
        public static final int Companion;
        public final StoreItemBinding2 binding;

        static {
            Companion = 0;
        }

        public StoreViewHolder(StoreItemBinding2 binding) {
            // The binding's root becomes the holder's itemView, which is the view RecyclerView
            // recycles.
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
