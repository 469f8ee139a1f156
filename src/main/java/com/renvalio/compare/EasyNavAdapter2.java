/*
 * Lists CHEGEasyNav items in a RecyclerView and diffs updates through EasyNavDiffCallback. Each
 * row binds the item and the shared click callback into its data binding. It then loads the icon
 * either as an image with Glide or as a Lottie animation from a URL, and sets the title. Rows are
 * recycled, so the asynchronous Lottie load checks that the row still shows the same item before
 * applying the result.
 */
package com.renvalio.compare;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieDrawable;
import com.bumptech.glide.Glide;
import com.renvalio.compare.databinding.EasyNavBinding;
import com.renvalio.compare.network.model.home.CHEGEasyNav;
import com.renvalio.compare.utils.UiUtils;

public final class EasyNavAdapter2 extends ListAdapter<CHEGEasyNav, RecyclerView.ViewHolder> {
    public final CallbackHolder clickListener;
    public EasyNavAdapter2(CallbackHolder clickListener) {
        super(new EasyNavDiffCallback());
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast relies on onCreateViewHolder returning an EasyNavViewHolder for every view
        // type.
        EasyNavViewHolder viewHolder = (EasyNavViewHolder) holder;
        CHEGEasyNav navItem = getItem(position);
        CallbackHolder listener = clickListener;
        viewHolder.binding.setEasyNav(navItem);
        viewHolder.binding.setNavItem(listener);
        // Applies the bindings at once instead of on the next frame. This means mEasyNav already
        // holds this item before the Lottie callback compares against it.
        viewHolder.binding.executePendingBindings();

        // UiUtils.isImageUrl chooses the loader. Any other icon value is treated as a Lottie URL.
        if (UiUtils.isImageUrl(navItem.getIcon())){
            Glide.with(viewHolder.binding.animationView.getContext())
                    .load(navItem.getIcon())
                    .into(viewHolder.binding.animationView);
        } else {
            LottieCompositionFactory.fromUrl(
                    viewHolder.binding.animationView.getContext(),
                    navItem.getIcon()
            ).addListener( composition -> {
                // The holder may be rebound to another item before loading finishes. The reference
                // comparison drops the stale composition so it does not replace the newer item's
                // icon.
                if (viewHolder.binding.mEasyNav != navItem) {
                    return;
                }
                viewHolder.binding.animationView.setComposition(composition);
                viewHolder.binding.animationView.setRepeatCount(LottieDrawable.INFINITE);
                viewHolder.binding.animationView.playAnimation();
            });
        }
        viewHolder.binding.titleView.setText(navItem.getName());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        EasyNavBinding binding = DataBindingUtil.inflate(inflater, LayoutIds.item_cheg_redeem, parent, false, null);
        return new EasyNavViewHolder(binding);
    }

    public static final class EasyNavViewHolder extends RecyclerView.ViewHolder {
        public static final int DEFAULT = 0;
        public final EasyNavBinding binding;

        public EasyNavViewHolder(EasyNavBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
