/*
 * Holds the views of one search result row and three bindable values: a CHEGResult, an
 * IndexedFunction listener and an ActionWrapper catalog. Each value is read through a getter and
 * set through an abstract setter that a subclass implements. The static inflate method returns the
 * row's binding already typed as this class.
 */
package com.renvalio.compare.databinding;

import androidx.databinding.ViewDataBinding;

import com.renvalio.compare.ActionWrapper;
import com.renvalio.compare.network.model.search.CHEGResult;

public abstract class SearchItemBinding extends BaseDataBinding {

    public static final int layoutId;
    public CHEGResult mResult;
    public com.renvalio.compare.IndexedFunction mListener;
    public ActionWrapper mCatalog;
    public final android.widget.ImageView arrowView;
    public final android.widget.ImageView iconView;
    public final android.widget.TextView labelView;
    public final android.widget.TextView priceView;
    public final android.widget.TextView subtitleView;
    public final android.widget.TextView titleView;

    static {
        layoutId = 0;
    }

    /**
     * The parameter order is icon, title, arrow, subtitle, price, label. Four of these are
     * TextViews, so swapping any two of them still compiles.
     */
    public SearchItemBinding(Object bindingComponent, android.view.View root, android.widget.ImageView iconView, android.widget.TextView titleView, android.widget.ImageView arrowView, android.widget.TextView subtitleView, android.widget.TextView priceView, android.widget.TextView labelView) {
        super(bindingComponent, root, 0);
        this.iconView = iconView;
        this.titleView = titleView;
        this.arrowView = arrowView;
        this.subtitleView = subtitleView;
        this.priceView = priceView;
        this.labelView = labelView;
    }

    public CHEGResult getResult() {
        return mResult;
    }

    public ActionWrapper getCatalog() {
        return mCatalog;
    }

    public com.renvalio.compare.IndexedFunction getListener() {
        return mListener;
    }

    public abstract void setResult(CHEGResult update);

    public abstract void setCatalog(ActionWrapper update);

    public abstract void setListener(com.renvalio.compare.IndexedFunction update);

    /** Inflates cheg_sl_item and binds it. */
    public static SearchItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the row is not added
        // to it.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.renvalio.compare.LayoutIds.cheg_sl_item, root, attachToRoot);
    }
}
