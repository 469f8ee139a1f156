/*
 * Mutable payload describing who sends a crash report: merchant key, user id, SDK and app
 * versions, app name, platform and device model. It also carries nested info objects.
 */
package com.payu.crashlogger.request;

import androidx.transition.t;

import com.google.android.datatransport.runtime.backends.k;
import com.google.android.gms.measurement.internal.CardSchemeLogoListener;

public final class CrashRequest {
    public String merchantKey = "";
    public String userId = "";
    public String sdkVersion = "";
    /**
     * Unlike the other strings, appVersion and appName start as null rather than empty.
     */
    public String appVersion;
    public String appName;
    public String platform = "";
    public String deviceModel = "";
    public ExceptionList deviceInfo;
    public k transport;
    public CardSchemeLogoListener analytics;
    public CrashInfo crashInfo;
    public t transitionConfig;
    public com.bumptech.glide.provider.QuickPayBackPressHandler glideProvider;
}
