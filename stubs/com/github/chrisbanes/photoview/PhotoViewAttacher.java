// Stand-in for PhotoView's PhotoViewAttacher (com.github.chrisbanes.photoview), not served: keeps
// the scale limits and applies a scale about a focal point through the view's image matrix.
package com.github.chrisbanes.photoview;

import android.graphics.Matrix;
import android.widget.ImageView;

public class PhotoViewAttacher {
    private final ImageView imageView;
    private final Matrix matrix = new Matrix();
    private float minScale = 1.0f;
    private float maxScale = 3.0f;
    private float scale = 1.0f;

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
    }

    public void setMinimumScale(float minimumScale) {
        minScale = minimumScale;
    }

    public void setMaximumScale(float maximumScale) {
        maxScale = maximumScale;
    }

    public float getScale() {
        return scale;
    }

    /** Scales to the given factor about (focalX, focalY); a factor outside the limits is refused. */
    public void setScale(float scale, float focalX, float focalY, boolean animate) {
        if (scale < minScale || scale > maxScale) {
            throw new IllegalArgumentException("Scale must be within the range of minScale and maxScale");
        }
        this.scale = scale;
        matrix.reset();
        matrix.postScale(scale, scale, focalX, focalY);
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        imageView.setImageMatrix(matrix);
    }
}
