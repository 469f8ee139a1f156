/*
 * Holds one site's record with every field nullable, so any value that is absent comes back as
 * null instead of failing construction.
 */
package com.renvalio.compare.network.model.search

data class CHEGSite(
    val id: Int?,
    val siteName: String?,
    val searchUrl: String?,
    val singleUrl: String?,
    val siteUrl: String?,
    val affiliateId: String?,
    val prodPageKeyword: String?,
    val parentSiteName1: String?,
    val parentSiteName2: String?,
    val logo: String?,
    val categoryid: Int?,
    val amazonGroupName: String?
)
