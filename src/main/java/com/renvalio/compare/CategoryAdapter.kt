package com.renvalio.compare

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.renvalio.compare.databinding.CategoryItemBinding
import com.renvalio.compare.network.model.home.CHEGCategory
import com.renvalio.compare.utils.UiUtils

/**
 * Displays categories with their logos and highlights the current search query in their names.
 */
class CategoryAdapter(
        private val listener: TrendingCategoryHandler
) : ListAdapter<CHEGCategory, CategoryAdapter.CategoryViewHolder>(CategoryDiffCallback()) {
    /** Current search query used for highlighting. */
    var searchQuery: String = ""

    /**
     * Binds data to a category view holder, updates the category image,
     * and highlights the search query in the category name.
     *
     * @param holder The view holder in which to bind data
     * @param position The position of the item within the adapter's data set
     */
    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val category = getItem(position)
        val binding = holder.binding

        binding.category = category
        binding.viewModel = listener
        // The highlight below is built from nameText.text, so pending bindings are flushed first.
        // A later flush would overwrite the spanned text.
        binding.executePendingBindings()

        if (category.circularLogo != null) {
            // Holders are recycled, so the icon is shown again explicitly after an earlier row
            // without a logo hid it.
            UiUtils.showView(binding.iconImage)
            Glide.with(binding.iconImage.context)
                    .load(category.circularLogo)
                    .error(R.drawable.ic_card_giftcard_white_48dp)
                    .placeholder(R.drawable.ic_place_holder)
                    .into(binding.iconImage)
        } else {
            UiUtils.makeInvisible(binding.iconImage)
        }

        val storeName = category.categoryName
        // An empty searchQuery matches every name at index 0, which gives an empty span range.
        if (!storeName.isNullOrEmpty() && storeName.contains(searchQuery, ignoreCase = true)) {
            // Only the first case-insensitive match is highlighted. For example, query "foo" in
            // "Food" gives start 0 and end 3. These indices come from categoryName but are applied
            // to nameText.text, so they assume both strings are the same.
            val startIndex = storeName.indexOf(searchQuery, ignoreCase = true)
            val endIndex = startIndex + searchQuery.length

            val spannable =
                    Spannable.Factory.getInstance().newSpannable(binding.nameText.text)
            spannable.setSpan(
                    ForegroundColorSpan(Color.BLACK),
                    startIndex,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannable.setSpan(
                    StyleSpan(Typeface.BOLD),
                    startIndex,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.nameText.text = spannable
        }
    }

    /**
     * Creates a new category view holder.
     *
     * @param parent The ViewGroup into which the new View will be added
     * @param viewType The view type of the new View
     * @return A new CategoryViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val binding =
                DataBindingUtil.inflate<CategoryItemBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.search_item_cheg_nav_category,
                        parent,
                        false
                )
        return CategoryViewHolder(binding)
    }

    /** DiffUtil callback for CHEGCategory items. */
    class CategoryDiffCallback : DiffUtil.ItemCallback<CHEGCategory>() {
        /**
         * Rows with the same id count as the same item, so a changed name or logo is treated as an
         * update rather than a removal plus an insertion.
         */
        override fun areItemsTheSame(oldItem: CHEGCategory, newItem: CHEGCategory): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: CHEGCategory, newItem: CHEGCategory): Boolean {
            return oldItem == newItem
        }
    }

    /** ViewHolder for category items. */
    class CategoryViewHolder(val binding: CategoryItemBinding) :
            RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val VIEW_TYPE = 0
        }
    }
}
