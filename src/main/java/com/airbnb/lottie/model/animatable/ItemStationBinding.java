package com.airbnb.lottie.model.animatable;

/**
 * A view binding of the app that the shrinker merged under a library package name: the binding of
 * item_station. rootView is the ConstraintLayout root, stationRow the clickable row (the root again),
 * pcColor the PieChartView of route colours and tvStationName the station name TextView.
 */
public final class ItemStationBinding {
    public final Object rootView;
    public final Object stationRow;
    public final Object pcColor;
    public final Object tvStationName;

    public ItemStationBinding(Object rootView, Object stationRow, Object pcColor, Object tvStationName) {
        this.rootView = rootView;
        this.stationRow = stationRow;
        this.pcColor = pcColor;
        this.tvStationName = tvStationName;
    }
}
