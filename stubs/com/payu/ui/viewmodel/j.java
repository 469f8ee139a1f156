/* Stand-in for the payment gateway SDK's view model factory (billing SDK, not served): the members its callers use. */
package com.payu.ui.viewmodel;

import android.app.Application;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import java.util.HashMap;

public class j implements ViewModelProvider.Factory {
    private final Application application;
    private final HashMap<String, Object> props;

    public j(Application application, HashMap<String, Object> props) {
        this.application = application;
        this.props = props;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (modelClass.isAssignableFrom(f0.class)) {
            return (T) new f0(application);
        }
        throw new IllegalArgumentException("Unknown view model " + modelClass.getName());
    }
}
