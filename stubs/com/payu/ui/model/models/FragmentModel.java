/* Stand-in for the payment gateway SDK's fragment navigation model (billing SDK, not served): the members its callers use. */
package com.payu.ui.model.models;

import androidx.fragment.app.Fragment;

public class FragmentModel {
    private final Fragment fragment;
    private final String tag;
    private Object handleBackPress;

    public FragmentModel(Fragment fragment, String tag) {
        this.fragment = fragment;
        this.tag = tag;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public String getTag() {
        return tag;
    }

    public void setHandleBackPress(Object handleBackPress) {
        this.handleBackPress = handleBackPress;
    }
}
