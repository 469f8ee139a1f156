/*
 * Classifies a card response by its trailing status bytes. isStatusIn finds which StatusWord the
 * last two bytes match and checks it against an expected set; isSuccess asks for SW_9000 only.
 */
package com.payu.nfc.utils;

import com.payu.nfc.enums.StatusWord;

public final class StatusWords {

    public static final org.slf4j.Logger logger;

    static {
        logger = org.slf4j.LoggerFactory.getLogger(StatusWords.class.getName());
    }

    public static boolean isSuccess(final byte[] data) {
        return isStatusIn(data, StatusWord.SW_9000);
    }

    public static boolean isStatusIn(final byte[] data, final StatusWord... expectedStatusWords) {
        StatusWord foundStatusWord = null;

        // Null data or fewer than two bytes leaves nothing found, so the result is false.
        if ((data != null) && (data.length >= 2)) {
            for (final StatusWord statusWord : StatusWord.values()) {
                // One-byte entries match on the second-to-last byte alone, and entries are tried
                // in declaration order with the first match winning, so an earlier one-byte entry
                // can take the place of a later two-byte one.
                if ((statusWord.bytes.length == 1) && (data[data.length - 2] == statusWord.bytes[0])) {
                    foundStatusWord = statusWord;
                    break;
                } else if ((data[data.length - 2] == statusWord.bytes[0]) && (data[data.length - 1] == statusWord.bytes[1])) {
                    foundStatusWord = statusWord;
                    break;
                }
            }
        }
        logger.debug(String.valueOf(foundStatusWord));

        return (foundStatusWord != null) && org.apache.commons.lang3.ArrayUtils.contains(expectedStatusWords, foundStatusWord);
    }


}
