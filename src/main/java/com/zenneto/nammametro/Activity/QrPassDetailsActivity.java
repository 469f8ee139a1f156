/*
 * Shows the QR codes of one pass, one per pager page. The pass and its QR codes are read from the
 * local tables by transaction ID. A dot indicator follows the pager, and a page-change callback
 * handles swiping. Back always sets RESULT_OK.
 */
package com.zenneto.nammametro.Activity;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;
import com.zenneto.nammametro.Adapters.QrPassAdapter;
import com.zenneto.nammametro.Database.DatabaseHelper;
import com.zenneto.nammametro.Models.PassTicketModel;
import com.zenneto.nammametro.Models.QrPassModel;
import com.zenneto.nammametro.R;
import com.zenneto.nammametro.Utils.AppUtils;
import com.zenneto.nammametro.databinding.DotsPagerBinding;

import java.util.ArrayList;

/**
 * A pass with several QR codes, one page each; swiping on from a code not yet scanned asks whether
 * it was scanned (QrPassPageChangeCallback). Extras: pass_tran_id, pass_type.
 */
public class QrPassDetailsActivity extends AppCompatActivity {

    public DotsPagerBinding binding;
    public PassTicketModel pass;
    public ArrayList<QrPassModel> passes;
    /**
     * Index of the page shown, starting at 0. QrPassPageChangeCallback receives this activity and
     * so can read and update it.
     */
    public int currentPosition = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.updateLocale(this);
        setContentView(R.layout.activity_qr_ticket_details);
        binding = new DotsPagerBinding((ConstraintLayout) findViewById(R.id.qr_details_root),
                (DotsIndicator) findViewById(R.id.dotsIndicator), (Toolbar) findViewById(R.id.toolbar),
                (ViewPager2) findViewById(R.id.viewPager));
        DatabaseHelper database = new DatabaseHelper();
        String transactionId = getIntent().getStringExtra("pass_tran_id");
        pass = database.getPassTicket(transactionId);
        // A null result becomes an empty list, so the adapter always gets a list; with no codes
        // the pager has no pages.
        passes = database.getQrPasses(transactionId);
        if (passes == null) {
            passes = new ArrayList<>();
        }
        // The title comes from the stored product ID. The pass_type extra is not read on this
        // screen.
        binding.toolbar.setTitle(AppUtils.getProductName(pass.getProductId()));
        binding.viewPager.setAdapter(new QrPassAdapter(passes, this, pass));
        binding.dotsIndicator.setViewPager2(binding.viewPager);
        binding.viewPager.registerOnPageChangeCallback(new QrPassPageChangeCallback(this));
        findViewById(R.id.imgQrDetailsBack).setOnClickListener(v -> onBackPressed());
        // The cancel icon is hidden, so this screen offers no way to cancel.
        findViewById(R.id.imgQrDetailsCancel).setVisibility(ImageView.GONE);
    }

    @Override
    public void onBackPressed() {
        // Set before super so the result is in place when the activity finishes.
        setResult(RESULT_OK);
        super.onBackPressed();
    }
}
