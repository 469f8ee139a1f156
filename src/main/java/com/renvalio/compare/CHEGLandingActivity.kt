/*
 * Hosts the landing screen. onCreate reads the bank, session and payload values from the launching
 * intent and builds the payment, analytics and web view models from them. It then records a login
 * event and wires LiveData observers, while the main container stays hidden until
 * showContentAndHideLoader runs. handleDeepLink picks what fills parentContainer: a deep-link
 * wrapper, a store page for the user's launch URL, or the home fragment. finish is overridden so
 * the activity closes only after a logout event is recorded and the analytics upload and server
 * logout have run in parallel; superFinish, reached through the companion, does the real close.
 */
package com.renvalio.compare

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Menu
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.renvalio.compare.databinding.MainActivityBinding
import com.renvalio.compare.network.ApiClient
import com.renvalio.compare.network.model.analytics.CHEGAnalyticsEvent
import com.renvalio.compare.network.model.analytics.CHEGEvents
import com.renvalio.compare.network.model.home.CHEGStoreOffers
import com.renvalio.compare.network.model.home.CHEGUser
import com.renvalio.compare.network.model.product.CHEGProductInfoRequest
import com.renvalio.compare.utils.AppUtils
import com.renvalio.compare.utils.UiUtils
import com.renvalio.compare.utils.extractBrowserName
import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject

@Suppress("DEPRECATION")
class CHEGLandingActivity : AppCompatActivity(), ActionCallback , MessageSendListener {
    var extras: Bundle? = null
    /**
     * Raw JSON string from the Payload extra; onCreate reads IsEmployee, Language and
     * pushnotificationID from it, and the fragments created in handleDeepLink and
     * setNewHomeFragment receive it unchanged.
     */
    var payload: String? = ""
    var user:CHEGUser? = null
    var analyticsViewModel: CHEGAnalyticsViewModel? =null
     var landingViewModel: WebViewModel? =null
    var progressDialog: AlertDialog? = null
    @get:JvmName("bindingProperty") lateinit var binding: MainActivityBinding
    @JvmField var viewModel: PaymentViewModel? =null
    private val overflowMenuColor = R.color.overflow_menu_color
    /**
     * Defaults to "0" and is replaced only when the intent carries a bankId key; it feeds the
     * payment view model factory and the fragment arguments.
     */
    var bankId: String? = "0"
    /**
     * Opened by onResume through AppUtils.openUrl whenever it is non-empty at resume time.
     */
    var pendingUrl: String = ""
    var isEmployee: String = ""
    private var sessionId: String? = ""
    private var language: String = ""
    private var pushNotificationId: String = ""
    var sdkLiveFlag: Boolean= true
    /**
     * Read by onBackPressed: while it is non-empty, back always takes the default handling.
     */
    var deepLinkInfo:String=""
    /** Path of the advertisement link chosen on the landing screen, and the value it routes by. */
    var linkUrl: String = ""
    /**
     * Written into the log line by checkForCallingPackage.
     */
    var deepLinkUrlValue: String = ""
    companion object {
        var appContext: Context? = null

        /**
         * Adds a SearchFragment over the container and records it on the back stack under its
         * class name, so a back press pops it off again.
         */
        fun showHomeFragment(activity: CHEGLandingActivity) {
            val fragment = SearchFragment()
            val transaction = activity.supportFragmentManager.beginTransaction()
            transaction.add(R.id.parentContainer, fragment, SearchFragment::class.java.simpleName)
            transaction.addToBackStack(SearchFragment::class.java.simpleName)
            transaction.commit()
        }
        /**
         * Goes through superFinish, so the overridden finish and its logout work are skipped; the
         * coroutine in finish closes the activity this way without starting itself again.
         */
        fun finishActivity(activity: CHEGLandingActivity) {
            activity.superFinish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cheg_landing)
        extras = intent.extras
        // Each key is read only if present, so absent extras leave the field defaults ("0" for
        // bankId, "" for the rest).
        if (extras != null) {
            if (extras!!.containsKey("bankId"))
                bankId = extras!!.getString("bankId")
            if (extras!!.containsKey("sessionId"))
                sessionId = extras!!.getString("sessionId")
            if (extras!!.containsKey("Payload")) {
                payload = extras!!.getString("Payload")

                if (payload!!.isNotEmpty()) {
                    // Missing keys keep the empty-string defaults; a payload that is not valid
                    // JSON makes the JSONObject constructor throw.
                    var jsonObject = JSONObject(payload!!)
                    if (jsonObject.has("IsEmployee")) {
                        isEmployee = jsonObject.getString("IsEmployee")
                    }
                    if (jsonObject.has("Language")) {
                        language = jsonObject.getString("Language")
                    }
                    if (jsonObject.has("pushnotificationID")) {
                        pushNotificationId = jsonObject.getString("pushnotificationID")
                    }
                }
            }
        }
        // The factory takes the values parsed above, so the intent must be read before this point;
        // any value the payload lacked arrives as an empty string.
        val factoryJD = PaymentViewModelFactory(bankId, sessionId,isEmployee,language,pushNotificationId)
        viewModel = ViewModelProvider(this, factoryJD)[PaymentViewModel::class.java]
        analyticsViewModel = ViewModelProvider(this)[CHEGAnalyticsViewModel::class.java]
        binding.landingActivity = this
        binding.uiState = getViewModel()
        landingViewModel= ViewModelProvider(this)[WebViewModel::class.java]
        // Starts with dialog and progress off and the main container hidden; only
        // showContentAndHideLoader shows the container again.
        getViewModel()!!.showDialog.value = false
        getViewModel()!!.showProgress.value = false
        UiUtils.hideView(getBinding().mainContainer)

        val actionId = ActionId.LOGIN.id
        // Local time with milliseconds in an English locale; if formatting throws, the empty
        // string is used so the event is still saved.
        var eventTime = try {
            val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH)
            dateFormat.isLenient = true
            dateFormat.format(Date())
        } catch (e: Exception) {
            Log.e(
                "Exception",
                e.toString()
            )
            ""
        }

        // Login impression event queued with AnalyticsTracker; finish later reads stored
        // CHEGEvents and sends them as one batch.
        val chegEvents = CHEGEvents(
            actionId,
            "",
            eventTime,
            EventName.EVENT_NAME_IMP.type,
            ActionId.LOGIN.id
        )
        AnalyticsTracker.saveEvent(chegEvents)
        progressDialog = LoadingDialog(this).createDialog()

        // Observers use the activity as lifecycle owner, so they receive updates only while it is
        // at least started and are dropped when it is destroyed.
        lifecycleScope.launch {
            launch {
                val activity = this@CHEGLandingActivity
                activity.landingViewModel!!.triggerRefresh.observe(activity, LandingActivityObserver(activity, 1))
                activity.landingViewModel!!.successFlag.observe(activity, LandingActivityObserver(activity, 0))
                activity.getViewModel()!!.successState.observe(activity, LandingActivityObserver(activity, 0))
                activity.landingViewModel!!.errorFlag.observe(activity, LandingActivityObserver(activity, 1))
                activity.getViewModel()!!.userLiveData.observe(activity, UserHandler(activity))
            }
            launch {
                val activity = this@CHEGLandingActivity
                activity.getViewModel()!!.showProgress.observe(activity, ProgressVisibilityObserver(activity))
                // Toolbar navigation goes through onBackPressed, so it follows the same
                // ProfileFragment rule as the system back key.
                activity.getBinding().toolbar.setNavigationOnClickListener {
                    onBackPressed()
                }
            }
        }
    }

    fun getViewModel(): PaymentViewModel? {
        val finalViewModel = viewModel
        return when {
            finalViewModel != null -> finalViewModel
            else -> null
        }
    }

    /**
     * Reading the lateinit binding before onCreate has set it throws, so call this only after
     * setContentView.
     */
    fun getBinding(): MainActivityBinding {
        val finalBinding = binding
        return when {
            finalBinding != null -> finalBinding
            else -> throw IllegalStateException("Binding is null")
        }
    }

    fun setNavigationVisible(isVisible: Boolean) {
        if (isVisible) {
            getBinding().bottomNavigationView.visibility= View.GONE
        } else {
            getBinding().bottomNavigationView.visibility= View.VISIBLE
        }
    }

    fun resetToolbar() {
        getBinding().searchCard.visibility = View.GONE
        getBinding().headerLogo.visibility = View.GONE
        getBinding().headerLogo.visibility = View.GONE
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    // Only checks that the payment view model has been created
    fun checkViewModel() {
        getViewModel()!!
    }

    /**
     * true sets the app bar to GONE, so it takes no layout space; false shows it.
     */
    fun setAppBarVisible(isHidden: Boolean) {
        getBinding().appBarLayout.visibility = if (isHidden) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    fun setAppBarAndNavVisible(isVisible: Boolean) {
        getBinding().appBarLayout.visibility = if (isVisible) {
            View.GONE
        } else {
            View.VISIBLE
        }
        setNavigationVisible(isVisible)
    }

    /**
     * The built-in action bar title is switched off and the text goes into the layout's own
     * titleText view instead.
     */
    fun setToolbarTitle(title: String) {
        getBinding().searchCard.visibility = View.GONE
        supportActionBar?.show()
        supportActionBar?.setDisplayShowTitleEnabled(false)
        getBinding().titleText.text = title
    }
    /** The notice initiateBannerDelayed shows: its icon and text, set by the screen raising it. */
    var banner: android.graphics.drawable.Drawable? = null
    var subHeading: String? = null

    /** Shows the notice (banner icon beside subHeading) as a snackbar half a second later. */
    fun initiateBannerDelayed() {
        // Posted to the main looper after 500 ms, and banner and subHeading are read when the post
        // runs, not when it is scheduled. A null subHeading shows empty text, and a null banner
        // shows no icon.
        Handler(Looper.getMainLooper()).postDelayed({
            val snackbar = com.google.android.material.snackbar.Snackbar.make(
                getBinding().mainContainer, subHeading.orEmpty(), com.google.android.material.snackbar.Snackbar.LENGTH_LONG
            )
            snackbar.view.findViewById<android.widget.TextView>(com.google.android.material.R.id.snackbar_text)
                ?.setCompoundDrawablesWithIntrinsicBounds(banner, null, null, null)
            snackbar.show()
        }, 500)
    }

    /**
     * Reverses the hiding done in onCreate; handleDeepLink calls it only in its home-fragment
     * branch.
     */
    fun showContentAndHideLoader(){
        UiUtils.hideView(getBinding().progressView)
        UiUtils.showView(getBinding().mainContainer)
    }

    /**
     * Shows the session-expiry message, then calls finish four seconds later, which runs the
     * logout flow before the activity closes.
     */
    override fun run() {
        val message = resources.getString(R.string.cheg_session_expiry)
        UiUtils.showSnackbar(
            getBinding().mainContainer as android.view.ViewGroup,
             message
        )

        Handler(Looper.getMainLooper()).postDelayed({
                finish();
        }, 4000L)
    }


    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // The event is dispatched first so views handle it as usual; the keyboard check afterwards
        // never changes the returned result.
        val result = super.dispatchTouchEvent(event)

        // Hide keyboard when touching outside EditText fields
        if (event?.action == MotionEvent.ACTION_UP) {
            val view = currentFocus
            if (view != null && view is EditText) {
                val location = IntArray(2)
                view.getLocationOnScreen(location)
                
                // Maps the screen touch into the EditText's parent coordinates so it can be
                // compared with left/right/top/bottom. Example: field at screen x=100 with
                // left=20, rawX=150 gives x=70, which counts as inside when left ≤ 70 < right.
                val x = event.rawX + view.getLeft() - location[0]
                val y = event.rawY + view.getTop() - location[1]
                
                // If touch is outside the EditText bounds, hide keyboard
                if (x < view.getLeft() || x >= view.getRight() ||
                    y < view.getTop() || y > view.getBottom()) {
                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0)
                    view.clearFocus()
                }
            }
        }

        return result
    }

    override fun finish() {
        // Overrides finish: a logout event is recorded, and the activity closes only after the
        // coroutine below completes.
        val actionId = ActionId.LOGOUT.id
        var eventTime = try {
            val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH)
            dateFormat.isLenient = true
            dateFormat.format(Date())
        } catch (e: Exception) {
            Log.e(
                "Exception",
                e.toString()
            )
            ""
        }

        val chegEvents = CHEGEvents(
            actionId,
            ActionId.LOGOUT.id,
            eventTime,
            EventName.EVENT_NAME_IMP.type,
            ActionId.LOGOUT.id
        )
        AnalyticsTracker.saveEvent(chegEvents)
        // Runs in lifecycleScope; the finally block guarantees the real close whether both tasks
        // succeed or one throws.
        lifecycleScope.launch {
            try { coroutineScope {
                val analyticsResponseDeferred = async(Dispatchers.IO) {
                    // Runs on the IO dispatcher because it reads stored events from the local
                    // database.
                    val databaseHelper = RenvalioDbHelper(RenvalioApplication.Companion!!.applicationContext())
                    val combinedEvents = databaseHelper.getEvents().filterIsInstance<CHEGEvents>()

                    // The batch is sent only when there is at least one stored CHEGEvents;
                    // otherwise this task just completes, so awaitAll is not held up.
                    val analyticsEvent = CHEGAnalyticsEvent(combinedEvents, "ANDROID", "BMRCL")
                    if (combinedEvents.isNotEmpty()) {
                        analyticsViewModel!!.sendEventData(analyticsEvent)
                    }
                }
                // The server logout uses the application's appToken as SessionId and runs in
                // parallel with the analytics upload.
                val logoutResponseDeferred = async(Dispatchers.IO) {
                    val gsonModel = JsonObject()
                    gsonModel.addProperty(
                        "SessionId",
                        RenvalioApplication.Companion!!.appToken
                    )
                    getViewModel()!!.logout(gsonModel)
                }
                // If either task throws, coroutineScope cancels the other and rethrows; the catch
                // below logs the message and the finally still closes.
                awaitAll(analyticsResponseDeferred, logoutResponseDeferred) // Wait for both tasks to complete
            }
            } catch (e: Exception) {
                Log.e("Error", "An error occurred: ${e.message}")
            }finally {
                // Finish the activity regardless of success or failure
                CHEGLandingActivity.finishActivity(this@CHEGLandingActivity)
            }
        }
    }

    override fun onBackPressed() {
        // Logs every back-stack entry name before the back decision.
        val fragmentManager: FragmentManager? = supportFragmentManager
        fragmentManager?.let {
            val backStackEntryCount = it.backStackEntryCount
            for (i in 0 until backStackEntryCount) {
                val backStackEntry = it.getBackStackEntryAt(i)
                val fragmentName = backStackEntry.name
                Log.e("BackStack", "Entry $i: $fragmentName")
            }
        }
        // Default back handling runs unless deepLinkInfo is empty and parentContainer holds a
        // ProfileFragment; in that case the home tab is selected instead of going back.
        if (!deepLinkInfo.isNullOrEmpty() ||
            supportFragmentManager.findFragmentById(R.id.parentContainer) !is ProfileFragment) {
            super.onBackPressed()
        } else {
            getBinding().bottomNavigationView.selectedItemId=R.id.navigation_home
        }
    }

    /**
     * url is a JSON string that may hold DeeplinkInfo. Example: {"DeeplinkInfo":"x"} picks the
     * deep-link branch. A null url, non-JSON text or a missing key falls to the store branch if
     * user.launchUrl is not blank, and to HomeFragment otherwise.
     */
    fun handleDeepLink(url: String?) {
        var deepLinkInfo: String? = null

        try {
            if (url != null) {
                var jsonObject = JSONObject(url)
                deepLinkInfo = jsonObject.optString("DeeplinkInfo", null)
            }
        } catch (ex: Exception) {
            deepLinkInfo = null
        }

        // Check if deepLinkInfo is null or empty
        val isDeepLinkNullOrEmpty = deepLinkInfo.isNullOrEmpty()

        // Check if launchUrl is null or blank
        val isLaunchUrlNullOrEmpty = user?.launchUrl.isNullOrBlank()
        if (!isDeepLinkNullOrEmpty) {
            val fm = supportFragmentManager
            val ft = fm.beginTransaction()
            val imagePath: String? = payload
            // extractBrowserName runs on the payload string and is passed as browser_type; a null
            // payload gives null.
            val imageType: String? = imagePath?.let { it.extractBrowserName() }
            val bankId = bankId

            val fragment = DeepLinkWrapperFragment().apply {
                arguments = Bundle().apply {
                    putString("bankId", bankId)
                    putString("Payload", this@CHEGLandingActivity.payload)
                    putString("browser_type", imageType)
                }
            }

            // add places the wrapper over whatever the container already holds, without a
            // back-stack entry.
            ft.add(R.id.parentContainer, fragment, "CHEGDeepLinkWrapperFragment")
            ft.commit()
            // Trigger action after loading the deep link fragment
            landingViewModel!!.triggerRefresh.value = true

        } else if (!isLaunchUrlNullOrEmpty) {
            // No deep link: open the launch URL in the custom browser
            val finalCampaignUrl = user?.launchUrl

            // ApiClient.accessToken must be non-null in this branch, since every placeholder
            // replacement below forces it with !!.
            val databaseHelper = RenvalioDbHelper(RenvalioApplication.Companion!!.applicationContext())

            val DLBrandModel = ViewModelProvider(this)[ProductViewModel::class.java]
            var uuidcheg: String? = AppUtils.getUuid()

            // Three literal placeholders are replaced in the request URL: tokenvalue by the access
            // token, uuidcheg by the UUID (the text "null" if getUuid returned null) and bankid by
            // BMRCL. Example: a=tokenvalue&b=uuidcheg&c=bankid with token T and UUID U becomes
            // a=T&b=U&c=BMRCL. The store page and the event source below replace only tokenvalue.
            val productInfoRequest = CHEGProductInfoRequest(
                    "",
                    0,
                    "",
                    "",
                    finalCampaignUrl
                        ?.replace("tokenvalue", ApiClient.accessToken!!)
                        ?.replace("uuidcheg", uuidcheg.toString())
                        ?.replace("bankid", "BMRCL"),
                    0,
                    "0",
                    "",
                    "BMRCL",
                    "Android",
                    "Chrome",
                    0,
                    "",
                    uuidcheg,
                    RenvalioApplication.Companion!!.appToken,
                    databaseHelper.getBankId(),
                    "Default Url",
                    null,
                    null,
                    )
            DLBrandModel.insertProduct(productInfoRequest)
            // Opens the store fragment with the token-filled launch URL, both as its link and as
            // the promoLink of a reward-type offer.
            UiUtils.showStoreFragment(
                R.id.parentContainer,
                supportFragmentManager,
                false,
                "",
                finalCampaignUrl?.replace("tokenvalue", ApiClient.accessToken!!),
                false,
                CHEGStoreOffers( storeType = "reward", promoLink = finalCampaignUrl?.replace("tokenvalue", ApiClient.accessToken!!))
            )

            // The click event carries the same UUID as trip_Id that the product request above
            // carries.
            AnalyticsTracker.saveEvent(
                CHEGEvents(
                    "Default Url",
                    PageName2.CUSTOM_BROWSER.page,
                    AppUtils.getCurrentTimeStamp(),
                    EventName.EVENT_NAME_CLICK.type,
                    "PWA",
                    source = finalCampaignUrl?.replace("tokenvalue", ApiClient.accessToken!!),
                    trip_Id = uuidcheg
                )
            )

        }else {
        // Display HomeFragment if both are null or empty
        val fm = supportFragmentManager
        val ft = fm.beginTransaction()

        // Same arguments as setNewHomeFragment, with isPwaType false.
        val fragment = HomeFragment().apply {
            arguments = Bundle().apply {
                putString("bankId", bankId)
                putString("Payload", payload)
                putBoolean("isPwaType", false)
            }
        }

        ft.add(R.id.parentContainer, fragment, HomeFragment::class.java.simpleName)
        ft.commit()
        showContentAndHideLoader()
    }
}
    /**
     * Records the section (and sub-section) an advertisement link of the landing screen belongs to,
     * with the value in deepLinkUrlValue.
     */
    fun checkForCallingPackage(section: String, subSection: String) {
        // Only writes a log line; callingPackage is null unless the activity was started for a
        // result.
        Log.i("deepLink", "section=$section subSection=$subSection value=$deepLinkUrlValue caller=$callingPackage")
    }

    /** Shares a local offer (its merchant, offer text and link) through the system share sheet. */
    fun shareDeal(offer: com.renvalio.compare.network.model.home.CHEGLocalOffers) {
        // Null fields are dropped before joining, e.g. merchant A, offer null, link L gives the
        // text "A\nL".
        val text = listOfNotNull(offer.merchantName, offer.offer, offer.promoLink).joinToString("\n")
        val intent = android.content.Intent(android.content.Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(android.content.Intent.EXTRA_TEXT, text)
        startActivity(android.content.Intent.createChooser(intent, null))
    }

    /** Back to a fresh home screen: clears the back stack and puts HomeFragment in the container. */
    fun setNewHomeFragment() {
        // Pops every back-stack entry, then replace swaps out whatever the container holds,
        // without adding a new back-stack entry.
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        val fragment = HomeFragment().apply {
            arguments = Bundle().apply {
                putString("bankId", bankId)
                putString("Payload", payload)
                putBoolean("isPwaType", false)
            }
        }
        supportFragmentManager.beginTransaction()
            .replace(R.id.parentContainer, fragment, HomeFragment::class.java.simpleName)
            .commit()
    }

    /**
     * Calls the framework finish directly, bypassing the override; finishActivity uses it to end
     * the activity after logout.
     */
    private fun superFinish() {
        super.finish()
    }

    override fun onResume() {
        super.onResume()
        // Marks isSdkLive true on every resume; onDestroy writes false.
        PreferencesHolder.editor= androidx.core.app.HomeRepository.getDefaultPreferences(RenvalioApplication.Companion!!.applicationContext())!!.edit()
        PreferencesHolder.editor?.putBoolean("isSdkLive",true)
        PreferencesHolder.editor?.apply()
        // pendingUrl is cleared once opened, so it opens only on the first resume after being set.
        if(pendingUrl.length>0)
        {
            val url = pendingUrl
            pendingUrl = ""
            AppUtils.openUrl(this,url)
        }
    }

    /**
     * Runs on each touch, key or trackball event: stores the current time in milliseconds as
     * current_time, then runs the callback from chegBeatCallBack() if it returns one.
     */
    override fun onUserInteraction() {
        super.onUserInteraction()
        val millis = System.currentTimeMillis()
        PreferencesHolder.editor= androidx.core.app.HomeRepository.getDefaultPreferences(RenvalioApplication.Companion!!.applicationContext())!!.edit()
        PreferencesHolder.editor?.putLong("current_time",millis)
        PreferencesHolder.editor?.apply()
        val chegBeatCallBack= RenvalioApplication.Companion!!.chegBeatCallBack()
        chegBeatCallBack?.run()
    }
    override fun onDestroy() {
        super.onDestroy()
            // Clears isSdkLive so readers of the preference see the activity as gone after
            // destruction.
            PreferencesHolder.editor= androidx.core.app.HomeRepository.getDefaultPreferences(RenvalioApplication.Companion!!.applicationContext())!!.edit()
            PreferencesHolder.editor?.putBoolean("isSdkLive",false)
            PreferencesHolder.editor?.apply()
            if(sdkLiveFlag) {
                PreferencesHolder.editor =
                    androidx.core.app.HomeRepository.getDefaultPreferences(RenvalioApplication.Companion!!.applicationContext())!!.edit()
                PreferencesHolder.editor?.putBoolean("isSdkLive", false)
                PreferencesHolder.editor?.apply()
            }
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // The search icon is tinted with the overflow menu color in SRC_ATOP mode; if the menu has
        // no action_search item, nothing is changed.
        var menuItem = menu?.findItem(R.id.action_search);
        val drawable: Drawable? = androidx.core.content.ContextCompat.getDrawable(this, R.drawable.ic_search_white)
        drawable?.colorFilter = androidx.core.graphics.BlendModeColorFilterCompat.createBlendModeColorFilterCompat(getColor(overflowMenuColor), androidx.core.graphics.BlendModeCompat.SRC_ATOP)
        menuItem?.icon=drawable
        return super.onPrepareOptionsMenu(menu)
    }
}
