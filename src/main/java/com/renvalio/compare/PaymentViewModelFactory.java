/*
 * Passes five strings into PaymentViewModel, which takes constructor arguments that the default
 * ViewModelProvider factory cannot supply; the provider calls create only when its owner holds no
 * cached instance.
 */
package com.renvalio.compare;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Builds the landing screen's PaymentViewModel from the intent extras and payload fields.
 */
public final class PaymentViewModelFactory implements ViewModelProvider.Factory {

    public final String bankId;
    public final String sessionId;
    public final String isEmployee;
    public final String language;
    public final String pushNotificationId;

    /**
     * The values are stored as passed, null included, and each create call gives them to a new
     * PaymentViewModel.
     */
    public PaymentViewModelFactory(String bankId, String sessionId, String isEmployee, String language, String pushNotificationId) {
        this.bankId = bankId;
        this.sessionId = sessionId;
        this.isEmployee = isEmployee;
        this.language = language;
        this.pushNotificationId = pushNotificationId;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom also accepts a supertype such as ViewModel itself, which then receives
        // a PaymentViewModel; any unrelated class throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(PaymentViewModel.class)) {
            return (T) new PaymentViewModel(bankId, sessionId, isEmployee, language, pushNotificationId);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
