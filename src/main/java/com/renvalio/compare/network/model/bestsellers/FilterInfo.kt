/*
 * Holds a filter's style label and its optional list of value strings.
 */
package com.renvalio.compare.network.model.bestsellers

import java.util.ArrayList

data class FilterInfo (
    val style: String?,
        val values:ArrayList<String>?
)
