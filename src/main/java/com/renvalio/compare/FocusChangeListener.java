package com.renvalio.compare;

import android.view.View;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final StoreSearchFragment fragment;
    
    public FocusChangeListener(StoreSearchFragment storeSearchFragment) {
        this.fragment = storeSearchFragment;
    }
    
    @Override
    public final void onFocusChange(View view, boolean z) {
        StoreSearchFragment storeSearchFragment = this.fragment;
        // Gaining focus throws if landingActivity is null. Losing focus has no effect here.
        if (z) {
            CHEGLandingActivity landingActivity = storeSearchFragment.landingActivity;
            landingActivity.getClass();
        } else {
            int i = StoreSearchFragment.DEFAULT_INDEX;
        }
    }
}
