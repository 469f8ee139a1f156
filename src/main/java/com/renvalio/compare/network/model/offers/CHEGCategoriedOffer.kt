/*
 * Groups a category's id, name and circular logo with a mutable list of that category's offers.
 */
package com.renvalio.compare.network.model.offers

import com.renvalio.compare.network.model.home.CHEGOffer

/**
 * This is not a data class, so equals and toString come from Any.
 */
class CHEGCategoriedOffer(var categoryId: Int? = 0,
                          var categoryName: String? = "",
                          var categoryCircularLogo: String? = "",
                          var offerdetails: ArrayList<CHEGOffer>? = ArrayList())
