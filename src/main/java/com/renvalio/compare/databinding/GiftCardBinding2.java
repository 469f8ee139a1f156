/*
 * Abstract binding for a gift card row that holds a logo and a sale-tag image, title and price
 * TextViews, and the clickHandler and giftCard variables whose setters subclasses implement.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.renvalio.compare.FunctionHolder;
import com.renvalio.compare.network.model.giftcard.GiftCard;

public abstract class GiftCardBinding2 extends BaseDataBinding {
    public final ImageView ivSaleTag;
    public final TextView priceView;
    public final ImageView logoView;
    public final TextView titleView;


    /**
     * A constant 0 that nothing in this class reads.
     */
    public static final int VIEW_IDS = 0;



    public FunctionHolder clickHandler;

    public GiftCard giftCard;

    public GiftCardBinding2(
            Object bindingComponent,
            View root,
            ImageView logoView,
            ImageView arrowView,
            TextView titleView,
            TextView priceView
    ) {
        super(bindingComponent, root, 0);
        this.logoView = logoView;
        // The arrowView argument is stored as ivSaleTag.
        this.ivSaleTag = arrowView;
        this.titleView = titleView;
        this.priceView = priceView;
    }

    public abstract void setClickHandler(FunctionHolder handler);
    public abstract void setGiftCard(GiftCard card);
}
