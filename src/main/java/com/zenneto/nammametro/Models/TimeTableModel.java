/*
 * Carries one station's timetable: first and last train, platform number and a list of upcoming
 * trains, all as strings stored and read without checks. It implements Serializable so instances
 * can be written out whole; the ArrayList of strings serialises along with the other fields.
 */
package com.zenneto.nammametro.Models;

import java.io.Serializable;
import java.util.ArrayList;

public class TimeTableModel implements Serializable {

    /**
     * Null until setNextAvailTrains runs; the setter stores the caller's list itself, so later
     * changes to that list show through the getter.
     */
    private ArrayList<String> nextAvailTrains;
    private String firstTrain;
    private String fromStation;
    private String lastTrain;
    private String platformNo;

    public String getFirstTrain() {
        return firstTrain;
    }

    public String getFromStation() {
        return fromStation;
    }

    public String getLastTrain() {
        return lastTrain;
    }

    public ArrayList<String> getNextAvailTrains() {
        return nextAvailTrains;
    }

    public String getPlatformNo() {
        return platformNo;
    }

    public void setFirstTrain(String firstTrain) {
        this.firstTrain = firstTrain;
    }

    public void setFromStation(String fromStation) {
        this.fromStation = fromStation;
    }

    public void setLastTrain(String lastTrain) {
        this.lastTrain = lastTrain;
    }

    public void setNextAvailTrains(ArrayList<String> nextAvailTrains) {
        this.nextAvailTrains = nextAvailTrains;
    }

    public void setPlatformNo(String platformNo) {
        this.platformNo = platformNo;
    }

}
