/*
 * Empties the store search input and then pops the fragment back stack.
 */
package com.renvalio.compare

class SearchClearCoroutine(
    private val fragment: StoreSearchFragment
) : Function<Unit> {

    fun run() {
        fragment.binding!!.searchInput.setText("")
        fragment.fragmentManager?.popBackStack()
    }
}
