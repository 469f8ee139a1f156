/*
 * Backs a search screen by loading stored recent searches from the local database at creation and
 * starting two background loads, one for popular searches and one for gift cards. Each startSearch
 * call starts three IO coroutines (category nodes, favourite stores filtered by name, keyword
 * suggestions) and filters the in-memory gift cards. Every result is published through LiveData on
 * the main thread. saveRecentSearch writes a query to the recent_search table and then trims the
 * table to its two newest rows. One shared exception handler is added to every launch, so uncaught
 * failures are printed instead of crashing the app.
 */
package com.renvalio.compare

import android.content.ContentValues
import android.database.Cursor
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvalio.compare.network.api.SearchApi2
import com.renvalio.compare.network.model.giftcard.GiftCard
import com.renvalio.compare.network.model.home.CHEGCategory
import com.renvalio.compare.network.model.home.CHEGPopularSearch
import com.renvalio.compare.network.model.home.CHEGStore
import com.renvalio.compare.network.model.home.CHEGStoreOffers
import com.renvalio.compare.network.model.search.CHEGBestSeller
import com.renvalio.compare.network.model.search.CHEGPopularSearchSuggestion
import com.renvalio.compare.network.model.search.CHEGRecentSearch
import com.renvalio.compare.utils.SingleLiveEvent
import java.io.IOException
import java.net.HttpURLConnection
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CHEGSearchViewModel : ViewModel() {

    private val wrapper = com.google.android.gms.common.wrappers.ViewHelpers()
    val homeRepository = androidx.core.app.HomeRepository()
    private val emptyStoreRepository = androidx.core.provider.EmptyStoreRepository()
    private val storeRepository = com.bumptech.glide.manager.StoreRepository(3)
    /**
     * deviceDb and database are separate helper instances on the same application context;
     * deviceDb supplies the user id for store lookups, and database serves recent searches.
     */
    private val deviceDb = RenvalioDbHelper(RenvalioApplication.applicationContext())

    val bestSellers = MutableLiveData<List<CHEGBestSeller>>()
    val categories = MutableLiveData<List<CHEGCategory>>()
    val popularSearches = MutableLiveData<List<CHEGPopularSearch>>()
    val stores = MutableLiveData<List<CHEGStore>>()
    val recentSearches = MutableLiveData<List<CHEGRecentSearch>?>()
    val suggestions = MutableLiveData<List<CHEGPopularSearchSuggestion>?>()
    /**
     * Filled once in init from the database, separately from the recentSearches LiveData.
     */
    val recentSearchItems = arrayListOf<CHEGRecentSearch>()
    val database = RenvalioDbHelper(RenvalioApplication.applicationContext())
    val giftCards = MutableLiveData<List<GiftCard>>()
    val allGiftCards = ArrayList<GiftCard>()
    val storeOffers = SingleLiveEvent<List<CHEGStoreOffers>?>()
    val exceptionHandler = SearchExceptionHandler()

    /**
     * Registers under the CoroutineExceptionHandler key, so adding it to a dispatcher with + puts
     * it in the context. It only prints the stack trace, so a failed launch ends without any UI
     * signal.
     */
    class SearchExceptionHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }

    /**
     * The table is read twice, once for the plain list and once for the LiveData. Assigning value
     * directly requires this constructor to run on the main thread.
     */
    init {
        recentSearchItems.addAll(database.getRecentSearches())
        recentSearches.value = database.getRecentSearches()
        // Both loads run in parallel on Dispatchers.IO, so neither can rely on the other having
        // finished.
        viewModelScope.launch(
            exceptionHandler + Dispatchers.IO,
            block = { PopularSearchCoroutine(this@CHEGSearchViewModel) }
        )
        viewModelScope.launch(
            exceptionHandler + Dispatchers.IO,
            block = { GetGiftCardsCoroutine(this@CHEGSearchViewModel).load() }
        )
    }

    fun logError(error: String) {
        Log.i("ERR", error)
    }

    /**
     * Runs its database work synchronously on the calling thread.
     */
    fun saveRecentSearch(input: String) {
        val db = database.writableDatabase
        val values = ContentValues()
        values.put("search_item", input)
        try {
            db.insert("recent_search", null, values)
        } catch (e: Error) {
            Log.e("Recent", ":insertion fail")
        }
        // The write handle is closed before the read handle is opened, so each step works on its
        // own connection.
        db.close()
        // Keep only the two newest recent searches
        val last2ids: ArrayList<String> = ArrayList()
        val recentDb = database.readableDatabase
        // Fetches the newest two ids; for example, with ids 5, 6 and 7 present, last2ids becomes
        // ["7", "6"].
        val cursor: Cursor = recentDb.query(
            true, "recent_search", arrayOf("id"), null, null,
            null, null, "id DESC", "2"
        )
        if (cursor.moveToFirst()) {
            do {
                val u_id: String = cursor.getString(
                    cursor.getColumnIndexOrThrow(
                        "id"
                    )
                )
                last2ids.add(u_id)
            } while (cursor.moveToNext())
        }
        cursor.close()
        recentDb.close()
        var deleteDb = database.writableDatabase
        val queryString: String = "id NOT IN (?,?) "
        // Removes every row whose id is not in last2ids; in the example above, only row 5 is
        // deleted.
        deleteDb.delete(
            "recent_search", queryString,
            last2ids.toTypedArray()
        )
        deleteDb.close()
    }

    /**
     * The three coroutines are independent, so categories, stores and suggestions can update in
     * any order. The gift card filter runs on the calling thread.
     */
    fun startSearch(query: String) {
        viewModelScope.launch(exceptionHandler + Dispatchers.IO) {
            try {
                val response =
                    androidx.activity.ApiServiceFactory.create(false, SearchApi2::class.java)
                        .fetchBrowseNodes(query)
                // Results are switched to Main because setValue must be called on the main thread.
                withContext(Dispatchers.Main) {
                    if (response.isSuccessful) {
                        val body = response.body()
                        if (body != null) {
                            // A null body leaves the previous categories value in place.
                            categories.setValue(body)
                        }
                    } else {
                        logError("Error : ${response.raw().message} ")
                    }
                }
            } catch (e: IOException) {
                // IO failures are logged without detail; other exceptions also have their stack
                // trace printed.
                withContext(Dispatchers.Main) {
                    logError("Error :"
                    )
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    e.printStackTrace()
                    logError("Error :"
                    )
                }
            }
        }

        viewModelScope.launch(exceptionHandler + Dispatchers.IO) {
            try {
                // The user id read happens on the IO thread because it touches the database.
                val cheggUserId: String = deviceDb.getCheggUserId()
                val sctX = storeRepository.getFavouriteStores(cheggUserId, "Popularity")
                withContext(Dispatchers.Main) {
                    if (sctX.isSuccessful) {
                        val body = sctX.body()
                        if (!body.isNullOrEmpty()) {
                            // Keep only stores whose sitename matches query (case-insensitive, trimmed)
                            val filtered = body.filter { store ->
                                store.siteName?.trim()
                                    ?.contains(query, ignoreCase = true) == true
                            }
                            stores.setValue(filtered)
                        } else {
                            // When the body is empty or null, LiveDataHelper.reset is called on
                            // stores instead of publishing an empty list.
                            LiveDataHelper.reset(stores)
                        }
                    } else {
                        logError("Error : " + sctX.raw().message + " ")
                    }
                }
            } catch (e: IOException) {
                withContext(Dispatchers.Main) {
                    logError("Error :"
                    )
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    e.printStackTrace()
                    logError("Error :"
                    )
                }
            }
        }
        // Filter gift cards matching the query
        var filteredGiftCards: ArrayList<GiftCard> = arrayListOf()
        // Matches on either siteName or productName, ignoring case, over the current contents of
        // allGiftCards; for example, the query "pla" keeps a card whose productName is "PlayCard".
        for (gft in allGiftCards) {
            if (gft.siteName?.contains(query, ignoreCase = true) == true ||
                gft.productName?.contains(query, ignoreCase = true) == true
            ) {
                filteredGiftCards.add(gft)
            }
        }
        // Setting value directly means startSearch must be called on the main thread.
        giftCards.value = filteredGiftCards

        viewModelScope.launch(exceptionHandler + Dispatchers.IO) {
            try {
                val response =
                    androidx.activity.ApiServiceFactory.create(false, SearchApi2::class.java)
                        .fetchPopularKeywords(query)
                withContext(Dispatchers.Main) {
                    if (response.isSuccessful) {
                        // isSuccessful accepts any 2xx code, and this check narrows it to exactly
                        // 200, so a 204 leaves suggestions unchanged. A null body is still
                        // assigned because suggestions is nullable.
                        if (response.raw().code == HttpURLConnection.HTTP_OK) {
                            val body = response.body()
                            suggestions.value=body
                        }
                    } else {
                        logError("Error : ${response.raw().message} ")
                    }
                }
            } catch (e: IOException) {
                withContext(Dispatchers.Main) {
                    logError("Error :"
                    )
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    e.printStackTrace()
                    logError("Error :"
                    )
                }
            }
        }
    }
}
