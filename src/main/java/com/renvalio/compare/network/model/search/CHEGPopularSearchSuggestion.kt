/*
 * Pairs a nullable keyword with an isSearch flag as plain data.
 */
package com.renvalio.compare.network.model.search

data class CHEGPopularSearchSuggestion(val keyword: String?, val isSearch:Boolean)
