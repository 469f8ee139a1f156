/*
 * Immutable-by-convention route record with an int id, a name and a colour string, all supplied at
 * construction. The setters still allow every field to be changed afterwards.
 */
package com.zenneto.nammametro.Models;

public class RouteModel {

    private int routeId;
    private String routeName;
    private String routeColor;

    public RouteModel(int routeId, String routeName, String routeColor) {
        this.routeId = routeId;
        this.routeName = routeName;
        this.routeColor = routeColor;
    }

    /**
     * The colour is returned exactly as stored; this class never parses or checks its format.
     */
    public String getRouteColor() {return routeColor;}

    public int getRouteId() {
        return routeId;
    }

    public String getRouteName() {
        return routeName;
    }

    public void setRouteColor(String routeColor) {this.routeColor = routeColor;}

    public void setRouteId(int routeId) {
        this.routeId = routeId;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }
}
