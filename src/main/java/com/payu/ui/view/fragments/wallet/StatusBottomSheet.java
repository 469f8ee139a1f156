/*
 * Shows a timed status sheet from a SimpleStatusBottomSheetData. The title, message, icon and info
 * tint come from that data, and after its dismiss interval a DismissAndProceedAction built from
 * this fragment and the data runs on the main thread. data is a public field and must be set
 * before the view is created; when it is null, the layout shows unbound and nothing is scheduled.
 * The PaymentViewModel is taken from the host activity, and a missing activity makes onViewCreated
 * throw.
 */
package com.payu.ui.view.fragments.wallet;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.payu.checkoutpro.CallbackRunnable;
import com.payu.ui.LayoutResources;
import com.payu.ui.StyleResources;
import com.payu.ui.ViewIds;
import com.payu.ui.model.models.SimpleStatusBottomSheetData;
import com.payu.ui.viewmodel.PaymentViewModel;

public final class StatusBottomSheet extends BottomSheetDialogFragment
{
    /**
     * Activity-scoped model, assigned in onViewCreated and null-checked before the dismiss action
     * is scheduled.
     */
    public PaymentViewModel viewModel;

    /**
     * Set by whoever creates the sheet; read once in onViewCreated.
     */
    public SimpleStatusBottomSheetData data;

    public ImageView iconView;

    public TextView headerView;

    public TextView subheaderView;

    public LinearLayout infoContainer;

    @Override
    public int getTheme() {
        return StyleResources.PayU_BottomSheetDialogTheme;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new BottomSheetDialog(requireContext(), StyleResources.PayU_BottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutResources.payu_layout_mpin_set_status_bottomsheet, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        try
        {
            super.onViewCreated(view, savedInstanceState);
            FragmentActivity activity = getActivity();
            if (activity != null)
            {
                PaymentViewModel vm = new ViewModelProvider(activity).get(PaymentViewModel.class);
                if (vm != null)
                {
                    viewModel = vm;
                    SimpleStatusBottomSheetData statusData = data;
                    if (statusData != null)
                    {
                        // Each view is looked up from getView() behind a null guard. A missing id
                        // leaves its field null, and the matching step below is then skipped.
                        View root = getView();
                        iconView = root != null ? (ImageView) root.findViewById(ViewIds.ivHeaderIcon) : null;
                        View root2 = getView();
                        headerView = root2 != null ? (TextView) root2.findViewById(ViewIds.tvHeader) : null;
                        View root3 = getView();
                        subheaderView = root3 != null ? (TextView) root3.findViewById(ViewIds.tvSubheader) : null;
                        View root4 = getView();
                        infoContainer = root4 != null ? (LinearLayout) root4.findViewById(ViewIds.llStatusInfoContainer) : null;

                        TextView tv = headerView;
                        if (tv != null) tv.setText(statusData.getTitle());
                        TextView tv2 = subheaderView;
                        if (tv2 != null) tv2.setText(statusData.getMessage());

                        View bg = iconView;
                        // The icon's background comes from getStatusIcon(), passed with the
                        // context to a ContextCompat helper.
                        if (bg != null) bg.setBackground(ContextCompat.c.b(requireContext(), statusData.getStatusIcon()));

                        // A single-state ColorStateList applies the same color tint in every view
                        // state of the info container.
                        int bgColor = ContextCompat.d.a(requireContext(), statusData.getBgColor());
                        LinearLayout info = infoContainer;
                        if (info != null) info.setBackgroundTintList(ColorStateList.valueOf(bgColor));

                        PaymentViewModel vm2 = viewModel;
                        if (vm2 != null)
                        {
                            // The delay is in milliseconds; for example, 2000 runs the action two
                            // seconds after the view is created. Until then the main-looper
                            // Handler holds the runnable, and through it this fragment.
                            long dismissInterval = statusData.getDismissInterval();
                            DismissAndProceedAction onDismiss = new DismissAndProceedAction(this, statusData);
                            new Handler(Looper.getMainLooper()).postDelayed(new CallbackRunnable(onDismiss, 1), dismissInterval);
                        }

                        // Back presses and outside taps no longer dismiss the sheet, so it stays
                        // until code dismisses it.
                        setCancelable(false);
                    }
                    // Returns without error even when data is null, leaving the layout unbound.
                    return;
                }
            }
            throw new Exception("Invalid Activity");
        }
        catch (Throwable throwable)
        {
            // Any failure, checked or not, is rethrown unchanged, just as in the loader sheet.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
