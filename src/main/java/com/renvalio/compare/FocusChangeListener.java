/*
 * Reacts to a view gaining or losing focus on behalf of a SearchFragment.
 */
package com.renvalio.compare;

import android.view.View;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final SearchFragment fragment;
    
    public FocusChangeListener(SearchFragment storeSearchFragment) {
        this.fragment = storeSearchFragment;
    }
    
    @Override
    public final void onFocusChange(View view, boolean z) {
        SearchFragment storeSearchFragment = this.fragment;
        // Gaining focus dereferences landingActivity, so that field must be non-null then or a
        // NullPointerException results.
        if (z) {
            storeSearchFragment.landingActivity.getClass();
        } else {
            int i = SearchFragment.DEFAULT_INDEX;
        }
    }
}
