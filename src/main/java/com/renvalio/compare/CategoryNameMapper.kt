/*
 * Maps a category to its display name by converting its categoryName to a string.
 */
package com.renvalio.compare

import com.renvalio.compare.network.model.home.CHEGCategory

object CategoryNameMapper: (CHEGCategory) -> String {
    override fun invoke(category: CHEGCategory): String {
        return category.categoryName.toString()
    }
}
