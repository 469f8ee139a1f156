/* Stand-in for the payment gateway SDK's callback JSON parser (billing SDK, not served): the members its callers use. */
package com.payu.checkoutpro.parser;

import java.util.HashMap;
import kotlin.jvm.functions.Function1;
import org.json.JSONObject;

public class CheckoutProCallbackToJSONParser {
    /** Turns the result map into JSON text and hands it to the callback. */
    public static void a(CheckoutProCallbackToJSONParser parser, HashMap map, Function1 callback) {
        callback.invoke(new JSONObject(map).toString());
    }
}
