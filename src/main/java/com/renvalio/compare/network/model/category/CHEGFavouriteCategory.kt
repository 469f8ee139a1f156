/*
 * Holds a category id, name and integer flag, each possibly null.
 */
package com.renvalio.compare.network.model.category

data class CHEGFavouriteCategory(
    val catId: Int?,
    val name: String?,
    val flag: Int?

)
