/*
 * Shows the QR codes of one ticket, one row per QR entry. Trip, payment and fare details come from
 * the shared TicketModel; status, validity and QR data come from each QrTicketModel. Each holder
 * runs its own java.util.Timer, which schedules WalletTimerTask at a fixed rate. Binding stores
 * the context and QR data on the holder, so the attach listener can start a new timer after the
 * row was detached and its timer cancelled. Holders are marked non-recyclable.
 */
package com.zenneto.nammametro.Adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.nammametro.Models.QrTicketModel;
import com.zenneto.nammametro.Models.TicketModel;
import com.zenneto.nammametro.R;
import com.zenneto.nammametro.Utils.AppConfig;
import com.zenneto.nammametro.Utils.AppUtils;
import com.zenneto.nammametro.logs.ErrorLogger;

import java.util.ArrayList;
import java.util.Timer;

public class QrTicketsAdapter extends RecyclerView.Adapter<QrTicketsAdapter.QrTicketViewHolder> {

    public final ArrayList<QrTicketModel> tickets;
    public final Context context;
    /**
     * The single ticket whose route, ids, fare and valid-till time fill every row; only the
     * QR-specific fields change with position.
     */
    public final TicketModel ticket;

    public static class QrTicketViewHolder extends RecyclerView.ViewHolder {
        public final TextView fromStation, toStation;
        public final TextView transactionIdView, paymentIdView, transactionOnView;
        public final TextView fareView, validityView, statusView;
        public final ImageView qrCodeView, circleStartView, circleEndView;
        /**
         * Each holder owns one Timer, created with the holder, cancelled when the row leaves the
         * window (also when the screen closes) and replaced when it returns.
         */
        public Timer refreshTimer = new Timer();
        /**
         * refreshContext and refreshData hold the last bind's context and QR string. They are read
         * only when the attach listener creates a replacement timer, and are null until the first
         * bind.
         */
        private Context refreshContext;
        private String refreshData;

        public QrTicketViewHolder(View itemView) {
            super(itemView);
            fromStation = itemView.findViewById(R.id.tv_from);
            toStation = itemView.findViewById(R.id.tv_to);
            transactionIdView = itemView.findViewById(R.id.tv_transaction_id_value);
            paymentIdView = itemView.findViewById(R.id.tv_payment_id_value);
            transactionOnView = itemView.findViewById(R.id.tv_transaction_on_value);
            fareView = itemView.findViewById(R.id.tv_fare_total_amount);
            validityView = itemView.findViewById(R.id.tv_validity);
            statusView = itemView.findViewById(R.id.tv_status);
            circleStartView = itemView.findViewById(R.id.iv_circle_start);
            circleEndView = itemView.findViewById(R.id.iv_circle_end);
            qrCodeView = itemView.findViewById(R.id.iv_qr_code);
            // This listener works with onBindViewHolder. Detach cancels the timer and sets it to
            // null, which stops further WalletTimerTask runs. A later attach sees null and
            // schedules a new timer with the saved data.
            itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (refreshTimer == null) {
                        refreshTimer = new Timer();
                        try {
                            // A delay of 0 runs the first refresh at once. The period is in
                            // milliseconds and is built as a long through 1L so the multiplication
                            // cannot overflow int; for example, 30 seconds gives 30000.
                            refreshTimer.scheduleAtFixedRate(new WalletTimerTask(QrTicketViewHolder.this, refreshContext, refreshData), 0, 1L * AppConfig.qrUpdateSeconds * 1000);
                        } catch (Exception ex) {
                            ErrorLogger.logException();
                        }
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    if (refreshTimer != null) {
                        refreshTimer.cancel();
                        refreshTimer = null;
                    }
                }
            });
        }
    }

    public QrTicketsAdapter(TicketModel ticket, ArrayList<QrTicketModel> tickets, Context context) {
        this.tickets = tickets;
        this.context = context;
        this.ticket = ticket;
    }

    @Override
    public QrTicketViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_qr_ticket, parent, false);
        return new QrTicketViewHolder(itemView);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(QrTicketViewHolder holder, int position) {
        final Context context = this.context;
        final TicketModel passModel = this.ticket;

        // A non-recyclable holder is not put back into the pool for other positions, so its timer
        // stays with this row's QR data.
        holder.setIsRecyclable(false);

        QrTicketModel ticket = tickets.get(position);

        try {
            String qrData = ticket.getQrTicketData();
            // The data is stored before scheduling, so a later reattach schedules again with the
            // same QR string.
            holder.refreshContext = context;
            holder.refreshData = qrData;

            // java.util.Timer throws IllegalStateException when a task is scheduled on a cancelled
            // timer. Such failures are logged here, and the remaining fields are still bound.
            try {
                //Update qr with new data every defined seconds.
                holder.refreshTimer.scheduleAtFixedRate(new WalletTimerTask(holder, context, qrData), 0, 1L * AppConfig.qrUpdateSeconds * 1000);
            } catch (Exception ex) {
                ErrorLogger.logException();
            }

            holder.fromStation.setText(AppUtils.getStationNameByCode(passModel.getSrcName()));
            holder.toStation.setText(AppUtils.getStationNameByCode(passModel.getDestName()));
            holder.transactionIdView.setText(passModel.getTransactionId());
            holder.paymentIdView.setText(passModel.getPaymentId());
            holder.transactionOnView.setText(AppUtils.formatDateWithLocale(passModel.getTransactionOn(), "dd-MM-yyyy HH:mm:ss", "yyyyMMddHHmmss"));
            holder.fareView.setText("\u20b9 " + passModel.getTotalFare());
            // Status 7 switches the validity line to this QR entry's used-on time, converted from
            // yyyyMMddHHmmss to dd-MM-yyyy HH:mm. Any other status shows the ticket's valid-till
            // time with seconds.
            if (ticket.getQrTicketStatus() == 7) { //used.
                holder.validityView.setText(context.getString(R.string.ticket_used_on, AppUtils.formatDateWithLocale(ticket.getQrTicketUsedOn(), "dd-MM-yyyy HH:mm", "yyyyMMddHHmmss")));
            } else {
                holder.validityView.setText(context.getString(R.string.ticket_valid_till, AppUtils.formatDateWithLocale(passModel.getValidTill(), "dd-MM-yyyy HH:mm:ss", "yyyyMMddHHmmss")));
            }

            // statusView is shown only for status 6. It is set both ways so it always matches the
            // bound status.
            if (ticket.getQrTicketStatus() == 6) {
                holder.statusView.setVisibility(View.VISIBLE);
            } else {
                holder.statusView.setVisibility(View.GONE);
            }

            Drawable circleFilledBlue;
            Drawable circleOutline;

            circleFilledBlue = ContextCompat.getDrawable(context, R.drawable.active_dot);
            circleOutline = ContextCompat.getDrawable(context, R.drawable.ic_outline_circle);

            // Status 4 outlines both circles, 6 fills only the start circle and 7 fills both; any
            // other status leaves the images as they were.
            switch (ticket.getQrTicketStatus()) {
                case 4:
                    holder.circleStartView.setImageDrawable(circleOutline);
                    holder.circleEndView.setImageDrawable(circleOutline);
                    break;
                case 6:
                    holder.circleStartView.setImageDrawable(circleFilledBlue);
                    holder.circleEndView.setImageDrawable(circleOutline);
                    break;
                case 7: //used
                    holder.circleStartView.setImageDrawable(circleFilledBlue);
                    holder.circleEndView.setImageDrawable(circleFilledBlue);
                    break;
            }
        } catch (Exception ex) {
            // Any failure while binding is logged and leaves the row partly filled instead of
            // ending the bind with an exception.
            ErrorLogger.logException();
        }
    }

    @Override
    public void onViewAttachedToWindow(QrTicketViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(QrTicketViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public int getItemCount() {
        return tickets.size();
    }

    @Override
    public int getItemViewType(int position) {
        return tickets.size();
    }
}
