/* Stand-in for the payment gateway SDK's input patterns (billing SDK, not served): the members its callers use. */
package com.payu.commonui.utils;

import java.util.regex.Pattern;

public final class Validations {
    /** A hex colour such as #RGB, #RRGGBB or #AARRGGBB. */
    public static final Pattern COLOR_CODE_PATTERN = Pattern.compile("^#([A-Fa-f0-9]{3}|[A-Fa-f0-9]{6}|[A-Fa-f0-9]{8})$");
}
