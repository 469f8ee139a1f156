/*
 * Receives the JSON-encoded result of a WebView evaluateJavascript call and unwraps it with a
 * lenient JsonReader. When the result is a JSON string, the text is stored in the shared result
 * reference and in the fragment view model's errorMessage.
 */
package com.renvalio.compare

import android.util.JsonReader
import android.util.JsonToken
import android.util.Log
import android.webkit.ValueCallback
import java.io.IOException
import java.io.StringReader
import kotlin.jvm.internal.Ref

class JsResultCallback(
    private val result: Ref.ObjectRef<String>,
    private val fragment: CHEGWebViewBottomSheetFragment
) : ValueCallback<String> {

    override fun onReceiveValue(value: String) {
        val reader = JsonReader(StringReader(value))
        reader.isLenient = true
        try {
            // A JSON null, a number or an object changes nothing; a raw value of "\"abc\"" yields
            // abc.
            if (reader.peek() != JsonToken.NULL) {
                if (reader.peek() == JsonToken.STRING) {
                    val msg = reader.nextString()
                    if (msg != null) {
                        result.element = msg
                        fragment.viewModel!!.errorMessage.value = msg
                    } else {
                        Log.d("output-null", "$msg")
                    }
                }
            }
            reader.close()
        } catch (e: IOException) {
            // Malformed input raises an IOException, which is only logged.
            Log.e("Exception", "evaluateJavascript IOException : ", e)
        }
    }
}
