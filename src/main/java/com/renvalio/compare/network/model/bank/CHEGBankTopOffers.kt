/*
 * Plain data holder for a store's top offer, with every field nullable and defaulting to null.
 */
package com.renvalio.compare.network.model.bank

data class CHEGBankTopOffers (

    var storeId   : String ? = null,
    var title     : String ? = null,
    var href      : String ? = null,
    var logo      : String ? = null,
    var discountPercentage: String ? = null,
    var category: String ? = null,

)
