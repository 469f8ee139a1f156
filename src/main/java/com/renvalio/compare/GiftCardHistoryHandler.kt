/*
 * Shows a TermsOfUseDialog for a tapped gift card history entry, passing the entry's logo URL and
 * site id as dialog arguments.
 */
package com.renvalio.compare

import android.os.Bundle
import com.renvalio.compare.network.model.giftcard.CHEGGiftCardHistory

class GiftCardHistoryHandler(private val fragment: GiftCardHistoryFragment) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        val giftCardHistory = item as CHEGGiftCardHistory
        TermsOfUseDialog.requestCode

        var imageUrl = giftCardHistory.logo

        // String templating turns a null siteid into the text "null", so the dialog always gets a
        // non-null string.
        val siteId = "${giftCardHistory.siteid}"

        val dialog = TermsOfUseDialog()

        val extras = Bundle()
        extras.putString("store_image_url", imageUrl)
        extras.putString("site_id", siteId)

        dialog.arguments = extras
        dialog.show(fragment.childFragmentManager, TermsOfUseDialog::class.simpleName)
    }
}
