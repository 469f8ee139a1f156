/*
 * Groups gift cards under a category's ID, name and logo; every field is mutable, and the card
 * list starts empty.
 */
package com.renvalio.compare.network.model.giftcard

import java.util.ArrayList

data class CHEGTopGiftCards(
    var categoryId: Int? = null,
    var categoryName: String? = null,
    var categoryCircularLogo: String? = null,
    var giftCardDetails: ArrayList<GiftCard> = ArrayList()
)
