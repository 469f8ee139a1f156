/*
 * Shows CHEGOffer items in a RecyclerView through ListAdapter, with OfferDiffCallback2 deciding
 * which rows changed when a new list is submitted. Each row is a data-bound best deal layout.
 * Binding sets the offer and the shared click handler and applies them at once. It then shows the
 * card view only when the offer has extra cashback text.
 */
package com.renvalio.compare;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.renvalio.compare.databinding.OfferItemBinding2;
import com.renvalio.compare.network.model.home.CHEGOffer;
import com.renvalio.compare.utils.UiUtils;

public final class BestDealAdapter extends ListAdapter {

    /**
     * One handler is shared by every row and is passed to each binding as its handler variable.
     */
    public final IndexedFunction clickListener;

    public BestDealAdapter(IndexedFunction clickListener) {
        super(new OfferDiffCallback2());
        this.clickListener = clickListener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // attachToParent is false because RecyclerView adds the holder's view itself.
        OfferItemBinding2 offerItemBinding = (OfferItemBinding2) androidx.databinding.DataBindingUtil.inflate(inflater, LayoutIds.item_cheg_best_deal_offer, viewGroup, false, null);

        return new BestDealViewHolder(offerItemBinding);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

        // The cast holds because onCreateViewHolder only creates BestDealViewHolder.
        BestDealViewHolder bestDealViewHolder = (BestDealViewHolder) viewHolder;
        // The raw ListAdapter returns Object, so the submitted list must contain only CHEGOffer
        // items.
        CHEGOffer cHEGOffer = (CHEGOffer) this.getItem(i);
        IndexedFunction clickListener2 = this.clickListener;
        bestDealViewHolder.binding.setOffer(cHEGOffer);
        bestDealViewHolder.binding.setHandler(clickListener2);
        // Applies the offer and handler now instead of on the next frame, so the row shows this
        // offer's values before it is drawn.
        bestDealViewHolder.binding.executePendingBindings();
        String extracashback = cHEGOffer.getExtracashback();
        // A null or empty extracashback, such as "", hides the card with makeInvisible; any other
        // string shows it.
        if (extracashback != null && extracashback.length() != 0) {
            UiUtils.showView(bestDealViewHolder.binding.card);
        } else {
            UiUtils.makeInvisible(bestDealViewHolder.binding.card);
        }

    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getItemViewType(int i) {
        return i;
    }

    public static final class BestDealViewHolder extends RecyclerView.ViewHolder {

        public static final int viewType = 0;
        public final OfferItemBinding2 binding;

        public BestDealViewHolder(OfferItemBinding2 offerItemBinding) {
            super(offerItemBinding.getRoot());
            this.binding = offerItemBinding;
        }

    }
}
