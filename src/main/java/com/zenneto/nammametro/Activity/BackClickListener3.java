/*
 * Click listener that makes a tap behave like the back key by calling onBackPressed on the stored
 * pass details activity.
 */
package com.zenneto.nammametro.Activity;

import android.view.View;

public final class BackClickListener3 implements View.OnClickListener {
   public final QrPassDetailsActivitySinglePass pass;

   public BackClickListener3(QrPassDetailsActivitySinglePass pass) {
      this.pass = pass;
   }

   @Override
   public void onClick(View v) {
      this.pass.onBackPressed();
   }
}
