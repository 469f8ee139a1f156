/*
 * Callback that calls getUserProfileData on the fragment's view model, then appends a non-empty
 * item list to its rewards.
 */
package com.renvalio.compare

class ListResultAppender(private val state: ProfileFragment) : (List<Any?>) -> Unit {
    override fun invoke(items: List<Any?>) {

        state.profileViewModel!!.getUserProfileData()

        if (items.isNotEmpty()) {
            state.rewards.addAll(items as List<com.renvalio.compare.network.model.redeem.CHEGReward>)
        }

    }
}
