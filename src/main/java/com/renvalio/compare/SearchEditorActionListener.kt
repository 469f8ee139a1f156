/*
 * Handles the keyboard's done action on the search input of a SearchFragment. The trimmed text is
 * logged as an analytics click event with a timestamp and saved as a recent search. It is then
 * compared, ignoring case, against the fragment's loaded lists in a fixed order: popular searches,
 * best sellers, categories, stores. The first exact match picks the fragment callback to run, or
 * for a store the offers screen to open, while text that matches nothing is only logged and saved.
 */
package com.renvalio.compare

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.FragmentTransaction
import com.renvalio.compare.network.model.analytics.CHEGEvents
import com.renvalio.compare.network.model.search.CHEGProduct
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class SearchEditorActionListener(private val searchFragment: SearchFragment) : TextView.OnEditorActionListener{

    /**
     *  On the done action logs the search, saves it as a recent search and opens the first
     *  popular search, best seller, category or store whose name matches the entered text.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Other action ids skip all of this and return false.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            val searchText =
                searchFragment.binding!!.includeBinding.searchInput.text?.trim().toString()
            // Input made only of whitespace is ignored, so nothing is logged or saved.
            if (searchText.trim().isNotEmpty()) {

                var eventDate: String
                try {
                    @SuppressLint("SimpleDateFormat")
                    val simpleDateFormat = SimpleDateFormat(
                        "yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH
                    )
                    simpleDateFormat.isLenient = true
                    // Gives local time to the millisecond, with a literal T separator and no zone
                    // offset.
                    eventDate = simpleDateFormat.format(Date()).toString()
                } catch (e: Exception) {
                    Log.e("Exception", e.toString())
                    // If formatting fails, the event is still saved, with an empty timestamp.
                    eventDate = ""
                }

                AnalyticsTracker.saveEvent(
                    CHEGEvents(
                        searchText, PageName2.SEARCH_LANDING_PAGE.page, eventDate, EventName.EVENT_NAME_CLICK.type,
                        PageName.SEARCH.page
                    )
                )
                // The text is saved before matching, so it becomes a recent search whether or not
                // anything matches.
                searchFragment.viewModel!!.saveRecentSearch(searchText)
                val productName = CHEGProduct(searchText)
                if (searchText.isNotEmpty()) {
                    // A match needs the whole string to be equal, ignoring case: "Shoes" matches
                    // the keyword "shoes", but "shoe" does not. The first hit wins and later lists
                    // are not checked.
                    val sc =
                        searchFragment.popularSearchResults.firstOrNull {
                            it.keyword.equals(
                                searchText, ignoreCase = true)
                        }
                    if (sc != null) {
                        searchFragment.onPopularSearchClick(sc)
                    }
                    else{
                        val sc2 =
                            searchFragment.bestSellers.firstOrNull { it.productName.equals(searchText, ignoreCase = true) }
                        if (sc2 != null) {
                            searchFragment.onBestSellerClick(sc2)
                        }else{
                            val category =
                                searchFragment.categories.firstOrNull { it.keyword.equals(searchText, ignoreCase = true) }
                            if (category != null) {
                                searchFragment.openCategory(category,category)
                            }else{
                                val store = searchFragment.stores.firstOrNull { it.siteName.equals(searchText, ignoreCase = true) }
                                if (store != null) {
                                    // A matched store always has a non-null name here, since a
                                    // null siteName never equals the non-empty text.
                                    store.siteName?.let {
                                        val fragmentTransaction: FragmentTransaction? =
                                            searchFragment.fragmentManager?.beginTransaction()
                                        // Opens the offers screen in store mode with category id 0
                                        // and an empty category name. If store.id is null, the
                                        // double-bang throws.
                                        fragmentTransaction?.replace(R.id.parentContainer, OffersFragment().apply {
                                                arguments = Bundle().apply {
                                                    putString("store_name", it)
                                                    putInt("cat_id", 0)
                                                    putInt("store_id", store.id!!)
                                                    putString("page_type", "store")
                                                    putString("category_name", "")
                                                    putBoolean("has_menu", true)
                                                }
                                            }, OffersFragment::class.simpleName)
                                        // The helper gets the transaction while it is still open.
                                        // It must run before the commit below, because a committed
                                        // transaction can no longer be changed.
                                        fragmentTransaction?.let { transaction ->
                                            com.bumptech.glide.load.data.mediastore.OffersAndAnalyticsRepository.addToBackStack(OffersFragment::class.java, transaction)
                                        }
                                        // With no fragment manager the transaction is null and no
                                        // navigation happens.
                                        fragmentTransaction?.commit()
                                    }
                                }
                            }
                        }
                    }
                }

            }
        }
        // Returning false leaves the action unconsumed, so the TextView's default handling for it
        // still runs.
        return false
    }
}
