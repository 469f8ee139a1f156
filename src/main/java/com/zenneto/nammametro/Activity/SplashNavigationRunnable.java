/*
 * Leaves the splash screen for HomeScreen with FLAG_ACTIVITY_CLEAR_TOP set. All launch extras are
 * carried over only when the extras include a non-null "type" string.
 */
package com.zenneto.nammametro.Activity;

import android.content.Intent;

import java.util.Iterator;
import java.util.Set;

public final class SplashNavigationRunnable implements Runnable {
   public final SplashScreen screen;

   public SplashNavigationRunnable(SplashScreen screen) {
      this.screen = screen;
   }

   @Override
   public void run() {
      Intent intent = new Intent(this.screen, HomeScreen.class);
      intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      if (this.screen.getIntent().getExtras() != null && this.screen.getIntent().getExtras().getString("type") != null) {
         Set<String> keys = this.screen.getIntent().getExtras().keySet();
         Iterator<String> iterator = keys.iterator();

         while(iterator.hasNext()) {
            String key = iterator.next();
            // Each value is passed on as its toString text, so HomeScreen receives every forwarded
            // extra as a String.
            intent.putExtra(key, this.screen.getIntent().getExtras().get(key).toString());
         }
      }

      this.screen.startActivity(intent);
      // Finishing removes the splash screen from the back stack.
      this.screen.finish();
   }
}
