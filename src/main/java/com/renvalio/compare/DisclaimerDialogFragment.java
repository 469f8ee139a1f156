/*
 * Shows a full-screen disclaimer dialog, and dismissing it finishes the activity that hosts it.
 * onCreateView inflates the layout and makes the submit button and container visible.
 * onViewCreated attaches a ClickHandler, built with 7 and this fragment, to the proceed button.
 * onStart stretches the dialog window to full size and wraps its callback so that touches in the
 * dialog reach the activity's onUserInteraction.
 */
package com.renvalio.compare;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.zenneto.nammametro.Activity.ClickHandler;
import com.renvalio.compare.databinding.ButtonBarBinding;
import com.renvalio.compare.utils.UiUtils;

public final class DisclaimerDialogFragment extends DialogFragment {
    public ButtonBarBinding binding;
    /**
     * This is final and true, so every dismissal finishes the host activity.
     */
    public final boolean finishOnDismiss = true;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle bundle) {
        binding = DataBindingUtil.inflate(getLayoutInflater(), LayoutIds.fragment_cheg_disclaimer, container, false, null);
        // With a lifecycle owner set, LiveData used in the layout's binding expressions updates
        // while the fragment is alive.
        binding.setLifecycleOwner(this);
        UiUtils.showView(binding.submitButton);
        UiUtils.showView(binding.container);
        return binding.getRoot();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        if (finishOnDismiss) {
            Activity activity = this.getActivity();
            // getActivity returns null once the fragment is detached, so the finish call is
            // skipped then.
            if (activity != null) {
                activity.finish();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // This is done in onStart because the dialog and its window exist by then.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        if (dialog != null) {
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                // Touches in a dialog go to the dialog window's callback and not to the
                // activity's, so this wrap is what lets the activity see them. If getActivity is
                // null, the wrapper only forwards events.
                WindowCallbackInterceptor.wrapWindowCallback(dialogWindow, getActivity());
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        Button proceedButton = view.findViewById(ViewIds.proceed_button);
        proceedButton.setOnClickListener(new ClickHandler(7, this));
    }
}
