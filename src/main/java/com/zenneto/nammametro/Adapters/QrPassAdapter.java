/*
 * Shows each QrPassModel of one pass ticket as a row holding the ticket's shared details and a QR
 * image that refreshes on a timer. Binding stores the QR data on the holder and schedules a
 * QrRefreshTask on the holder's Timer. The holder's attach listener cancels that timer when the
 * row leaves the window and, when it returns, starts a new one from the stored data. Holders are
 * not recycled, so each row keeps its own timer and data.
 */
package com.zenneto.nammametro.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.nammametro.Models.PassTicketModel;
import com.zenneto.nammametro.Models.QrPassModel;
import com.zenneto.nammametro.R;
import com.zenneto.nammametro.Utils.AppConfig;
import com.zenneto.nammametro.Utils.AppUtils;
import com.zenneto.nammametro.logs.ErrorLogger;

import java.util.ArrayList;
import java.util.Timer;

public final class QrPassAdapter extends RecyclerView.Adapter {
    /**
     * One entry per row; getItemCount returns its size, so it must not be null.
     */
    public final ArrayList<QrPassModel> passes;
    public final Context context;
    /**
     * The parent pass whose route, payment and validity details appear on every row.
     */
    public final PassTicketModel pass;

    @Override
    public final int getItemCount() {
        return this.passes.size();
    }

    public QrPassAdapter(ArrayList<QrPassModel> arrayList, Context context, PassTicketModel passTicketModel) {
        this.passes = arrayList;
        this.context = context;
        this.pass = passTicketModel;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        QrPassViewHolder vh = (QrPassViewHolder) viewHolder;
        // A holder that is not recyclable is never reused for another position, so a running timer
        // cannot draw another pass's QR into this row.
        vh.setIsRecyclable(false);
        Context context = this.context;
        PassTicketModel passTicketModel = this.pass;
        QrPassModel qrPassModel = this.passes.get(i);
        try {
            String qrPassData = qrPassModel.getQrPassData();
            // Saved so that the attach listener can reschedule the refresh with the same data
            // after a detach.
            vh.refreshContext = context;
            vh.refreshData = qrPassData;
            try {
                // The first refresh runs at once (delay 0) and then every qrPassUpdateSeconds;
                // e.g. 30 seconds gives a period of 30000 ms. A null timer or a scheduling failure
                // is logged, and the rest of the row is still bound.
                vh.expiryTimer.scheduleAtFixedRate(new QrRefreshTask(vh, context, qrPassData), 0L, AppConfig.qrPassUpdateSeconds * 1000L);
            } catch (Exception unused) {
                ErrorLogger.logException();
            }
            vh.fromText.setText(AppUtils.getProductDisplayName(passTicketModel.getProductId()));
            vh.toText.setText(AppUtils.getStationNameByCode(passTicketModel.getDestName()));
            vh.transactionIdText.setText(passTicketModel.getTransactionId());
            vh.paymentIdText.setText(passTicketModel.getPaymentId());
            vh.transactionOnText.setText(AppUtils.formatDateWithLocale(passTicketModel.getTransactionOn(), "dd-MM-yyyy HH:mm:ss", "yyyyMMddHHmmss"));
            vh.fareText.setText("\u20b9 " + passTicketModel.getTotalFare());
            // Status 7 replaces the validity line with the time this QR was used; every other
            // status shows the pass's valid-till time. Only status 6 makes statusText visible.
            if (qrPassModel.getQrPassStatus() == 7) {
                vh.validityText.setText(context.getString(R.string.ticket_used_on,
                        AppUtils.formatDateWithLocale(qrPassModel.getQrPassUsedOn(), "dd-MM-yyyy HH:mm", "yyyyMMddHHmmss")));
            } else {
                vh.validityText.setText(context.getString(R.string.ticket_valid_till,
                        AppUtils.formatDateWithLocale(passTicketModel.getValidTill(), "dd-MM-yyyy HH:mm:ss", "yyyyMMddHHmmss")));
            }
            if (qrPassModel.getQrPassStatus() == 6) {
                vh.statusText.setVisibility(View.VISIBLE);
            } else {
                vh.statusText.setVisibility(View.GONE);
            }
        } catch (Exception unused2) {
            // Any failure during binding is only logged, which can leave the row partly filled.
            ErrorLogger.logException();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new QrPassViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_qr_pass, viewGroup, false));
    }

    public static final class QrPassViewHolder extends RecyclerView.ViewHolder {
        /**
         * Each holder owns its own Timer thread, cancelled when the row leaves the window and
         * created again when it returns.
         */
        public Timer expiryTimer = new Timer();
        private Context refreshContext;
        private String refreshData;
        public final TextView fromText;
        public final TextView toText;
        public final TextView transactionIdText;
        public final TextView paymentIdText;
        public final TextView transactionOnText;
        public final TextView fareText;
        public final TextView validityText;
        public final TextView statusText;
        public final ImageView qrCodeView;

        public QrPassViewHolder(View view) {
            super(view);
            this.fromText = view.findViewById(R.id.tv_from);
            this.toText = view.findViewById(R.id.tv_to);
            this.transactionIdText = view.findViewById(R.id.tv_transaction_id_value);
            this.paymentIdText = view.findViewById(R.id.tv_payment_id_value);
            this.transactionOnText = view.findViewById(R.id.tv_transaction_on_value);
            this.fareText = view.findViewById(R.id.tv_fare_total_amount);
            this.validityText = view.findViewById(R.id.tv_validity);
            this.statusText = view.findViewById(R.id.tv_status);
            ImageView imageView = view.findViewById(R.id.iv_circle_start);
            ImageView imageView2 = view.findViewById(R.id.iv_circle_end);
            this.qrCodeView = view.findViewById(R.id.iv_qr_code);
            // The timer created at construction carries the schedule set at bind time, so the
            // first attach finds it non-null and adds nothing. A new timer is started only after a
            // detach has set it to null.
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (expiryTimer == null) {
                        expiryTimer = new Timer();
                        try {
                            expiryTimer.scheduleAtFixedRate(new QrRefreshTask(QrPassViewHolder.this, refreshContext, refreshData), 0L, AppConfig.qrPassUpdateSeconds * 1000L);
                        } catch (Exception unused) {
                            ErrorLogger.logException();
                        }
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    if (expiryTimer != null) {
                        // A cancelled Timer cannot accept new tasks, so it is dropped here and
                        // replaced on the next attach.
                        expiryTimer.cancel();
                        expiryTimer = null;
                    }
                }
            });
        }
    }
}
