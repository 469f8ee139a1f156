/*
 * Shows local offers as rows, each with a badge image, the merchant name, the offer text and a
 * logo icon. The logo's image and tap action depend on the offer type and on whether the offer is
 * added. Every position gets its own view type, and its item id is its position. clickListener is
 * handed to the data binding and also serves the logo of added offers. actionHandler serves logo
 * taps on offers that are not yet added.
 */
package com.renvalio.compare

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.renvalio.compare.databinding.LocalOffersBinding
import com.renvalio.compare.network.model.home.CHEGLocalOffers

class OffersAdapter(private val clickListener: ClickHandler, private val actionHandler : SuggestionClickHandler):
    ListAdapter<CHEGLocalOffers, RecyclerView.ViewHolder>(LocalOffersDiffCallback()) {
    /**
     * Holders are pooled by view type, so a unique type per position means a holder is reused only
     * at the same position. onCreateViewHolder ignores the type.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * These ids follow the position, not the offer, so moving an offer changes its id.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return OfferViewHolder(androidx.databinding.DataBindingUtil.inflate(layoutInflater, LayoutIds.cheg_item_clo, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is OfferViewHolder) {
            val offer = getItem(position)
            holder.bind(offer, clickListener, actionHandler)
        }
    }

    class OfferViewHolder(
        private val binding: LocalOffersBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: CHEGLocalOffers, clickListener: ClickHandler,actionHandler: SuggestionClickHandler) {
            with(binding) {
                setOffers(item)
                clearBindings()
                setListener(clickListener)
                executePendingBindings()
                // The placeholder shows while circularbglogo loads, and the gift card icon shows
                // if the load fails.
                Glide.with(binding.badge.context)
                    .load(item.circularbglogo)
                    .error(DrawableResources.ic_card_giftcard_white_48dp)
                    .placeholder(DrawableResources.ic_place_holder)
                    .into(badge)
                title.text = item.merchantName
                subtitle.text = item.offer
                cashback.text = item.offerDetail
                // Lowercasing lets "Offline" or "ONLINE" match. Any other type matches no branch,
                // and the logo keeps whatever image it last had.
                when(item.offerType?.lowercase()) {
                    "offline" -> {
                        // A null isAdded counts as not added, so an offline offer then shows the
                        // add icon.
                        if (item.isAdded != true)
                            Glide.with(binding.logo.context)
                                .load(DrawableResources.cheg_ic_add_icon_blue)
                                .into(logo)
                        else
                            Glide.with(binding.logo.context)
                                .load(DrawableResources.ic_cheg_activated_blue)
                                .into(logo)
                    }
                    "online", "both" -> {
                        // An online or "both" offer shows the activated icon only when isAdded is
                        // exactly true. Otherwise it shows the more-info icon.
                        if (item.isAdded == true)
                            Glide.with(binding.logo.context)
                                .load(DrawableResources.ic_cheg_activated_blue)
                                .into(logo)
                        else
                            Glide.with(binding.logo.context)
                                .load(DrawableResources.ic_more_info)
                                .into(logo)
                    }
                    "general", "", null -> {
                        Glide.with(binding.logo.context)
                            .load(DrawableResources.ic_more_info)
                            .into(logo)
                    }
                }
                //Disable if offer is added already
                if(item?.isAdded != true) {
                    // Setting a listener replaces the one from the previous bind, so the logo's
                    // tap target always follows the current isAdded.
                    logo.setOnClickListener {
                        actionHandler.onClick.invoke(item)
                    }
                } else {
                    // An added offer's logo acts as the card does, as the binding sets it.
                    logo.setOnClickListener {
                        clickListener.action.invoke(item)
                    }
                }

            }
        }
        companion object {
            const val DEFAULT_VIEW_TYPE = 0
        }

    }
}
