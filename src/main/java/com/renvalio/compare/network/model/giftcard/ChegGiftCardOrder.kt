/*
 * Holds one gift card order, parcelable between Android components: card number, PIN, expiry,
 * amount, status, display styling and success-screen text.
 */
package com.renvalio.compare.network.model.giftcard

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every property is a mutable var, and all except productId are nullable, so readers must handle
 * null as well as the empty-string or zero defaults.
 */
@Parcelize
data class ChegGiftCardOrder(

    var id: Int? = 0,
    var productName: String? ="",
    var sImages: String? ="",
    var siteName: String? ="",
    var cardNumber: String? ="",
    var refNo: String? ="",
    var cardPin: String? ="",
    var expiry: String? ="",
    var amount: Int? = 0,
    var status: String? ="",
    var createdDate: String? = "",
    var OrderId: String? ="",
    var logo: String? = "",

    var logowithoutbg: String? = "",
    var bgColour: String? = "",
    var GCSuccessLogo: String? = "",
    var GCSuccessTitle: String? = "",
    var GCSuccessBody: String? = "",


    var productId: Int = 0,
    var siteid: String? =""

) : Parcelable
