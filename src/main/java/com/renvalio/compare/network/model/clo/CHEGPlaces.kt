/*
 * Holds a mutable city record with nullable fields and a list of locations.
 */
package com.renvalio.compare.network.model.clo

/**
 * Each instance built without a list gets its own new empty ArrayList, so instances never share
 * one by default.
 */
data class CHEGPlaces(var cityId: Int? = null,
                      var city: String? = null,
                      var isTopCity: Boolean? = null,
                      var location: ArrayList<CHEGLocation> = ArrayList()
) {

}
