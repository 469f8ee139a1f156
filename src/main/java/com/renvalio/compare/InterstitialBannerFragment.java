/*
 * Shows a banner as a centred, non-cancelable dialog that is 80% of the screen width. The banner
 * comes from the "Banner" argument. onCreateView loads it as a Glide image or a looping Lottie
 * animation, sends an impression event, and routes taps on the icon, image or animation to
 * handleBannerClick. A click saves a click event, opens the banner target and schedules dismissal
 * four seconds later; onDestroy cancels that dismissal if the fragment goes first. It must be
 * shown as a child of another fragment, because its view model lookup needs a parent fragment.
 */
package com.renvalio.compare;

import android.app.Dialog;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieDrawable;
import com.bumptech.glide.Glide;
import com.renvalio.compare.databinding.LoadingImageBinding;
import com.renvalio.compare.network.model.analytics.CHEGEvents;
import com.renvalio.compare.network.model.banner.CHEGBanner;
import com.renvalio.compare.utils.UiUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class InterstitialBannerFragment extends DialogFragment {
    public static final int DEFAULT = 0;
    /**
     * Set in onCreate under the capitalised "Banner" key. The view, analytics and click code all
     * dereference it, so the arguments must contain it.
     */
    public CHEGBanner banner;
    public androidx.fragment.app.FragmentManager fragmentManager;
    public LoadingImageBinding binding;
    /**
     * Bound to the main looper so the delayed dismissal runs on the UI thread.
     */
    private final Handler dismissHandler = new Handler(Looper.getMainLooper());
    /**
     * A single instance, so the same Runnable that is posted can later be removed.
     * dismissAllowingStateLoss does not throw if state was already saved when the delay ends.
     */
    private final Runnable dismissRunnable = this::dismissAllowingStateLoss;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(
                DialogFragment.STYLE_NO_TITLE, StyleResourceIds.tcDialog
        );
        Bundle args = getArguments();
        if (args != null) {
            banner = (CHEGBanner) args.getParcelable("Banner");
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(getLayoutInflater(), LayoutIds.fragment_cheg_home_pop_up, container, false, null);
        // requireParentFragment throws IllegalStateException without a parent. Scoping the view
        // model to that parent returns the same CHEGHomeViewModel instance the parent uses.
        Fragment parentFragment = requireParentFragment();
        CHEGHomeViewModel homeViewModel = new ViewModelProvider(parentFragment).get(CHEGHomeViewModel.class);
        androidx.fragment.app.FragmentActivity activity = getActivity();
        fragmentManager = activity != null ? activity.getSupportFragmentManager() : null;
        // The branch depends on whether the image URL looks like an image; in every other case the
        // Lottie URL is loaded.
        if (UiUtils.isImageUrl(banner.getImageURL())){
            UiUtils.showView(binding.avatarImage);
            UiUtils.hideView(binding.animationView);
            Glide.with(binding.avatarImage.getContext())
                    .load(banner.getImageURL())
                    .into(binding.avatarImage);
        } else {
            UiUtils.showView(binding.animationView);
            UiUtils.hideView(binding.avatarImage);
            LottieCompositionFactory.fromUrl(getContext(), banner.getLottieImage()).addListener( composition -> {
                binding.animationView.setComposition(composition);
                binding.animationView.setRepeatCount(LottieDrawable.INFINITE);
                binding.animationView.playAnimation();
            });
        }
        binding.iconImage.setOnClickListener(view -> {
            handleBannerClick();
        });
        binding.avatarImage.setOnClickListener(view -> {
            handleBannerClick();
        });
        binding.animationView.setOnClickListener(view -> {
            handleBannerClick();
        });
        String date;
        try {
            // Local time with milliseconds and no zone offset. A formatting failure is logged and
            // leaves an empty date rather than stopping the view.
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
            format.setLenient(true);
            date = format.format(new Date());
        } catch (Exception e) {
            Log.e("Exception", String.valueOf(e));
            date = "";
        }
        // Sent each time the view is created, so recreating the view records another impression.
        AnalyticsTracker.sendEvent(this, new CHEGEvents("" + banner.getId(), "Interstitial banner", date, EventName.EVENT_NAME_IMP.getType(), "Interstitial banner"));
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = getDialog().getWindow();
            Point size = new Point();
            WindowManager windowManager;
            Display display;
            if (window != null && (windowManager = window.getWindowManager()) != null) {
                display = windowManager.getDefaultDisplay();
            } else {
                display = null;
            }
            if (display != null) {
                // If no display is reachable, size stays 0 by 0.
                display.getSize(size);
            }
            if (window != null) {
                window.setGravity(Gravity.CENTER);
            }
            Window window1 = dialog.getWindow();
            if (window1 != null) {
                // Width is 80% of the display width, for example 864 pixels on a 1080-pixel
                // display. Height follows the content.
                window1.setLayout((int) (size.x * 0.8), WindowManager.LayoutParams.WRAP_CONTENT);
            }
            // Back presses and outside touches do not close it. Within this class, only the
            // delayed dismissal after a click does.
            dialog.setCancelable(false);
        }

    }

    /**
     * Builds the same event fields as the impression except the event type, and records the click
     * through AnalyticsTracker.saveEvent rather than sendEvent.
     */
    public void handleBannerClick() {
        String bannerId = String.valueOf(banner.getId());
        String date;
        try {
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
            format.setLenient(true);
            date = format.format(new Date());
        } catch (Exception e) {
            Log.e("Exception", String.valueOf(e));
            date = "";
        }
        CHEGEvents event = new CHEGEvents(
                bannerId,
                "Interstitial banner",
                date,
                EventName.EVENT_NAME_CLICK.getType(),
                "Interstitial banner"
        );
        AnalyticsTracker.saveEvent(event);
        // Navigation comes first and the dialog stays up for another 4000 ms. Each further tap
        // navigates again and posts another dismissal.
        BannerNavigator.openBannerTarget(banner, getViewLifecycleOwner(), fragmentManager,this);
        dismissHandler.postDelayed(dismissRunnable, 4000L);
    }

    @Override
    public void onDestroy() {
        // Drops a pending dismissal so it cannot run after the fragment is destroyed.
        dismissHandler.removeCallbacks(dismissRunnable);
        super.onDestroy();
    }
}
