/*
 * Binds the serialized key description to a non-null property.
 */
package com.renvalio.compare.network.model.home

import com.google.gson.annotations.SerializedName

data class CHEGRewardTerms(
    @SerializedName("description") val description: String
) {
    /**
     * Because it is declared in the body, equals, hashCode, copy and toString ignore id.
     */
    var id: Int = 0
}
