package com.bumptech.glide.load;

import com.bumptech.glide.load.engine.v;

public interface Transformation<T> extends Key {

    /**
     * Returns the transformed resource for the given width and height.
     */
    v transform(com.bumptech.glide.d context, v resource,
            int outWidth, int outHeight);
}
