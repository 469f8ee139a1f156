/*
 * Shows one banner inside a fragment. onCreate reads the banner from the fragment arguments.
 * onCreateView inflates the layout and shows either a looping Lottie animation loaded from a URL
 * or a still image loaded with Glide. It then fires impression requests for up to two tracking
 * links and wires both media views to open the banner's target on tap. The banner field is shared
 * by the view setup and both click listeners, so the arguments must carry it under the "banner"
 * key before the view is created.
 */
package com.renvalio.compare;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieDrawable;
import com.bumptech.glide.Glide;
import com.renvalio.compare.databinding.AnnouncementBaseBinding;
import com.renvalio.compare.network.model.banner.CHEGBanner;
import com.renvalio.compare.utils.BannerImpressionTracker;
import com.renvalio.compare.utils.UiUtils;

public final class AnnouncementBannerFragment extends Fragment {
    public static final int DEFAULT = 0;
    public AnnouncementBaseBinding binding;
    /**
     * Read from the "banner" argument. It stays null when the fragment has no arguments; then no
     * media is loaded and no tracking is sent, but the click listeners are still attached.
     */
    public CHEGBanner banner;

    /**
     * The activity's support fragment manager, captured in onCreateView for banner navigation. It
     * is null if the fragment has no activity at that point.
     */
    public androidx.fragment.app.FragmentManager fragmentManager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arg = getArguments();
        if (arg != null) {
            banner = (CHEGBanner) arg.getParcelable("banner");
            arg.getString("page_type");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated with attachToParent false because the fragment framework adds the returned root
        // to the container itself.
        binding = DataBindingUtil.inflate(getLayoutInflater(), LayoutIds.fragment_cheg_announcement_banner, container, false, null);
        androidx.fragment.app.FragmentActivity activity = getActivity();
        fragmentManager = activity != null ? activity.getSupportFragmentManager() : null;
        ProductViewModel viewModel = new ViewModelProvider(this).get(ProductViewModel.class);
        if (banner != null) {
            String lottieUrl = banner.getLottieImage();
            // A non-empty Lottie URL takes precedence over the image URL. The animation view is
            // shown and the image view hidden before the composition has loaded.
            if (lottieUrl != null && !lottieUrl.isEmpty()) {
                UiUtils.showView(binding.animationView);
                UiUtils.hideView(binding.imageView);

                // The composition loads asynchronously. When it arrives, the listener sets it,
                // repeats it indefinitely and starts playback.
                LottieCompositionFactory.fromUrl(getContext(), banner.getLottieImage()).addListener(composition -> {
                    binding.animationView.setComposition(composition);
                    binding.animationView.setRepeatCount(LottieDrawable.INFINITE);
                    binding.animationView.playAnimation();
                });
            } else {
                String imageUrl = banner.getImageURL();
                // Reached only when no Lottie URL is set. If the image URL is also null or empty,
                // neither view's visibility is changed.
                if (imageUrl != null && !imageUrl.isEmpty()) {
                    UiUtils.showView(binding.imageView);
                    UiUtils.hideView(binding.animationView);

                    Glide.with(binding.imageView.getContext())
                            .load(banner.getImageURL())
                            .into(binding.imageView);
                }

            }

            String trackLink1 = banner.getTrackLink1();
            if (trackLink1 != null && !trackLink1.isEmpty()) {
                String url = banner.getTrackLink1();
                // The link must also pass URLUtil.isValidUrl. Each valid link gets its own
                // coroutine in GlobalScope, so the request is not bound to this fragment's
                // lifecycle.
                if (url != null && url.length() > 0 && URLUtil.isValidUrl(url)) {
                    kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> new BannerImpressionTracker(url).track(cont));
                }
            }

            String trackLink2 = banner.getTrackLink2();
            if (trackLink2 != null && !trackLink2.isEmpty()) {
                String url = banner.getTrackLink2();
                // Uses the same check and launch as the first link. With both links valid, two
                // independent tracking requests go out each time the view is created.
                if (url != null && url.length() > 0 && URLUtil.isValidUrl(url)) {
                    kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> new BannerImpressionTracker(url).track(cont));
                }
            }
        }

        // Both views forward to BannerNavigator with the same banner, the view lifecycle owner and
        // the captured fragment manager, so a tap works whichever view is visible.
        binding.animationView.setOnClickListener(view -> {
            BannerNavigator.openBannerTarget(banner, getViewLifecycleOwner(), fragmentManager,this);
        });
        binding.imageView.setOnClickListener(view -> {
            BannerNavigator.openBannerTarget(banner,  getViewLifecycleOwner(), fragmentManager,this);
        });
        return binding.getRoot();
    }
}
