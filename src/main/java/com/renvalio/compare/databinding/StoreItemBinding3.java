/*
 * Abstract binding for a store card that keeps the logo, shaped logo, name and card views. The
 * store, handler and click-handler fields hold what the subclass's setters receive.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.renvalio.compare.ActionWrapper;
import com.renvalio.compare.FunctionHolder;
import com.renvalio.compare.network.model.home.CHEGStore;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class StoreItemBinding3 extends BaseDataBinding {
    public static final int NO_FLAGS = 0;
    public final MaterialCardView card;
    public FunctionHolder mClickHandler;
    public ActionWrapper mHandler;
    public final ImageView logo;
    public final ShapeableImageView logoShape;
    public final TextView name;
    public CHEGStore mStore;

    /**
     * Takes the extra object before the view, as StoreListBindingBase does, while
     * CategoryItemBinding5 and ShopCouponsBindingBase take it last. The views follow as logo,
     * logoShape, name, card.
     */
    public StoreItemBinding3(Object obj, View view, ImageView imageView, ShapeableImageView shapeableImageView, TextView textView, MaterialCardView materialCardView) {
        super(obj, view, 0);
        this.logo = imageView;
        this.logoShape = shapeableImageView;
        this.name = textView;
        this.card = materialCardView;
    }

    public abstract void setClickHandler(FunctionHolder functionHolder);

    public abstract void setHandler(ActionWrapper actionWrapper);

    public abstract void setStore(CHEGStore cHEGStore);
}
