package com.renvalio.compare

import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.navigation.NavigationBarView

/**
 * The landing screen's bottom navigation (menu bottom_nav_menu). Home returns to the home screen
 * underneath; each other tab is put over it on the back stack, so back returns home.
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
        fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        fm.beginTransaction()
            .add(R.id.parentContainer, fragment, tag)
            .addToBackStack(tag)
            .commit()
        return true
    }
}
