/*
 * Shows or hides the header view held by a shared CardFieldsListener in response to a Boolean
 * value, and tints the header's background each time it is shown.
 */
package com.payu.ui.view.fragments.handlers;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.payu.base.models.BaseApiLayer;
import com.payu.base.models.BaseConfig;
import com.payu.ui.ColorResources;
import com.payu.ui.SdkUiInitializer;
import com.payu.ui.model.utils.ViewUtils;

public final class ViewVisibilityObserver implements Observer
{
    public final CardFieldsListener fields;

    public final Context context;

    public ViewVisibilityObserver(CardFieldsListener fields, Context context) {
        this.fields = fields;
        this.context = context;
    }

    @Override
    public void onChanged(Object value)
    {
        // value must be a non-null Boolean: unboxing null throws, and any other type fails the
        // cast.
        if ((Boolean) value)
        {
            if (fields.headerView != null) fields.headerView.setVisibility(View.VISIBLE);
            ViewUtils utils = ViewUtils.INSTANCE;
            TextView targetView = fields.headerView;
            BaseApiLayer baseApiLayer = SdkUiInitializer.INSTANCE.getApiLayer();
            BaseConfig config;
            // The primary color is read from the SDK config when an api layer and its config both
            // exist; otherwise null is passed, together with the default primary color resource.
            utils.updateBackgroundColor(context, targetView, (baseApiLayer == null || (config = baseApiLayer.getConfig()) == null) ? null : config.getPrimaryColor(), ColorResources.one_payu_colorPrimary);
        }
        else
        {
            if (fields.headerView != null) fields.headerView.setVisibility(View.GONE);
        }
    }
}
