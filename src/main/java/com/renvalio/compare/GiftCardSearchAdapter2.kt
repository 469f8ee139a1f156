/*
 * Shows gift cards in a list that DiffUtil keeps up to date. Each row shows the logo, the name and
 * site name with the search match in bold black, and a discount label. The adapter holds the
 * current searchQuery and passes it to each holder at bind time. Data binding fills the views
 * first, and the highlighting then restyles the text those bindings produced.
 */
package com.renvalio.compare

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.renvalio.compare.databinding.GiftCardSheetBinding
import com.renvalio.compare.network.model.giftcard.GiftCard
import com.renvalio.compare.utils.UiUtils
import java.text.DecimalFormat

class GiftCardSearchAdapter2(val listener:BindingViewModel):ListAdapter<GiftCard, RecyclerView.ViewHolder>(GiftCardDiffCallback()) {


    /**
     * This is read only when a row is bound. Changing it does not redraw rows on its own, so
     * already-visible rows keep their old highlighting until they are bound again.
     */
    var searchQuery:String = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return GiftCardViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), LayoutIds.item_search_giftcard, parent, false, null))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as GiftCardViewHolder
        holder.bind(getItem(position), listener, searchQuery)
    }


    class GiftCardViewHolder(val binding:GiftCardSheetBinding):RecyclerView.ViewHolder(binding.root){
        fun bind(item: GiftCard, listener:BindingViewModel, searchQuery:String) {
            binding.card = item
            binding.viewModel = listener
            // Pending bindings are flushed right away so the title and site views already hold the
            // bound text before highlightMatch builds spans over that text.
            binding.executePendingBindings()
            // Glide shows the placeholder drawable while the logo loads and replaces it with the
            // loaded image when it arrives.
            Glide.with(binding.logoView.context).load(item.circularbglogo).placeholder(DrawableResources.ic_card_giftcard_white_48dp).into(binding.logoView)

            item.productName?.let {
                // The match ignores case, so the query "amaz" matches "Amazon". An empty query
                // always matches and produces a zero-length span at index 0.
                if(it.contains(searchQuery, true))
                {
                    highlightMatch(searchQuery, binding.titleView, it)
                }
            }

            item.siteName?.let {
                if(it.contains(searchQuery, true))
                {
                    highlightMatch(searchQuery, binding.siteNameView, it)
                }
            }

            // A 0.0 discount hides the label. For a "%" or "percentage" type, 12.5 gives "12.5 %
            // OFF", and any other type with 10.0 gives "Flat 10 OFF", since "#.##" drops trailing
            // zeros and keeps at most two decimals.
            if(item.discountAmount != 0.0) {
                val discount = if(item.discountType == "%" || item.discountType == "percentage") {
                    "${DecimalFormat("#.##").format(item.discountAmount).toString()} % OFF"
                } else {
                    "Flat ${DecimalFormat("#.##").format(item.discountAmount).toString()} OFF"
                }
                binding.priceView.text = discount
                UiUtils.showView(binding.priceView)
            } else {
                UiUtils.hideView(binding.priceView)
            }

        }
        companion object {
            const val viewType = 0

             /**
              * Finds the match position in txt but applies the spans to view.text, so the two
              * strings must be the same. The caller checks contains first, because a missing match
              * makes indexOf return -1 and setSpan would then reject that range.
              */
             fun highlightMatch(searchQuery: String, view:TextView, txt:String?) {
                val index = txt?.indexOf(searchQuery, 0, true)
                val end = if(index != null) index + searchQuery.length else null
                val spannable = Spannable.Factory.getInstance().newSpannable(view.text)
                if(index != null && end != null) spannable.setSpan(
                    ForegroundColorSpan(Color.BLACK),
                    index,
                    end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                if(index != null && end != null) spannable.setSpan(
                    StyleSpan(Typeface.BOLD),
                    index,
                    end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                view.text = spannable
            }
        }
    }

    class GiftCardDiffCallback(): DiffUtil.ItemCallback<GiftCard>() {
        override fun areItemsTheSame(oldItem: GiftCard, newItem: GiftCard): Boolean {
            // Items count as the same only when they are fully equal, so any changed field is
            // shown as a removal plus an insertion rather than an in-place change.
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: GiftCard, newItem: GiftCard): Boolean {
            return oldItem == newItem
        }
    }
}
