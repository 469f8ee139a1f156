/*
 * Holds one favourite-store entry as three nullable, read-only values: siteId, name and flag.
 */
package com.renvalio.compare.network.model.store

import androidx.annotation.Keep

@Keep
data class CHEGFavouriteStore(
    val siteId: Int?,
    val name: String?,
    val flag: Int?
)
