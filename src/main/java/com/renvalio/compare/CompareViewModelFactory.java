package com.renvalio.compare;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class CompareViewModelFactory implements ViewModelProvider.Factory {
    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        // Only CategoryFilterViewModel or one of its supertypes can be built; any other class throws.
        if (!modelClass.isAssignableFrom(CategoryFilterViewModel.class)) {
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
        return (T) new CategoryFilterViewModel();
    }
}
