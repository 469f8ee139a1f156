/*
 * Handles clicks and focus changes for the card-tenure form, and dims or restores its expiry, CVV
 * and installment views. The view fields and viewModel are public and start null, so the owning
 * screen must assign them after construction; every method checks each one for null before using
 * it. onClick makes pending validation errors show, onFocusChange copies focus into the view
 * model, and the owner calls setDimmed directly.
 */
package com.payu.ui.view.fragments.handlers;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.payu.ui.ColorResources;
import com.payu.ui.IdResources;
import com.payu.ui.LayoutResources;
import com.payu.ui.StringResources;
import com.payu.ui.viewmodel.CardTenureViewModel;
import com.payu.ui.viewmodel.EmiViewModel;

public final class CardFieldsListener implements View.OnClickListener, View.OnFocusChangeListener
{
    public TextView titleView;

    public TextView headerView;

    public TextView subHeaderView;

    public TextView errorView;

    public TextView cvvView;

    public ConstraintLayout cardContainer;

    public ConstraintLayout expiryContainer;

    public TextView installmentView;

    public final FragmentActivity activity;

    public CardTenureViewModel viewModel;

    public CardFieldsListener(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Dimming fades the three views to half opacity, resets the expiry background and hides the
     * error. Undimming only restores full opacity, so the background and the error stay as they
     * were.
     */
    public void setDimmed(boolean dimmed)
    {
        if (dimmed)
        {
            if (cvvView != null) cvvView.setAlpha(0.5f);
            if (expiryContainer != null) expiryContainer.setAlpha(0.5f);
            if (installmentView != null) installmentView.setAlpha(0.5f);
            if (expiryContainer != null) expiryContainer.setBackgroundResource(IdResources.payu_rounded_corner_image_for_edittext);
            if (errorView != null) errorView.setVisibility(View.GONE);
        }
        else
        {
            if (cvvView != null) cvvView.setAlpha(1.0f);
            if (expiryContainer != null) expiryContainer.setAlpha(1.0f);
            if (installmentView != null) installmentView.setAlpha(1.0f);

            // Returns before any resource lookup while the activity is finishing or destroyed; the
            // opacity reset above has already been applied by then.
            if (activity.isFinishing() || activity.isDestroyed()) return;

            TextView tv = installmentView;
            CharSequence text;
            // The label is recolored only while its text still contains the select-installment
            // prompt, for example before any tenure is chosen; any other text keeps its current
            // color.
            boolean containsPrompt = tv != null && (text = tv.getText()) != null && text.toString().contains(activity.getString(StringResources.payu_select_installment));
            if (containsPrompt && installmentView != null)
            {
                TextView tv2 = installmentView;
                tv2.setTextColor(ContextCompat.getColor(activity, ColorResources.payu_color_8f9dbd));
            }
        }
    }

    @Override
    public void onClick(View v)
    {
        // Focus moves to the expiry container first, so its focus listeners run before the layout
        // and error updates below.
        if (expiryContainer != null) expiryContainer.requestFocus();
        if (viewModel != null) viewModel.selectedLayout.setValue(LayoutResources.layout_emi_tenure);
        if (viewModel != null)
        {
            // CardTenureViewModel is used here through its EmiViewModel type to read the validity
            // flags. Every invalid field gets its error set, so a single click shows all pending
            // errors at once.
            EmiViewModel emi = viewModel;
            if (!emi.isCardNumberValid) emi.validateCardNumber();
            EmiViewModel emi2 = viewModel;
            if (!emi2.isExpiryValid) emi2.expiryError.setValue(emi2.context.getString(StringResources.payu_invalid_expiry));
            if (!viewModel.isCvvValid) viewModel.cvvError.setValue(viewModel.context.getString(StringResources.payu_cvv_error));
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus)
    {
        EmiViewModel emi = viewModel;
        // A null viewModel makes this a no-op.
        if (emi != null) emi.tenureFocused.setValue(hasFocus);
    }
}
