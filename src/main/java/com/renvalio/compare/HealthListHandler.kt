/*
 * Serves as a callback that either loads health items into the fragment or filters the view
 * model's health items by a text query. Mode 0 takes a List<CHEGHealth>, replaces the fragment's
 * list contents, refreshes the adapter and posts a delayed runnable. Any other mode takes a String
 * query and writes the matching subset of allHealth into filteredHealth, combining the view
 * model's filterType with a case-insensitive title match.
 */
package com.renvalio.compare

import android.os.Handler
import android.os.Looper
import com.renvalio.compare.network.model.health.CHEGHealth

class HealthListHandler(
    private val fragment: HealthFilterFragment,
    private val mode: Int
) : (Any?) -> Any? {
    override fun invoke(data: Any?): Any? {
        when (mode) {
            0 -> {
                // In this mode data must be a list; any other type throws here.
                val list = data as List<CHEGHealth>
                fragment.healths?.clear()
                fragment.healths?.addAll(list)
                fragment.healthFilterAdapter?.notifyDataSetChanged()
                val handler = Handler(Looper.getMainLooper())
                // Posts to the main looper, so the runnable runs on the main thread 2000 ms later
                // whichever thread invoked this callback.
                handler.postDelayed(androidx.core.content.res.SharedActionRunnable(fragment, 4, list), 2000)
            }
            else -> {
                val query = data as String
                // A null or empty filterType means no category restriction; an empty query then
                // shows allHealth unchanged.
                if (fragment.viewModel!!.filterType == null || fragment.viewModel!!.filterType!!.isEmpty()) {
                    // No filter type selected: show everything or search by title only
                    if (query.isEmpty())
                        fragment.viewModel!!.filteredHealth.setValue(fragment.viewModel!!.allHealth)
                    else
                        fragment.viewModel!!.filteredHealth.setValue(
                            fragment.viewModel!!.allHealth
                                .filter { category -> category.title?.contains(query, true) == true }
                        )
                }
                else {
                    if (fragment.viewModel!!.filterType!=null && !fragment.viewModel!!.filterType!!.isEmpty()
                        && query.isEmpty())
                    {
                        // "All" in any letter case turns category filtering off; otherwise an item
                        // stays only if one of its filterType names equals the selection ignoring
                        // case, and items with a null filterType are dropped.
                        if (fragment.viewModel!!.filterType.equals("All",true))
                            fragment.viewModel!!.filteredHealth.setValue(fragment.viewModel!!.allHealth)
                        else
                            fragment.viewModel!!.filteredHealth.setValue(
                                fragment.viewModel!!.allHealth
                                    .filter { category ->
                                        category.filterType?.any { requiredName ->
                                            requiredName.equals(fragment.viewModel!!.filterType,true)
                                        } == true

                                    }
                            )

                    }
                    else if (fragment.viewModel!!.filterType!=null && !fragment.viewModel!!.filterType!!.isEmpty()
                        && !query.isEmpty())
                    {
                        // With both a filter and a query, "All" checks only the title; any other
                        // filter needs a matching category name and a title containing the query,
                        // so query "vit" keeps a title "Vitamins" in any case.
                        fragment.viewModel!!.filteredHealth.value =fragment.viewModel!!.allHealth.filter {
                            if (fragment.viewModel!!.filterType.equals("All",true))
                                it.title?.contains(query, true) == true
                            else
                                it.filterType?.any { requiredName ->
                                    requiredName.equals(fragment.viewModel!!.filterType,true)
                                } == true
                                        && it.title?.contains(query, true) == true



                        }

                    }
                }
            }
        }
        // Unit satisfies the Any? return type of the function interface.
        return Unit
    }

}
