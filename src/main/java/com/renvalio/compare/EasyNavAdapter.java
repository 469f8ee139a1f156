/*
 * Shows easy-navigation entries in a RecyclerView, binding each row through data binding to its
 * entry and to one shared view model that serves as the click target. ListAdapter diffs the items
 * with EasyNavDiffCallback2, so the list changes through submitList. An icon that UiUtils judges
 * to be an image URL is loaded with Glide; any other icon is fetched as a Lottie animation from
 * that URL.
 */
package com.renvalio.compare;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.renvalio.compare.databinding.EasyNavBinding3;
import com.renvalio.compare.network.model.home.CHEGEasyNav;
import com.renvalio.compare.utils.UiUtils;

public final class EasyNavAdapter extends ListAdapter {
    /**
     * Shared by every row and bound into each item layout as its view model.
     */
    public final BindingViewModel clickListener;

    public EasyNavAdapter(BindingViewModel bindingViewModel) {
        super(new EasyNavDiffCallback2());
        this.clickListener = bindingViewModel;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EasyNavViewHolder easyNavViewHolder = (EasyNavViewHolder) holder;
        CHEGEasyNav easyNav = (CHEGEasyNav) getItem(position);
        BindingViewModel bindingViewModel = this.clickListener;
        easyNavViewHolder.binding.setEasyNav(easyNav);
        easyNavViewHolder.binding.setViewModel(bindingViewModel);
        // Flushes the pending bindings now, so the layout reflects this item before the icon and
        // title are set by hand below.
        easyNavViewHolder.binding.executePendingBindings();
        if (UiUtils.isImageUrl(easyNav.getIcon())) {
            Glide.with(easyNavViewHolder.binding.animationView.getContext()).load(easyNav.getIcon()).into(easyNavViewHolder.binding.animationView);
        } else {
            // The composition is fetched asynchronously, and the result goes to a listener built
            // with this holder.
            com.airbnb.lottie.LottieCompositionFactory.fromUrl(easyNavViewHolder.binding.animationView.getContext(), easyNav.getIcon()).addListener(new LottieResultListener(0, easyNavViewHolder));
        }
        easyNavViewHolder.binding.titleView.setText(easyNav.getName());
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // attachToRoot is false because RecyclerView attaches the item view itself.
        EasyNavBinding3 binding = (EasyNavBinding3) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.cheg_item_easy_nav, viewGroup, false, null);
        EasyNavViewHolder easyNavViewHolder = new EasyNavViewHolder(binding);
        return easyNavViewHolder;
    }

    public static final class EasyNavViewHolder extends RecyclerView.ViewHolder {
        public static final int viewType;
        public final EasyNavBinding3 binding;

        static {
            viewType = 0;
        }

        public EasyNavViewHolder(EasyNavBinding3 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
