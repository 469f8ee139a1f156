/*
 * Row holder for a login section. The constructor looks up the phone number text and the settings
 * icon. bind shows the section's phone number and makes this holder the click handler for both
 * views. onClick then forwards a click on either view to the listener's showLoginSettings. Clicks
 * only reach the listener after bind has stored it.
 */
package com.payu.ui.model.adapters.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.payu.ui.ViewIds;
import com.payu.ui.model.listeners.OnNetBankingAdapterListener;
import com.payu.ui.model.models.AdapterViewSections;

public final class LoginSectionViewHolder extends RecyclerView.c0 implements View.OnClickListener {

    private TextView tvLoggedInPhoneNumber;
    private ImageView ivLoginSettings;
    private OnNetBankingAdapterListener onNetBankingAdapterListener;

    public LoginSectionViewHolder(View view) {

        super(view);

        tvLoggedInPhoneNumber = view.findViewById(ViewIds.tvGlobalVaultPhoneNumber);
        ivLoginSettings = view.findViewById(ViewIds.ivGvSettings);
    }

    public void bind(AdapterViewSections.LoginSection loginSection,
                     OnNetBankingAdapterListener onNetBankingAdapterListener) {

        // Stored on every bind, so a recycled row always notifies the listener from its latest
        // bind.
        this.onNetBankingAdapterListener = onNetBankingAdapterListener;

        tvLoggedInPhoneNumber.setText(loginSection.getPhoneNumber());

        tvLoggedInPhoneNumber.setOnClickListener(this);
        ivLoginSettings.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        // A null view gives a null id, which fails the check below.
        Integer buttonId = (v != null) ? v.getId() : null;

        boolean showLoginSettings = (buttonId != null) && (
                buttonId == ViewIds.tvGlobalVaultPhoneNumber ||
                buttonId == ViewIds.ivGvSettings);

        if (showLoginSettings) {
            // bind may have been given a null listener, in which case the click does nothing.
            if (onNetBankingAdapterListener != null) {
                onNetBankingAdapterListener.showLoginSettings();
            }
        }
    }
}
