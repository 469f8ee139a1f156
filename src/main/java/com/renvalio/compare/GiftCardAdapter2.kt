/*
 * Binds gift cards to list rows, each row showing a cashback line and a discount line built from
 * the card's values. The list adapter compares new lists with GiftCardDiffCallback.
 * onCreateViewHolder inflates one binding per row, and onBindViewHolder passes the card and the
 * shared listener to the holder's bind.
 */
package com.renvalio.compare

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.renvalio.compare.databinding.GiftCardItemBinding2
import com.renvalio.compare.network.model.giftcard.GiftCard
import com.renvalio.compare.utils.UiUtils
import java.text.DecimalFormat

class GiftCardAdapter2 (private val listener: CallbackHolder) : ListAdapter<GiftCard, RecyclerView.ViewHolder>(GiftCardDiffCallback())
{
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return GiftCardViewHolder(
            GiftCardItemBinding2.inflate(
                layoutInflater,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only GiftCardViewHolder is created above, so this check matches every holder. Any other
        // holder would be left unbound.
        if (holder is GiftCardViewHolder) {
            val giftCard = getItem(position)
            holder.bind(giftCard, listener)
        }
    }
    class GiftCardViewHolder(val binding: GiftCardItemBinding2) : RecyclerView.ViewHolder(binding.root)
    {
        companion object {
            const val DEFAULT_VIEW_TYPE = 0
        }
        fun bind(
            item: GiftCard,
            listener: CallbackHolder
        ) {
            with(binding)
            {
                setGiftCard(item)
                setViewModel(listener)
                // Runs the binding expressions now, before the view changes made by hand below, so
                // those changes land on top of the bound values.
                executePendingBindings()

                // This is an exact comparison with 0.0. Each branch sets visibility one way, so a
                // recycled row never keeps the previous card's state.
                if (item.offerValue == 0.0)
                {
                    UiUtils.makeInvisible(cardView)
                }
                else
                {
                    val caseBackDiscType = item.cashBackDiscType
                    // A type of "%", "percentage" or "0" is treated as a percent. For example, 5.5
                    // with "%" gives " Plus 5.5% cashback", and 10.0 with any other type gives "
                    // Plus 10 cashback", because "#.##" drops trailing zeros and the leading space
                    // is kept.
                    val offerString: String = if (  caseBackDiscType== "%"  || caseBackDiscType== "percentage"  || caseBackDiscType== "0" )
                        " Plus ".plus(DecimalFormat("#.##").format(item.offerValue)).plus("% cashback")
                    else
                        " Plus ".plus(DecimalFormat("#.##").format(item.offerValue)).plus(" cashback")

                    titleText.text = offerString
                    UiUtils.showView(cardView)
                }
                if (item.discountAmount == 0.0) {
                    UiUtils.makeInvisible(subtitleText)
                }
                else {
                    // Unlike cashback, "0" is not taken as a percent here. For example, 15.0 with
                    // "%" gives "15 % OFF", and 100.0 with "flat" gives "Flat 100 OFF".
                    val discountAmountString: String = if (item.discountType == "%" || item.discountType == "percentage")
                         DecimalFormat("#.##").format(item.discountAmount).plus(" % OFF")
                    else
                        "Flat ".plus(DecimalFormat("#.##").format(item.discountAmount)).plus(" OFF")

                    subtitleText.text = discountAmountString
                    UiUtils.showView(subtitleText)
                }
            }
        }
    }
}
