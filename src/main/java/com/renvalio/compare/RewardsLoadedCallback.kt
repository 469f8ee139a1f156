/*
 * Handles a loaded reward list. A non-empty result is appended to the shared rewards holder, and
 * the first reward's formatted display points become the fragment's title. The title is "0" when
 * that value is null or the list is empty, and the title and logo are made visible in every case.
 */
package com.renvalio.compare

import android.view.View
import com.renvalio.compare.network.model.redeem.CHEGReward
import com.renvalio.compare.utils.formatPrice
import kotlin.jvm.internal.Ref

/**
 * Ref.ObjectRef lets the caller read the appended rewards through element after invoke returns.
 */
class RewardsLoadedCallback(private val rewards: Ref.ObjectRef<ArrayList<CHEGReward>>, private val fragment: HomeFragment) : Function1<List<CHEGReward>, kotlin.Unit> {
    override fun invoke(result: List<CHEGReward>) {
        result.isNotEmpty().also { hasRewards ->
            if (hasRewards) {
                rewards.element.addAll(result!!)
                if (result[0].displayPoints != null) fragment.binding!!.titleText.text =
                    result[0].displayPoints?.formatPrice()  // Show the first reward's display points
                else fragment.binding!!.titleText.text = "0"  // Fallback if the first reward has no display points
            } else {
                fragment.binding!!.titleText.text = "0"  // Handle empty result
            }
            fragment.binding!!.titleText.visibility = View.VISIBLE
            fragment.binding!!.logoImage.visibility = View.VISIBLE

        }
    }

}
