/*
 * Shows recharge history rows, sorted once at construction with TopupDateComparator. It also acts
 * as the ItemSelectionListener handed to its own ServerApi. Each row shows card number,
 * transaction id, request time and amount. Status 2 rows show a check-status button; rows with
 * status other than 2 or 3 show the order id. onItemSelected2(7) starts a RechargeStatusTask on a
 * new thread for pendingRequestId. That task reads and writes this adapter's public fields, so
 * paymentId, response and rechargeStatus are shared between the UI thread and the worker.
 */
package com.zenneto.nammametro.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.nammametro.Database.DatabaseHelper;
import com.zenneto.nammametro.Models.Topup;
import com.zenneto.nammametro.Networks.ServerApi;
import com.zenneto.nammametro.R;
import com.zenneto.nammametro.Utils.AppUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONObject;

public final class TopupAdapter extends RecyclerView.Adapter implements com.zenneto.nammametro.Interfaces.ItemSelectionListener {
    public Context context;
    /**
     * Written by RechargeStatusTask; it holds "0" when the server reply carries no pymtID.
     */
    public String paymentId;
    /**
     * Day-month-year with 24-hour time, used in onBindViewHolder to format getRechargeReqOn.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
    public JSONObject response;
    /**
     * Set by RechargeStatusTask from the reply: 1 shows the success dialog, 2 the pending notice,
     * any other value the failure dialog.
     */
    public int rechargeStatus;
    public ServerApi networkClient;
    public ArrayList<Topup> topups;
    public DatabaseHelper database;
    /**
     * Starts null; onItemSelected2 does nothing until it holds a request id.
     */
    public String pendingRequestId;

    public TopupAdapter(FragmentActivity context, DatabaseHelper db, ArrayList<Topup> tuMetroMsg) {
        this.context = context;
        this.topups = tuMetroMsg;
        this.database = db;
        // ServerApi is given this adapter as its listener, which is how onItemSelected2 can be
        // reached from network code.
        this.networkClient = new ServerApi(this);
        this.pendingRequestId = null;
        // Collections.sort reorders the caller's list in place, so the caller sees the sorted
        // order too.
        Collections.sort(this.topups, new TopupDateComparator());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        AppUtils.applyLocale(context);
        LayoutInflater LI = LayoutInflater.from(viewGroup.getContext());
        View v = LI.inflate(R.layout.adapter_topup_list,
                viewGroup, false);
        return new TopupViewHolder(v);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int case_type) {
        ((TopupViewHolder) holder).cardNoText.setText((CharSequence) topups.get(case_type).getCardNo());
        ((TopupViewHolder) holder).transIdText.setText((CharSequence) topups.get(case_type).getTransactionId());
        ((TopupViewHolder) holder).rechargeOnText.setText((CharSequence) dateFormat.format(topups.get(case_type).getRechargeReqOn()));
        // Status 3 hides the order id row; other statuses show it for now, and status 2 hides it
        // again below.
        if (topups.get(case_type).getTransactionStatus() == 3) {
            ((TopupViewHolder) holder).orderIdLayout.setVisibility(View.GONE);
        } else {
            ((TopupViewHolder) holder).orderIdLayout.setVisibility(View.VISIBLE);
            ((TopupViewHolder) holder).orderIdText.setText(topups.get(case_type).getOrderId());
        }
        ((TopupViewHolder) holder).rechargeAmtText.setText((CharSequence) ("\u20b9 " + topups.get(case_type).getRechargeAmt() + ".00"));
        // For status 2 the earlier VISIBLE is overridden: the order id row is hidden and the
        // check-status button shown; the listener is still attached for every row, but only status
        // 2 rows display the button.
        if (topups.get(case_type).getTransactionStatus() == 2) {
            ((TopupViewHolder) holder).orderIdLayout.setVisibility(TextView.GONE);
            (((TopupViewHolder) holder).checkStatusLayout).setVisibility(View.VISIBLE);
            (((TopupViewHolder) holder).checkStatusButton).setVisibility(View.VISIBLE);
        } else {
            (((TopupViewHolder) holder).checkStatusLayout).setVisibility(View.GONE);
            (((TopupViewHolder) holder).checkStatusButton).setVisibility(View.GONE);
        }
        ((TopupViewHolder) holder).checkStatusButton.setOnClickListener(new PendingTicketClickListener(this, case_type));

    }

    @Override
    public final void onItemSelected2(int case_type) {
        // Only code 7 acts; any other code is ignored.
        if (case_type == 7) {
            if (pendingRequestId != null) {
                // Run on a new thread because the task makes a blocking sendRequest call and waits
                // for the reply.
                new Thread(new RechargeStatusTask(this, pendingRequestId)).start();
            }

        }
    }

    @Override
    public final int getItemCount() {
        return topups.size();
    }

    /**
     * Inner holder that finds every row view once at inflation; the check-status button sits
     * inside its own layout, and both are toggled together.
     */
    public final class TopupViewHolder extends RecyclerView.ViewHolder {
        public TextView cardNoText;
        public TextView transIdText;
        public TextView orderIdText;
        public TextView rechargeAmtText;
        public LinearLayout orderIdLayout;
        public TextView rechargeOnText;
        public Button checkStatusButton;
        public LinearLayout checkStatusLayout;

        public TopupViewHolder(View itemView) {
            super(itemView);
            cardNoText = itemView.findViewById(R.id.text_topup_engraved_id);
            transIdText = itemView.findViewById(R.id.text_trans_id);
            orderIdText = itemView.findViewById(R.id.text_order_id);
            rechargeAmtText = itemView.findViewById(R.id.text_recharge_amt);
            orderIdLayout = itemView.findViewById(R.id.layout_order_id);
            rechargeOnText = itemView.findViewById(R.id.text_recharge_on);
            checkStatusButton = itemView.findViewById(R.id.btn_check_sts);
            checkStatusLayout = itemView.findViewById(R.id.btn_check_sts_ll);
        }
    }
}
