/*
 * Shows or hides the ID card input on PassUserDetails to match the spinner choice, and records the
 * chosen position as the ID type text.
 */
package com.zenneto.nammametro.Activity;

import android.view.View;
import android.widget.AdapterView;

import com.zenneto.nammametro.Utils.AppUtils;

public final class ItemSelectListener implements AdapterView.OnItemSelectedListener {
    public final PassUserDetails details;

    public ItemSelectListener(PassUserDetails details) {
        this.details = details;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        AppUtils.hideKeyboard(details);
        // Position 0 is the placeholder entry.
        if (position > 0) {
            details.idCardInput.setVisibility(View.VISIBLE);
            // The ID type is the position as text, e.g. position 2 stores "2"; picking the
            // placeholder leaves the earlier idType unchanged.
            details.idType = String.valueOf(position);
        } else {
            details.idCardInput.setVisibility(View.GONE);
            // errorView4 is hidden only here; onNothingSelected hides just the input.
            details.errorView4.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
        details.idCardInput.setVisibility(View.GONE);
    }
}
