/*
 * Recomputes the host GiftCardBuyNowFragment's amounts on every check change of the button it is
 * attached to, whether the button became checked or unchecked.
 */
package com.renvalio.compare;

import android.widget.CompoundButton;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final GiftCardBuyNowFragment host;

    public CheckedChangeListener(GiftCardBuyNowFragment host) {
        this.host = host;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        this.host.updateAmounts();
    }
}
