/*
 * Reacts to each edit of the search input. First it hides the result sections, stores the trimmed
 * text length in the fragment's pageIndex and filters the recent searches again on the main
 * dispatcher. The trimmed length then picks the layout: empty shows the landing layout and recent
 * list, one character also keeps them shown, and two or more hide them and post a delayed
 * UiTaskRunnable.
 */
package com.renvalio.compare

import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.zenneto.nammametro.Activity.UiTaskRunnable
import com.renvalio.compare.utils.UiUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SearchTextWatcher(private val searchFragment: SearchFragment) : TextWatcher {
    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

    /**
     *  Filters the recent searches by the typed text and switches the visible sections
     *  depending on the length of the trimmed text.
     */
    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        // Throws when the fragment's binding is null.
        val bd = searchFragment.binding!!
        p0?.trim()?.let {
            listOf(bd.popularSearchList, bd.fifthTextView, bd.firstTextView, bd.firstRecyclerView, bd.fifthRecyclerView, bd.secondTextView, bd.sixthTextView, bd.seventhRecyclerView, bd.thirdTextView, bd.sixthRecyclerView)
                .also { SearchFragment.setViewsVisibility(searchFragment, it, false) }
            // Leading and trailing spaces are not counted, so "  tv " stores 2.
            searchFragment.pageIndex = it.length
            searchFragment.lifecycleScope.launch(Dispatchers.Main) {
                val vm = searchFragment.viewModel!!
                val keyword = p0.toString()
                val ll = vm.recentSearches
                val recentssearches = vm.recentSearchItems
                // The filter uses the untrimmed text, so "tv " only matches items that contain "tv
                // " including the space. Items with a null search_item never match.
                val sr = recentssearches.filter { n -> n.search_item?.contains(keyword, ignoreCase = true) == true }
                ll.value = sr
                searchFragment.clearAdapters()
            }
            if (it.isEmpty()) {
                searchFragment.lifecycleScope.launch(Dispatchers.Main) {
                    bd.fifthTextView.visibility = View.GONE
                    bd.popularSearchList.visibility = View.GONE
                    bd.firstTextView.visibility = View.GONE
                    bd.firstRecyclerView.visibility = View.GONE
                    UiUtils.showView(bd.landingLayout)
                    UiUtils.hideView(bd.fourthTextView)
                    bd.secondTextView.visibility = View.GONE
                    bd.fifthRecyclerView.visibility = View.GONE
                    bd.seventhRecyclerView.visibility = View.GONE
                    bd.sixthTextView.visibility = View.GONE
                    bd.eighthRecyclerView.visibility = View.GONE
                    bd.thirdTextView.visibility = View.GONE
                    bd.sixthRecyclerView.visibility = View.GONE
                    UiUtils.showView(bd.thirdRecyclerView)
                }
            } else if (it.length > 0) {
                // With exactly one non-space character the landing views stay visible and no
                // delayed task is posted.
                if (it.length < 2) {
                    UiUtils.showView(bd.thirdRecyclerView)
                    UiUtils.showView(bd.landingLayout)

                } else {
                    searchFragment.lifecycleScope.launch(Dispatchers.Main) {
                        UiUtils.hideView(bd.landingLayout)
                        UiUtils.hideView(bd.fourthTextView)
                        bd.fourthRecyclerView.visibility = View.GONE
                        UiUtils.hideView(bd.thirdRecyclerView)
                        // The Handler uses the main looper because this coroutine runs on
                        // Dispatchers.Main. Earlier posts are not removed, so each edit with two
                        // or more characters queues its own run 500 ms later.
                        Handler().postDelayed(
                            UiTaskRunnable(
                                searchFragment,
                                2, p0
                            ), 500
                        )
                    }
                }
            }
        }
    }

    override fun afterTextChanged(p0: Editable?) {

    }
}
