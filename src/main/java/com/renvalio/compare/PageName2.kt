/*
 * Gives each of the 31 screens a page string equal to its constant name in lower case, so
 * ABOUT_US_PAGE carries about_us_page; callers send page, not the constant name.
 */
package com.renvalio.compare

/**
 * Screen an analytics event is logged on (CHEGEvents page_name).
 */
enum class PageName2(val page: String) {
    /**
     * The constants run in alphabetical order, and ordinal() and values() follow declaration
     * order, so inserting a screen shifts the ordinals of every constant after it.
     */
    ABOUT_US_PAGE("about_us_page"),
    AFFILIATE_PAGE("affiliate_page"),
    BRANDING_PAGE("branding_page"),
    BUY_NOW_PAGE("buy_now_page"),
    CATEGORY_PAGE("category_page"),
    CONTACT_US_PAGE("contact_us_page"),
    COUPON("coupon"),
    CUSTOM_BROWSER("custom_browser"),
    CUSTOM_CATEGORY_PAGE("custom_category_page"),
    DEEPLINK("deeplink"),
    GC_SUCCESS_PAGE("gc_success_page"),
    GIFTCARD_PAGE("giftcard_page"),
    GIFTCARD_TC_PAGE("giftcard_tc_page"),
    HEALTH_PAGE("health_page"),
    HOME_PAGE("home_page"),
    MY_CARDS_PAGE("my_cards_page"),
    MY_REWARDS_PAGE("my_rewards_page"),
    OFFER_PAGE("offer_page"),
    PAYMENT_HISTORY_PAGE("payment_history_page"),
    PLO_INFO_BOTTOMSHEET_PAGE("plo_info_bottomsheet_page"),
    PLO_INFO_PAGE("plo_info_page"),
    PRIVACY_POLICY_PAGE("privacy_policy_page"),
    PROFILE_PAGE("profile_page"),
    REWARD_BOTTOM_SHEET("reward_bottom_sheet"),
    SCRATCHCARD_BOTTOM_SHEET("scratchcard_bottom_sheet"),
    SEARCH_LANDING_PAGE("search_landing_page"),
    SEARCH_RESULT_PAGE("search_result_page"),
    SHOPPING_TRIPS_PAGE("shopping_trips_page"),
    STORE_OFFER_PAGE("store_offer_page"),
    STORE_PAGE("store_page"),
    /**
     * The semicolon closes the entry list; a new screen needs its own lowercase page string.
     */
    TC_PAGE("tc_page");
}
