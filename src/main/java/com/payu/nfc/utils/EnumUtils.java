package com.payu.nfc.utils;

import com.payu.nfc.model.enums.CodeEnum;

public final class EnumUtils {

    public static final org.slf4j.helpers.c logger;

    static {
        int loggerFactoryState = org.slf4j.b.a_4;
        logger = org.slf4j.b.e(EnumUtils.class.getName());
    }

    /**
     * Returns the first constant with a matching code, or null. clazz must be an enum implementing
     * CodeEnum.
     */
    public static CodeEnum findEnumByCode(final Class clazz, final int code) {
        for (final CodeEnum value : (CodeEnum[]) clazz.getEnumConstants()) {
            if (value.getCode() == code) {
                return value;
            }
        }
        logger.c();
        return null;
    }
}
