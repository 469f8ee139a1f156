package com.payu.otpassist.viewmodel;

/**
 * Minimal value container wrapping an {@link OtpAssistViewModel}.
 */
public final class ViewModelHolder {
    /** The wrapped view model instance. */
    public final OtpAssistViewModel viewModel;

    /**
     * The reference is stored as given; null is not rejected.
     */
    public ViewModelHolder(OtpAssistViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
