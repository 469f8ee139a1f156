/*
 * Holds one filter category; only isChecked is mutable, so its selection can toggle in place.
 */
package com.renvalio.compare.network.model.store

import androidx.annotation.Keep

@Keep
data class CHEGCategoryFilter(
    val id: Int,
    val categoryName: String?,
    val userId: Long?,
    val offer: Int,
    val categoryLogo: String?,
    var isChecked: Boolean,
)
