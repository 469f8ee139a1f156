/* Stand-in for the payment gateway SDK's rounded bottom sheet (billing SDK, not served): the members its callers use. */
package com.payu.ui.model.widgets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.payu.ui.model.managers.BottomSheetManager;

public class RoundedCornerBottomSheet extends BottomSheetDialogFragment {
    private int layoutId;
    private BottomSheetManager listener;

    public static RoundedCornerBottomSheet newInstance(int layoutId) {
        RoundedCornerBottomSheet sheet = new RoundedCornerBottomSheet();
        sheet.layoutId = layoutId;
        return sheet;
    }

    public static RoundedCornerBottomSheet newInstance(int layoutId, BottomSheetManager listener) {
        RoundedCornerBottomSheet sheet = newInstance(layoutId);
        sheet.listener = listener;
        return sheet;
    }

    public void setListener(BottomSheetManager listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(layoutId, container, false);
        if (listener != null) {
            listener.onBottomSheetAttach(view);
        }
        return view;
    }
}
