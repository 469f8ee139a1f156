/*
 * Renders wallet statement rows from TransactionItem values. Each text falls back to a default
 * when its field is null, and status and amount are coloured by their values. A run of consecutive
 * items with the same date shares one date header, shown on the first item only. Formatters are
 * built on each bind and use the device's default locale.
 */
package com.zenneto.nammametro.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.nammametro.ActivityTaWallet.TAWalletStatements;
import com.zenneto.nammametro.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class TransactionHistoryAdapter extends RecyclerView.Adapter {
    /**
     * Headers group only consecutive items, so items of one date separated by another date each
     * start a new header; getItemCount needs this list to be non-null.
     */
    public List<TransactionItem> transactions;
    public Context context;

    @Override
    public final int getItemCount() {
        return this.transactions.size();
    }

    public TransactionHistoryAdapter(TAWalletStatements tAWalletStatements, ArrayList arrayList) {
        this.transactions = arrayList;
        this.context = tAWalletStatements;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        TransactionViewHolder transactionViewHolder = (TransactionViewHolder) viewHolder;
        TransactionItem transactionItem = this.transactions.get(i);
        String date = transactionItem.date;
        // The date header is only shown for the first item of each day
        if (i != 0 && this.transactions.get(i - 1).date.equals(date)) {
            // GONE rather than INVISIBLE, so a hidden header also takes no space in the row.
            transactionViewHolder.dateView.setVisibility(View.GONE);
        } else {
            // For example, dates A, A, B show headers on rows 0 and 2 only; row 0 always shows its
            // header.
            transactionViewHolder.dateView.setVisibility(View.VISIBLE);
            transactionViewHolder.dateView.setText(date == null ? "N/A" : date);
        }
        // The stored time is read as 24-hour HH:mm:ss and shown as 12-hour hh:mm a; e.g. 14:05:00
        // becomes 02:05 PM in an English locale.
        DateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        DateFormat simpleDateFormat2 = new SimpleDateFormat("hh:mm a", Locale.getDefault());
        String time = transactionItem.time;
        if (time == null) {
            time = "N/A";
        }
        // A null time becomes N/A and is not parsed; an unparseable time shows Invalid Time
        // instead of failing the bind.
        if (!time.equals("N/A")) {
            try {
                time = simpleDateFormat2.format(simpleDateFormat.parse(time));
                transactionViewHolder.timeView.setText(time);
            } catch (ParseException e) {
                e.printStackTrace();
                transactionViewHolder.timeView.setText("Invalid Time");
            }
        } else {
            transactionViewHolder.timeView.setText("N/A");
        }
        TextView textView = transactionViewHolder.typeView;
        String description = transactionItem.listDescription;
        textView.setText(description == null ? "N/A" : description);
        TextView textView2 = transactionViewHolder.amountView;
        String amount = transactionItem.amount;
        // The amount must parse as a double, or parseDouble throws; e.g. 12.5 shows as 12.50, but
        // this text is replaced below by the signed amount.
        textView2.setText(amount != null ? String.format("%.2f", Double.valueOf(Double.parseDouble(amount))) : "0.00");
        TextView transactionIdView = transactionViewHolder.transactionIdView;
        String transactionId = transactionItem.transactionId;
        transactionIdView.setText(transactionId == null ? "N/A" : transactionId);
        String transactionType = transactionItem.transactionType;
        transactionViewHolder.transactionTypeView.setText(transactionType == null ? "N/A" : transactionType);
        TextView textView3 = transactionViewHolder.statusView;
        String status = transactionItem.status;
        textView3.setText(status == null ? "Unknown" : status);
        // Only Success or Reversed, in any letter case, turn the status green; any other value,
        // including null, uses colorMehroon.
        if (!"Success".equalsIgnoreCase(transactionItem.status) && !"Reversed".equalsIgnoreCase(transactionItem.status)) {
            transactionViewHolder.statusView.setTextColor(ContextCompat.getColor(this.context, R.color.colorMehroon));
        } else {
            transactionViewHolder.statusView.setTextColor(ContextCompat.getColor(this.context, R.color.colorLightGreen));
        }
        String direction = transactionItem.transactionType;
        // Credit, in any letter case, shows the amount in green with a plus sign; every other
        // type, including null, gets colorMehroon and a minus sign. The raw amount string is used
        // here, and a null listDescription shows N/A instead.
        if (direction != null && direction.equalsIgnoreCase("Credit")) {
            transactionViewHolder.amountView.setTextColor(ContextCompat.getColor(this.context, R.color.colorLightGreen));
            transactionViewHolder.amountView.setText(transactionItem.listDescription != null ? "+\u20b9 " + transactionItem.amount : "N/A");
        } else {
            transactionViewHolder.amountView.setTextColor(ContextCompat.getColor(this.context, R.color.colorMehroon));
            transactionViewHolder.amountView.setText(transactionItem.listDescription != null ? "-\u20b9 " + transactionItem.amount : "N/A");
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new TransactionViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.transaction_item, viewGroup, false));
    }

    public static final class TransactionViewHolder extends RecyclerView.ViewHolder {
        public TextView dateView;
        public TextView timeView;
        public TextView typeView;
        public TextView amountView;
        public TextView transactionIdView;
        public TextView transactionTypeView;
        public TextView statusView;

        public TransactionViewHolder(View view) {
            super(view);
            this.dateView = view.findViewById(R.id.dateText);
            this.timeView = view.findViewById(R.id.timeText);
            this.typeView = view.findViewById(R.id.typeText);
            this.amountView = view.findViewById(R.id.amountText);
            this.transactionIdView = view.findViewById(R.id.transactionIdText);
            // The transaction type is shown in the view whose id is balanceText.
            this.transactionTypeView = view.findViewById(R.id.balanceText);
            this.statusView = view.findViewById(R.id.statusText);
        }
    }
}
