/*
 * Shows trending category products in a RecyclerView, with list updates diffed by
 * TrendingCategoryDiffCallback through ListAdapter. Every row uses a single data-bound view
 * holder. Binding sets the product and click handler, then overwrites tvName with the price
 * formatted as Indian rupees, and loads the product image and site logo with Glide. Items priced
 * at exactly zero keep their row, but their price text is hidden.
 */
package com.renvalio.compare

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.renvalio.compare.databinding.TrendingCategoryItemBinding2
import com.renvalio.compare.network.model.trendingcategories.CHEGTrendingCategoryProducts
import com.renvalio.compare.utils.UiUtils
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Locale

class TrendingCategoryAdapter(private val clickListener: TrendingCategoryHandler) :
    ListAdapter<CHEGTrendingCategoryProducts, RecyclerView.ViewHolder>(TrendingCategoryDiffCallback()) {

    class TrendingProductViewHolder(val binding: TrendingCategoryItemBinding2) :
        RecyclerView.ViewHolder(binding.root) {
        companion object {
            /**
             * Always 0. The adapter does not override getItemViewType, whose default also returns
             * 0, so every row uses this holder.
             */
            val viewType: Int
                get() = 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other type are left unbound.
        if (holder is TrendingProductViewHolder) {
            val item = getItem(position)
            holder.binding.setCategory(item)
            holder.binding.setClickHandler(clickListener)
            // Applies the bound values now instead of on the next frame, so the row shows this
            // item's data before it is laid out.
            holder.binding.executePendingBindings()
            // Indian rupee format, rounded up to whole units
            val currencyInstance = NumberFormat.getCurrencyInstance(Locale("en", "IN"))
            currencyInstance.maximumFractionDigits = 0
            // UP rounds away from zero, with en-IN grouping. For example, 123456.01 shows as
            // ₹1,23,457, while 123456.00 stays ₹1,23,456.
            currencyInstance.roundingMode = RoundingMode.UP
            holder.binding.tvName.text = currencyInstance.format(item.price)
            // This is an exact comparison, so 0.004 is not hidden and shows as ₹1 after rounding
            // up. INVISIBLE keeps the text's space in the layout.
            if (item.price == 0.0){
                holder.binding.tvName.visibility = View.INVISIBLE
            }else{
                // Views are recycled, so a view hidden by an earlier zero-priced item needs this
                // branch to be shown again.
                UiUtils.showView(holder.binding.tvName)
            }
            // Each load uses its own target view's context, and loading into a recycled view
            // replaces that view's earlier request.
            Glide.with(holder.binding.ivIcon.context).load(item.imgSrc).into(holder.binding.ivIcon)
            Glide.with(holder.binding.ivImage.context).load(item.siteLogo).into(holder.binding.ivImage)
        }
    }

    /**
     * viewType is ignored. Each row inflates the same layout with attachToParent false, because
     * RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return TrendingProductViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                LayoutIds.item_cheg_trending_category_product, parent, false
            )
        )
    }

}
