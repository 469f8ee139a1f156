/*
 * Abstract binding for a recent-search row with an image view and a title view. The three mutable
 * fields recentSearch, listener and handler each have an abstract setter for subclasses to
 * implement. listener is typed BindingViewModel and handler ActionWrapper, so they are set
 * separately. UNSET is a zero constant.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.renvalio.compare.ActionWrapper;
import com.renvalio.compare.network.model.search.CHEGRecentSearch;

public abstract class RecentSearchBinding extends BaseDataBinding {

	public static final int UNSET = 0;

	public CHEGRecentSearch recentSearch;
	public com.renvalio.compare.BindingViewModel listener;
	public final ImageView imageView;
	public final TextView titleView;
	public ActionWrapper handler;

	public RecentSearchBinding(View root, ImageView imageView, TextView titleView,
			Object component) {
		super(component, root, 0);
		this.imageView = imageView;
		this.titleView = titleView;
	}

	public abstract void setListener(com.renvalio.compare.BindingViewModel listener);

	public abstract void setHandler(com.renvalio.compare.ActionWrapper handler);

	public abstract void setRecentSearch(CHEGRecentSearch recentSearch);
}
