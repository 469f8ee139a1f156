/*
 * Receives a loaded Lottie composition and plays it on an endless loop in the host fragment's
 * animation view.
 */
package com.renvalio.compare;

import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieListener;

public final class CompositionListener implements LottieListener<LottieComposition> {
    public final int type;
    public final Fragment host;

    public CompositionListener(Fragment fragment, int type) {
        this.type = type;
        this.host = fragment;
    }

    @Override
    public final void onResult(LottieComposition obj) {
        // Type 0 expects an AnnouncementBannerFragment host and uses its animationView; any other
        // type expects a BannerFragment and uses loadingAnimation. A host of the other class fails
        // with ClassCastException.
        switch (type) {
            case 0:
                AnnouncementBannerFragment fragment = (AnnouncementBannerFragment) host;
                fragment.binding.animationView.setComposition(obj);
                fragment.binding.animationView.setRepeatCount(LottieDrawable.INFINITE);
                // Playback starts only after the composition and repeat count are set, so the loop
                // begins with both applied.
                fragment.binding.animationView.playAnimation();
                break;
            default:
                BannerFragment fragment2 = (BannerFragment) host;
                fragment2.binding.loadingAnimation.setComposition(obj);
                fragment2.binding.loadingAnimation.setRepeatCount(LottieDrawable.INFINITE);
                fragment2.binding.loadingAnimation.playAnimation();
                break;
        }
    }
}
