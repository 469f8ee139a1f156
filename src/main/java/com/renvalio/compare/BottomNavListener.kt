package com.renvalio.compare

import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import com.google.android.material.navigation.NavigationBarView

/**
 * The landing screen's bottom navigation (menu bottom_nav_menu). Home returns to the home screen
 * underneath; each other tab is put over it on the back stack, so back returns home. The home is
 * paused under a tab, so it resumes and sets up its bar again when the tab is popped.
 */
class BottomNavListener(private val activity: CHEGLandingActivity) : NavigationBarView.OnItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val fm = activity.supportFragmentManager
        val fragment: Fragment = when (item.itemId) {
            R.id.navigation_dashboard -> OfferPagerFragment()
            R.id.navigation_notifications -> ProfileFragment()
            R.id.navigation_clo -> MyCloOffersFragment()
            else -> null
        } ?: run {
            fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            return true
        }
        val tag = fragment.javaClass.simpleName
        if (fm.findFragmentById(R.id.parentContainer)?.javaClass == fragment.javaClass) return true
        // Popped at once: setMaxLifecycle records the home's state as it is now, and a later pop
        // restores that state, which must be resumed.
        fm.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        val home = fm.findFragmentByTag(HomeFragment::class.java.simpleName)
        fm.beginTransaction()
            .apply { home?.let { setMaxLifecycle(it, Lifecycle.State.STARTED) } }
            .add(R.id.parentContainer, fragment, tag)
            .addToBackStack(tag)
            .commit()
        return true
    }
}
