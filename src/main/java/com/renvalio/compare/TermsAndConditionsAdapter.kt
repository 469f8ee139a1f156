/*
 * Lists terms and conditions entries, each row binding a "Step #" label from the entry id and the
 * entry text. ListAdapter diffs submitted lists with TermsDiffCallback, matching rows by id and
 * skipping rebinds for equal entries. Every row uses the single TermsViewHolder type.
 */
package com.renvalio.compare

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.renvalio.compare.databinding.DualTextBinding2
import com.renvalio.compare.network.model.home.CHEGTermsAndConditions

class TermsAndConditionsAdapter :
    ListAdapter<CHEGTermsAndConditions, RecyclerView.ViewHolder>(TermsDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            DataBindingUtil.inflate<DualTextBinding2>(
                LayoutInflater.from(parent.context),
                LayoutIds.cheg_terms_of_use_item,
                parent,
                false
            )
        return TermsViewHolder(
            binding
        )
    }

    /**
     * The holder cast holds because onCreateViewHolder builds nothing but TermsViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as TermsViewHolder).apply {
            val term = getItem(position)
            binding.apply {
                executePendingBindings()
                // For example, an entry with id 3 is labelled "Step #3".
                secondText.text = "Step #${term.id}"
                firstText.text = term.text
            }
        }
    }

    class TermsViewHolder(val binding: DualTextBinding2) :
        RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val VIEW_TYPE: Int = 0
        }
    }

    /**
     * Two entries with the same id count as one row even if their text changed; that change is
     * then caught by areContentsTheSame and causes a rebind.
     */
    class TermsDiffCallback : DiffUtil.ItemCallback<CHEGTermsAndConditions>() {
        override fun areItemsTheSame(
            oldItem: CHEGTermsAndConditions,
            newItem: CHEGTermsAndConditions
        ): Boolean = oldItem.id == newItem.id

        override fun areContentsTheSame(
            oldItem: CHEGTermsAndConditions,
            newItem: CHEGTermsAndConditions
        ): Boolean = oldItem == newItem
    }
}
