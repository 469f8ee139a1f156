/*
 * Builds a StoreGiftCardViewModel from an Integer given at construction, for use with
 * ViewModelProvider.
 */
package com.renvalio.compare;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class IntArgViewModelFactory implements ViewModelProvider.Factory{
    public final Integer value;
    public IntArgViewModelFactory(Integer value) {
        this.value = value;
    }

    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // isAssignableFrom also accepts any supertype of StoreGiftCardViewModel, for example
        // ViewModel.class, and still returns a StoreGiftCardViewModel.
        if (modelClass.isAssignableFrom(StoreGiftCardViewModel.class)) {
            // A null value returns null instead of throwing.
            return value != null
                    ? (T) new StoreGiftCardViewModel(value)
                    : null;
        }
        // Any class that StoreGiftCardViewModel cannot be assigned to ends up here.
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
