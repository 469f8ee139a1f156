/*
 * Sets up the active tickets screen. The locale is applied first, then the title is picked by
 * whether the pass menu is enabled, and the fragment listing tickets and passes is attached once.
 */
package com.zenneto.nammametro.Activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zenneto.nammametro.Fragments.AllActiveTicketsFragment;
import com.zenneto.nammametro.R;
import com.zenneto.nammametro.Utils.AppConfig;
import com.zenneto.nammametro.Utils.AppUtils;

/**
 * The home screen's "Active tickets": active tickets and passes together in AllActiveTicketsFragment,
 * which wires this screen's refresh and back icons.
 */
public class CommonActiveTicketsScreen extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView so the layout and every string read below come out in the
        // saved language.
        AppUtils.updateLocale(this);
        setContentView(R.layout.activity_common_active_tickets);
        ((TextView) findViewById(R.id.text_active_tickets_title)).setText(
                getString(AppConfig.passMenuOptionEnable == 1 ? R.string.active_tickets_and_passes : R.string.active_tickets));
        // Only on a first creation. After a recreation the fragment manager restores the fragment
        // itself, and replacing it here would discard the restored one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.active_tickets_container, new AllActiveTicketsFragment())
                    .commitNow();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
