/*
 * Holder for one QR ticket entry: payload, id, unit fare, status, transaction id and use time. The
 * fields are public and also exposed through accessors that only read and write them. Unset
 * strings and the boxed fare stay null, and the status defaults to 0.
 */
package com.zenneto.nammametro.Models;

public class QrTicketModel {

    public String qrTicketData;
    public String qrTicketId;
    /**
     * Boxed, so it is null until set, and unboxing it then throws NullPointerException.
     */
    public Double qrTicketUnitFare;
    public int qrTicketStatus;
    public String qrTicketTransactionId;
    public String qrTicketUsedOn;

    public String getQrTicketData() {
        return qrTicketData;
    }

    public String getQrTicketId() {
        return qrTicketId;
    }

    public int getQrTicketStatus() {
        return qrTicketStatus;
    }

    public String getQrTicketTransactionId() {
        return qrTicketTransactionId;
    }

    public Double getQrTicketUnitFare() {
        return qrTicketUnitFare;
    }

    public String getQrTicketUsedOn() {
        return qrTicketUsedOn;
    }

    public void setQrTicketData(String qrTicketData) {
        this.qrTicketData = qrTicketData;
    }

    public void setQrTicketId(String qrTicketId) {
        this.qrTicketId = qrTicketId;
    }

    public void setQrTicketStatus(int qrTicketStatus) {
        this.qrTicketStatus = qrTicketStatus;
    }

    public void setQrTicketTransactionId(String qrTicketTransactionId) {
        this.qrTicketTransactionId = qrTicketTransactionId;
    }

    public void setQrTicketUnitFare(Double qrTicketUnitFare) {
        this.qrTicketUnitFare = qrTicketUnitFare;
    }

    public void setQrTicketUsedOn(String qrTicketUsedOn) {
        this.qrTicketUsedOn = qrTicketUsedOn;
    }
}
