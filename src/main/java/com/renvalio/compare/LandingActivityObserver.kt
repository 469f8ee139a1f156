/*
 * Observes a Boolean status whose meaning depends on type: with type 0 a true value shows the home
 * fragment and clears the toolbar loading flag, with any other type it shows content and hides the
 * loader; false does nothing.
 */
package com.renvalio.compare

class LandingActivityObserver(private val activity: CHEGLandingActivity, private val type: Int) :
    Function1<Any?, Unit> {
    override fun invoke(p0: Any?) {
        when (type) {
            0 -> {
                val status = p0 as Boolean
                if (status) {
                    CHEGLandingActivity.showHomeFragment(activity)
                    activity.viewModel!!.isLoadingOnToolbar.value = false
                }
            }
            else -> {
                val status = p0 as Boolean
                if (status) {
                    activity.showContentAndHideLoader()
                }
            }
        }
    }
}
