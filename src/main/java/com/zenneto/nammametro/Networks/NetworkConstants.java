package com.zenneto.nammametro.Networks;

import java.util.regex.Pattern;

import okhttp3.t;

public final class NetworkConstants {
    static {
        Pattern pattern = t.d;
        t.a.b("application/xml");
    }
}
