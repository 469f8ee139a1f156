package com.renvalio.compare;

/**
 * Starts one banner countdown from the player's duration when the player reports state 3.
 */
public final class PlayerStateListener implements com.google.android.exoplayer2.i1.d {
    public final BannerFragment owner;

    public PlayerStateListener(BannerFragment bannerFragment) {
        this.owner = bannerFragment;
    }

    @Override
    public final void R(int i, boolean z) {
        // Only state 3 with paused false gets past here. paused is set right after the countdown
        // starts, so repeat calls start no second countdown.
        if (i != 3 || this.owner.paused) {
            return;
        }
        BannerFragment bannerFragment = this.owner;
        com.google.android.exoplayer2.r1 r1Var = bannerFragment.player;
        Long valueOf = r1Var != null ? Long.valueOf(r1Var.getDuration()) : null;
        BannerFragment bannerFragment2 = this.owner;
        long duration = valueOf;
        new BannerCountdownTask(bannerFragment2, duration).start();
        this.owner.paused = true;
    }
}
