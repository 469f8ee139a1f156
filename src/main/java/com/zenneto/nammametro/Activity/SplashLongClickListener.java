/*
 * Handles a long press on the splash screen by reading AppUtils.progressDialog and returning
 * false, so the long click is reported as not consumed.
 */
package com.zenneto.nammametro.Activity;

import android.app.ProgressDialog;
import android.view.View;

import com.zenneto.nammametro.Utils.AppUtils;

public final class SplashLongClickListener implements View.OnLongClickListener {
   public final SplashScreen screen;

   public SplashLongClickListener(SplashScreen screen) {
      this.screen = screen;
   }

   @Override
   public boolean onLongClick(View v) {
      this.screen.getClass();
      ProgressDialog progressDialog = AppUtils.progressDialog;
      return false;
   }
}
