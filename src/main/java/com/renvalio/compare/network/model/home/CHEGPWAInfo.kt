/*
 * Pairs an id and a type with a url, all possibly null.
 */
package com.renvalio.compare.network.model.home

data class CHEGPWAInfo(val id: String?, val type: String?, val url: String?)
