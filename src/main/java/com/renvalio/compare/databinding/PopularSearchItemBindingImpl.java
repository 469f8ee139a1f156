/*
 * Binds a popular-search item whose keyword text shows the entry's keyword, and whose clicks call
 * the held handler with that entry. Each setter stores its variable, sets its dirty bit, notifies
 * observers and schedules a rebind. executeBindings() then takes and clears the bits and updates
 * only the views they cover.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.renvalio.compare.IndexedFunction;
import com.renvalio.compare.PositionClickListener;
import com.renvalio.compare.network.model.home.CHEGPopularSearch;

public final class PopularSearchItemBindingImpl extends PopularSearchItemBinding2 implements PositionClickListener.PositionClickCallback {

  /**
   * Built with this callback and id 1 so clicks reach onPositionClick(); it has to exist before
   * invalidateAll(), because the first rebind attaches it.
   */
  public final PositionClickListener mboundView0;

  public PopularSearchItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // No id map is passed, so both views (the frame at slot 0 and the text at slot 1) are found
    // through their binding tags.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
  }
  private PopularSearchItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (TextView) bindings[1]
        , (FrameLayout) bindings[0]
        );
    this.keywordText.setTag(null);
    this.container.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    this.mboundView0 = new PositionClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void setPopularSearch(CHEGPopularSearch popularSearch) {
    this.mPopularSearch = popularSearch;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyChange();
    requestRebind();
  }

  /**
   * Sets only bit 0x1, which no branch of executeBindings() tests, so a new handler changes no
   * view and is picked up when onPositionClick() next reads the field.
   */
  @Override
  public final void setClickHandler(IndexedFunction clickHandler) {
    this.mClickHandler = clickHandler;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyChange();
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
      }
    CHEGPopularSearch popularSearch = mPopularSearch;
    String keywordPopularSearchKeywordTextAndroidStringNull = null;

    // Example: after setPopularSearch() the flags are 0x2, and 0x2 & 0x6 is nonzero, so the
    // keyword is read; a null entry leaves the text null.
    if ((dirtyFlags & 0x6L) != 0) {
        if (popularSearch != null) {
            // read popularSearch.keyword
            keywordPopularSearchKeywordTextAndroidStringNull = popularSearch.getKeyword();
        }
    }
    if ((dirtyFlags & 0x4L) != 0) {
          this.keywordText.setOnClickListener(mboundView0);
    }
    if ((dirtyFlags & 0x6L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.keywordText, keywordPopularSearchKeywordTextAndroidStringNull);
    }
  }
  @Override
  public final void onPositionClick(int sourceId) {
    IndexedFunction clickHandler = mClickHandler;
    CHEGPopularSearch popularSearch = mPopularSearch;
    // A null handler makes the click do nothing, while a null entry is passed to the callback as
    // it is.
    if (clickHandler != null) {
        switch (clickHandler.kind) {
            case 0:
                clickHandler.callback.invoke(popularSearch);
                break;
            default:
                clickHandler.callback.invoke(popularSearch);
                break;
        }
    }
  }
  // pending binding flags; bit 0 click handler, bit 1 popular search, bit 2 initial bind
  public long dirtyFlags = 0xffffffffffffffffL;
}
