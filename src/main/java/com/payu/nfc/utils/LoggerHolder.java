/*
 * Holds one static logger field, set once during class initialization after a factory call made
 * with SmartCardListDownloadTask's class name.
 */
package com.payu.nfc.utils;

import com.payu.nfc.tasks.SmartCardListDownloadTask;

public final class LoggerHolder {

    public static final org.slf4j.helpers.c logger;

    static {
        int loggerFactoryState = org.slf4j.b.a_4;
        org.slf4j.b.e(SmartCardListDownloadTask.class.getName());
        logger = org.slf4j.helpers.b.a;
    }
}
