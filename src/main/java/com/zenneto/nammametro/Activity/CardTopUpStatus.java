package com.zenneto.nammametro.Activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zenneto.nammametro.Interfaces.ItemSelectionListener;
import com.zenneto.nammametro.Networks.ServerApi;
import com.zenneto.nammametro.R;
import com.zenneto.nammametro.Utils.AppUtils;
import com.zenneto.nammametro.databinding.ViewPagerTabsBinding;

/**
 * Card top-up status: success, pending and failed tabs. Online, the top-ups are first synced with
 * the server (107); the tabs are then built from the local table.
 */
public class CardTopUpStatus extends AppCompatActivity implements ItemSelectionListener {

    /** Static because CardPageChangeListener reads it on every page change. */
    public static com.zenneto.nammametro.Adapters.TicketPagerAdapter pagerAdapter;
    public ViewPagerTabsBinding binding;
    public ServerApi requestHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.updateLocale(this);
        setContentView(R.layout.activity_card_top_up_status);
        binding = new ViewPagerTabsBinding((LinearLayout) findViewById(R.id.card_top_up_status_root),
                (ImageView) findViewById(R.id.imgTopUpStatusBack), (ImageView) findViewById(R.id.imgTopUpStatusRefresh),
                (TabLayout) findViewById(R.id.tabLayout), (ViewPager) findViewById(R.id.viewPager));
        requestHandler = new ServerApi(this);
        binding.firstIcon.setOnClickListener(v -> onBackPressed());
        binding.secondIcon.setOnClickListener(v -> {
            if (AppUtils.shouldHandleClick(v.getId())) {
                loadStatus();
            }
        });
        loadStatus();
    }

    /** Syncs with the server when online, else shows the stored top-ups at once. */
    public final void loadStatus() {
        if (AppUtils.isNetworkAvailable(this)) {
            new Thread(new CardTopUpStatusRunner(this)).start();
        } else {
            runOnUiThread(new CardTopUpStatusRunnable(this));
        }
    }

    /** Code 4 is the sync retried after a silent re-login. */
    @Override
    public void onItemSelected2(int code) {
        if (code == 4) {
            new Thread(new CardTopUpStatusRunner(this)).start();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
