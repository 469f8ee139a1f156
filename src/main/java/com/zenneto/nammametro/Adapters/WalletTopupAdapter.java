/*
 * Shows wallet top-up transactions latest date first, sorted once in the constructor with
 * WalletTransactionComparator. Each row shows transaction id, formatted date and amount. The
 * payment id row appears for statuses other than 2 and 3. Status 2 rows show a check-status button
 * handled by TopupCheckClickListener with that row's position. Locale is applied before each row
 * layout is inflated.
 */
package com.zenneto.nammametro.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.nammametro.ActivityTaWallet.TopUpTransaction;
import com.zenneto.nammametro.R;
import com.zenneto.nammametro.Utils.AppUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;

public final class WalletTopupAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Sorted in place by the constructor, so the caller's list is reordered as well.
     */
    public ArrayList<TopUpTransaction> transactions;
    /**
     * Day-month-year with 24-hour time, applied to each transaction's date during binding.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");

    public WalletTopupAdapter(FragmentActivity context, ArrayList<TopUpTransaction> tuMetroMsg) {
        this.context = context;
        this.transactions = tuMetroMsg;
        Collections.sort(this.transactions, new WalletTransactionComparator());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Applied before inflation so the row layout resolves resources in the selected language.
        AppUtils.applyLocale(context);
        LayoutInflater LI = LayoutInflater.from(viewGroup.getContext());
        View v = LI.inflate(R.layout.adapter_topup_list_ta,
                viewGroup, false);
        return new WalletTopupViewHolder(v);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint({"RecyclerView"}) int case_type) {
        ((WalletTopupViewHolder) holder).transIdText.setText((CharSequence) transactions.get(case_type).transactionId);
        ((WalletTopupViewHolder) holder).rechargeOnText.setText((CharSequence) dateFormat.format(transactions.get(case_type).date));
        // Status 3 hides the payment id row; for other statuses it is shown with paymentId, and
        // status 2 hides it again below. The amount line appends a literal ".00", so an amount
        // whose text is 50 shows as "₹ 50.00".
        if (transactions.get(case_type).status == 3) {
            ((WalletTopupViewHolder) holder).orderIdLayout.setVisibility(View.GONE);
        } else {
            ((WalletTopupViewHolder) holder).orderIdLayout.setVisibility(View.VISIBLE);
            ((WalletTopupViewHolder) holder).orderIdText.setText((CharSequence) transactions.get(case_type).paymentId);
        }
        ((WalletTopupViewHolder) holder).amountText.setText((CharSequence) ("\u20b9 " + transactions.get(case_type).amount + ".00"));
        // Status 2 rows hide the payment id and show the check-status button and its layout. The
        // click listener is attached on every row with the current position, but only status 2
        // rows display the button.
        if (transactions.get(case_type).status == 2) {
            ((WalletTopupViewHolder) holder).orderIdLayout.setVisibility(TextView.GONE);
            (((WalletTopupViewHolder) holder).checkStatusLayout).setVisibility(View.VISIBLE);
            (((WalletTopupViewHolder) holder).checkStatusButton).setVisibility(View.VISIBLE);
        } else {
            (((WalletTopupViewHolder) holder).checkStatusLayout).setVisibility(View.GONE);
            (((WalletTopupViewHolder) holder).checkStatusButton).setVisibility(View.GONE);
        }
        ((WalletTopupViewHolder) holder).checkStatusButton.setOnClickListener(new TopupCheckClickListener(this, case_type));
    }

    @Override
    public final int getItemCount() {
        return transactions.size();
    }

    /**
     * Inner holder that finds each row view once at inflation.
     */
    public final class WalletTopupViewHolder extends RecyclerView.ViewHolder {
        public TextView transIdText;
        public TextView orderIdText;
        public TextView amountText;
        public LinearLayout orderIdLayout;
        public TextView rechargeOnText;
        public Button checkStatusButton;
        public LinearLayout checkStatusLayout;

        public WalletTopupViewHolder(View itemView) {
            super(itemView);
            transIdText = itemView.findViewById(R.id.text_trans_id);
            orderIdText = itemView.findViewById(R.id.text_order_id);
            amountText = itemView.findViewById(R.id.text_recharge_amt);
            orderIdLayout = itemView.findViewById(R.id.layout_order_id);
            rechargeOnText = itemView.findViewById(R.id.text_recharge_on);
            checkStatusButton = itemView.findViewById(R.id.btn_check_sts);
            checkStatusLayout = itemView.findViewById(R.id.btn_check_sts_ll);
        }
    }
}
