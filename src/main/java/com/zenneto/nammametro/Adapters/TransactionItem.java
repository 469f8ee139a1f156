package com.zenneto.nammametro.Adapters;

/**
 * One row of the wallet statement (308): date and time of the transaction, the product text, the
 * amount, the transaction id, its type (Credit/Debit) and its status.
 */
public final class TransactionItem {
    public final String date;
    public final String time;
    public final String description;
    public final String amount;
    public final String transactionId;
    public final String transactionType;
    public final String status;
    // A copy of description, which the statement list shows.
    public final String listDescription;

    public TransactionItem(String date, String time, String description, String amount,
                           String transactionId, String transactionType, String status) {
        this.date = date;
        this.time = time;
        this.description = description;
        this.amount = amount;
        this.transactionId = transactionId;
        this.transactionType = transactionType;
        this.status = status;
        this.listDescription = description;
    }
}
