/*
 * Its static initializer runs once on class load, compiling a type/subtype pattern and resolving
 * "application/xml" through OkHttp's MediaType.get.
 */
package com.zenneto.nammametro.Networks;

import java.util.regex.Pattern;

import okhttp3.MediaType;

public final class NetworkConstants {
    static {
        Pattern pattern = Pattern.compile("([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)/([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)");
        MediaType.get("application/xml");
    }
}
