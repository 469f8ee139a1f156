/* Stand-in for the payment gateway SDK's tooltip (billing SDK, not served): the members its callers use. */
package com.payu.ui.model.widgets;

import android.content.Context;
import android.view.View;
import androidx.core.widget.NestedScrollView;

public class ViewToolTip {
    /** Keeps the tooltip beside its anchor while the page scrolls. */
    public static void b(ViewToolTip toolTip, NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
    }

    public static void a(ViewToolTip toolTip, NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
    }

    /** Holds the tooltip's view class. */
    public static final class Companion {
        private Companion() {
        }

        /** The tooltip's view. */
        public static class TooltipView extends android.widget.FrameLayout {
            public TooltipView(Context context) {
                super(context);
            }

            /** Closes the tooltip when tapped. */
            public static void b(TooltipView tooltipView, View view) {
                tooltipView.setVisibility(View.GONE);
            }
        }
    }
}
