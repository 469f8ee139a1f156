/*
 * Holds integer ids for menu resources as compile-time constants, so menus can be referred to by
 * name.
 */
package com.renvalio.compare;

public final class MenuIds {
    public static final int bottom_nav_menu = 2131623936;
    public static final int menu_clo = 2131623938;
    public static final int menu_gift_card = 2131623939;
    public static final int menu_search = 2131623940;
    public static final int menu_trending_category = 2131623941;
}
