package com.zenneto.nammametro.Utils;

import android.view.ViewTreeObserver;

import com.github.chrisbanes.photoview.PhotoView;
import com.github.chrisbanes.photoview.PhotoViewAttacher;

public final class InitialZoomListener implements ViewTreeObserver.OnGlobalLayoutListener {
        public final PhotoView photoView;

        public InitialZoomListener(PhotoView photoView) {
            this.photoView = photoView;
        }

        /**
         * This listener removes itself on the first layout pass and sets the zoom to 0.7 about
         * the view centre; 0.7 must stay within the dialog's 0.6 to 7.0 range.
         */
        @Override
        public void onGlobalLayout() {
            photoView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            // Apply the initial zoom around the centre of the view
            PhotoViewAttacher photoViewAttacher = photoView.getAttacher();
            float scaleFactor = 0.7f;
            photoViewAttacher.setScale(scaleFactor, photoView.getRight() / 2, photoView.getBottom() / 2, true);
        }
}
