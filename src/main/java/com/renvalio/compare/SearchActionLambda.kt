package com.renvalio.compare

import com.renvalio.compare.network.model.search.CHEGRecentSearch

/**
 * The icon of a recent-search row on the search landing (UiUpdateLambda builds it with kind 1):
 * puts the term back into the search box, cursor at its end, to be edited or searched again.
 */
class SearchActionLambda(private val kind: Int, private val fragment: SearchFragment) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        val term = (item as CHEGRecentSearch).search_item ?: return
        val input = fragment.binding.includeBinding.searchInput
        input.setText(term)
        input.setSelection(input.text?.length ?: 0)
    }
}
