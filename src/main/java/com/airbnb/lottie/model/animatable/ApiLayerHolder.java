package com.airbnb.lottie.model.animatable;

/**
 * Holder merged by the shrinker: the payment SDK keeps its API layer in apiLayer.
 */
public final class ApiLayerHolder {
    public final Object first;
    public final Object apiLayer;

    public ApiLayerHolder(Object first, Object apiLayer) {
        this.first = first;
        this.apiLayer = apiLayer;
    }
}
