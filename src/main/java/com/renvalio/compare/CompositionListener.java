package com.renvalio.compare;

import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieListener;
import com.renvalio.compare.databinding.AnnouncementBaseBinding;
import com.renvalio.compare.databinding.BannerItemBinding;

public final class CompositionListener implements LottieListener<LottieComposition> {
    public final int type;
    public final Fragment host;

    public CompositionListener(Fragment fragment, int type) {
        this.type = type;
        this.host = fragment;
    }

    @Override
    public final void onResult(LottieComposition obj) {
        switch (type) {
            case 0:
                AnnouncementBannerFragment fragment = (AnnouncementBannerFragment) host;
                final LottieComposition composition = (LottieComposition) obj;
                AnnouncementBaseBinding binding = fragment.binding;
                binding.animationView.setComposition(composition);
                AnnouncementBaseBinding binding2 = fragment.binding;
                binding2.animationView.setRepeatCount(LottieDrawable.INFINITE);
                AnnouncementBaseBinding binding3 = fragment.binding;
                binding3.animationView.playAnimation();
                break;
            default:
                BannerFragment fragment2 = (BannerFragment) host;
                final LottieComposition composition2 = (LottieComposition) obj;
                BannerItemBinding binding4 = fragment2.binding;
                binding4.loadingAnimation.setComposition(composition2);
                BannerItemBinding binding5 = fragment2.binding;
                binding5.loadingAnimation.setRepeatCount(LottieDrawable.INFINITE);
                BannerItemBinding binding6 = fragment2.binding;
                binding6.loadingAnimation.playAnimation();
                break;
        }
    }
}
