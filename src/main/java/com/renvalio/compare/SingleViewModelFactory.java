/*
 * ViewModelProvider factory that builds only OffersViewModel and throws IllegalArgumentException
 * for any other requested class.
 */
package com.renvalio.compare;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class SingleViewModelFactory implements ViewModelProvider.Factory {

    public SingleViewModelFactory(Integer id) {
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // isAssignableFrom also matches supertypes, so asking for ViewModel itself also yields an
        // OffersViewModel.
        if (modelClass.isAssignableFrom(OffersViewModel.class)) {
            //noinspection unchecked
            return (T) new OffersViewModel();
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
