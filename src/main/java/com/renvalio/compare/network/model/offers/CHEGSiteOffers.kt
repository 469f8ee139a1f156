/*
 * Holds an optional gift card and a site's list of offers, which is empty by default.
 */
package com.renvalio.compare.network.model.offers

import com.renvalio.compare.network.model.giftcard.GiftCard
import com.renvalio.compare.network.model.home.CHEGOffer

data class CHEGSiteOffers(
    var giftcard: GiftCard?,
    var sitesCoupons: ArrayList<CHEGOffer> = ArrayList()
)
