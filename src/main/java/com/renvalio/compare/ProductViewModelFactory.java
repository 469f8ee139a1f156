/*
 * Creates a CompareViewModel seeded with one product and its result, so ViewModelProvider can
 * build that view model with constructor arguments.
 */
package com.renvalio.compare;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.renvalio.compare.network.model.search.CHEGProduct;
import com.renvalio.compare.network.model.search.CHEGResult;

public final class ProductViewModelFactory implements ViewModelProvider.Factory {
    public final CHEGProduct product;
    public final CHEGResult result;

    public ProductViewModelFactory(CHEGProduct product, CHEGResult result) {
        this.product = product;
        this.result = result;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        Class<CompareViewModel> viewModelClass = CompareViewModel.class;
        // isAssignableFrom accepts CompareViewModel or any supertype of it, such as ViewModel. Any
        // other requested class gets an IllegalArgumentException.
        if (modelClass.isAssignableFrom(viewModelClass)) {
            return (T) new CompareViewModel(this.product, this.result);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
