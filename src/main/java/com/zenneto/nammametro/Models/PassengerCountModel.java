/*
 * Four separate counters for a passenger group: total, unused, entered at gate, and exited at
 * gate. All start at 0. The setters accept any int, including negatives, and never keep the
 * counters consistent with one another.
 */
package com.zenneto.nammametro.Models;

public class PassengerCountModel {

    private int passengerCount;
    private int unusedCount;
    private int usedInEntryGateCount;
    private int usedInExitGateCount;

    /**
     * The explicit zeroing matches Java's defaults. unusedCount is not listed here but is 0 as
     * well.
     */
    public PassengerCountModel() {
        this.passengerCount = 0;
        this.usedInEntryGateCount = 0;
        this.usedInExitGateCount = 0;
    }

    public int getPassengerCount() {
        return passengerCount;
    }

    public int getUnusedCount() {
        return unusedCount;
    }

    public int getUsedInEntryGateCount() {
        return usedInEntryGateCount;
    }

    public int getUsedInExitGateCount() {
        return usedInExitGateCount;
    }

    public void setPassengerCount(int passengerCount) {
        this.passengerCount = passengerCount;
    }

    public void setUnusedCount(int unusedCount) {
        this.unusedCount = unusedCount;
    }

    public void setUsedInEntryGateCount(int usedInEntryGateCount) {
        this.usedInEntryGateCount = usedInEntryGateCount;
    }

    public void setUsedInExitGateCount(int usedInExitGateCount) {
        this.usedInExitGateCount = usedInExitGateCount;
    }
}
