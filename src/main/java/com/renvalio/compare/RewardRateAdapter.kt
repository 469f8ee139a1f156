/*
 * Shows a list of strings as badge rows, each rendered from HTML next to a fixed coin icon.
 * Submitted lists are diffed with plain string equality. Every row uses the single layout inflated
 * in onCreateViewHolder, and the view holder only carries its binding.
 */
package com.renvalio.compare

import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.renvalio.compare.databinding.BadgeItemBinding

class RewardRateAdapter : ListAdapter<String, RewardRateAdapter.RewardRateViewHolder>(
    StringDiffCallback()
) {

    override fun onBindViewHolder(holder: RewardRateViewHolder, position: Int) {
        val alphabet = getItem(position)
        holder.binding.run {
            alphabet.let {
                executePendingBindings()
                // Each item is parsed as HTML, so an item such as "<b>5%</b> back" shows 5% in
                // bold.
                label.text = Html.fromHtml(it)
                image.setImageResource(R.drawable.cheg_ic_start_coin_icon)
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup,  viewType: Int): RewardRateViewHolder {
        val viewType = RewardRateViewHolder.viewType
            val binding = DataBindingUtil.inflate<BadgeItemBinding>(
                LayoutInflater.from(parent.context), R.layout.cheg_reward_rate_item, parent, false
            )
            return RewardRateViewHolder(binding)

    }

    class RewardRateViewHolder(val binding: BadgeItemBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object{
            val viewType = 0
        }
    }
    /**
     * Two strings count as the same item only when they are equal, so an edited string is diffed
     * as a removal plus an insertion, not an update.
     */
    class StringDiffCallback : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }
    }
}
