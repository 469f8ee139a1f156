/*
 * Wraps a single nullable string stored under the name discliamer.
 */
package com.renvalio.compare.network.model.signup

data class CHEGDisclaimer(
    val discliamer: String?
)
