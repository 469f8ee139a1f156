/*
 * Shows a loader bottom sheet. It inflates the loader layout in the PayU bottom sheet theme, hands
 * the loader image and the host activity to ViewUtils for setup, and records the screen name in
 * the activity-scoped PaymentViewModel. Every failure in onViewCreated is rethrown unchanged.
 */
package com.payu.ui.view.fragments.wallet;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.payu.ui.LayoutResources;
import com.payu.ui.StyleResources;
import com.payu.ui.ViewIds;
import com.payu.ui.model.utils.ViewUtils;
import com.payu.ui.viewmodel.PaymentViewModel;

public final class LoaderBottomSheet extends BottomSheetDialogFragment
{
    @Override
    public int getTheme() {
        return StyleResources.PayU_BottomSheetDialogTheme;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog is built with the same theme that getTheme returns.
        return new BottomSheetDialog(requireContext(), StyleResources.PayU_BottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutResources.payu_bottomsheet_loader, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        try
        {
            super.onViewCreated(view, savedInstanceState);
            // The view with id payu_loader must be an AppCompatImageView, or the cast throws.
            AppCompatImageView loader = (AppCompatImageView) view.findViewById(ViewIds.payu_loader);
            ViewUtils.INSTANCE.setPayUDialogSettings$one_payu_ui_sdk_android_release(loader, requireActivity());
            FragmentActivity activity = getActivity();
            if (activity != null)
            {
                // A provider keyed on the activity returns the instance shared by all fragments of
                // that activity, so they all see the screenName set here.
                PaymentViewModel viewModel = new ViewModelProvider(activity).get(PaymentViewModel.class);
                if (viewModel != null)
                {
                    viewModel.screenName.setValue("L1 Checkout Screen");
                    return;
                }
            }
            throw new Exception("Invalid Activity");
        }
        catch (Throwable throwable)
        {
            // Any throwable, checked or not, is rethrown without wrapping, so callers see its
            // original type.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast to T is unchecked and erased, so checked throwables pass without being
        // declared; the RuntimeException return type lets callers write throw.
        throw (T) throwable;
    }
}
