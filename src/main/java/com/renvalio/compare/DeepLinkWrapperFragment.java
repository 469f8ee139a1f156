/*
 * Fragment that reads deep link arguments when attached. While building its view, it flags an
 * error on the activity-wide WebViewModel and hands the payload, bank id and browser type to
 * DeepLinkHelper.DeepLinkRouter with the activity's fragment manager. onAttach runs before
 * onCreateView, so the router sees the values read from the arguments. On resume it resets the
 * host activity's toolbar and shows its app bar and navigation.
 */
package com.renvalio.compare;

import com.renvalio.compare.databinding.BaseLayoutBinding;

public final class DeepLinkWrapperFragment extends androidx.fragment.app.Fragment {

    public String browserType = "";
    public BaseLayoutBinding binding;

    public String bankId = "0";
    public String payload = "";

    @Override
    public final void onAttach(android.content.Context context) {
        super.onAttach(context);

        android.os.Bundle args = getArguments();
        // Each field becomes null when the fragment has no arguments or lacks the key, replacing
        // the defaults set above.
        this.bankId = args != null ? args.getString("bankId") : null;

        android.os.Bundle args2 = getArguments();
        this.payload = args2 != null ? args2.getString("Payload") : null;

        android.os.Bundle args3 = getArguments();
        this.browserType = args3 != null ? args3.getString("browser_type") : null;
    }

    @Override
    public final void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public final android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState) {
        this.binding = androidx.databinding.DataBindingUtil.inflate(getLayoutInflater(), LayoutIds.fragment_cheg_deep_link_wrapper, container, false, null);

        // Scoped to the activity, so the flag set here is shared with the activity and any other
        // fragment that asks the same provider.
        WebViewModel webVM = (WebViewModel) new androidx.lifecycle.ViewModelProvider(requireActivity())
                .get(WebViewModel.class);
        webVM.errorFlag.setValue(Boolean.TRUE);

        androidx.fragment.app.FragmentActivity activity = getActivity();
        if (activity != null) {
            androidx.fragment.app.FragmentManager fragmentManager = activity.getSupportFragmentManager();
            if (fragmentManager != null) {
                DeepLinkHelper.DeepLinkRouter.INSTANCE.handle(this.payload, this.bankId, this, fragmentManager, getViewLifecycleOwner(), false, this.browserType);
            }
        }

        android.view.View rootView = this.binding.getRoot();
        return rootView;
    }

    @Override
    public final void onResume() {
        super.onResume();

        // The cast throws ClassCastException if this fragment is hosted by any other activity.
        CHEGLandingActivity activity = (CHEGLandingActivity) getActivity();
        activity.resetToolbar();
        activity.checkViewModel();
        activity.setAppBarAndNavVisible(true);
    }
}
