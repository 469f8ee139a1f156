/*
 * Holds a category tab's id, name and logo, defaulting to zero and empty strings.
 */
package com.renvalio.compare.network.model.giftcard

data class CHEGCategoryTab (
    var categoryId: Int? = 0 ,
    var categoryName:String? = "",
    var categoryCircularLogo:String? = ""
)
