package com.zenneto.nammametro.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zenneto.nammametro.R;
import com.zenneto.nammametro.Utils.AppUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The launcher, also opened by notification taps (their data comes as extras). It checks for an
 * app update (115) off the main thread; then the config is synced (113, 114) and HomeScreen opens
 * with the extras.
 */
public class SplashScreen extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.updateLocale(this);
        setContentView(R.layout.activity_splash_screen);
        findViewById(R.id.splash_logo).setOnLongClickListener(new SplashLongClickListener(this));
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new TaskRunnable(1, this));
        executor.shutdown();
    }

    /** Goes on after the update check: config sync, then the home screen. */
    public void continueStart() {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new ActionRunnable2(1, this));
        executor.shutdown();
    }
}
