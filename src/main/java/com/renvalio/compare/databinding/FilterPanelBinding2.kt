/*
 * Binds a filter card dialog's views and routes clicks on four of them into an OffersViewModel.
 * The constructor receives the mapped view array, hands slots 1 to 6 to the superclass and creates
 * four PositionClickListener objects with ids 1 to 4. It then marks bit 2 dirty, so
 * executeBindings attaches those listeners. Each click comes back through onPositionClick, which
 * switches on the id. Id 1 rebuilds the offer list from history using the selected Store and
 * Category filters, publishes it and records the selection. The other ids only set loading flags.
 * A view model must be set with setViewModel, or every click does nothing.
 */
package com.renvalio.compare.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.renvalio.compare.OffersViewModel
import com.renvalio.compare.PositionClickListener
import com.renvalio.compare.ViewIds
import com.renvalio.compare.network.model.clo.CHEGCloSelectedFilter
import com.renvalio.compare.network.model.clo.CLOOffers

class FilterPanelBinding2: CardDialogBinding, PositionClickListener.PositionClickCallback

{

    // Pending-binding bits, read and written under synchronized(this); bit 2 means the click
    // listeners still have to be attached.
    @JvmField
    var mDirtyFlags: Long

    @JvmField
    val mClearCallback: PositionClickListener

    @JvmField
    val mApplyCallback: PositionClickListener

    @JvmField
    val mCancelCallback: PositionClickListener

    @JvmField
    val mFilterCallback: PositionClickListener

    // The view model whose filters the buttons apply; null until setViewModel is called.
    @JvmField
    var mViewModel: OffersViewModel? = null

    // Slot 0 of os is the root layout and slots 1 to 6 go to the superclass; tagging the root view
    // with this binding lets the binding be found again from that view.
    private constructor(bindingComponent: DataBindingComponent, view: View, os: Array<Any?>)
            : super(bindingComponent, view, os[4] as Button, os[3] as Button, os[1] as TextView, os[2] as ImageView, os[6] as View, os[5] as CardView ) {
        mDirtyFlags = -1

        (os[0] as ConstraintLayout).setTag(null)

        primaryView.setTag(null)

        secondaryView.setTag(null)

        titleView.setTag(null)

        logoView.setTag(null)

        view.setTag(androidx.databinding.library.R.id.dataBinding, this)

        // Each listener reports its id to onPositionClick: 4 is clear, 3 is cancel, 1 is filter
        // and 2 is apply.
        mClearCallback = PositionClickListener(this, 4)
        mCancelCallback = PositionClickListener(this, 3)
        mFilterCallback = PositionClickListener(this, 1)
        mApplyCallback = PositionClickListener(this, 2)

        // Replaces the initial -1 with 2, so the first executeBindings attaches the listeners.
        invalidateAll()

    }


    // mapBindings fills an array of 12 slots and places the views listed in sViewsWithIds at their
    // given indices.
    constructor(bindingComponent: DataBindingComponent, view: View) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(bindingComponent, view, 12, null, sViewsWithIds)
    )


    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        // Only slots 5 to 11 are filled by view id here, and the constructor reads only slots 5
        // and 6 of them.
        init {
            sViewsWithIds.put(ViewIds.filterHeader, 5)
            sViewsWithIds.put(ViewIds.divider, 6)
            sViewsWithIds.put(ViewIds.guideline, 7)
            sViewsWithIds.put(ViewIds.filterType, 8)
            sViewsWithIds.put(ViewIds.filter, 9)
            sViewsWithIds.put(ViewIds.transparentDivider, 10)
            sViewsWithIds.put(ViewIds.footer, 11)
        }
    }

    // Sets no dirty bit; clicks read mViewModel at the moment they fire, so a new model takes
    // effect without re-attaching listeners.
    fun setViewModel(viewModel: OffersViewModel?) {
        mViewModel = viewModel
        notifyChange()
        requestRebind()
    }

    // Assigns exactly 2, which drops any other pending bits.
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }


    // Every branch first checks mViewModel and does nothing when it is null.
    override fun onPositionClick(i: Int) {
        when(i) {
            1 -> {
                val viewModel = mViewModel
                if( viewModel != null ) {
                    viewModel.isLoadingB.value = true
                    viewModel.isLoadingA.value = false
                    viewModel.clOfferList.clear()
                    // Each filter run starts from the full history, so earlier filter results
                    // never carry over.
                    viewModel.clOfferList.addAll(viewModel.clOfferHistory)
                    val tempStore = ArrayList<CLOOffers>()
                    tempStore.addAll(viewModel.clOfferHistory)
                    // Store filters keep offers matching any selected store; each filter type
                    // narrows clOfferList further.
                    val storeIds = viewModel.pendingOffers.filter {
                        it.filterType.equals("Store") && it.isSelected
                    }.map { it.filterId }
                    // Example: offers at stores A, B and C, with A and B selected, leave the
                    // offers at A or B. Every further selected Store entry repeats the same
                    // filter.
                    for (i in 0 until viewModel.pendingOffers.size) {
                        if (viewModel.pendingOffers.get(i).filterType.equals("Store") && viewModel.pendingOffers.get(
                                i
                            ).isSelected
                        ) {
                            tempStore.clear()
                            tempStore.addAll(
                                viewModel.clOfferList.filter { offer ->
                                    storeIds.any { offer.store.siteID.equals(it) }
                                })
                            viewModel.clOfferList.clear()
                            viewModel.clOfferList.addAll(tempStore)
                        }
                        // Each selected Category entry keeps only the offers whose categoryId
                        // equals that entry's filterId, applied to whatever earlier entries left.
                        if (viewModel.pendingOffers.get(i).filterType.equals("Category") && viewModel.pendingOffers.get(
                                i
                            ).isSelected
                        ) {
                            tempStore.clear()
                            tempStore.addAll(
                                viewModel.clOfferList.filter {
                                    it.categoryId.equals(
                                        viewModel.pendingOffers.get(
                                            i
                                        ).filterId
                                    )
                                })
                            viewModel.clOfferList.clear()
                            viewModel.clOfferList.addAll(tempStore)
                            viewModel.clOfferList.clear()
                            viewModel.clOfferList.addAll(tempStore)

                        }
                    }
                    // Publishes tempStore itself; if no filter is selected it still holds the
                    // whole history.
                    viewModel.clOffers.value = tempStore
                    viewModel.cachedOffers.clear()
                    // Rebuilds cachedOffers from scratch as filterValue and filterType pairs of
                    // the selected pendingOffers.
                    for (i in 0 until viewModel.pendingOffers.size) {
                        if (viewModel.pendingOffers.get(i).isSelected) {
                            viewModel.cachedOffers.add(
                                CHEGCloSelectedFilter(
                                    viewModel.pendingOffers.get(
                                        i
                                    ).filterValue, viewModel.pendingOffers.get(i).filterType
                                )
                            )
                        }
                    }
                    // Counts the distinct filterTypes among the selected clFilters: two Store
                    // entries and one Category give 2. The result is null when clFilters holds no
                    // value.
                    val tempFilter = viewModel.clFilters.value?.filter {
                        it.isSelected
                    }
                    viewModel.selectedPosition.value =
                        tempFilter?.distinctBy { it.filterType }?.size

                }


            }
            // Apply (2) and cancel (3) both only set isLoadingC.
            2 -> {
                val viewModel = mViewModel
                if( viewModel != null ) {
                    viewModel.isLoadingC.value = true

                }

            }
            3 -> {
                val viewModel = mViewModel
                if( viewModel != null ) {
                    viewModel.isLoadingC.value = true

                }

            }
            4 -> {
                val viewModel = mViewModel
                if( viewModel != null ) {
                    viewModel.isLoadingA.value = true
                }

            }
        }
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        // Reading and clearing the flags together under the lock keeps any invalidation that
        // arrives during binding for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // Listeners are attached only after construction or invalidateAll, the only places that
        // set bit 2.
        if (dirtyFlags and 2L != 0L) {
            // primaryView gets clear, secondaryView cancel, titleView filter and logoView apply.
            primaryView.setOnClickListener(mClearCallback)
            secondaryView.setOnClickListener(mCancelCallback)
            titleView.setOnClickListener(mFilterCallback)
            logoView.setOnClickListener(mApplyCallback)

        }

    }


}
