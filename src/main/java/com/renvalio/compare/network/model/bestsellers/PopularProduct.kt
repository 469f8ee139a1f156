/*
 * Pairs bestseller responses with string-keyed filters that LinkedHashMap keeps in insertion
 * order.
 */
package com.renvalio.compare.network.model.bestsellers

import java.util.LinkedHashMap

data class PopularProduct(
    val flipkartPopularProduct: List<CHEGBestSellersResponse>,
    val popularFilter: LinkedHashMap<String, FilterInfo>
)
