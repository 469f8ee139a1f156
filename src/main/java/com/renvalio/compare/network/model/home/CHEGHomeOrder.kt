/*
 * Holds a list of sections, a banner time and two display flags.
 */
package com.renvalio.compare.network.model.home

data class CHEGHomeOrder(
    var sections: ArrayList<Sections>? = arrayListOf(),
    var bannerTime: Int? = null,
    var isDisplayEmail: Boolean? = null,
    var isDisplayMobile: Boolean? = null,
)
