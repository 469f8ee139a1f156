/*
 * RecyclerView list adapter for shopping trip records, diffed by ShoppingTripDiffCallback. Every
 * row uses one holder type, whose bind sets the data binding variables and then fills the row
 * according to the trip's type. Transactions and points show the site, a rupee icon, the earnings
 * and a coloured status. Gift cards show a gift icon with title and site, and brands show the
 * trip's logo and brand details. The handler passed to the constructor goes to every row.
 */
package com.renvalio.compare;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.renvalio.compare.databinding.ShoppingTripBaseBinding;
import com.renvalio.compare.network.model.redeem.CHEGShoppingTrip;
import com.renvalio.compare.utils.UiUtils;

import java.util.Locale;

public final class ShoppingTripAdapter extends ListAdapter<CHEGShoppingTrip, RecyclerView.ViewHolder> {

    /**
     * Handler set on every row's binding as its callback.
     */
    public final TrendingCategoryHandler listener;

    public ShoppingTripAdapter(TrendingCategoryHandler listener) {
        super(new ShoppingTripDiffCallback());
        this.listener = listener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ShoppingTripBaseBinding binding = DataBindingUtil.inflate(inflater,
                LayoutIds.cheg_item_reward, parent, false, null);
        return new ShoppingTripViewHolder(binding);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only creates ShoppingTripViewHolder, so this check always passes
        // here.
        if (holder instanceof ShoppingTripViewHolder) {
            CHEGShoppingTrip trip = (CHEGShoppingTrip) getItem(position);
            ((ShoppingTripViewHolder) holder).bind(trip, this.listener);
        }
    }

    public static final class ShoppingTripViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;

        public final ShoppingTripBaseBinding binding;

        public ShoppingTripViewHolder(ShoppingTripBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Expects a non-null trip. The three type checks are separate ifs; a type can match only
         * one of them, and the other two leave the views as they are.
         */
        public final void bind(CHEGShoppingTrip trip, TrendingCategoryHandler listener) {
            this.binding.setShoppingTrip(trip);
            // Forces the pending binding expressions for the trip to run now instead of at the
            // next frame.
            this.binding.executePendingBindings();
            this.binding.setCallback(listener);
            this.binding.createdDateText.setText(trip.getCreatedDate());

            String expiryDate = trip.getExpiryDate();
            // A null or empty expiry hides the expiry text. Holders are recycled, so the show in
            // the else branch is needed to undo a hide left by an earlier row.
            if (expiryDate == null || expiryDate.length() == 0) {
                UiUtils.hideView(this.binding.expiryDateText);
            } else {
                this.binding.expiryDateText.setText(trip.getFormattedExpiryDate());
                UiUtils.showView(this.binding.expiryDateText);
            }

            // Transactions and points show the earned amount and its status.
            String type = trip.getType();
            // Each type is lowered with Locale.ROOT and compared exactly, so "Points" or "POINTS"
            // also match, and the result does not depend on the device locale.
            if (kotlin.text.StringsKt.equals(type != null ? type.toLowerCase(Locale.ROOT) : null, "transactions", false)
                    || kotlin.text.StringsKt.equals(trip.getType() != null ? trip.getType().toLowerCase(Locale.ROOT) : null, "points", false)) {
                this.binding.titleText.setText(trip.getSiteName());
                this.binding.subtitleText.setText("Rewards earned for:");

                Glide.with(this.binding.iconImage.getContext())
                        .load(Integer.valueOf(DrawableResources.ic_cheg_rupee_symbol_smallest))
                        .into(this.binding.iconImage);

                Double userEarnings = trip.getUserEarnings();
                // For earnings of 150.0 the text is "+" followed by UiUtils.formatPrice(150.0)
                // with surrounding whitespace trimmed; null earnings leave the amount empty.
                this.binding.amountText.setText(userEarnings != null
                        ? "+" + kotlin.text.StringsKt.trim((CharSequence) String.valueOf(UiUtils.formatPrice(userEarnings.doubleValue()))).toString() : "");
                this.binding.statusText.setText(trip.getStatus() != null ? kotlin.text.StringsKt.trim((CharSequence) trip.getStatus()).toString() : null);

                // Only a status of "pending", in any letter case, gets the processing colour; any
                // other status, null included, is drawn green.
                if (kotlin.text.StringsKt.equals(trip.getStatus() != null ? trip.getStatus().toLowerCase(Locale.ROOT) : null, "pending", false)) {
                    this.binding.statusText.setTextColor(ContextCompat.getColor(this.binding.statusText.getContext(), ColorResourceIds.chegProcessingColor));
                    this.binding.amountText.setTextColor(ContextCompat.getColor(this.binding.amountText.getContext(), ColorResourceIds.chegProcessingColor));
                } else {
                    this.binding.statusText.setTextColor(ContextCompat.getColor(this.binding.statusText.getContext(), ColorResourceIds.chegGreen));
                    this.binding.amountText.setTextColor(ContextCompat.getColor(this.binding.amountText.getContext(), ColorResourceIds.chegGreen));
                }

                // These visibilities are set explicitly because a recycled holder may still carry
                // the layout of a gift card or brand row.
                UiUtils.showView(this.binding.detailsView);
                UiUtils.hideView(this.binding.brandDetailsView);
                UiUtils.showView(this.binding.amountText);
                UiUtils.showView(this.binding.statusText);
                UiUtils.showView(this.binding.subtitleText);
                UiUtils.showView(this.binding.titleText);
            }

            String type2 = trip.getType();
            if (kotlin.text.StringsKt.equals(type2 != null ? type2.toLowerCase(Locale.ROOT) : null, "giftcards", false)) {
                this.binding.subtitleText.setText(trip.getSiteName());
                this.binding.titleText.setText(trip.getTitle());

                Glide.with(this.binding.iconImage.getContext())
                        .load(Integer.valueOf(DrawableResources.cheg_ic_gift))
                        .into(this.binding.iconImage);

                // Gift card rows show only the title and subtitle; both detail areas are hidden.
                UiUtils.hideView(this.binding.detailsView);
                UiUtils.hideView(this.binding.brandDetailsView);
                UiUtils.showView(this.binding.titleText);
                UiUtils.showView(this.binding.subtitleText);
            }

            String type3 = trip.getType();
            if (kotlin.text.StringsKt.equals(type3 != null ? type3.toLowerCase(Locale.ROOT) : null, "brand", false)) {
                this.binding.subtitleText.setText(trip.getSiteName());
                this.binding.titleText.setText(trip.getTitle());

                // Unlike the other types, the icon comes from the trip's logo, not from a bundled
                // drawable.
                Glide.with(this.binding.iconImage.getContext()).load(trip.getLogo()).into(this.binding.iconImage);

                UiUtils.showView(this.binding.brandDetailsView);
                UiUtils.showView(this.binding.detailsView);
                // Brands show no amount or status, so both are hidden in case the holder last
                // showed a transactions or points row.
                UiUtils.hideView(this.binding.amountText);
                UiUtils.hideView(this.binding.statusText);
                UiUtils.showView(this.binding.subtitleText);
                UiUtils.showView(this.binding.titleText);
            }
        }
    }
}
