/*
 * Binds local-offer items to cards in a RecyclerView list, diffed by LocalOffersDiffCallback2.
 * Each row first applies data binding for the item and its handler, then adjusts views by hand.
 * Offers whose type is "exclusive story" get a tinted two-card layout with a countdown, a
 * thumbnail and an action logo whose clicks go to the listener. Every other offer shows a single
 * image instead.
 */
package com.renvalio.compare

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zenneto.nammametro.Adapters.ClickDispatcher
import com.bumptech.glide.Glide
import com.renvalio.compare.databinding.LocalOffersItemBinding
import com.renvalio.compare.network.model.home.CHEGLocalOffers
import com.renvalio.compare.utils.AppUtils
import com.renvalio.compare.utils.UiUtils

class LocalOffersAdapter2(

        private val viewModel: IndexedFunction,

        private val itemClickListener: BestDealViewModel

) : ListAdapter<CHEGLocalOffers, RecyclerView.ViewHolder>(LocalOffersDiffCallback2()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return LocalOffersViewHolder.from(parent)
    }

    /**
     * Each position is its own view type, so a holder is only reused for the same position;
     * onCreateViewHolder ignores the type and always inflates the same layout.
     */
    override fun getItemViewType(position: Int): Int {

        return position
    }

    /**
     * The ID is the position, so it follows the slot rather than the offer in it.
     */
    override fun getItemId(position: Int): Long {

        return position.toLong()
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val item = getItem(position)

        (holder as LocalOffersViewHolder).bind(item as CHEGLocalOffers, viewModel, itemClickListener)

    }

    class LocalOffersViewHolder(val binding: LocalOffersItemBinding) :
            RecyclerView.ViewHolder(binding.root) {


        fun bind(item: CHEGLocalOffers, viewModel: IndexedFunction, itemClickListener: BestDealViewModel) {

            binding.localOffer = item

            binding.handler = viewModel

            // Runs the layout's expressions now, before the manual text, colour and visibility
            // changes below, so those changes are applied on top of them.
            binding.invalidateAll()

            binding.executePendingBindings()

            // Matching ignores case and surrounding spaces, so " Exclusive Story " also takes this
            // branch.
            if (item.type?.lowercase()?.trim() == "exclusive story") {
                var daysLeft = item.endDate?.let { AppUtils.getRemainingTime(it) }
                // With no end date daysLeft is null and the text becomes "null", but the non-empty
                // check below hides it.
                binding.titleText.text = daysLeft.toString()
                if (daysLeft?.isNotEmpty() == true) {
                    UiUtils.showView(binding.titleText)
                } else {
                    UiUtils.hideView(binding.titleText)
                }
                // A day count overrides the visibility set above: for "3D" days is 3 and the text
                // shows, while for "12D" days is 12 and the text is hidden.
                if (daysLeft != null && daysLeft.contains("D", true)) {
                    var days = daysLeft.replace("D", "").toInt()
                    if (days > 5) {
                        UiUtils.hideView(binding.titleText)
                    } else {
                        UiUtils.showView(binding.titleText)
                    }
                }
                Glide.with(binding.thumbnail.context).load(item.imageURL).into(binding.thumbnail)

                // Tint both cards when a background colour is given
                if (item.bgColour != null && item.bgColour.isNotEmpty()) {
                    // The front card gets the same colour with an 80 alpha prefix, about half
                    // opacity: "#FF0000" gives the back "#FF0000" and the front "#80FF0000".
                    binding.cardBack.setCardBackgroundColor(
                            Color.parseColor("#${item.bgColour.replace("#", "")}"))
                    binding.cardFront.setCardBackgroundColor(
                            Color.parseColor("#80${item.bgColour.replace("#", "")}"))
                }

                // Pick the logo icon by offer type
                if (item.offerType.equals("offline", true)) {
                    // The nullable String equals returns false for a null offerType, so null
                    // reaches the general branch; a type that matches no branch loads nothing into
                    // the logo.
                    Glide.with(binding.logo.context).load(if (item.isAdded == true) {
                        DrawableResources.ic_cheg_activated_blue
                    } else {
                        DrawableResources.cheg_ic_add_icon
                    }).into((binding.logo))
                } else if (item.offerType.equals("online", true) || item.offerType.equals("both", true)) {
                    Glide.with(binding.logo.context).load(if (item.isAdded == true) {
                        DrawableResources.ic_cheg_activated_blue
                    } else {
                        DrawableResources.ic_cheg_redirection
                    }).into((binding.logo))
                } else if (item.offerType.equals("general", true) || item.offerType == null || item.offerType.isEmpty()) {
                    Glide.with(binding.logo.context).load(DrawableResources.ic_cheg_redirection).into((binding.logo))
                }

                //handle on click
                binding.logo.setOnClickListener(ClickDispatcher(itemClickListener,2,item))

                UiUtils.showView(binding.cardFront)
                UiUtils.showView(binding.cardBack)

                UiUtils.hideView(binding.image)

            } else {
                // Non-exclusive offers load the image into binding.image instead of the thumbnail
                // and hide both cards.
                Glide.with(binding.thumbnail.context).load(item.imageURL).into(binding.image)
                UiUtils.hideView(binding.cardFront)
                UiUtils.hideView(binding.cardBack)

                UiUtils.showView(binding.image)
            }


        }

        companion object {

            public  const val viewType = 0

            fun from(parent: ViewGroup): LocalOffersViewHolder {

                val layoutInflater = LayoutInflater.from(parent.context)

                // attachToParent is false because the RecyclerView adds the row view itself.
                val binding: LocalOffersItemBinding =
                        androidx.databinding.DataBindingUtil.inflate(layoutInflater, LayoutIds.item_cheg_home_clo, parent, false);

                return LocalOffersViewHolder(binding)

            }

        }

    }

}
