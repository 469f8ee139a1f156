/*
 * Factory that creates a CategoryViewModel bound to a fixed category string.
 */
package com.renvalio.compare;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class ViewModelFactory3 implements ViewModelProvider.Factory {
    public final String category;
    
    public ViewModelFactory3(String category) {
        this.category = category;
    }
    
    @Override
    @SuppressWarnings("unchecked")
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom also accepts supertypes, so asking for ViewModel itself returns a
        // CategoryViewModel; any other class throws.
        if (modelClass.isAssignableFrom(CategoryViewModel.class)) {
            return (T) new CategoryViewModel(category);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
