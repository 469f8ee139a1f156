/*
 * Casts each clicked item to CHEGBestSeller and forwards it to the owning SearchFragment's
 * onBestSellerClick.
 */
package com.renvalio.compare

import com.renvalio.compare.network.model.search.CHEGBestSeller

class BestSellerCallback(
    val owner: SearchFragment
) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        val seller = item as CHEGBestSeller
        owner.onBestSellerClick(seller)
    }
}
