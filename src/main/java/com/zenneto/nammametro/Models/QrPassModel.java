/*
 * Holder for one QR pass entry: payload, id, unit fare, status, transaction id and use time. The
 * fields are public and also have plain accessors, so callers can use either route. The fare is a
 * boxed Double and stays null until set, while the status defaults to 0.
 */
package com.zenneto.nammametro.Models;

public class QrPassModel {

    public String qrPassData;
    public String qrPassId;
    /**
     * Null until set, so unboxing an unset fare throws NullPointerException.
     */
    public Double qrPassUnitFare;
    public int qrPassStatus;
    public String qrPassTransactionId;
    public String qrPassUsedOn;

    public String getQrPassData() {
        return qrPassData;
    }

    public String getQrPassId() {
        return qrPassId;
    }

    public int getQrPassStatus() {
        return qrPassStatus;
    }

    public String getQrPassTransactionId() {
        return qrPassTransactionId;
    }

    public Double getQrPassUnitFare() {
        return qrPassUnitFare;
    }

    public String getQrPassUsedOn() {
        return qrPassUsedOn;
    }

    public void setQrPassData(String qrPassData) {
        this.qrPassData = qrPassData;
    }

    public void setQrPassId(String qrPassId) {
        this.qrPassId = qrPassId;
    }

    public void setQrPassStatus(int qrPassStatus) {
        this.qrPassStatus = qrPassStatus;
    }

    public void setQrPassTransactionId(String qrPassTransactionId) {
        this.qrPassTransactionId = qrPassTransactionId;
    }

    public void setQrPassUnitFare(Double qrPassUnitFare) {
        this.qrPassUnitFare = qrPassUnitFare;
    }

    public void setQrPassUsedOn(String qrPassUsedOn) {
        this.qrPassUsedOn = qrPassUsedOn;
    }
}
