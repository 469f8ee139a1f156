package com.renvalio.compare;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Builds only CHEGHomeViewModel; any other requested class throws IllegalArgumentException. The
 * constructor string is not kept.
 */
public final class ViewModelFactory implements ViewModelProvider.Factory {

    public ViewModelFactory(String string) {
    }


    @Override
    public <T extends ViewModel> T create(Class<T> cls) {

        T t;

        if (cls.isAssignableFrom(CHEGHomeViewModel.class)) {

            CHEGHomeViewModel homeViewModel = new CHEGHomeViewModel();
            t = (T) homeViewModel;

        } else {
            throw new IllegalArgumentException("Unknown ViewModel class");
        }

        return t;

    }


}
