/*
 * Applies a result to the gift-card send sheet according to kind. Kind 0 casts the argument to a
 * user-info response, re-enables submit, toasts any message and dismisses the sheet when status is
 * true. Any other kind casts the argument to a String and clears the fifth input's error when that
 * String is non-empty.
 */
package com.renvalio.compare

import com.renvalio.compare.network.model.giftcard.CHEGUserInfoResponse
import com.renvalio.compare.utils.UiUtils

class UserInfoResultHandler (private val dialog: SendGcBottomSheet, private val kind: Int) : (Any?) -> Unit  {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val response = p1 as CHEGUserInfoResponse
                dialog.binding.submitButton.isEnabled = true
                dialog.binding.submitButton.alpha = 1.0f
                // A toast shows only when both the message and the sheet's context are non-null.
                response.message?.let { msg ->
                    dialog.context?.let { ctx ->
                        UiUtils.showToast(ctx, msg)
                    }
                }
                if (response.status) {
                    dialog.dismiss()
                }
            }

            else -> {
                val shot = p1 as String
                if (shot.isNotEmpty()) {
                    dialog.binding.fifthInputLayout.error = ""
                }
            }
        }
    }
}
