package com.renvalio.compare.utils

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.renvalio.compare.BestDealFragment
import com.renvalio.compare.CategoryListFragment
import com.renvalio.compare.GiftCardBuyNowFragment
import com.renvalio.compare.SearchResultsFragment
import com.renvalio.compare.StoreListFragment2
import com.renvalio.compare.ViewIds
import com.renvalio.compare.network.model.giftcard.GiftCard
import com.renvalio.compare.network.model.search.CHEGProduct
import com.renvalio.compare.rewards.MyRewardsFragment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

/**
 * The module's shared helpers: event time stamps and ids, offer expiry, deep links and the
 * navigation to the module's main screens. Called as AppUtils.x or AppUtils.EventHelper.x.
 */
class AppUtils {

    companion object EventHelper {
        private const val EVENT_TIME_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSS"
        private val END_DATE_PATTERNS =
            arrayOf("yyyy-MM-dd'T'HH:mm:ss.SSS", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd")

        /** Tab and easy-nav item kinds as the server names them. */
        enum class NavType(val type: String) {
            PWA("pwa"),
            STORE("store"),
            GIFTCARD("giftcard"),
            OFFER("offer");
        }

        /** The time of an analytics event, local time, e.g. 2024-05-01T10:15:30.250. */
        @JvmStatic
        fun getCurrentTimeStamp(): String {
            return SimpleDateFormat(EVENT_TIME_PATTERN, Locale.ENGLISH).format(Date())
        }

        /** The name some screens use for [getCurrentTimeStamp]. */
        @JvmStatic
        fun getTimeStamp(): String = getCurrentTimeStamp()

        /** Queues an analytics event for upload (the name some screens use for AnalyticsTracker.saveEvent). */
        @JvmStatic
        fun logEvent(event: com.renvalio.compare.network.model.analytics.CHEGEvents) {
            com.renvalio.compare.AnalyticsTracker.saveEvent(event)
        }

        /** A new id that ties a link, its product record and its click event together. */
        @JvmStatic
        fun getUuid(): String {
            return UUID.randomUUID().toString()
        }

        /** The module version sent to the server. */
        @JvmStatic
        fun getVersionNumber(): String {
            return "1.6.11"
        }

        private fun parseEndDate(endDate: String): Date? {
            for (pattern in END_DATE_PATTERNS) {
                try {
                    return SimpleDateFormat(pattern, Locale.ENGLISH).parse(endDate) ?: continue
                } catch (e: Exception) {
                }
            }
            return null
        }

        /** True once the end date has passed; a date that cannot be read counts as not expired. */
        @JvmStatic
        fun isExpired(endDate: String): Boolean {
            val date = parseEndDate(endDate) ?: return false
            return date.time <= System.currentTimeMillis()
        }

        /**
         * The time left until the end date in its largest unit: "3D", "5H" or "20M"; "" once it has
         * passed or when the date cannot be read.
         */
        @JvmStatic
        fun getRemainingTime(endDate: String): String {
            val date = parseEndDate(endDate) ?: return ""
            val minutes = (date.time - System.currentTimeMillis()) / 60000
            return when {
                minutes <= 0 -> ""
                minutes >= 24 * 60 -> "${minutes / (24 * 60)}D"
                minutes >= 60 -> "${minutes / 60}H"
                else -> "${minutes}M"
            }
        }

        /**
         * The message DeepLinkRouter.handle takes to open an item of the module, e.g. type "store"
         * and id "12" for a store's offers; source names where it comes from.
         */
        @JvmStatic
        @JvmOverloads
        fun buildDeepLink(type: String, id: String, source: String = ""): String {
            val link = StringBuilder("<click>https://click.renvalio.com?type=").append(type).append("&id=").append(id)
            if (source.isNotEmpty()) {
                link.append("&source=").append(source)
            }
            return link.append("</click>").toString()
        }

        private fun open(
            fragmentManager: FragmentManager?,
            fragment: androidx.fragment.app.Fragment,
            tag: String?,
            addToBackStack: Boolean
        ) {
            val transaction = fragmentManager?.beginTransaction() ?: return
            transaction.replace(ViewIds.parentContainer, fragment, tag)
            if (addToBackStack) {
                transaction.addToBackStack(tag)
            }
            transaction.commit()
        }

        /** All deals and coupons (BestDealFragment in "deal" mode). */
        @JvmStatic
        fun openDeals(fragmentManager: FragmentManager?, addToBackStack: Boolean) {
            val fragment = BestDealFragment()
            fragment.arguments = Bundle().apply {
                putString("page_type", "deal")
                putInt("cat_id", 0)
            }
            open(fragmentManager, fragment, BestDealFragment::class.java.simpleName, addToBackStack)
        }

        /** The offers of one category. */
        @JvmStatic
        fun openCategory(categoryId: Int, fragmentManager: FragmentManager?, addToBackStack: Boolean) {
            open(
                fragmentManager, BestDealFragment.BestDealFragmentFactory.newInstance(categoryId),
                BestDealFragment::class.java.simpleName, addToBackStack
            )
        }

        /** The list of all categories. */
        @JvmStatic
        fun openAllCategories(fragmentManager: FragmentManager?, addToBackStack: Boolean) {
            open(
                fragmentManager, CategoryListFragment.Factory.newInstance(),
                CategoryListFragment::class.java.simpleName, addToBackStack
            )
        }

        /** The stores of every category. */
        @JvmStatic
        fun openAllStores(fragmentManager: FragmentManager?, addToBackStack: Boolean) {
            val fragment = StoreListFragment2()
            fragment.arguments = Bundle()
            open(fragmentManager, fragment, StoreListFragment2::class.java.simpleName, addToBackStack)
        }

        /** The rewards wallet, opening the scratch card rewardId when one is given. */
        @JvmStatic
        fun openReward(rewardId: String?, fragmentManager: FragmentManager?, addToBackStack: Boolean) {
            open(
                fragmentManager, MyRewardsFragment.newInstance(rewardId),
                MyRewardsFragment::class.java.simpleName, addToBackStack
            )
        }

        /** The product comparison for a search keyword. */
        @JvmStatic
        fun openKeywordSearch(fragmentManager: FragmentManager?, keyword: String?) {
            open(
                fragmentManager, SearchResultsFragment.newInstance(CHEGProduct(keyword)),
                SearchResultsFragment::class.java.simpleName, true
            )
        }

        /** The buy-now screen of a gift card. */
        @JvmStatic
        fun openGiftCard(fragmentManager: FragmentManager?, giftCard: GiftCard?) {
            open(
                fragmentManager, GiftCardBuyNowFragment.newInstance(giftCard, false),
                GiftCardBuyNowFragment::class.java.simpleName, true
            )
        }

        /** Opens a link the module was started with in a browser tab. */
        @JvmStatic
        fun openUrl(activity: FragmentActivity, url: String?) {
            activity.openCustomTab(url)
        }

        /**
         * Applies [language] (a BCP 47 tag such as "en" or "hi-IN") as the default locale and to
         * the resources of [context]. Views inflated afterwards use the new language; ones already
         * on screen keep their text, so the caller inflates its layout again.
         */
        @JvmStatic
        @Suppress("DEPRECATION")
        fun setLocale(context: Context, language: String) {
            if (language.isBlank()) return
            val locale = Locale.forLanguageTag(language.trim().replace('_', '-'))
            Locale.setDefault(locale)
            val resources = context.resources
            val configuration = Configuration(resources.configuration)
            configuration.setLocale(locale)
            resources.updateConfiguration(configuration, resources.displayMetrics)
            val appResources = context.applicationContext?.resources
            if (appResources != null && appResources !== resources) {
                appResources.updateConfiguration(configuration, appResources.displayMetrics)
            }
        }
    }

    /** Labels of the module's coupon filters. */
    object Constants {
        enum class CouponType(val type: String) {
            CODE("Online coupon code"),
            SALE("Online sale");
        }
    }
}
