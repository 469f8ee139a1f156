/*
 * Shows the helpline and e-mail, with their labels taken from UiTexts. updateLocale runs first, so
 * those labels and the title are in the saved language. The back image and the system back both go
 * through onBackPressed.
 */
package com.zenneto.nammametro.Activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.UiTexts;

import com.zenneto.nammametro.R;
import com.zenneto.nammametro.Utils.AppUtils;

/**
 * Support page of the menu (id 6): the customer-care helpline and e-mail, the same contacts as
 * the customer-care dialog.
 */
public class SupportScreen extends AppCompatActivity {

    public TextView helplineView;
    public TextView emailView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.updateLocale(this);
        setContentView(R.layout.activity_support_screen);
        ((TextView) findViewById(R.id.text_support_title)).setText(getString(R.string.support));
        helplineView = findViewById(R.id.text_support_helpline);
        emailView = findViewById(R.id.text_support_email);
        // UiTexts.helpline is a label, and the number is appended to it as it stands.
        helplineView.setText(UiTexts.helpline + "1800-000-0000");
        emailView.setText(UiTexts.email + " - support@metro.example");
        // The back image goes through the same path as the system back key.
        findViewById(R.id.imgSupportBack).setOnClickListener(v -> onBackPressed());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
