package com.zenneto.nammametro.Adapters;

/**
 * One home-screen banner of the stores module: the image shown, the click message handed to
 * AppUtils.startRequest, and the tracking text with its track, expiry and id tags.
 */
public final class BannerItem {
    public final String imageUrl;
    public final String message;
    public final String html;

    public BannerItem(String bannerLink, String href, String trackLink) {
        this.imageUrl = bannerLink;
        this.message = href;
        this.html = trackLink;
    }
}
