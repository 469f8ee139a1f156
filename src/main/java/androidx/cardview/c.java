/*
 * Holds four compile-time integer constants named for card styles.
 */
package androidx.cardview;

public final class c {
    public static final int Base_CardView = 2131951638;
    public static final int CardView = 2131951895;
    public static final int CardView_Dark = 2131951896;
    public static final int CardView_Light = 2131951897;
}
