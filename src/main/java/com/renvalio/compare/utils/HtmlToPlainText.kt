package com.renvalio.compare.utils

import androidx.core.text.HtmlCompat

/**
 * Each match is parsed as legacy HTML and flattened to text. Tags are dropped and entities
 * decoded, so "&amp;" becomes "&".
 */
internal val HtmlToPlainText: (MatchResult) -> CharSequence =
    { matchResult -> HtmlCompat.fromHtml(matchResult.value, HtmlCompat.FROM_HTML_MODE_LEGACY).toString() }
