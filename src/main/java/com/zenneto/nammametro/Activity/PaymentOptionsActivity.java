/*
 * Lets the user choose between two payment options and shows the wallet balance passed in through
 * the "WALLET_BALANCE" extra, which is 0 when missing. The wallet option starts checked. The click
 * listeners uncheck the other button so only one stays selected. The fare button hands off to
 * CheckPassFareClickListener with code 0 and this activity.
 */
package com.zenneto.nammametro.Activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.zenneto.nammametro.R;
import com.zenneto.nammametro.Utils.AppUtils;
import com.zenneto.nammametro.logs.ErrorLogger;

public class PaymentOptionsActivity extends androidx.appcompat.app.AppCompatActivity {
    public double wallet_balance;
    public RadioButton radio_payu, radio_wallet;
    /**
     * These are aliases of radio_payu and radio_wallet, assigned in onCreate.
     */
    public RadioButton firstOptionButton, secondOptionButton;
    public Button btn_check_pass_fare;

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.updateLocale(this);
        setContentView(R.layout.activity_payment_options);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.payment));
        setSupportActionBar(toolbar);

        // Only the action bar setup is guarded here; errors later in onCreate are not caught.
        try {
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
                getSupportActionBar().setDisplayShowTitleEnabled(false);
            }
        }catch (Exception e){

            ErrorLogger.logError();
        }
        wallet_balance = getIntent().getDoubleExtra("WALLET_BALANCE", 0);
        radio_payu = findViewById(R.id.radio_payu);
        radio_wallet = findViewById(R.id.radio_wallet);
        firstOptionButton = radio_payu;
        secondOptionButton = radio_wallet;
        radio_wallet.setChecked(true);
        btn_check_pass_fare = findViewById(R.id.btn_check_pass_fare);

        TextView tv_wallet_balance = findViewById(R.id.wallet_balance);
        tv_wallet_balance.setText(String.valueOf(wallet_balance));

        // Tapping the whole row selects its option and clears the other.
        findViewById(R.id.payuRL).setOnClickListener(view -> {
            radio_payu.setChecked(true);
            radio_wallet.setChecked(false);
        });

        findViewById(R.id.taWalletRL).setOnClickListener(view -> {
            radio_wallet.setChecked(true);
            radio_payu.setChecked(false);
        });

        // Tapping a radio button checks it by default, so each listener only needs to uncheck the
        // other one.
        radio_payu.setOnClickListener(view -> {
            radio_wallet.setChecked(false);
        });

        radio_wallet.setOnClickListener(view -> {
            radio_payu.setChecked(false);
        });

        btn_check_pass_fare.setOnClickListener(new CheckPassFareClickListener(0, this));

    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The home button runs the back handling and then calls finish().
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
