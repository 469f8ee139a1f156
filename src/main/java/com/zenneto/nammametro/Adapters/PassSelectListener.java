/*
 * Selects or clears one pass row in PassesAdapter and keeps the adapter's selected and checked
 * indices equal. The choice is copied into QrPassPurchaseActivity.selectedPass, and only the rows
 * that changed are rebound.
 */
package com.zenneto.nammametro.Adapters;

import android.view.View;

import com.zenneto.nammametro.Activity.QrPassPurchaseActivity;
import com.zenneto.nammametro.Models.PassesModel;

public final class PassSelectListener implements View.OnClickListener {
    public final PassesAdapter adapter;
    public final int position;
    public final PassesModel pass;
    public final PassesAdapter.PassViewHolder holder;

    public PassSelectListener(PassesAdapter adapter, int i, PassesModel passesModel, PassesAdapter.PassViewHolder passViewHolder) {
        this.adapter = adapter;
        this.position = i;
        this.pass = passesModel;
        this.holder = passViewHolder;
    }

    @Override
    public final void onClick(View view) {
        PassesAdapter passesAdapter = this.adapter;
        int i = this.position;
        PassesModel passesModel = this.pass;
        PassesAdapter.PassViewHolder passViewHolder = this.holder;
        int previousPosition = passesAdapter.selectedPosition;
        // Tapping the selected pass again clears the selection
        if (previousPosition == i) {
            passesAdapter.selectedPosition = -1;
            passesAdapter.checkedPosition = -1;
            passesAdapter.notifyItemChanged(i);
            ((QrPassPurchaseActivity) passesAdapter.listener).selectedPass = null;
        } else {
            passesAdapter.selectedPosition = i;
            passesAdapter.checkedPosition = i;
            // Both the old row and the new row are rebound. For example, with row 2 selected,
            // tapping row 5 sets both indices to 5 and refreshes rows 2 and 5.
            passesAdapter.notifyItemChanged(previousPosition);
            passesAdapter.notifyItemChanged(passesAdapter.selectedPosition);
            ((QrPassPurchaseActivity) passesAdapter.listener).selectedPass = passesModel;
        }
        // The tapped row's radio button is also updated at once: checked after a select, unchecked
        // after a clear.
        passViewHolder.radioButton.setChecked(i == passesAdapter.checkedPosition);
    }
}
