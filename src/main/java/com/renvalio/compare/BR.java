/*
 * Maps each binding variable name to a fixed int id. Each id is a compile-time constant, so
 * callers compile the number in, and renumbering means recompiling every class that uses these
 * ids. The ids are dense, run from 0 to 46, and follow the alphabetical order of the names.
 */
package com.renvalio.compare;

/**
 * Ids of the variables the module's bindings take, each set by the binding's setter of that name.
 */
public final class BR {
    /**
     * Id 0 stands for no single variable. In the data binding library, a change notified with _all
     * tells a binding that all of its variables and properties may have changed.
     */
    public static final int _all = 0;
    public static final int banner = 1;
    public static final int bestSeller = 2;
    public static final int callback = 3;
    public static final int card = 4;
    public static final int catalog = 5;
    public static final int categories = 6;
    public static final int category = 7;
    public static final int categoryHandler = 8;
    public static final int clickHandler = 9;
    public static final int coupon = 10;
    public static final int couponFilter = 11;
    public static final int discountFilter = 12;
    public static final int easyNav = 13;
    public static final int filter = 14;
    public static final int filterHolder = 15;
    public static final int filterType = 16;
    public static final int giftCard = 17;
    public static final int giftCardHistory = 18;
    public static final int handler = 19;
    public static final int health = 20;
    public static final int item = 21;
    public static final int itemHandler = 22;
    public static final int landingActivity = 23;
    public static final int listener = 24;
    public static final int localOffer = 25;
    public static final int navItem = 26;
    public static final int offer = 27;
    public static final int offers = 28;
    public static final int paymentHistory = 29;
    public static final int popularSearch = 30;
    public static final int product = 31;
    public static final int recentSearch = 32;
    public static final int redeemInfo = 33;
    public static final int result = 34;
    public static final int scratchCard = 35;
    public static final int settings = 36;
    public static final int shoppingTrip = 37;
    public static final int store = 38;
    public static final int suggestion = 39;
    public static final int terms = 40;
    public static final int toolbarState = 41;
    public static final int trendingCategories = 42;
    public static final int uiState = 43;
    public static final int viewModel = 44;
    public static final int voucher = 45;
    /**
     * This is the highest id, so ids 0 to 46 make 47 in all with no gap or repeat, and a table
     * indexed by id needs 47 slots.
     */
    public static final int voucherInfo = 46;
}
