package com.zenneto.nammametro.Adapters;

/**
 * One store tile of the stores module: its title, the click message handed to
 * AppUtils.startRequest, and the logo shown.
 */
public final class StoreItem {
    public final String title;
    public final String message;
    public final String imageUrl;

    public StoreItem(String title, String href, String logo) {
        this.title = title;
        this.message = href;
        this.imageUrl = logo;
    }
}
