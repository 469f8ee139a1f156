/*
 * A plain key-and-description pair for terms of use, with no parceling.
 */
package com.renvalio.compare.network.model.home

data class CHEGTermsOfUse(
    val termsOfUseKey: String?,

    val termsOfUseDesc: String?
)
