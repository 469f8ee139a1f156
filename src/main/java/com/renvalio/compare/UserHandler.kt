/*
 * Posts an AsyncActionRunnable for the received user to the main looper with zero delay, so it
 * runs on a later main-thread turn rather than inside this call.
 */
package com.renvalio.compare

import android.os.Handler
import android.os.Looper
import com.zenneto.nammametro.Activity.AsyncActionRunnable
import com.renvalio.compare.network.model.home.CHEGUser

class UserHandler(private val activity: CHEGLandingActivity) : Function1<CHEGUser?, Unit> {
    override fun invoke(user: CHEGUser?) {
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed(
            AsyncActionRunnable(
                user,
                1,
                this.activity
            ), 0
        )
    }
}
