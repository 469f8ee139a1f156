/*
 * Station record that Gson can fill from JSON, or code can build through the seven-argument
 * constructor. Four fields carry explicit JSON key annotations. The field holding "stationID" is
 * named stationRouteId and exposed through getStationRouteId. routeColor and stationOrderNo have
 * no annotation, so Gson matches them by field name.
 */
package com.zenneto.nammametro.Models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StationsModel {

    @SerializedName("stationCode")
    private String  stationCode;

    @SerializedName("englishName")
    private String  englishName;

    @SerializedName("kannadaName")
    private String  kannadaName;

    /**
     * The JSON key "stationID" maps to this field, and the constructor parameter stationId fills
     * it as well.
     */
    @SerializedName("stationID")
    private int     stationRouteId;

    /**
     * Stored by reference through both the constructor and the setter, so later changes to the
     * caller's list show up here.
     */
    private List<String> routeColor;

    private int     stationOrderNo;

    @SerializedName("groupID")
    private int groupID;

    /**
     * Gson uses a no-arg constructor when one is present. Fields missing from the JSON then keep
     * null or 0.
     */
    public StationsModel() {}

    public StationsModel(String stationCode, String englishName, String kannadaName, int stationId, List<String> routeColor, int stationOrderNo, int groupID) {
        this.stationCode = stationCode;
        this.englishName = englishName;
        this.kannadaName = kannadaName;
        this.stationRouteId = stationId;
        this.routeColor = routeColor;
        this.stationOrderNo = stationOrderNo;
        this.groupID = groupID;
    }

    public String getEnglishName() {
        return englishName;
    }

    public int getGroupID() {
        return groupID;
    }

    public String getKannadaName() {
        return kannadaName;
    }

    public List<String> getRouteColor() {
        return routeColor;
    }

    public String getStationCode() {
        return stationCode;
    }

    public int getStationOrderNo() {
        return stationOrderNo;
    }

    public int getStationRouteId() {
        return stationRouteId;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }

    public void setGroupID(int groupID) {
        this.groupID = groupID;
    }

    public void setKannadaName(String kannadaName) {
        this.kannadaName = kannadaName;
    }

    public void setRouteColor(List<String> routeColor) {
        this.routeColor = routeColor;
    }

    public void setStationCode(String stationCode) {
        this.stationCode = stationCode;
    }

    public void setStationOrderNo(int stationOrderNo) {
        this.stationOrderNo = stationOrderNo;
    }

    public void setStationRouteId(int stationRouteId) {
        this.stationRouteId = stationRouteId;
    }
}
