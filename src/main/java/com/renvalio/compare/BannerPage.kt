package com.renvalio.compare

/**
 * Screen a banner strip is shown on (the "page_type" argument of BannerTabFragment).
 */
enum class BannerPage(val page: String) {
    ANNOUNCEMENT("announcement"),
    DEAL("deal"),
    GIFTCARD("giftcard"),
    HEALTH("health"),
    HOME("home"),
    SEARCH("search"),
    STORE("store");
}
