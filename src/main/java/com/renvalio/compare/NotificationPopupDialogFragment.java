/*
 * Shows one notification as a centred popup dialog that cannot be dismissed by cancelling.
 * onCreate reads the CHEGNotifications from the "Notifications" argument, and onCreateView depends
 * on it being there. onCreateView fills the title, wires three click listeners, sends an
 * impression analytics event, and launches a coroutine that reports the notification to the server
 * as updated. onStart then sizes the dialog window to 80% of the screen width.
 */
package com.renvalio.compare;

import android.app.Dialog;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;

import com.zenneto.nammametro.Activity.ActionClickListener2;
import com.zenneto.nammametro.Activity.ActionClickListener3;
import com.zenneto.nammametro.Activity.ViewClickRouter;
import com.renvalio.compare.databinding.CardImageBinding;
import com.renvalio.compare.network.model.analytics.CHEGEvents;
import com.renvalio.compare.network.model.notifications.CHEGNotifications;
import com.renvalio.compare.network.model.notifications.CHEGUpdateNotifications;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class NotificationPopupDialogFragment extends DialogFragment {
    public CardImageBinding binding;
    public CHEGHomeViewModel viewModel;
    public CHEGNotifications notification;
    public androidx.fragment.app.FragmentManager fragmentManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies a dialog theme with no title bar. setStyle must run before the dialog is
        // created, which is why it sits in onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, StyleResourceIds.tcDialog);

        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // Callers must pass the notification under this key, because onCreateView reads it
            // without a null check.
            notification = bundle.getParcelable("Notifications");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(this.getLayoutInflater(), LayoutIds.fragment_cheg_notification_pop_up, container, false, null);
        // The view model is scoped to the parent fragment, so this popup shares CHEGHomeViewModel
        // with its host. requireParentFragment throws if the popup has no parent fragment.
        viewModel = new ViewModelProvider(this.requireParentFragment()).get(CHEGHomeViewModel.class);
        FragmentActivity activity = getActivity();
        fragmentManager = activity != null ? activity.getSupportFragmentManager() : null;
        binding.titleText.setText(notification.getMessage());
        binding.logoImage.setOnClickListener(new ActionClickListener2(5, this));
        binding.avatarImage.setOnClickListener(new ActionClickListener3(4, this));
        binding.subtitleText.setOnClickListener(new ViewClickRouter(6, this));
        String id = String.valueOf(notification.getId());
        String time = "";
        // Stamps the impression with the current device time to the millisecond and no zone. If
        // formatting fails, the event is still sent with an empty time.
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
            format.setLenient(true);
            time = format.format(new Date());

        } catch (Exception e) {
            Log.e("Exception", String.valueOf(e));
        }
        CHEGEvents event = new CHEGEvents(id, "Interstitial banner", time, EventName.EVENT_NAME_IMP.getType(), "Interstitial banner");
        AnalyticsTracker.sendEvent(this, event);
        CHEGUpdateNotifications notifications = new CHEGUpdateNotifications(notification.getId());
        // Runs on the IO dispatcher inside the shared view model's scope, with the view model's
        // ioContext added. The update therefore keeps going after this popup closes and is
        // cancelled only when the view model is cleared.
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), viewModel.ioContext.plus(kotlinx.coroutines.Dispatchers.getIO()), kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> new UpdateNotificationCoroutine(viewModel, notifications).run(cont));
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The window is fetched twice: once for the display size and gravity, and once for the
            // layout. Both uses are null-checked because a dialog may have no window.
            Window dialogWindow = getDialog().getWindow();
            Point screenSize = new Point();
            Display display = null;
            if(dialogWindow!=null)
                display = dialogWindow.getWindowManager()!=null?dialogWindow.getWindowManager().getDefaultDisplay():null;
            if(display!=null)
                display.getSize(screenSize);

            if (dialogWindow != null)
                dialogWindow.setGravity(Gravity.CENTER);
            Window window = dialog.getWindow();
            if (window != null)
                window.setLayout((int) (screenSize.x * .8), ViewGroup.LayoutParams.WRAP_CONTENT);
            // Back presses and taps outside do not dismiss the popup.
            dialog.setCancelable(false);
        }
    }
}
