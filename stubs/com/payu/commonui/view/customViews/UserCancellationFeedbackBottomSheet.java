/* Stand-in for the payment gateway SDK's cancellation feedback sheet (billing SDK, not served): the members its callers use. */
package com.payu.commonui.view.customViews;

import android.view.View;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class UserCancellationFeedbackBottomSheet extends BottomSheetDialogFragment {
    /** Builds the sheet. */
    public static class Builder {
        public static void a(Builder builder, View view) {
        }

        public static void c(Builder builder, View view) {
        }
    }
}
