/*
 * Shows a fixed rewards button followed by store items, all using one action button layout.
 * Position 0 binds the rewards string and rupee drawable with a ClickDispatcher. Position n above
 * 0 shows items[n-1] with its title, a Glide-loaded image and a ClickRouter. getItemCount caps the
 * list at four rows, the button plus three items, until expanded is true.
 */
package com.zenneto.nammametro.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.nammametro.Activity.ClickDispatcher;
import com.zenneto.nammametro.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public final class RewardsAdapter extends RecyclerView.Adapter {
    public interface RewardsActionListener {
    }

    public final List<StoreItem> items;
    public final Context context;

    public final RewardsActionListener listener;
    /**
     * Read only by getItemCount; while false, at most four rows are reported.
     */
    public boolean expanded = false;

    public RewardsAdapter(ArrayList<StoreItem> items, Context context, RewardsActionListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is only ever position 0; every other position is a store item.
        return (position == 0) ? 0 : 1; // 0 for the rewards button, 1 for store items
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both view types share the action button layout
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_action_button_renvalio, parent, false);
        return new RewardsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Bind data to the ViewHolder
        RewardsViewHolder viewHolder = (RewardsViewHolder) holder;
        // Repeats the getItemViewType rule instead of reading holder.getItemViewType(); both give
        // 0 only for position 0.
        int viewType = (position == 0) ? 0 : 1;
        if (viewType == 0) {
            viewHolder.title.setText(context.getString(R.string.rewards));
            viewHolder.icon.setImageResource(R.drawable.cheg_rupee);
            // Set click listener for the rewards button
            viewHolder.itemView.setOnClickListener(new ClickDispatcher(4, this));
        } else {

            // Offset by one because position 0 is the button, so position 1 shows items[0].
            StoreItem item = items.get(position - 1);
            viewHolder.title.setText(item.title);
            Glide.with(context).load(item.imageUrl).into(viewHolder.icon);
            // Set click listener for items
            viewHolder.itemView.setOnClickListener(new ClickRouter(this, 0, item));
        }
    }

    @Override
    public final int getItemCount() {
        // One extra row for the button; with 10 items, size is 11 and collapsed it returns 4; with
        // 2 items it returns 3; with none it returns 1, the button alone.
        int size = items.size() + 1;
        if (!expanded && size > 4) {
            return 4;
        } else return size;
    }

    public static final class RewardsViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView title;

        public RewardsViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iconImageView);
            title = itemView.findViewById(R.id.titleTextView);
        }
    }
}
