/*
 * Feeds LiveData updates into a CheckoutFragment2. Type 0 loads image details into the logo view,
 * and any other type consumes a one-shot Event whose Boolean content, when true, refreshes the
 * fragment's content view.
 */
package com.payu.ui.view.fragments;

import androidx.lifecycle.Observer;

import com.payu.base.models.ImageDetails;
import com.payu.ui.model.utils.ImageViewUtils;
import com.payu.ui.viewmodel.Event;

public final class ImageObserver implements Observer {

    public final int type;
    public final CheckoutFragment2 fragment;

    public ImageObserver(CheckoutFragment2 checkoutFragment2, int i) {
        this.type = i;
        this.fragment = checkoutFragment2;
    }

    @Override
    public final void onChanged(Object o) {
        switch (this.type) {
            case 0: {
                ImageDetails details = (ImageDetails) o;
                ImageViewUtils.INSTANCE.setImage(this.fragment.logoImageView, details);
                return;
            }
            default: {
                Event event = (Event) o;
                // getContentIfNotHandled is read once here, and a null result or false leaves the
                // content view untouched.
                Boolean content = (Boolean) event.getContentIfNotHandled();
                if (content != null && content) {
                    CheckoutFragment2.updateView(this.fragment.contentView);
                }
                return;
            }
        }
    }
}
