/* Stand-in for the payment gateway SDK's image callback (billing SDK, not served): the members its callers use. */
package com.payu.base.listeners;

import com.payu.base.models.ImageDetails;

public interface OnFetchImageListener {
    void onImageGenerated(ImageDetails imageDetails);
}
