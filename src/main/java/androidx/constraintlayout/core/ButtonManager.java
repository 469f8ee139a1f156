package androidx.constraintlayout.core;

/**
 * Holder merged by the shrinker: the payment SDK's button manager and payment reply keep their parts here
 * (the button manager's activity, view model, progress dialog and response details; the payment reply's
 * submit URL, issuer URL, ACS template and issuer form, in the same order).
 */
public final class ButtonManager {
    public Object activity;
    public Object viewModel;
    public Object progressDialog;
    public Object responseDetails;

    public ButtonManager(Object activity, Object viewModel) {
        this.activity = activity;
        this.viewModel = viewModel;
    }
}
