package com.renvalio.compare

/**
 * Id of the control an analytics click event is about.
 */
enum class ActionId(val id: String) {
    CHOOSE_AMOUNT("choose_amount"),
    CONTACT_US("contact_us"),
    COUPONS_DEAL("coupons_deal"),
    EARN_REWARD("earn_reward"),
    FEEDBACK("feedback"),
    GIFTCARD("giftcard"),
    LOGIN("login"),
    LOGOUT("logout"),
    REDEEM_NOW("redeem_now"),
    SEE_ALL("see_all"),
    SORT("sort"),
    WALLET("wallet");
}
