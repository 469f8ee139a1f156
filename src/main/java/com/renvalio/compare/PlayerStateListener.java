/*
 * Starts a BannerCountdownTask for the banner's video the first time the player reports ready
 * while the owner is not paused.
 */
package com.renvalio.compare;

public final class PlayerStateListener implements com.google.android.exoplayer2.Player.Listener {
    public final BannerFragment owner;

    public PlayerStateListener(BannerFragment bannerFragment) {
        this.owner = bannerFragment;
    }

    @Override
    public final void onPlaybackStateChanged(int i) {
        // State 3 is Player.STATE_READY. Setting paused afterwards keeps later ready events, such
        // as those after a seek, from starting a second countdown.
        if (i != 3 || this.owner.getPaused()) {
            return;
        }
        com.google.android.exoplayer2.ExoPlayer r1Var = this.owner.getPlayer();
        Long valueOf = r1Var != null ? Long.valueOf(r1Var.getDuration()) : null;
        BannerFragment bannerFragment2 = this.owner;
        long duration = valueOf;
        new BannerCountdownTask(bannerFragment2, duration).start();
        this.owner.setPaused(true);
    }
}
