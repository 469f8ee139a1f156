package com.renvalio.compare

/**
 * An advertisement of the landing screen: its image address tells which section its url opens.
 */
data class Advertisements(
    val advertisementImageURL: String? = null,
    val url: String? = null
)
