/*
 * Abstract base that keeps the dialog's icon view and coupons RecyclerView, handed in by a
 * subclass, and leaves layout mapping and binding to that subclass.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CouponsDialogBaseBinding extends BaseDataBinding {

    public final ImageView iconView;
    public final RecyclerView couponsRecycler;
    public CouponsDialogBaseBinding(Object _bindingComponent, View _root, ImageView iconView,
        RecyclerView couponsRecycler) {
        super(_bindingComponent, _root, 0);
        this.iconView = iconView;
        this.couponsRecycler = couponsRecycler;
    }
}
