/*
 * Mutable holder for one crash's message, stack trace, thread name and timestamp.
 */
package com.payu.crashlogger.request;

import androidx.appcompat.app.x;

public final class CrashReport {
    public String message = "";
    public String stackTrace = "";
    public String threadName = "";
    public Long timestamp;
    public x dialog;
}
