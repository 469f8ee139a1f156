/*
 * Reloads the profile data whenever triggered, ignoring the Boolean it receives.
 */
package com.renvalio.compare

class RefreshTriggerListener(private val profileFragment: ProfileFragment) : Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        profileFragment.profileViewModel!!.getUserProfileData()
    }
}
