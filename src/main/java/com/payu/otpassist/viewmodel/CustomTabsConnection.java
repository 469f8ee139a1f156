package com.payu.otpassist.viewmodel;

import android.content.ComponentName;

import androidx.browser.customtabs.i;

/**
 * Custom-tab service connection. Clears the session and intent on the ViewModel
 * when the service disconnects.
 */
public final class CustomTabsConnection extends i {
    public final OtpAssistViewModel viewModel;

    public CustomTabsConnection(OtpAssistViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        // Both fields are cleared so nothing keeps using a session from the disconnected service.
        this.viewModel.customTabsSession = null;
        this.viewModel.customTabsIntent = null;
    }
}
