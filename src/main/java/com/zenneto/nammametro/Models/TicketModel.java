/*
 * Holds one ticket's state as plain mutable fields: station codes and names, fares, passenger
 * counts, payment, transaction, cancellation, refund and expiry details, and the QR payload. Each
 * getter returns its field as stored and each setter overwrites it with no checks, so any
 * validation or conversion happens in the code that fills the object. A new instance already
 * carries the current date as travel date, the configured minimum passenger count, "NA" in four
 * strings and an empty PassengerCountModel.
 */
package com.zenneto.nammametro.Models;

import com.zenneto.nammametro.Utils.AppConfig;
import com.zenneto.nammametro.Utils.AppUtils;

import java.util.Date;

public class TicketModel {

    /**
     * All eight int fields start at 0, so a status, type or count reads as 0 until its setter
     * runs; the class gives no meaning to any value.
     */
    private int cancelStatus, expiredTicketCount, passengerCount, passengerEnteredCount, passengerExitedCount, refundStatus, ticketType, transactionStatus;
    /**
     * These strings stay null until set, including the date-like ones, which are kept as text
     * rather than parsed, so callers must check for null before formatting, comparing or
     * displaying them.
     */
    private String cancelledOn, dateOfTravel, destCode, destName, expiredOn, qrData, refundApprovedOn, refundId, refundedOn, srcCode, srcName, transactionId, transactionOn, usedOn;
    /**
     * Fare and refund amounts are boxed Double and start as null; unboxing one into a double
     * before its setter has run throws NullPointerException.
     */
    private Double refundAmount, refundCharges, totalFare, unitFare;
    /**
     * Unlike the other strings these four start as the text "NA", so showing them unset prints NA
     * instead of null.
     */
    private String validFrom = "NA", validTill = "NA", paymentId = "NA", paymentMode = "NA";
    /**
     * Public as well as reachable through getQrSerialNumber and setQrSerialNumber, so it can be
     * changed directly without the setter.
     */
    public String qrSerialNumber;
    /**
     * Starts as a fresh instance, so getPassengerCountModel returns a non-null object unless
     * setPassengerCountModel is later given null.
     */
    private PassengerCountModel passengerCountModel = new PassengerCountModel();

    /**
     * Seeds the travel date with today's date formatted by AppUtils.formatDate and the passenger
     * count with AppConfig.passengerMinCount; every other field keeps its declared default.
     */
    public TicketModel() {
        dateOfTravel = AppUtils.formatDate(new Date(), 2);
        passengerCount = AppConfig.passengerMinCount;
    }

    public String getCancelledOn() {
        return cancelledOn;
    }

    public int getCancelStatus() {
        return cancelStatus;
    }

    public String getDateOfTravel() {
        return dateOfTravel;
    }

    public String getDestCode() {
        return destCode;
    }

    public String getDestName() {
        return destName;
    }

    public String getExpiredOn() {
        return expiredOn;
    }

    public int getExpiredTicketCount() {
        return expiredTicketCount;
    }

    public int getPassengerCount() {
        return passengerCount;
    }

    public PassengerCountModel getPassengerCountModel() {
        return passengerCountModel;
    }

    public int getPassengerEnteredCount() {
        return passengerEnteredCount;
    }

    public int getPassengerExitedCount() {
        return passengerExitedCount;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public String getQrData() {
        return qrData;
    }

    public String getQrSerialNumber() {
        return qrSerialNumber;
    }

    public Double getRefundAmount() {
        return refundAmount;
    }

    public String getRefundApprovedOn() {
        return refundApprovedOn;
    }

    public Double getRefundCharges() {
        return refundCharges;
    }

    public String getRefundId() {
        return refundId;
    }

    public int getRefundStatus() {
        return refundStatus;
    }

    public String getRefundedOn() {
        return refundedOn;
    }

    public String getSrcCode() {
        return srcCode;
    }

    public String getSrcName() {
        return srcName;
    }

    public int getTicketType() {
        return ticketType;
    }

    public Double getTotalFare() {
        return totalFare;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getTransactionOn() {
        return transactionOn;
    }

    public int getTransactionStatus() {
        return transactionStatus;
    }

    public Double getUnitFare() {
        return unitFare;
    }

    public String getUsedOn() {
        return usedOn;
    }

    public String getValidFrom() {
        return validFrom;
    }

    public String getValidTill() {
        return validTill;
    }

    public void setCancelledOn(String cancelledOn) {
        this.cancelledOn = cancelledOn;
    }

    public void setCancelStatus(int cancelStatus) {
        this.cancelStatus = cancelStatus;
    }

    public void setDateOfTravel(String dateOfTravel) {
        this.dateOfTravel = dateOfTravel;
    }

    public void setDestCode(String destCode) {
        this.destCode = destCode;
    }

    public void setDestName(String destName) {
        this.destName = destName;
    }

    public void setExpiredOn(String expiredOn) {
        this.expiredOn = expiredOn;
    }

    public void setExpiredTicketCount(int expiredTicketCount) {
        this.expiredTicketCount = expiredTicketCount;
    }

    /**
     * No range check: a count below AppConfig.passengerMinCount, zero or negative is stored as
     * given.
     */
    public void setPassengerCount(int passengerCount) {
        this.passengerCount = passengerCount;
    }

    /**
     * Replaces the whole counter object rather than copying into it; a null here makes
     * getPassengerCountModel return null.
     */
    public void setPassengerCountModel(PassengerCountModel passengerCountModel) {
        this.passengerCountModel = passengerCountModel;
    }

    public void setPassengerEnteredCount(int passengerEnteredCount) {
        this.passengerEnteredCount = passengerEnteredCount;
    }

    public void setPassengerExitedCount(int passengerExitedCount) {
        this.passengerExitedCount = passengerExitedCount;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public void setQrData(String qrData) {
        this.qrData = qrData;
    }

    public void setQrSerialNumber(String qrSerialNumber) {
        this.qrSerialNumber = qrSerialNumber;
    }

    /**
     * Accepts null, which puts the amount back into its unset state.
     */
    public void setRefundAmount(Double refundAmount) {
        this.refundAmount = refundAmount;
    }

    public void setRefundApprovedOn(String refundApprovedOn) {
        this.refundApprovedOn = refundApprovedOn;
    }

    public void setRefundCharges(Double refundCharges) {
        this.refundCharges = refundCharges;
    }

    public void setRefundId(String refundId) {
        this.refundId = refundId;
    }

    public void setRefundStatus(int refundStatus) {
        this.refundStatus = refundStatus;
    }

    public void setRefundedOn(String refundedOn) {
        this.refundedOn = refundedOn;
    }

    public void setSrcCode(String srcCode) {
        this.srcCode = srcCode;
    }

    public void setSrcName(String srcName) {
        this.srcName = srcName;
    }

    public void setTicketType(int ticketType) {
        this.ticketType = ticketType;
    }

    /**
     * Accepts null like the other Double setters, so a null total reaches any caller that later
     * unboxes it.
     */
    public void setTotalFare(Double totalFare) {
        this.totalFare = totalFare;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setTransactionOn(String transactionOn) {
        this.transactionOn = transactionOn;
    }

    public void setTransactionStatus(int transactionStatus) {
        this.transactionStatus = transactionStatus;
    }

    public void setUnitFare(Double unitFare) {
        this.unitFare = unitFare;
    }

    public void setUsedOn(String usedOn) {
        this.usedOn = usedOn;
    }

    /**
     * Passing null replaces the "NA" default with null; the same holds for setValidTill.
     */
    public void setValidFrom(String validFrom) {
        this.validFrom = validFrom;
    }

    public void setValidTill(String validTill) {
        this.validTill = validTill;
    }
}
