/* Stand-in for the payment gateway SDK's bottom sheet callbacks (billing SDK, not served): the members its callers use. */
package com.payu.ui.model.managers;

import android.view.View;

public interface BottomSheetManager {
    /** Called when the sheet's view is ready. */
    void onBottomSheetAttach(View view);
}
