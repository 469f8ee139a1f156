/*
 * Re-chains the home screen's views vertically in the order given by a list of home sections, and
 * is run as a one-argument lambda. Each section name maps to one view in host.binding. That view's
 * top is constrained to the bottom of the view for the section one position earlier, or to the
 * header when no such section exists. An empty list instead pins overlayView to the parent's top.
 * host.binding must already be inflated when invoke runs.
 */
package com.renvalio.compare

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.renvalio.compare.network.model.home.Sections
import com.renvalio.compare.utils.Constants.Home.SectionType
import kotlin.jvm.internal.Lambda

class SectionsLayoutUpdater(val host: HomeFragment) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        @Suppress("UNCHECKED_CAST")
        val sections = p1 as List<Sections>
        // Every section reassigns the constraints of its own view, so two sections that map to the
        // same view, such as ANNOUNCEMENT and an unknown name, leave only the later one's
        // constraints.
        if (sections.isNotEmpty()) {
            sections.forEach { section ->
                val binding = host.binding
                // view of this section, placed below the section one position above
                val linkedViewBottom: View = when (section.name) {
                    SectionType.ANNOUNCEMENT.sectionName -> binding.overlayView
                    SectionType.EASY_NAV.sectionName -> binding.sheetInclude.root
                    SectionType.CLO.sectionName -> binding.dividerView
                    SectionType.STORE.sectionName -> binding.dividerLine
                    SectionType.CATEGORY.sectionName -> binding.toolbarInclude.root
                    SectionType.BANNER.sectionName -> binding.scrimView
                    SectionType.DEALS.sectionName -> binding.sideBarInclude.root
                    else -> binding.overlayView
                }
                // view of the section one position above, or the header when there is none
                val linkedViewTop: View = sections.find { section1 ->
                    section1.position == section.position?.let { position -> position.minus(1) }
                }.let { section2 ->
                    when (section2?.name) {
                        SectionType.ANNOUNCEMENT.sectionName -> binding.overlayView
                        SectionType.EASY_NAV.sectionName -> binding.sheetInclude.root
                        SectionType.CLO.sectionName -> binding.dividerView
                        SectionType.STORE.sectionName -> binding.dividerLine
                        SectionType.CATEGORY.sectionName -> binding.toolbarInclude.root
                        SectionType.BANNER.sectionName -> binding.scrimView
                        SectionType.DEALS.sectionName -> binding.sideBarInclude.root
                        else -> binding.headerInclude.root
                    }
                }
                val layoutParams = linkedViewBottom.layoutParams as ConstraintLayout.LayoutParams
                // Pins the first section's view to the parent's top as well as below the header.
                if (linkedViewTop == binding.headerInclude.root) layoutParams.topToTop =
                    ConstraintLayout.LayoutParams.PARENT_ID
                layoutParams.topToBottom = linkedViewTop.id
                // Reassigning the params makes the view lay itself out again with the new
                // constraints.
                linkedViewBottom.layoutParams = layoutParams
            }

        } else {
            // With no sections, only overlayView is moved; the other views keep their constraints.
            val binding = host.binding
            val overLay = binding.overlayView
            val layoutParams = overLay.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            overLay.layoutParams = layoutParams
        }
    }
}
