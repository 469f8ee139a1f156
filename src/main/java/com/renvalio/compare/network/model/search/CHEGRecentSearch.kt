/*
 * Pairs a nullable Int id with a nullable search_item string.
 */
package com.renvalio.compare.network.model.search

data class CHEGRecentSearch(val id: Int?, val search_item: String?)
