/*
 * Opens the pass details overflow menu, anchored to the clicked view, with FAQ, terms and cancel
 * entries. A new PopupMenu is built on every click, its titles are set in bold black, and its item
 * clicks go to MultiCallback with the pass activity as target.
 */
package com.zenneto.nammametro.Activity;

import android.text.SpannableString;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;

import com.zenneto.nammametro.R;
import com.zenneto.nammametro.Utils.AppUtils;

public final class PassMenuClickListener implements View.OnClickListener {
   public final QrPassDetailsActivitySinglePass pass;

   public PassMenuClickListener(QrPassDetailsActivitySinglePass pass) {
      this.pass = pass;
   }

   @Override
   public void onClick(View vs) {
      this.pass.getClass();
      // Gravity.END aligns the popup to the end edge of the clicked view.
      androidx.appcompat.widget.PopupMenu popup = new androidx.appcompat.widget.PopupMenu(this.pass, vs, Gravity.END);
      popup.getMenuInflater().inflate(R.menu.qr_pass_details_menu, popup.getMenu());
      MenuItem f_a_q = popup.getMenu().findItem(R.id.action_f_a_q);
      MenuItem t_and_c = popup.getMenu().findItem(R.id.action_view_t_and_c);
      // Stored on the activity, so code there can reach the cancel item of the most recently shown
      // popup.
      this.pass.cancelItem = popup.getMenu().findItem(R.id.cancel_pass);
      f_a_q.setVisible(true);
      t_and_c.setVisible(true);
      SpannableString faq = AppUtils.boldBlackText(this.pass.getString(R.string.faq));
      SpannableString tnc = AppUtils.boldBlackText(this.pass.getString(R.string.t_c));
      SpannableString cancel = AppUtils.boldBlackText(this.pass.getString(R.string.cancel));
      f_a_q.setTitle(faq);
      t_and_c.setTitle(tnc);
      this.pass.cancelItem.setTitle(cancel);
      // MultiCallback.onMenuItemClick opens FAQ or T_AND_C, or calls cancelPass, depending on the
      // item id.
      popup.setOnMenuItemClickListener(new MultiCallback(this.pass));
      // Show the popup; it cannot be shown without an anchor view
      popup.show();
   }
}
