/*
 * Wraps one nullable productName string as plain data.
 */
package com.renvalio.compare.network.model.search

data class CHEGSearchSuggestion(val productName: String?)
