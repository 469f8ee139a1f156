/*
 * Abstract binding for an offer row with an image view and a title view. The mutable fields offer
 * and clickHandler are paired with abstract setters setOffer and setClickHandler that subclasses
 * implement. UNSET is a zero constant.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.renvalio.compare.network.model.home.CHEGOffer;

public abstract class OfferBinding extends BaseDataBinding {

	public static final int UNSET = 0;

	public CHEGOffer offer;
	public final ImageView imageView;
	public final TextView titleView;
	public com.renvalio.compare.BestDealViewModel clickHandler;

	public OfferBinding(View view, ImageView imageView, TextView titleView,
			Object component) {
		super(component, view, 0);
		this.imageView = imageView;
		this.titleView = titleView;
	}

	public abstract void setClickHandler(
			com.renvalio.compare.BestDealViewModel bestDealViewModel);

	public abstract void setOffer(CHEGOffer offer);
}
