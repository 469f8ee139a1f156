/*
 * Factory that builds OffersViewModel3 with the stored session id.
 */
package com.renvalio.compare;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class SessionViewModelFactory implements ViewModelProvider.Factory {

    public final String sessionId;

    public SessionViewModelFactory(String sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        // True for OffersViewModel3 or any supertype of it, ViewModel included; every other class
        // throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(OffersViewModel3.class)) {
            return (T) new OffersViewModel3(this.sessionId);
        } else {
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
    }
}
