/*
 * Pairs a category with its CHEGStore list; each field has a default, so a no-argument instance
 * starts with an empty list.
 */
package com.renvalio.compare.network.model.store

import androidx.annotation.Keep
import com.renvalio.compare.network.model.home.CHEGStore

import java.util.ArrayList

@Keep
data class CHEGCaterogisedStore(
    var categoryId: Int? = 0,
    var categoryName: String? = "",
    var categoryCircularLogo: String? = "",
    var storeDetails: ArrayList<CHEGStore> = arrayListOf()
)
