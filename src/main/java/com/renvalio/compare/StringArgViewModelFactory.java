package com.renvalio.compare;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class StringArgViewModelFactory implements ViewModelProvider.Factory {
    public final String argument;

    public StringArgViewModelFactory(String str) {
        this.argument = str;
    }

    /**
     * Accepts HealthViewModel or any supertype and passes the stored string to its constructor.
     * Other classes throw IllegalArgumentException.
     */
    @Override
    public final <T extends ViewModel> T create( Class<T> cls) {
        if (!cls.isAssignableFrom(HealthViewModel.class)) {
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
        return (T) new HealthViewModel(this.argument);
    }
}
