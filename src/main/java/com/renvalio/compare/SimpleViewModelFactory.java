/*
 * Builds only StoreListViewModel, or serves a request for any of its supertypes, through a
 * no-argument constructor. Any other requested class throws IllegalArgumentException.
 */
package com.renvalio.compare;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class SimpleViewModelFactory implements ViewModelProvider.Factory {
    @Override
    public final <T extends ViewModel> T create( Class<T> cls) {

        if (!cls.isAssignableFrom(StoreListViewModel.class)) {
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
        return (T) new StoreListViewModel();
    }
}
