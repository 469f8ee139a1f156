/*
 * Notifications screen with a toolbar whose up arrow acts like the back key. Back always starts
 * HomeScreen and then finishes this activity. onCreate reads the title and body extras from the
 * launching intent and looks up the notification list view.
 */
package com.zenneto.nammametro.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.UiTexts;
import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.nammametro.R;

public class Notifications extends AppCompatActivity {

    public Toolbar toolbar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifications);
        RecyclerView notifyRecyclerview;
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(UiTexts.notifications);
        // The toolbar becomes the action bar; the null check guards the calls that show the up
        // arrow and hide the built-in title.
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        if(getIntent() != null) {
            String notificationTitle = getIntent().getStringExtra("notificationTitle");
            String notificationBody = getIntent().getStringExtra("notificationBody");
        }
        notifyRecyclerview = findViewById(R.id.recyclerview_notify);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // HomeScreen is started after the default back handling, so leaving this screen always
        // lands on the home screen.
        startActivity(new Intent(Notifications.this, HomeScreen.class));
        finish();
    }
}
