/*
 * Holds a category tab; every field has a default, so it can be built with no arguments.
 */
package com.renvalio.compare.network.model.store

import androidx.annotation.Keep

@Keep
data class CHEGCategoryTab(
    var categoryId: Int?=0,
    var categoryName: String?="",
    var categoryCircularLogo: String?=""
)
