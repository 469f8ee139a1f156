/*
 * Bottom sheet callbacks where only getInflatedView does work: it wires the close icon to an
 * ActionClickListener5 built with 8 and the sheet. The other callbacks are empty.
 */
package com.payu.ui.view.customViews;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.y;

import com.zenneto.nammametro.Activity.ActionClickListener5;
import com.payu.ui.ViewIds;
import com.payu.ui.model.widgets.RoundedCornerBottomSheet;

public final class BottomSheetListener implements RoundedCornerBottomSheet.OnBottomSheetListener {

    /**
     * Both arguments are ignored and not stored.
     */
    public BottomSheetListener(y fragmentManager, String tag) {
    }

    @Override
    public void handleBottomSheetClose() {
    }

    @Override
    public void getInflatedView(View view, RoundedCornerBottomSheet sheet) {
        ImageView ivClose = view.findViewById(ViewIds.ivBankDownClose);
        ivClose.setOnClickListener(new ActionClickListener5(8, sheet));
    }

    @Override
    public void bottomSheetAttach() {
    }

    @Override
    public void bottomSheetDetach() {
    }
}
