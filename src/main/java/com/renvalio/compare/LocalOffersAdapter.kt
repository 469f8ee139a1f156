/*
 * Shows local offers in a RecyclerView, with ListAdapter diffing submitted lists through
 * LocalOffersDiffCallback. Each row binds the logo, offer text, store name, a remaining-time line
 * and a call-to-action label from one CHEGLocalOffers. Only offers whose status is "activated", in
 * any case, show the action button and send its clicks to the OfferClickListener with the store
 * name and row position.
 */
package com.renvalio.compare

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.renvalio.compare.databinding.ActionItemBinding
import com.renvalio.compare.network.model.home.CHEGLocalOffers
import com.renvalio.compare.utils.AppUtils
import com.renvalio.compare.utils.UiUtils

class LocalOffersAdapter(private val listener: OfferClickListener) : ListAdapter<CHEGLocalOffers, RecyclerView.ViewHolder>(LocalOffersDiffCallback()) {

    /** Click on an activated offer's action button: the store name and the row position. */
    class OfferClickListener(val onOfferClick: (String, Int) -> Unit) {
        /**
         * A null merchantName reaches the callback as an empty string.
         */
        fun onClick(item: CHEGLocalOffers, position: Int) = onOfferClick(item.merchantName ?: "", position)
    }

    /**
     * onCreateViewHolder only creates LocalOffersViewHolder, so this branch binds every row.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is LocalOffersViewHolder -> holder.bindPostItem(getItem(position), listener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return LocalOffersViewHolder.from(parent)
    }

    class LocalOffersViewHolder(val binding: ActionItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindPostItem(item: CHEGLocalOffers, listener: OfferClickListener) {
            with(binding) {

                updateIcon()
                updateState()
                // Pending binding expressions run now, before the views below are assigned
                // directly.
                executePendingBindings()
                Glide.with(iconImage.context).load(item.merchantLogo).into(iconImage)
                subtitleText.text = item.offer
                
                val endDate = item.endDate?.let {
                    AppUtils.EventHelper.getRemainingTime(it)
                }
                // Only the first unit letter found, checked in the order d, h, m, is expanded, and
                // every occurrence of it is replaced; "3d" becomes "3 days", "5h" becomes "5
                // hours", and a null endDate stays null.
                val days =
                    if (endDate != null && endDate.contains("d", ignoreCase = true)) {
                        endDate.replace("d", " days", ignoreCase = true)
                    } else if (endDate != null && endDate.contains("h", ignoreCase = true)) {
                        endDate.replace("h", " hours", ignoreCase = true)
                    } else if (endDate != null && endDate.contains("m", ignoreCase = true)) {
                        endDate.replace("m", " minutes", ignoreCase = true)
                    } else {
                        endDate
                    }

                titleText.text = "Expires in $days"
                priceText.text = item.merchantName

                // The comparison ignores case, and a null status counts as not activated, hiding
                // both the button and the expiry line.
                if (item.status.equals("activated", ignoreCase = true)) {
                    UiUtils.showView(actionButton)
                    UiUtils.showView(titleText)
                } else {
                    UiUtils.hideView(actionButton)
                    UiUtils.hideView(titleText)
                }



                if(item.status != null) {
                    if (item.status.equals("Activated", ignoreCase = true)) {
                        // bindingAdapterPosition is read when the button is tapped, not when the
                        // row is bound.
                        actionButton.setOnClickListener { listener.onClick(item, bindingAdapterPosition) }
                    }
                }

                // Runs after the status check, so the expiry line is hidden whenever days is null
                // or empty, even for an activated offer.
                if(days != null && days.length != 0){
                    UiUtils.showView(titleText)
                } else {
                    UiUtils.hideView(titleText)
                }
                // A non-empty storyButtonText always wins; otherwise only an offerType of exactly
                // "offline", case-sensitive, gives "Explore", and every other value, null
                // included, gives "Visit Store".
                val cta: String = if (!item.storyButtonText.isNullOrEmpty()) {
                    item.storyButtonText!!
                } else {
                    if (item.offerType.equals("general", ignoreCase = false)) {
                        "Visit Store"
                    } else {
                        if (item.offerType.isNullOrEmpty() || item.offerType == "both") {
                            "Visit Store"
                        } else {
                            if(item.offerType == "offline")
                                "Explore"
                            else{
                                if(item.offerType == "online")
                                    "Visit Store"
                                else
                                    "Visit Store"
                            }
                        }
                    }
                }

                actionButton.text = cta


            }
        }

        companion object {
            const val VIEW_TYPE = 0
            fun from(parent: ViewGroup): LocalOffersViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                // Inflated without attaching, since RecyclerView adds holder views to the parent
                // itself.
                val binding = DataBindingUtil.inflate<ActionItemBinding>(
                    layoutInflater,
                    R.layout.item_my_clo,
                    parent,
                    false,
                    null
                )
                return LocalOffersViewHolder(binding)
            }
        }
    }

}
