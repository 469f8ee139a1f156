/*
 * Holds one category's id, name and logo, each nullable with a default.
 */
package com.renvalio.compare.network.model.offers

data class CHEGCategoryTab(
    var categoryId: Int? = 0,
    var categoryName: String? = "",
    var categoryCircularLogo: String? = ""
)
