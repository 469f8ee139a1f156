/*
 * Shows terms as a numbered list: each string is rendered as HTML and labelled with its 1-based
 * position. Items are compared by TermsDiffCallback.
 */
package com.renvalio.compare

import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.renvalio.compare.databinding.IndicatorTermsBinding

class RewardsTermsAdapter :
        ListAdapter<String, RecyclerView.ViewHolder>(TermsDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return TermsViewHolder.from(parent)

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        (holder as TermsViewHolder).bind(item as String)
    }

    class TermsViewHolder(val binding: IndicatorTermsBinding) :
            RecyclerView.ViewHolder(binding.root) {


        fun bind(item: String) {
            binding.executePendingBindings()

            // While the holder has no adapter position, the number keeps its previous text;
            // otherwise position 0 shows "1" and position 4 shows "5".
            if (absoluteAdapterPosition != DiffUtil.DiffResult.NO_POSITION) {
                binding.indicatorText.text = (absoluteAdapterPosition + 1).toString()
            }

            // The string is parsed as HTML, so tags in a term are rendered as formatting and not
            // shown as text.
            binding.termsText.text = Html.fromHtml(item)
        }

        companion object {

            public  const val viewType = 0

            fun from(parent: ViewGroup): TermsViewHolder {

                val layoutInflater = LayoutInflater.from(parent.context)

                val binding =
                        IndicatorTermsBinding.inflate(layoutInflater, parent, false);

                return TermsViewHolder(binding)

            }
        }
    }


    /**
     * Each string serves as its own identity, so two equal terms count as the same item, and an
     * edited term is treated as a removal plus an insertion.
     */
    class TermsDiffCallback : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(
                oldItem: String,
                newItem: String
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
                oldItem: String,
                newItem: String
        ): Boolean {
            return oldItem == newItem
        }
    }
}
