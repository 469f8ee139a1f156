/*
 * Closes an AlertDialog when a view is clicked: action type 0 cancels it, which also fires any
 * cancel listener, while every other type dismisses it only if it is still showing.
 */
package com.zenneto.nammametro.Networks;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DialogClickListener implements View.OnClickListener {
	public final int actionType;

	public final AlertDialog dialog;
	
	public DialogClickListener(AlertDialog dialog, int actionType) {
		this.actionType = actionType;
		this.dialog = dialog;
	}


	@Override
	public final void onClick(View view) {
		switch (this.actionType) {
			default:
				AlertDialog shownDialog = this.dialog;
				if (shownDialog.isShowing()) {
					shownDialog.dismiss();
				}
				break;
			case 0:
				AlertDialog cancelledDialog = this.dialog;
				cancelledDialog.cancel();
				break;
		}

	}
}
