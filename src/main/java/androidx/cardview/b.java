/*
 * Holds four compile-time integer constants named for card background and shadow colours.
 */
package androidx.cardview;

public final class b {
    public static final int cardview_dark_background = 2131099708;
    public static final int cardview_light_background = 2131099709;
    public static final int cardview_shadow_end_color = 2131099710;
    public static final int cardview_shadow_start_color = 2131099711;
}
