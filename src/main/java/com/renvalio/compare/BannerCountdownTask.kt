package com.renvalio.compare

import android.os.CountDownTimer

/**
 * Counts down one play of a banner video; when it ends the banner may start another countdown on
 * its next ready state.
 */
class BannerCountdownTask(private val owner: BannerFragment, duration: Long) :
    CountDownTimer(if (duration > 0) duration else 0L, 1000L) {

    override fun onTick(millisUntilFinished: Long) {
    }

    override fun onFinish() {
        owner.paused = false
    }
}
