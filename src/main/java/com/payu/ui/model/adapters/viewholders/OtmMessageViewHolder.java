/*
 * Row holder that shows an OTM message's title and subtitle. The constructor looks up both text
 * views, and bind copies the model's values into them.
 */
package com.payu.ui.model.adapters.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.payu.ui.ViewIds;
import com.payu.ui.model.models.AdapterViewSections;

public final class OtmMessageViewHolder extends RecyclerView.c0 {
    private TextView tvOtmTitle;
    private TextView tvOtmSubtitle;

    public OtmMessageViewHolder(View view) {
        super(view);
        tvOtmTitle = view.findViewById(ViewIds.tv_otm_title);
        tvOtmSubtitle = view.findViewById(ViewIds.tv_otm_subtitle);
    }

    public void bind(AdapterViewSections.OTMMessageView otmMessageView) {

        // Each view is set only if it was found in this layout, so a layout without one of them
        // still binds without error.
        if (tvOtmTitle != null) {
            tvOtmTitle.setText(otmMessageView.getTitle());
        }

        if (tvOtmSubtitle != null) {
            tvOtmSubtitle.setText(otmMessageView.getSubTitle());
        }
    }
}
