/*
 * Builds OffersViewModel2 for a ViewModelProvider. A request for any class that OffersViewModel2
 * is not assignable to throws IllegalArgumentException, and each call makes a new instance.
 */
package com.renvalio.compare;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class OffersViewModel2Factory implements ViewModelProvider.Factory {
    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        if (!modelClass.isAssignableFrom(OffersViewModel2.class)) {
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
        return (T) new OffersViewModel2();
    }
}
