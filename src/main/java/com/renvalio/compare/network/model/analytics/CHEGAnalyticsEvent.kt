/*
 * Gson-ready analytics payload whose sessionId default reads RenvalioApplication.appToken each
 * time it is constructed, with Java overloads for the defaulted fields.
 */
package com.renvalio.compare.network.model.analytics

import com.renvalio.compare.RenvalioApplication

data class CHEGAnalyticsEvent @JvmOverloads constructor(
    val events : List<CHEGEvents>,
    val platform : String?,
    val publisher_Id : String?,
    val ip : String? = "",
    val sessionId: String? = RenvalioApplication.appToken,
    val version:String? = "1.6.11"
)
