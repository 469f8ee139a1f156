/*
 * Handles callbacks from a best-deal filter dialog, branching on the mode fixed at construction:
 * mode 0 takes a Boolean change flag, any other mode takes a clicked BestDealFilter, and both
 * paths end by applying the view model's filters and dismissing the dialog.
 */
package com.renvalio.compare

import com.renvalio.compare.network.model.bestdeal.BestDealFilter

class BestDealFilterHandler : (Any) -> Unit {
    private val mode: Int
    private val dialog: BestDealFilterFragment

    constructor(dialog: BestDealFilterFragment, mode: Int) {
        this.mode = mode
        this.dialog = dialog
    }

    override fun invoke(data: Any) {
        when (mode) {
            0 -> {
                // A false flag leaves the dialog open with nothing applied.
                val hasChanges = data as Boolean
                if (hasChanges) {
                    dialog.viewModel.applyFilters()
                    dialog.dismiss()
                }
            }
            else -> {
                val filter = data as BestDealFilter
                // Captured before the clearing loop below, so a second click on a selected filter
                // leaves none selected.
                val wasSelected = filter.isSelected

                // Clear all selections first
                dialog.selectedFilters.forEach { it.isSelected = false }

                // Now select the clicked filter if it wasn't already selected
                dialog.selectedFilters.find { it.filterValue == filter.filterValue && it.filterType == filter.filterType }?.isSelected = !wasSelected

                dialog.filterAdapter.notifyDataSetChanged()

                // Update the count for the corresponding filter type
                val filterType = filter.filterType
                val count = dialog.allFilters.count { it.filterType == filterType && (it.isSelected) }
                // The count goes to the currently selected type entry.
                dialog.filterTypes.find { it.isSelected}?.count = count
                dialog.typeAdapter.notifyDataSetChanged()
                dialog.viewModel.applyFilters()
               dialog.dismiss()
            }
        }
    }
}
