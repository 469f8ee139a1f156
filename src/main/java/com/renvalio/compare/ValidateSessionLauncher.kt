package com.renvalio.compare

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.app.HomeRepository
import androidx.core.content.edit
import androidx.databinding.DataBindingUtil
import com.zenneto.nammametro.Activity.StationSearchMenuListener
import com.renvalio.compare.utils.AppUtils.EventHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.Locale

/**
 * The three launches are independent, so nothing guarantees which of the saves or the content load
 * finishes first.
 */
fun CHEGLandingActivity.click(scope: CoroutineScope) {
    // Each task runs in its own coroutine of the given scope
    scope.launch {
        // === Save banner time to SharedPreferences ===
        SaveBannerTimeAction(this@click).run()
    }

    scope.launch {
        // isDisplayEmail and isDisplayMobile
        SaveDisplayPrefsAction(this@click).run()
    }

    scope.launch {
        LoadLandingContentAction(this@click).run()
    }
}

// --- End Public Function ---


// --- Private Action Classes ---

/**
 * Handles the logic for saving the banner time to SharedPreferences.
 */
private class SaveBannerTimeAction(private val activity: CHEGLandingActivity) {
    fun run() {
        val bannerPrefs = activity.getSharedPreferences("banner_time", Context.MODE_PRIVATE)
        bannerPrefs.edit { // Using .edit { } KTX extension function
            // If user or bannerTime is null nothing is written and the stored value is kept. A
            // fractional bannerTime is truncated by toInt.
            activity.user?.bannerTime?.let { putInt("banner_time", it.toInt()) }
        }
    }
}

/**
 * Handles the logic for saving display preferences (Email and Mobile).
 */
private class SaveDisplayPrefsAction(private val activity: CHEGLandingActivity) {
    fun run() {
        // Each flag gets its own editor and apply. A null flag leaves whatever value was stored
        // before.
        activity.user?.isDisplayEmail?.let { isDEmail ->
             PreferencesHolder.editor = HomeRepository.getDefaultPreferences(RenvalioApplication.applicationContext()).edit()
             PreferencesHolder.editor?.putBoolean("isDisplayEmail", isDEmail)
             PreferencesHolder.editor?.apply()
        }

        activity.user?.isDisplayMobile?.let { isDMobile ->
             PreferencesHolder.editor = HomeRepository.getDefaultPreferences(RenvalioApplication.applicationContext()).edit()
             PreferencesHolder.editor?.putBoolean("isDisplayMobile", isDMobile)
             PreferencesHolder.editor?.apply()
        }
    }
}

/**
 * Handles the logic for loading the correct main content or deep link data.
 */
private class LoadLandingContentAction(private val activity: CHEGLandingActivity) {
    fun run() {
        // === Check for deeplink payload ===
        if (!activity.payload.isNullOrEmpty()) {
            // The payload must be valid JSON with "Component", "Language" and "IsEmployee" keys. A
            // missing key or malformed text throws a JSONException.
            val json = JSONObject(activity.payload!!)
            // uppercase() uses the invariant locale, so "renvalio" and "RenvaLio" both match the
            // check below.
            val component = json.getString("Component").uppercase()
            activity.pendingUrl = json.getString("Language")
            activity.isEmployee = json.getString("IsEmployee")
            // A non-empty "Language" sets the locale and then inflates the layout again, which
            // replaces binding; the new binding gets the view model its search bar's click sets.
            // Later code must use binding only after this point.
            if (activity.pendingUrl.isNotEmpty()) {
                EventHelper.setLocale(activity, activity.pendingUrl)
                activity.binding = DataBindingUtil.setContentView(activity, R.layout.activity_cheg_landing)
                activity.binding.uiState = activity.viewModel
            }
            if (component == "RENVALIO" || component.isEmpty()) {
                // Pass the payload string to the handler
                activity.handleDeepLink(activity.payload)
            } else {
                // This is read again without uppercasing, so the fragment gets "Component" in its
                // original case.
                val component = JSONObject(activity.payload!!).getString("Component")
                val mainFragment = HealthFilterFragment()
                val bundle = Bundle()
                bundle.putString("Component", component)
                mainFragment.arguments = bundle
                activity.supportFragmentManager.beginTransaction()
                    .replace(R.id.parentContainer, mainFragment, HealthFilterFragment::class.simpleName)
                    .commit()


                activity.showContentAndHideLoader()
            }
        }
        else {
            // Here payload is null or empty.
            activity.handleDeepLink(activity.payload)

            activity.setToolbarTitle("")
            activity.binding.profileCard.visibility = View.VISIBLE
            activity.binding.titleText.visibility = View.VISIBLE
            activity.supportActionBar?.setDisplayHomeAsUpEnabled(false)

            //DeepLink
            val liveAthleticEvent = activity.viewModel!!.liveAdvertisementEvent
            // Observe the LiveData for events from ViewModel
            liveAthleticEvent.observe(activity, LambdaObserver { response: List<Advertisements?>? ->
                Log.i("deepLink", " : $response")
                // The assert throws only where assertions are enabled; otherwise a null list is skipped below.
                assert(response != null)

                // Only the first advertisement whose image URL matches a keyword is used. Within
                // one ad the keywords are tried in this order, so a URL containing both "category"
                // and "healthmedtales" takes the category branch. A null element or image URL is
                // skipped; a null url throws.
                if (response != null) for (i in response.indices) {
                    if (response[i]?.advertisementImageURL == null) continue
                    if (response[i]!!.advertisementImageURL!!.lowercase(Locale.getDefault()).contains("healthmondi")) {
                        Log.i("deepLink", " : $response")
                        // Strips "/store/" and then every remaining slash. For example
                        // "/store/abc/" becomes "abc", and "/store/a/b" becomes "ab".
                        activity.linkUrl = response[i]!!.url!!.replace("/store/", "").replace("/", "")
                        activity.deepLinkUrlValue = activity.linkUrl
                        activity.checkForCallingPackage("", "")
                        break
                    } else if (response[i]!!.advertisementImageURL!!.lowercase(Locale.getDefault()).contains("healthposture")) {
                        Log.i("deepLink", " : $response")
                        activity.linkUrl = response[i]!!.url!!.replace("/store/", "").replace("/", "")
                        activity.deepLinkUrlValue = activity.linkUrl

                        activity.checkForCallingPackage("e7", "")
                        break
                    } else if (response[i]!!.advertisementImageURL!!.lowercase(Locale.getDefault()).contains("remindme")) {
                        Log.i("deepLink", " : $response")
                        // linkUrl is left as it was. Only the literal "remind" is stored.
                        activity.deepLinkUrlValue = "remind"
                        activity.checkForCallingPackage("", "")
                        break
                    } else if (response[i]!!.advertisementImageURL!!.lowercase(Locale.getDefault()).contains("deadstock")) {
                        Log.i("deepLink", " : $response")
                        activity.linkUrl = response[i]!!.url!!.replace("/store/", "").replace("/", "")
                        activity.deepLinkUrlValue = activity.linkUrl
                        activity.checkForCallingPackage("dead_stock", "")
                        break
                    } else if (response[i]!!.advertisementImageURL!!.lowercase(Locale.getDefault()).contains("inventory")) {
                        Log.i("deepLink", " : $response")
                        activity.linkUrl = response[i]!!.url!!.replace("/store/", "").replace("/", "")
                        activity.deepLinkUrlValue = activity.linkUrl
                        activity.checkForCallingPackage("e9", "")
                        break
                    } else if (response[i]!!.advertisementImageURL!!.lowercase(Locale.getDefault()).contains("category")) {
                        Log.i("deepLink", " : $response")
                        activity.linkUrl = response[i]!!.url!!.replace("/category/", "").replace("/", "")
                        activity.deepLinkUrlValue = activity.linkUrl
                        activity.checkForCallingPackage("", "")
                        break
                    } else if (response[i]!!.advertisementImageURL!!.lowercase(Locale.getDefault()).contains("healthmedtales")) {
                        Log.i("deepLink", " : $response")
                        activity.linkUrl = response[i]!!.url!!.replace("/deep/tag/", "").replace("/", "")
                        activity.deepLinkUrlValue = activity.linkUrl
                        activity.checkForCallingPackage("healthcare", "articles")
                        break
                    } else if (response[i]!!.advertisementImageURL!!.lowercase(Locale.getDefault()).contains("inbox")) {
                        activity.linkUrl = response[i]!!.url!!.replace("/inbox/", "").replace("/", "")
                        // linkUrl gets the stripped path, but deepLinkUrlValue is always the
                        // literal "inbox".
                        activity.deepLinkUrlValue = "inbox"
                        activity.checkForCallingPackage("", "")
                        break
                    } else if (response[i]!!.advertisementImageURL!!.lowercase(Locale.getDefault()).contains("cart")) {
                        activity.deepLinkUrlValue = "cart"
                        activity.checkForCallingPackage("", "")
                        break
                    }
                }
            })
        }

        // This runs on every path and after any re-inflation above, so the toolbar and bottom nav
        // attach to the current binding.
        activity.setSupportActionBar(activity.binding.toolbar)
        activity.binding.bottomNavigationView.setOnItemSelectedListener(BottomNavListener(activity))
        activity.supportActionBar?.setHomeAsUpIndicator(R.drawable.cheg_ic_back)
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(false)

        // A static field now holds this activity.
        CHEGLandingActivity.appContext = activity
    }
}
