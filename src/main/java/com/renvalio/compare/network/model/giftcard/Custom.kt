/*
 * Holds one gift-card order as mutable fields with defaults and writes it to a Parcel by hand, so
 * it can be passed between Android components. writeToParcel and CREATOR.createFromParcel must
 * handle the same fields in the same order with matching calls. If one side is reordered or gains
 * a field that the other lacks, every later value lands in the wrong field.
 */
package com.renvalio.compare.network.model.giftcard

import android.os.Parcel
import android.os.Parcelable

/**
 * The order details of a gift-card purchase ("custom" in SendGiftCardRequest). The amounts are
 * filled in on the buy-now screen; the razorpay fields come back from the payment.
 */
data class Custom(
    var receiverName: String? = "",
    var receiverEmail: String? = "",
    var amount: Long? = 0L,
    var s_Images: String? = "",
    var productSKU: String? = "",
    var productId: Int? = 0,
    var productName: String? = "",
    var deviceModel: String? = "Android",
    var bulkUpload: Boolean = true,
    var terms_and_conditions_url: String? = "",
    var clientName: String? = "",
    var expiry: String? = "",
    var userId: String? = "",
    var giftMessage: String? = "",
    var rewardPayBalance: Double? = 0.0,
    var payableAmount: Double? = 0.0,
    var processingFee: Double? = 0.0,
    var discountAmount: Double? = 0.0,
    var razorpayAmount: Double? = 0.0,
    var couponCode: String? = "",
    var razorpayPaymentId: String? = "",
    var orderId: String? = "",
    var razorpaySignature: String? = "",
    var razorpayOrderId: String? = ""
) : Parcelable {

    // Written and read in declaration order; nullable numbers are written through writeValue.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString keeps a null string, and readString returns it as null.
        parcel.writeString(receiverName)
        parcel.writeString(receiverEmail)
        // writeValue tags the type, so a null amount comes back as null and a set one comes back
        // as a Long.
        parcel.writeValue(amount)
        parcel.writeString(s_Images)
        parcel.writeString(productSKU)
        parcel.writeValue(productId)
        parcel.writeString(productName)
        parcel.writeString(deviceModel)
        // bulkUpload is non-null and travels as an int, 1 or 0; reading treats any non-zero value
        // as true.
        parcel.writeInt(if (bulkUpload) 1 else 0)
        parcel.writeString(terms_and_conditions_url)
        parcel.writeString(clientName)
        parcel.writeString(expiry)
        parcel.writeString(userId)
        parcel.writeString(giftMessage)
        // The five Double fields sit together here, and the read side must keep this same order.
        parcel.writeValue(rewardPayBalance)
        parcel.writeValue(payableAmount)
        parcel.writeValue(processingFee)
        parcel.writeValue(discountAmount)
        parcel.writeValue(razorpayAmount)
        parcel.writeString(couponCode)
        parcel.writeString(razorpayPaymentId)
        parcel.writeString(orderId)
        parcel.writeString(razorpaySignature)
        parcel.writeString(razorpayOrderId)
    }

    /**
     * No field holds a file descriptor, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that the outer class gets the static CREATOR field that Android looks up
     * for a Parcelable.
     */
    companion object CREATOR : Parcelable.Creator<Custom> {
        override fun createFromParcel(parcel: Parcel): Custom {
            val loader = Custom::class.java.classLoader
            // The arguments go to the constructor by position, so their order must match both the
            // parameter list and the write order.
            return Custom(
                parcel.readString(),
                parcel.readString(),
                parcel.readValue(loader) as Long?,
                parcel.readString(),
                parcel.readString(),
                parcel.readValue(loader) as Int?,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readValue(loader) as Double?,
                parcel.readValue(loader) as Double?,
                parcel.readValue(loader) as Double?,
                parcel.readValue(loader) as Double?,
                parcel.readValue(loader) as Double?,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * The array slots start null and are filled later by Parcel.
         */
        override fun newArray(size: Int): Array<Custom?> {
            return arrayOfNulls(size)
        }
    }
}
