package com.zenneto.nammametro.Utils;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.zenneto.nammametro.Activity.DispatchClickListener;
import com.zenneto.nammametro.R;
import com.github.chrisbanes.photoview.PhotoView;

/**
 * Full-screen dialog showing the bitmap in a PhotoView zoomable from 0.6 to 7.0.
 */
public final class ZoomImageDialogFragment extends DialogFragment {
    public Bitmap bitmap;

    public boolean allowScreenshots;

    /**
     * For the system, which recreates the dialog after a rotation or a restore: the bitmap is not
     * kept (it is too large for the saved state), so the recreated dialog shows none until tapped away.
     */
    public ZoomImageDialogFragment() {
    }

    public ZoomImageDialogFragment(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.allowScreenshots = false; // Set this to true if you want to allow screenshots
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.fragment_zoom_image); // Use fragment_zoom_image for the dialog layout

        // Disable screenshots if allowScreenshots is false
        Window window = dialog.getWindow();
        if (window != null) {
            if (!allowScreenshots) {
                // FLAG_SECURE also keeps the content out of screen recordings and off non-secure
                // displays.
                window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
            }
            // screenBrightness applies only to this window; the system brightness setting is not
            // changed.
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.screenBrightness = 0.7f; // Set custom brightness
            window.setAttributes(layoutParams);
        }

        PhotoView photoView = dialog.findViewById(R.id.photo_view);
        photoView.setImageBitmap(bitmap); // Set the bitmap to the PhotoView
        // InitialZoomListener sets a scale of 0.7, which PhotoView rejects unless it lies inside
        // this 0.6 to 7.0 range.
        photoView.setMinimumScale(0.6f);
        photoView.setMaximumScale(7.0f);

        // Apply the initial zoom once the layout is done
        photoView.getViewTreeObserver().addOnGlobalLayoutListener(new InitialZoomListener(photoView));

        // Handle taps on the image
        photoView.setOnClickListener(new DispatchClickListener(4, this));

        return dialog;
    }

}
