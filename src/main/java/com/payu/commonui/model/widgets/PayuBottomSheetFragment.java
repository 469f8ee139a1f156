/*
 * Shows a bottom sheet dialog whose content is the layout resource given by the "layoutId"
 * argument, and hands the inflated view to a BottomSheetListener so the caller can wire it up.
 * onCreate reads that argument before onCreateView inflates it. onAttach uses the host context as
 * the listener only when none was set directly. The dialog ignores touches outside it, and a
 * cancel is passed to the listener's close handler.
 */
package com.payu.commonui.model.widgets;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.payu.commonui.PayuUiResources;

/**
 * [PayuBottomSheetFragment] is a bottom sheet dialog fragment that inflates the layout passed in its arguments.
 *
 * Handling of the inflated view is done outside (eg. using listener)
 *
 */
public final class PayuBottomSheetFragment extends BottomSheetDialogFragment {

    /**
     * Set only in onCreate, and only when an arguments bundle exists; getInt yields 0, matching
     * DEFAULT_VALUE, when the key is missing.
     */
    public Integer layoutId;

    public static final int DEFAULT_VALUE = 0;

    public BottomSheetListener listener;

    @Override
    public int getTheme() {
        return PayuUiResources.PayU_BottomSheetDialogTheme;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A listener assigned directly before attach wins; otherwise the hosting context is used
        // if it implements the interface.
        if (listener == null && context instanceof BottomSheetListener) {
            this.listener = (BottomSheetListener) context;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = new BottomSheetDialog(requireContext(), PayuUiResources.PayU_BottomSheetDialogTheme);
        dialog.setCanceledOnTouchOutside(false);

        // Calls f() only while e is still null, so the B(false) call below always has an e to act
        // on.
        if (dialog.e == null)
            dialog.f();

        dialog.e.B(false);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // dialog itself.
        return inflater.inflate(layoutId, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            layoutId = arguments.getInt("layoutId");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without a listener the inflated view is never handed out, so nothing outside configures
        // its contents.
        if (listener != null) {
            listener.getInflatedView(view, this);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Runs only when the dialog is cancelled, for example with back, not when it is closed
        // through dismiss().
        if (listener != null) {
            listener.handleBottomSheetClose();
        }
    }

    public interface BottomSheetListener {
        void handleBottomSheetClose();

        void getInflatedView(View view, PayuBottomSheetFragment fragment);
    }

}
