/*
 * Binds a search filter layout that includes the error page at slot 5 of a fourteen-slot array.
 * sIncludes tells mapBindings to bind that include as an ErrorPageLayoutBinding, and viewIds
 * places eight more views at slots 6 to 13. Slots 1 to 4 hold the message text, image and two
 * buttons passed to ErrorPageBindingBase. invalidateAll marks both this binding and the include.
 * executeBindings attaches the four click listeners on bit 0x4 and then runs the include's
 * bindings, and hasPendingBindings reports pending work from either.
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.renvalio.compare.LayoutIds;
import com.renvalio.compare.ViewIds;

public final class SearchFilterBindingImpl extends ErrorPageBindingBase
		implements com.renvalio.compare.PositionClickListener.PositionClickCallback {

	public static final ViewDataBinding.IncludedLayouts sIncludes;
	public static final SparseIntArray viewIds;
	public long dirtyFlags = -1L;

	public final com.renvalio.compare.PositionClickListener wrapperClickListener;
	public final com.renvalio.compare.PositionClickListener firstClickListener;
	public final com.renvalio.compare.PositionClickListener secondClickListener;
	public final com.renvalio.compare.PositionClickListener thirdClickListener;

	static {
		// Index 0 in setIncludes is the root's slot, so the include sits directly under
		// bindings[0]. The int arrays give the include's own slot (5) and its layout id.
		sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
		sIncludes.setIncludes(0, new String[] { "layout_cheg_error_page" },
				new int[] { 5 },
				new int[] { LayoutIds.layout_cheg_error_page });
		viewIds = new SparseIntArray();
		viewIds.put(ViewIds.wrapper, 6);
		viewIds.put(ViewIds.filterHeader, 7);
		viewIds.put(ViewIds.divider, 8);
		viewIds.put(ViewIds.searchview, 9);
		viewIds.put(ViewIds.searchItem, 10);
		viewIds.put(ViewIds.filter, 11);
		viewIds.put(ViewIds.transparentDivider, 12);
		viewIds.put(ViewIds.footer, 13);
	}

	public SearchFilterBindingImpl(androidx.databinding.DataBindingComponent parentComponent,
			View root) {
		this(parentComponent, root, ViewDataBinding.mapBindings(parentComponent, root, 14,
				sIncludes, viewIds));
	}

	private SearchFilterBindingImpl(androidx.databinding.DataBindingComponent parentComponent,
			View root, Object[] bindings) {
		super(parentComponent, root,
				(Button) bindings[4],
				(Button) bindings[3],
				(TextView) bindings[1],
				(ImageView) bindings[2],
				(ErrorPageLayoutBinding) bindings[5]);
		primaryButton.setTag(null);
		secondaryButton.setTag(null);
		messageText.setTag(null);
		imageView.setTag(null);
		ViewDataBinding binding;
		// Skipped when slot 5 held no binding. setContainedBinding links the include to this
		// binding as its containing parent.
		if ((binding = this.errorLayout) != null) {
			setContainedBinding(binding);
		}
		((ConstraintLayout) bindings[0]).setTag(null);
		root.setTag(androidx.databinding.library.R.id.dataBinding, this);
		// These ids (3, 4, 1, 2) are what onPositionClick receives. executeBindings() shows which view each
		// listener goes on; the names do not match those views.
		this.wrapperClickListener = new com.renvalio.compare.PositionClickListener(
				this, 3);
		this.firstClickListener = new com.renvalio.compare.PositionClickListener(this,
				4);
		this.secondClickListener = new com.renvalio.compare.PositionClickListener(
				this, 1);
		this.thirdClickListener = new com.renvalio.compare.PositionClickListener(this,
				2);
		invalidateAll();
	}

	@Override
	public final void onPositionClick(int position) {
	}

	@Override
	public final void executeBindings() {
		long dirty;
		synchronized (this) {
			dirty = dirtyFlags;
			dirtyFlags = 0L;
		}

		// The listeners are fixed, so they are attached only on the full-rebind bit set by invalidateAll().
		if ((dirty & 0x4L) != 0L) {
			// Resulting ids per view: primaryButton 4, secondaryButton 3, messageText 1, imageView
			// 2.
			primaryButton.setOnClickListener(this.firstClickListener);
			secondaryButton.setOnClickListener(this.wrapperClickListener);
			messageText.setOnClickListener(this.secondClickListener);
			imageView.setOnClickListener(this.thirdClickListener);
		}
		// the included error page binds itself as well
		executeBindingsOn(errorLayout);
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0L) {
				return true;
			}
		}
		// Checked outside the lock: once this binding has no flags pending, the answer depends on
		// the include alone.
		if (errorLayout.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x4L;
		}
		// Also marks the include for a full rebind before requestRebind() is called.
		errorLayout.invalidateAll();
		requestRebind();
	}

	@Override
	public final void setLifecycleOwner(LifecycleOwner owner) {
		throw null;
	}
}
