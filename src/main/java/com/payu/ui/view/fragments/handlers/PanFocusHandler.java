/*
 * Keeps the PAN field's state in CardTenureViewModel. onResult stores a new value and revalidates
 * the whole form; onFocusChange updates focus, validity, the error message and the border color.
 * Only viewModel is read by these methods, and the public view fields are left for the owner to
 * use.
 */
package com.payu.ui.view.fragments.handlers;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.payu.ui.ColorResources;
import com.payu.ui.StringResources;
import com.payu.ui.model.utils.Utils;
import com.payu.ui.view.CardTextWatcher;
import com.payu.ui.view.fragments.ResultCallback;
import com.payu.ui.viewmodel.CardTenureViewModel;

public final class PanFocusHandler implements ResultCallback, View.OnFocusChangeListener
{
    public EditText panInput;

    public EditText panInputSecondary;

    public TextView headerView;

    public CardTextWatcher panTextWatcher;

    public TextView panErrorView;

    public final CardTenureViewModel viewModel;

    public PanFocusHandler(CardTenureViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResult(int index, String value)
    {
        CardTenureViewModel model = viewModel;
        // instanceof is false for null, so this check only turns a null viewModel into a skipped
        // update.
        if (!(model instanceof CardTenureViewModel)) model = null;
        if (model != null)
        {
            model.panNumber = value;
            // value must be non-null; an empty string is marked invalid without calling the
            // validator.
            model.isPanValid = value.length() > 0 && Utils.INSTANCE.isValidPanNumber(value);
            model.validateForm(model.formState);
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus)
    {
        CardTenureViewModel model = viewModel;
        if (!(model instanceof CardTenureViewModel)) model = null;
        if (model == null) return;

        model.panFocused.setValue(hasFocus);

        // Validity is recomputed from the stored panNumber on every focus change, so panNumber
        // must not be null.
        model.isPanValid = !model.panNumber.isEmpty() && Utils.INSTANCE.isValidPanNumber(model.panNumber);

        // Gaining focus clears the error and sets the primary border. On blur, a valid PAN gets
        // the neutral border, and an invalid or empty one gets the error text and the error
        // border.
        if (hasFocus)
        {
            model.panError.setValue(null);
            model.panBorderColor.setValue(ColorResources.one_payu_colorPrimary);
        }
        else if (model.isPanValid)
        {
            model.panBorderColor.setValue(ColorResources.payu_color_338f9dbd);
        }
        else
        {
            model.panError.setValue(model.context.getString(StringResources.payu_invalid_pan_number));
            model.panBorderColor.setValue(ColorResources.payu_color_de350b);
        }
    }
}
