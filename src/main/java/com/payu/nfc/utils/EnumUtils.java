/*
 * Reverse lookup from an int code to a constant of an enum implementing CodeEnum, scanning
 * constants in declaration order.
 */
package com.payu.nfc.utils;

import com.payu.nfc.model.enums.CodeEnum;

public final class EnumUtils {

    public static final org.slf4j.Logger logger;

    static {
        logger = org.slf4j.LoggerFactory.getLogger(EnumUtils.class.getName());
    }

    /**
     * clazz must be such an enum: for a non-enum class getEnumConstants gives null and the loop
     * throws. With duplicate codes the earliest constant wins, and no match logs the code and
     * returns null.
     */
    public static CodeEnum findEnumByCode(final Class clazz, final int code) {
        for (final CodeEnum value : (CodeEnum[]) clazz.getEnumConstants()) {
            if (value.getCode() == code) {
                return value;
            }
        }
        logger.debug(String.valueOf(code));
        return null;
    }
}
