/*
 * Shared UI helpers for fragments, views, text fields, clipboard, Custom Tabs, bottom sheets,
 * snackbars and tag-marked strings. The top-level functions hold the logic. The UiUtils object
 * re-exposes them as static calls and turns nullable arguments into no-ops or empty strings.
 * Fragment helpers commit their own transactions, so the caller's FragmentManager must still be
 * able to commit when they are called. Fragments get their input through arguments Bundles under
 * fixed keys, which the receiving fragment must read back under the same keys.
 */
package com.renvalio.compare.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.renvalio.compare.BannerTabFragment
import com.renvalio.compare.CHEGWebViewBottomSheetFragment
import com.renvalio.compare.ColorResourceIds
import com.renvalio.compare.TopStoresFragment
import com.renvalio.compare.TypefaceRunnable
import com.renvalio.compare.ViewIds
import com.renvalio.compare.network.model.home.CHEGStoreOffers
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputEditText
import java.text.DecimalFormat
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.regex.Pattern

internal fun showPageWithBanners(
    container: Int,
    fragmentManager: FragmentManager?,
    pageType: String?,
    banners: ArrayList<out Parcelable>?
) {
    // A null manager means nothing is shown; there is no error.
    if (fragmentManager != null) {
        val transaction = fragmentManager.beginTransaction()
        val fragment = BannerTabFragment()
            .apply {
                arguments = Bundle().apply {
                    putString("page_type", pageType)
                    putParcelableArrayList("Banner", banners)
                }
            }
        // The empty tag matches the tag that UiUtils.removeFragment looks up when it is given a
        // null tag.
        transaction.replace(container, fragment, "")
        transaction.commit()
    }
}

internal fun addFragmentIfAbsent(tag: String, containerId: Int, fragmentManager: FragmentManager?) {
    if (null != fragmentManager) {
        // The tag check keeps repeated calls from replacing an existing TopStoresFragment with a
        // new one.
        if (null == fragmentManager.findFragmentByTag(tag)) {
            val transaction = fragmentManager.beginTransaction()
            val fragment = TopStoresFragment()
            fragment.arguments = Bundle()
            transaction.replace(containerId, fragment, tag)
            transaction.commit()
        }
    }
}

internal fun TextInputEditText.addTextWatcher(callback: (String?) -> Unit) {
    this.addTextChangedListener(TextChangedListener(callback))
}

/**
 * The value inside click tags goes under "click" and the value inside track tags goes under
 * "track". For "<click>a</click><track>b</track>" the result is click=a, track=b; "+ 7" skips the
 * seven characters of "<click>" or "<track>". For "abc" with no tags the result is click=abc. A
 * lone opening or closing tag adds no entry for that key.
 */
fun String.parseClickTrackTags(): LinkedHashMap<String, String> {
    val text = this
    val hashMap: LinkedHashMap<String, String> = LinkedHashMap<String, String>()
    val startIndex =
        text.indexOf("<click>")
    val endIndex =
        text.indexOf("</click>")
    val startTrackIndex =
        text.indexOf("<track>")
    val endTrackIndex =
        text.indexOf("</track>")
    if (startIndex != -1 && endIndex != -1) {
        hashMap["click"] =
            text.substring(startIndex + 7, endIndex)
    }
    if (startTrackIndex != -1 && endTrackIndex != -1) {
        hashMap["track"] =
            text.substring(startTrackIndex + 7, endTrackIndex)
    }
    // Without click tags the whole text is the click value
    if (startIndex == -1 && endIndex == -1) {
        hashMap["click"] = text
    }
    return hashMap
}

internal fun Context.copyToClipboard(content: String) {
    val clipboard =
        getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = ClipData.newPlainText("label", content)
    clipboard.setPrimaryClip(clip)
    // Only Android 12L and below show the toast, since Android 13 and later show their own
    // confirmation when the clipboard changes.
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S) {
        Toast.makeText(this, "$content copied", Toast.LENGTH_LONG).show()
    }
}

internal fun Context.copyCouponCode(couponCode: String) {
    val clipboard =
        getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = ClipData.newPlainText("label", couponCode)
    clipboard.setPrimaryClip(clip)
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S) {
        Toast.makeText(this, "Coupon copied", Toast.LENGTH_LONG).show()
    }
}

/**
 * Turns off long-press and selection so the field's text can't be selected or copied through the
 * selection menu.
 */
internal fun TextInputEditText.disableTextSelection(){
    this.isLongClickable = false
    this.setTextIsSelectable(false)
    // Any exception from setting the callback is swallowed, so the two settings above still apply.
    try {
        customSelectionActionModeCallback = EmptyActionModeCallback()
    } catch (e: Exception) {
    }
}

/**
 * Wraps the string in an HTML page that links font.css, then deletes every opening and closing
 * font tag. For example, "<font color='red'>Hi</font>" ends up as "Hi" inside the body, so the
 * stylesheet sets the font.
 */
internal fun String.formatHtmlContent(): String {
    val cssHtml =
        "<HTML><HEAD><LINK href=\"font.css\" type=\"text/css\" rel=\"stylesheet\"/></HEAD><body>$this</body></HTML>"
    val fontPattern = "</?font.*?>"
    val fontRegex = Pattern.compile(fontPattern)
    val fontMatcher = fontRegex.matcher(cssHtml)
    return fontMatcher.replaceAll("")
}

/**
 * DecimalFormat groups by the last interval in the pattern, three digits, and keeps up to two
 * decimals with half-even rounding. So 1234567.891 gives "1,234,567.89" and 5.0 gives "5", with
 * separators from the default locale.
 */
fun formatPrice(price: Double): String {
    return DecimalFormat("#,##,##,###.##")
        .format(price)
}

/** [formatPrice] for a number, called on it. */
fun Number.formatPrice(): String = formatPrice(toDouble())

internal fun hideView(view: View) {
    // The visibility is written only when it changes. showView and makeInvisible follow the same
    // rule.
    when {
        (view.visibility != View.GONE) -> {
            view.visibility = View.GONE
        }
        else -> {}
    }
}

/**
 * Nothing happens unless the fragment has a view, which supplies the window token, and is attached
 * to an activity.
 */
internal fun hideKeyboard(fragment: Fragment) {
    val view = fragment.view
    if (view != null) {
        fragment.activity?.let {
            val imm = it.getSystemService(
                Context.INPUT_METHOD_SERVICE
            ) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }
}

internal fun makeInvisible(view: View) {
    when {
        (view.visibility != View.INVISIBLE) -> {
            view.visibility = View.INVISIBLE
        }
        else -> {}
    }
}

/**
 * Returns the text between the browser tags, or "custom" when either tag is missing or the text
 * between them is empty. For "x<browser>chrome</browser>" the result is "chrome"; "+ 9" skips the
 * nine characters of "<browser>".
 */
internal fun String.extractBrowserName(): String {
    var browser = "custom"
    val startIndex =
        this.indexOf("<browser>")
    val endIndex =
        this.indexOf("</browser>")

    when (startIndex) {
        -1 -> {
        }
        else -> {
            when (endIndex) {
                -1 -> {
                }
                else -> {
                    browser =
                        this.substring(startIndex + 9, endIndex)
                    if (browser.isEmpty()) {
                        browser = "custom"
                    }
                }
            }
        }
    }
    return browser
}

/**
 * Checks the lowercased text from the last dot onward against ".jpg", ".png" and ".jpeg". So
 * "a/p.JPG" is true, while "a/p.png?s=1" (suffix ".png?s=1") and a null or dot-free string are
 * false.
 */
internal fun String?.isImageUrl(): Boolean {
    val imageUrl = this
    var isImageUrl = true
    val loweredCaseImageUrl = imageUrl?.lowercase()
    if (loweredCaseImageUrl == null) {
        isImageUrl = false
    } else if (!loweredCaseImageUrl.contains(".")) {
        isImageUrl = false
    } else if ((loweredCaseImageUrl.substring(loweredCaseImageUrl.lastIndexOf(".")) == ".jpg") ||
        (loweredCaseImageUrl.substring(loweredCaseImageUrl.lastIndexOf(".")) == ".png") ||
        (loweredCaseImageUrl.substring(loweredCaseImageUrl.lastIndexOf(".")).lowercase() == ".jpeg")
    ) {
    } else {
        isImageUrl = false
    }
    return isImageUrl
}

/**
 * Opens the URL in a Custom Tab with the library's primary color on the toolbar, the title hidden
 * and the URL bar hiding on scroll. It first lists the browsers that handle http links and keeps
 * those that also expose the Custom Tabs service. When no browser qualifies, an empty URL is given
 * or the launch throws, a "Cannot load the page" toast is shown instead.
 */
internal fun FragmentActivity.openCustomTab(url: String?) {
    val builder = CustomTabsIntent.Builder()
    val toolBarColor =
        ContextCompat.getColor(this, ColorResourceIds.chegLibPrimaryColor)
    builder.setDefaultColorSchemeParams(
        CustomTabColorSchemeParams.Builder()
            .setToolbarColor(toolBarColor)
            .build()
    )
    builder.setShowTitle(false)
    builder.setUrlBarHidingEnabled(true)
    val customTabsIntent = builder.build()
    val pm = this@openCustomTab.packageManager
    // Get default VIEW intent handler.
    val activityIntent = Intent()
        .setAction(Intent.ACTION_VIEW)
        .addCategory(Intent.CATEGORY_BROWSABLE)
        .setData(Uri.fromParts("http", "", null))

    // Get all apps that can handle VIEW intents.
    val resolvedActivityList = pm.queryIntentActivities(activityIntent, 0)
    val customTabPackages = ArrayList<ResolveInfo?>()
    for (info in resolvedActivityList) {
        val serviceIntent = Intent()
            .setAction("android.support.customtabs.action.CustomTabsService")
            .setPackage(info.activityInfo.packageName)
        // Check if this package also resolves the Custom Tabs service.
        if (pm.resolveService(serviceIntent, 0) != null) {
            customTabPackages.add(info)
        }
    }

    when (customTabPackages.isNotEmpty()) {
        true -> {
            // Chrome is preferred when it is among the supporting packages. Otherwise no package
            // is set and the system resolves the intent.
            val packageName = customTabPackages.firstOrNull { resolveInfo ->
                resolveInfo?.activityInfo?.packageName == "com.android.chrome"
            }?.activityInfo?.packageName

            if (packageName != null) {
                customTabsIntent.intent.setPackage(packageName)
            }
            try {
                if (url.isNullOrEmpty()) {
                    Toast.makeText(
                        this@openCustomTab,
                        "Cannot load the page",
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    customTabsIntent.intent.data = Uri.parse(url)
                    ContextCompat.startActivity(this@openCustomTab, customTabsIntent.intent, null)
                }
            } catch (exception: Exception) {
                Toast.makeText(
                    this@openCustomTab,
                    "Cannot load the page",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        else -> {
            Toast.makeText(this@openCustomTab, "Cannot load the page", Toast.LENGTH_SHORT).show()
        }
    }
}

internal fun removeFragment(fragmentManager: FragmentManager?, tag: String) {
    if (null != fragmentManager) {
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentManager.findFragmentByTag(tag)?.let {
            fragmentTransaction.remove(it)
        }
        // commit() runs even when no fragment carries the tag.
        fragmentTransaction.commit()
    }
}


/**
 * Finds the first TextView among the tab view's direct children and posts a TypefaceRunnable to
 * it. Nothing is posted when the tab has no TextView.
 */
internal fun applyTabTextStyle(context: Context, tab: TabLayout.Tab, typefaceId: Int){
    val tabViewChild = tab.view
    var i = 0
    var tabTextView: View? = null
    while (i < tabViewChild.childCount) {
        val view = tabViewChild.getChildAt(i)
            ?: throw IndexOutOfBoundsException()
        if (view is TextView) {
            tabTextView = view
            break
        }
        i++
    }
    tabTextView?.post(TypefaceRunnable(typefaceId, 1, tabTextView, context))
}

/**
 * Sizes the sheet to the screen height minus 110 pixels (2400 → 2290), opens it fully and attaches
 * a BottomSheetDismissCallback.
 */
internal fun BottomSheetDialog.expandBottomSheet(context: FragmentActivity) {
    // The !! throws if the dialog has no view with this id, for example before its content is set.
    val bottomSheet: FrameLayout = this.findViewById(ViewIds.design_bottom_sheet)!!
    val behavior = BottomSheetBehavior.from(bottomSheet)
    val layoutParams = bottomSheet.layoutParams
    val windowManager = context.windowManager
    val displayMetrics = DisplayMetrics()
    windowManager.defaultDisplay.getMetrics(displayMetrics)
    val height = displayMetrics.heightPixels
    val maxHeight = height - 110
    layoutParams?.height = maxHeight
    bottomSheet.layoutParams = layoutParams
    behavior.state = BottomSheetBehavior.STATE_EXPANDED
    behavior.addBottomSheetCallback(BottomSheetDismissCallback(this, behavior))
    // With skipCollapsed set, dragging the sheet down moves it straight to hidden and skips the
    // collapsed state.
    behavior.skipCollapsed = true
}

/**
 * The snackbar is indefinite, so it stays until its Close action is tapped. Up to 15 lines of the
 * message are shown.
 */
internal fun showSnackbar(view: ViewGroup, message: String){
    val snackBar =
        Snackbar.make(view, message, Snackbar.LENGTH_INDEFINITE)
    val snackBarView = snackBar.view
    val textView = snackBarView.findViewById<View>(com.google.android.material.R.id.snackbar_text) as TextView
    textView.maxLines = 15
    val actionClickListener = View.OnClickListener {
        snackBar.dismiss()
    }
    snackBar.setAction("Close", actionClickListener)
    snackBar.show()
}

internal fun showToast(context: Context, message: String?) {
    Toast.makeText(context, message, Toast.LENGTH_LONG).show()
}

/**
 * Replaces the container with a CHEGWebViewBottomSheetFragment that gets its parameters under the
 * keys "isBottomBarEnabled", "trip_id", "webUrl" and "store_offers". The fragment is tagged and,
 * by default, pushed to the back stack under the class's simple name, so Back returns to the
 * previous content.
 */
fun showStoreFragment(
    containerId: Int,
    fragmentManager: FragmentManager?,
    isBottomBarEnabled: Boolean = false,
    tripId: String?,
    webUrl: String? = "",
    addToBackStack: Boolean = true,
    storeOffers: CHEGStoreOffers? = null
) {
    if (fragmentManager != null) {
        val transaction = fragmentManager.beginTransaction()
        val fragment = CHEGWebViewBottomSheetFragment()
            .apply {
                arguments = Bundle().apply {
                    putBoolean("isBottomBarEnabled", isBottomBarEnabled)
                    putString("trip_id", tripId)
                    putString("webUrl", webUrl)
                    putParcelable("store_offers", storeOffers)
                }
            }
        transaction.replace(containerId, fragment, CHEGWebViewBottomSheetFragment::class.simpleName)
        when {
            addToBackStack -> {
                transaction.addToBackStack(CHEGWebViewBottomSheetFragment::class.java.simpleName)
            }
        }
        transaction.commit()
    }
}

internal fun showView(view: View) {
    when {
        (view.visibility != View.VISIBLE) -> {
            view.visibility = View.VISIBLE
        }
        else -> {}
    }
}

/**
 * The helpers above under the name callers use, `UiUtils.x(...)`, from Kotlin and Java: receivers
 * become the first argument, and a null view is left alone.
 */
object UiUtils {
    @JvmStatic
    fun showView(view: View?) {
        view?.let { com.renvalio.compare.utils.showView(it) }
    }

    @JvmStatic
    fun hideView(view: View?) {
        view?.let { com.renvalio.compare.utils.hideView(it) }
    }

    @JvmStatic
    fun makeInvisible(view: View?) {
        view?.let { com.renvalio.compare.utils.makeInvisible(it) }
    }

    @JvmStatic
    fun addTextWatcher(editText: android.widget.EditText?, callback: (String) -> Unit) {
        // A null text from the listener reaches the callback as an empty string, so Java callers
        // always get a non-null String.
        editText?.addTextChangedListener(TextChangedListener { callback(it ?: "") })
    }

    @JvmStatic
    fun disableTextSelection(editText: TextInputEditText?) {
        editText?.disableTextSelection()
    }

    @JvmStatic
    fun showSnackbar(view: ViewGroup, message: String) {
        com.renvalio.compare.utils.showSnackbar(view, message)
    }

    @JvmStatic
    fun hideKeyboard(fragment: Fragment) {
        com.renvalio.compare.utils.hideKeyboard(fragment)
    }

    @JvmStatic
    fun formatPrice(price: Number): String {
        return com.renvalio.compare.utils.formatPrice(price.toDouble())
    }

    @JvmStatic
    fun showToast(context: Context, message: String?) {
        com.renvalio.compare.utils.showToast(context, message)
    }

    @JvmStatic
    fun removeFragment(fragmentManager: FragmentManager?, tag: String?) {
        // A null tag becomes "". That finds the fragment added by showPageWithBanners, which uses
        // the same empty tag.
        com.renvalio.compare.utils.removeFragment(fragmentManager, tag ?: "")
    }

    @JvmStatic
    fun addFragmentIfAbsent(tag: String, containerId: Int, fragmentManager: FragmentManager?) {
        com.renvalio.compare.utils.addFragmentIfAbsent(tag, containerId, fragmentManager)
    }

    @JvmStatic
    fun isImageUrl(url: String?): Boolean {
        return url.isImageUrl()
    }

    @JvmStatic
    fun openCustomTab(activity: FragmentActivity, url: String?) {
        activity.openCustomTab(url)
    }

    @JvmStatic
    fun copyToClipboard(context: Context, content: String) {
        context.copyToClipboard(content)
    }

    @JvmStatic
    fun copyCouponCode(context: Context, couponCode: String) {
        context.copyCouponCode(couponCode)
    }

    @JvmStatic
    fun parseClickTrackTags(text: String): LinkedHashMap<String, String> {
        return text.parseClickTrackTags()
    }

    @JvmStatic
    fun formatHtmlContent(html: String?): String {
        // A null input becomes an empty body inside the same stylesheet wrapper.
        return (html ?: "").formatHtmlContent()
    }

    @JvmStatic
    fun expandBottomSheet(dialog: BottomSheetDialog, activity: FragmentActivity) {
        dialog.expandBottomSheet(activity)
    }

    @JvmStatic
    fun applyTabTextStyle(context: Context, tab: TabLayout.Tab, typefaceId: Int) {
        com.renvalio.compare.utils.applyTabTextStyle(context, tab, typefaceId)
    }

    @JvmStatic
    fun showPageWithBanners(
        container: Int,
        fragmentManager: FragmentManager?,
        pageType: String?,
        banners: ArrayList<out Parcelable>?
    ) {
        com.renvalio.compare.utils.showPageWithBanners(container, fragmentManager, pageType, banners)
    }

    @JvmStatic
    @JvmOverloads
    fun showStoreFragment(
        containerId: Int,
        fragmentManager: FragmentManager?,
        isStoreTabOpen: Boolean = false,
        uid: String?,
        promoLink: String? = "",
        addToBackStack: Boolean = true,
        merchantDetail: CHEGStoreOffers? = null
    ) {
        com.renvalio.compare.utils.showStoreFragment(
            containerId, fragmentManager, isStoreTabOpen, uid, promoLink, addToBackStack, merchantDetail
        )
    }

    /** Loads an image URL into the view with Glide; the placeholder shows while it loads. */
    @JvmStatic
    @JvmOverloads
    fun loadImage(imageView: android.widget.ImageView?, url: String?, placeholder: Int = 0) {
        // A null view is skipped, so Glide gets no request.
        if (imageView == null) return
        val request = com.bumptech.glide.Glide.with(imageView.context).load(url)
        // A placeholder of 0 means none. A nonzero resource is used both while loading and when
        // the load fails.
        if (placeholder != 0) {
            request.placeholder(placeholder).error(placeholder).into(imageView)
        } else {
            request.into(imageView)
        }
    }
}
