/*
 * Converts a regex match's text to plain text by parsing it as HTML in legacy mode, for use as a
 * Regex.replace transform.
 */
package com.renvalio.compare.utils

import androidx.core.text.HtmlCompat

object MatchValueExtractor : (MatchResult) -> String {
    override fun invoke(matchResult: MatchResult): String {
        return HtmlCompat.fromHtml(matchResult.value, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
    }
}
