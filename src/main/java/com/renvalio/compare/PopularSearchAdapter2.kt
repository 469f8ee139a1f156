/*
 * A RecyclerView adapter that shows popular-search keywords as chips filled in through data
 * binding. Each chip's click goes to the shared listener. ListAdapter diffs new lists with
 * PopularSearchDiffCallback: an item with the same keyword counts as the same item, and it is
 * rebound when equals reports a change. Only the chip at position 0 is styled as selected. Because
 * each position is its own view type, a holder styled for position 0 is never reused at another
 * position.
 */
package com.renvalio.compare

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.renvalio.compare.databinding.PopularSearchItemBinding2
import com.renvalio.compare.network.model.home.CHEGPopularSearch

class PopularSearchAdapter2(private val listener: IndexedFunction) :
  ListAdapter<CHEGPopularSearch, PopularSearchAdapter2.PopularSearchViewHolder>(
    PopularSearchDiffCallback()
  ) {

  /**
   * Returning the position makes every row a separate view type, so the recycled pool only gives a
   * holder back to the same position. For example, the holder made for position 3 is only rebound
   * at position 3.
   */
  override fun getItemViewType(position: Int): Int {
    return position
  }

  override fun getItemId(position: Int): Long {
    return position.toLong()
  }

  override fun onBindViewHolder(holder: PopularSearchViewHolder, position: Int) {
    var popularSearch = getItem(position)
    holder.binding.setPopularSearch(popularSearch)
    holder.binding.setClickHandler(listener)
    // Applies the bound keyword and click handler now, during this bind, rather than on the next
    // frame. The styling below then runs after the binding has been applied.
    holder.binding.executePendingBindings()
    // The first chip is shown as selected
    if (position == 0) {
      holder.binding.container.background = ContextCompat.getDrawable(
        holder.binding.container.context,
        R.drawable.cheg_shape_rounded_chip_selected
      )
      holder.binding.keywordText.setTextColor(
        ContextCompat.getColor(
          holder.binding.container.context,
          R.color.chegWhite
        )
      )
      // Only the first chip is made bold. The else branch leaves the typeface alone, and with
      // per-position view types no holder styled here is ever rebound at a later position.
      holder.binding.keywordText.setTypeface(
        holder.binding.keywordText.typeface,
        Typeface.BOLD
      )
    } else {
      holder.binding.container.background = ContextCompat.getDrawable(
        holder.binding.container.context,
        R.drawable.cheg_shape_rounded_chip_unselected
      )
      holder.binding.keywordText.setTextColor(
        ContextCompat.getColor(
          holder.binding.container.context,
          R.color.chegPrimaryText
        )
      )
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PopularSearchViewHolder {
    val layoutInflater = LayoutInflater.from(parent.context)
    // attachToRoot is false because the RecyclerView adds the row view itself. The parent is still
    // passed so that the layout params from the item layout are used.
    val popularSearchItemBinding: PopularSearchItemBinding2 = DataBindingUtil.inflate(
      layoutInflater, R.layout.item_cheg_home_popular_search, parent, false
    )
    return PopularSearchViewHolder(popularSearchItemBinding)
  }

  class PopularSearchDiffCallback : DiffUtil.ItemCallback<CHEGPopularSearch>() {
    override fun areItemsTheSame(
      oldItem: CHEGPopularSearch,
      newItem: CHEGPopularSearch
    ): Boolean {
      // Keyword alone identifies an item, so a changed keyword counts as a removal plus an
      // insertion rather than a change.
      return oldItem.keyword == newItem.keyword
    }

    override fun areContentsTheSame(
      oldItem: CHEGPopularSearch,
      newItem: CHEGPopularSearch
    ): Boolean {
      return oldItem == newItem
    }
  }

  class PopularSearchViewHolder(val binding: PopularSearchItemBinding2) :
    RecyclerView.ViewHolder(binding.root) {
    companion object {
      @JvmField
      val BD_VIEW_HOLDER_VIEW_TYPE: Int = 0
    }
  }
}
