/*
 * Builds only BestDealViewModel2. Because isAssignableFrom is used, asking for BestDealViewModel2
 * or a supertype such as ViewModel works, and any other class throws IllegalArgumentException.
 */
package com.renvalio.compare;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class ViewModelFactory2 implements ViewModelProvider.Factory {

    public ViewModelFactory2(String key) {
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (!modelClass.isAssignableFrom(BestDealViewModel2.class)) {
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
        return (T) new BestDealViewModel2();
    }
}
