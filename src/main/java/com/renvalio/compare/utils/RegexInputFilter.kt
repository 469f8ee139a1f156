package com.renvalio.compare.utils

import android.text.InputFilter
import android.text.Spanned

/**
 * Lets through only the typed characters that match the pattern, a character class such as
 * "[0-9]"; the others are dropped.
 */
class RegexInputFilter(pattern: String) : InputFilter {
    private val regex = Regex(pattern)

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        val kept = StringBuilder()
        for (i in start until end) {
            if (regex.matches(source[i].toString())) {
                kept.append(source[i])
            }
        }
        // null keeps the input as typed
        return if (kept.length == end - start) null else kept
    }
}
