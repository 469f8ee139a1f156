/*
 * LiveData observer that updates an EmiPaymentFragment's views. The switching_field given at
 * construction picks one of three handlers, so one class can serve several LiveData streams. Index
 * 0 shows or hides the EMI summary, index 1 toggles a loading overlay and blocks touches on the
 * scroll view under it, and any other index dismisses the bottom sheet. Each handler reads the
 * fragment's view fields directly and skips any that are null, so a call before the views are
 * bound changes nothing.
 */
package com.payu.ui.view.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.payu.ui.model.utils.ViewUtils;

public final class BottomSheetObserver2 implements Observer {
    /**
     * Fixed for the life of the instance; onChanged casts its argument according to this index, so
     * each instance must observe a stream of the matching value type.
     */
    public final int switching_field;
    public final EmiPaymentFragment fragment;

    public BottomSheetObserver2(EmiPaymentFragment fragment, int i) {
        this.switching_field = i;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.switching_field) {
            case 0: {
                String emiSummary = (String) obj;
                EmiPaymentFragment fragment = this.fragment;
                // A null summary hides the row (8 is View.GONE); a non-null one makes it visible
                // (0 is View.VISIBLE) and puts the text in the title.
                if (emiSummary != null) {
                    View selectedEmiSummaryView = fragment.emiSummary;
                    if (selectedEmiSummaryView != null) {
                        selectedEmiSummaryView.setVisibility(0);
                    }
                    TextView summaryTitle = fragment.emiSummaryTitle;
                    if (summaryTitle != null) {
                        summaryTitle.setText(emiSummary);
                    }
                } else {
                    View selectedEmiSummaryView2 = fragment.emiSummary;
                    if (selectedEmiSummaryView2 != null) {
                        selectedEmiSummaryView2.setVisibility(8);
                    }
                }
                return;
            }
            case 1: {
                Boolean isLoading = (Boolean) obj;
                int i = EmiPaymentFragment.initialIndex;
                EmiPaymentFragment fragment = this.fragment;
                // The value is unboxed directly, so this handler expects a non-null Boolean.
                if (isLoading.booleanValue()) {
                    // The handle returned here is kept on the fragment so that the false branch
                    // can pass the same handle to removeViewTreeListener.
                    fragment.layoutListener = ViewUtils.INSTANCE.attachViewTreeListener(fragment.treeListener, fragment.transparentView);
                    View transparentView = fragment.transparentView;
                    if (transparentView != null) {
                        transparentView.setVisibility(0);
                    }
                    View view = fragment.addCardScrollView;
                    if (view != null) {
                        // While loading, every touch on the scroll view is consumed; the false
                        // branch sets a null listener, which restores normal touch handling.
                        view.setOnTouchListener(new BottomSheetTouchListener());
                    }
                } else {
                    ViewUtils.INSTANCE.removeViewTreeListener(fragment.layoutListener, fragment.treeListener);
                    View transparentView2 = fragment.transparentView;
                    if (transparentView2 != null) {
                        transparentView2.setVisibility(8);
                    }
                    View view2 = fragment.addCardScrollView;
                    if (view2 != null) {
                        view2.setOnTouchListener(null);
                    }
                }
                return;
            }
            default: {
                Boolean cancelSheet = (Boolean) obj;
                int i2 = EmiPaymentFragment.initialIndex;
                EmiPaymentFragment fragment = this.fragment;
                // Only true acts; false leaves the sheet as it is.
                if (cancelSheet.booleanValue()) {
                    com.google.android.material.bottomsheet.i bottomSheet = fragment.bottomSheet;
                    if (bottomSheet != null) {
                        bottomSheet.dismiss();
                    }
                }
                return;
            }
        }
    }
}
