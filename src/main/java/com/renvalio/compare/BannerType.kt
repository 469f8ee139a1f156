package com.renvalio.compare

/**
 * Where a banner, deep link or health card leads (its "type" from the server).
 */
enum class BannerType(val type: String) {
    CATEGORY("category"),
    CLO("clo"),
    DEAL("deal"),
    GIFTCARD("giftcard"),
    HYPERLINK("hyperlink"),
    KEYWORD("keyword"),
    OFFER("offer"),
    PROFILE("profile"),
    PWA("pwa"),
    REWARD("reward"),
    SEARCH("search"),
    STORE("store"),
    STORY("story");
}
