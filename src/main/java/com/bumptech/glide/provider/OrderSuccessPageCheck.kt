package com.bumptech.glide.provider

import com.renvalio.compare.network.model.javascriptinstantrewards.CHEGJavascriptInstantRewards

/**
 * The module's check whether a page is a store's order-success page.
 */
class OrderSuccessPageCheck {
    companion object {
        /** True when the URL contains one of the success paths the stores' reward info lists. */
        @JvmStatic
        fun isOrderSuccessPage(url: String?, rewards: List<CHEGJavascriptInstantRewards?>?): Boolean {
            if (url.isNullOrEmpty() || rewards == null) return false
            return rewards.any { reward ->
                reward?.storeSuccessURLs?.any { path -> path.isNotEmpty() && url.contains(path, ignoreCase = true) } == true
            }
        }
    }
}
