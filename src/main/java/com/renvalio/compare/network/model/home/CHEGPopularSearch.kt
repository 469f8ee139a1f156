/*
 * Holds a non-null keyword and a flag; data-class equality compares both.
 */
package com.renvalio.compare.network.model.home

data class CHEGPopularSearch(val keyword: String, val isSearch: Boolean)
