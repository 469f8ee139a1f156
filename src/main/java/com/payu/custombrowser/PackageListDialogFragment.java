/*
 * Starts UPI VPA verification by calling verifyVpa(String) through reflection on the upiWrapper of
 * a new UpiWrapperProxy. Before the call it copies the browser callback from the
 * CustomBrowserState singleton into the proxy. Any failure, including a missing method or an
 * exception thrown inside it, is logged and not rethrown, so the callback is the caller's only
 * result.
 */
package com.payu.custombrowser;

import com.payu.custombrowser.bean.CustomBrowserState;
import com.payu.custombrowser.util.LogUtils;
import com.payu.custombrowser.wrapper.UpiWrapperProxy;

import java.lang.reflect.Method;

public class PackageListDialogFragment {
    /**
     * This method will initiate vpa verification and return result through PayuCustomBrowserCallback
     *
     * @param vpa instance of String
     */

    public void verifyVpa(String vpa) {

        UpiWrapperProxy proxy = new UpiWrapperProxy();

        try {
            LogUtils.log("Class Name: " + UpiWrapperProxy.class.getCanonicalName() + "verifyVpa called with Hash" + vpa);
            CustomBrowserState config = CustomBrowserState.SINGLETON;

            // When no callback is registered, the proxy's callback is left as it is.
            if (config.getPayuCustomBrowserCallback() != null) {
                proxy.callback = config.getPayuCustomBrowserCallback();
            }

            // Initializes the wrapper only if the proxy doesn't already hold one.
            if (proxy.upiWrapper == null) {
                proxy.initUpiWrapper();
            }

            // The wrapper's runtime class must expose a public verifyVpa(String); if it doesn't,
            // NoSuchMethodException ends up in the catch below.
            Method method = proxy.upiWrapper.getClass().getMethod("verifyVpa", String.class);
            method.invoke(proxy.upiWrapper, vpa);

        } catch (Exception e) {
            LogUtils.log("Class Name: " + UpiWrapperProxy.class.getCanonicalName() + "Exception make payment " + e.getMessage());
            // Errors thrown inside verifyVpa come wrapped in InvocationTargetException, so the
            // real error shows up here as the cause.
            LogUtils.log("Class Name: " + UpiWrapperProxy.class.getCanonicalName() + "Cause make payment " + e.getCause());
        }

    }
}
