/*
 * One analytics event entry; @JvmOverloads lets Java callers omit the trailing defaulted fields,
 * and androidSvalue takes RenvalioApplication.appToken at construction.
 */
package com.renvalio.compare.network.model.analytics

import com.renvalio.compare.RenvalioApplication

data class CHEGEvents @JvmOverloads constructor(
    val id : String?,
    val page_name : String?,
    val timeInterval : String?,
    val type : String?,
    val idType : String?,
    var merchantID : String? = "",
    var source : String? = "",
    var trip_Id : String? = "",
    var androidSvalue:String? = RenvalioApplication.appToken
   )
