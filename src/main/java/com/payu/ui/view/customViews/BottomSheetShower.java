/*
 * Holds a sheet, a y instance and a tag so that a later show() call passes the stored values to
 * sheet.show.
 */
package com.payu.ui.view.customViews;

import androidx.fragment.app.y;

import com.payu.ui.model.widgets.RoundedCornerBottomSheet;

public final class BottomSheetShower {
    public final RoundedCornerBottomSheet sheet;
    public final y fragmentManager;
    public final String tag;

    public BottomSheetShower(y fragmentManager, String tag, RoundedCornerBottomSheet sheet) {
        this.fragmentManager = fragmentManager;
        this.tag = tag;
        this.sheet = sheet;
    }

    public void show() {
        sheet.show(fragmentManager, tag);
    }
}
