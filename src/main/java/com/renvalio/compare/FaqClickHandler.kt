package com.renvalio.compare

import android.content.Intent
import com.renvalio.compare.utils.UiUtils

/**
 * The profile's FAQ row (successFlag): a true flag opens the profile's FAQ HTML in
 * CHEGWebViewActivity, as the about, terms and privacy rows open theirs, then resets the flag.
 */
class FaqClickHandler(private val fragment: ProfileFragment) : Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        if (it) {
            if (fragment.profile?.faq != null) {
                val intent = Intent(fragment.context, CHEGWebViewActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtra("web_content", fragment.profile?.faq)
                intent.putExtra("title", fragment.resources.getString(StringResourceIds.cheg_faq))
                fragment.startActivity(intent)
            } else {
                fragment.context?.let {
                    UiUtils.showToast(it, fragment.resources.getString(StringResourceIds.err_msg_empty_content))
                }
            }
            fragment.profileViewModel.successFlag.value = false
        }
    }
}
