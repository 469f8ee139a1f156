/*
 * Holds Android string resource ids as plain int constants, so code can name a string without
 * reaching into the generated R class. Apart from the last two fields, every value is an int
 * literal and so a compile-time constant: javac copies it into any class that reads it, and those
 * classes must be recompiled whenever a number here changes. All literal values share the upper 16
 * bits 0x7F12 under Android's package/type/entry id layout, and only the low 16-bit entry part
 * differs. The ids grow down the table, running from 2131886080 at the top to 2131887898. The
 * class has no methods and no mutable state; a value is used by passing it to an int-taking
 * resource call such as Resources.getString(int).
 */
package com.renvalio.compare;

/**
 * A final class made only of public static final fields, so nothing can subclass it and reading a
 * field needs no instance. Its literal ids only name the right string while they equal the numbers
 * the resource build gives those strings. If the build renumbers strings, such as after adding or
 * removing one, these literals must be updated to match or lookups return another string or fail.
 */
public final class StringResourceIds {
    /**
     * Lowest id in the table: 2131886080 is 0x7F120000, which leaves an entry part of 0. It comes
     * before every lower-case name because ASCII 'C' (67) precedes 'a' (97), and this table
     * follows that order, with uppercase names ahead of lowercase ones, when the ids are handed
     * out.
     */
    public static final int CHEG_VOUCHERS = 2131886080;
    /**
     * First of 27 abc_ fields on consecutive ids, 2131886096 through 2131886122. Taking 2131886080
     * from each leaves entry parts 16 through 42, so 0x10 through 0x2A in the low 16 bits.
     */
    public static final int abc_action_bar_home_description = 2131886096;
    public static final int abc_action_bar_up_description = 2131886097;
    public static final int abc_action_menu_overflow_description = 2131886098;
    public static final int abc_action_mode_done = 2131886099;
    public static final int abc_activity_chooser_view_see_all = 2131886100;
    public static final int abc_activitychooserview_choose_application = 2131886101;
    public static final int abc_capital_off = 2131886102;
    public static final int abc_capital_on = 2131886103;
    public static final int abc_menu_alt_shortcut_label = 2131886104;
    public static final int abc_menu_ctrl_shortcut_label = 2131886105;
    public static final int abc_menu_delete_shortcut_label = 2131886106;
    public static final int abc_menu_enter_shortcut_label = 2131886107;
    public static final int abc_menu_function_shortcut_label = 2131886108;
    public static final int abc_menu_meta_shortcut_label = 2131886109;
    public static final int abc_menu_shift_shortcut_label = 2131886110;
    public static final int abc_menu_space_shortcut_label = 2131886111;
    public static final int abc_menu_sym_shortcut_label = 2131886112;
    public static final int abc_prepend_shortcut_label = 2131886113;
    public static final int abc_search_hint = 2131886114;
    public static final int abc_searchview_description_clear = 2131886115;
    public static final int abc_searchview_description_query = 2131886116;
    public static final int abc_searchview_description_search = 2131886117;
    public static final int abc_searchview_description_submit = 2131886118;
    public static final int abc_searchview_description_voice = 2131886119;
    public static final int abc_shareactionprovider_share_with = 2131886120;
    public static final int abc_shareactionprovider_share_with_application = 2131886121;
    public static final int abc_toolbar_collapse_description = 2131886122;
    /**
     * Its id, 2131886125, is three above abc_toolbar_collapse_description's 2131886122, and no
     * field here holds the two numbers between them. A field's id therefore cannot be worked out
     * by adding one to the field above it; each must be read from the resource build.
     */
    public static final int activate = 2131886125;
    public static final int amount = 2131886137;
    /**
     * andText (2131886144) and androidx_startup (2131886146) differ by two even though they sit
     * next to each other, another spot where neighbouring fields are not one apart.
     */
    public static final int andText = 2131886144;
    public static final int androidx_startup = 2131886146;
    public static final int app_version = 2131886149;
    public static final int appbar_scrolling_view_behavior = 2131886150;
    /**
     * apply (2131886152) and apply_coupon_code (2131886153) are different ids from cheg_apply
     * (2131886362) and cheg_apply_coupon_code (2131886363). Editing or using one of these does not
     * affect the cheg_ pair with the similar name.
     */
    public static final int apply = 2131886152;
    public static final int apply_coupon_code = 2131886153;
    public static final int apply_now_desc = 2131886154;
    public static final int available_points = 2131886156;
    public static final int banner_logo = 2131886162;
    public static final int bookmark = 2131886165;
    public static final int bottom_sheet_behavior = 2131886166;
    public static final int bottomsheet_action_expand_halfway = 2131886167;
    /**
     * buy, buy_now_desc, buy_voucher and buy_vouchers run from 2131886175 to 2131886179.
     * buy_voucher and buy_vouchers differ only by the trailing s and sit on adjacent ids
     * 2131886178 and 2131886179, so confusing the names quietly shows the neighbouring string.
     */
    public static final int buy = 2131886175;
    public static final int buy_now_desc = 2131886177;
    public static final int buy_voucher = 2131886178;
    public static final int buy_vouchers = 2131886179;
    public static final int card_worth = 2131886201;
    /**
     * categoryWithColon is 2131886203, and the next field, change_number, is 2131886341. That gap
     * of 138 ids is the widest before the cheg_ block.
     */
    public static final int categoryWithColon = 2131886203;
    public static final int change_number = 2131886341;
    public static final int character_counter_content_description = 2131886342;
    public static final int character_counter_overflowed_content_description = 2131886343;
    public static final int character_counter_pattern = 2131886344;
    /**
     * chegFailText and chegMobileNumber come before every cheg_ field because 'F' (70) and 'M'
     * (77) both precede '_' (95) in ASCII, which is why their ids, 2131886348 and 2131886349, are
     * lower than any cheg_ id.
     */
    public static final int chegFailText = 2131886348;
    public static final int chegMobileNumber = 2131886349;
    /**
     * cheg_CardNumber (2131886350), cheg_cardNumber (2131886373) and cheg_card_number (2131886375)
     * are three separate ids, and the Pin names follow the same split. The upper-case forms come
     * first because 'C' (67) sorts before 'a' (97), which puts them ahead of cheg_about_us.
     */
    public static final int cheg_CardNumber = 2131886350;
    public static final int cheg_CardPin = 2131886351;
    public static final int cheg_DiscountOnGC = 2131886352;
    public static final int cheg_GiftCardValue = 2131886353;
    public static final int cheg_Offers = 2131886354;
    public static final int cheg_about_us = 2131886355;
    public static final int cheg_activating = 2131886356;
    /**
     * From cheg_CardNumber at 2131886350 down to cheg_visit_site at 2131886591, the cheg_ ids rise
     * by one per line except for one skipped number, cheg_no_result, below.
     */
    public static final int cheg_addCustomAmount = 2131886357;
    public static final int cheg_all = 2131886358;
    public static final int cheg_all_offers = 2131886359;
    public static final int cheg_alphabet = 2131886360;
    public static final int cheg_amount = 2131886361;
    public static final int cheg_apply = 2131886362;
    public static final int cheg_apply_coupon_code = 2131886363;
    public static final int cheg_balance = 2131886364;
    public static final int cheg_best_deals = 2131886365;
    public static final int cheg_best_seller_title = 2131886366;
    public static final int cheg_best_sellers = 2131886367;
    public static final int cheg_btn_proceed = 2131886368;
    /**
     * cheg_buyNow (2131886369) comes before cheg_buy_for_yourself (2131886370) because 'N' (78)
     * precedes '_' (95). The same rule puts cheg_cardNumber ahead of cheg_card_number and
     * cheg_shopNow ahead of cheg_shop_now.
     */
    public static final int cheg_buyNow = 2131886369;
    public static final int cheg_buy_for_yourself = 2131886370;
    public static final int cheg_buy_gift_card = 2131886371;
    public static final int cheg_card = 2131886372;
    public static final int cheg_cardNumber = 2131886373;
    public static final int cheg_cardPin = 2131886374;
    public static final int cheg_card_number = 2131886375;
    public static final int cheg_card_pin = 2131886376;
    public static final int cheg_cashback = 2131886377;
    public static final int cheg_cashback_inluded = 2131886378;
    public static final int cheg_cashback_text = 2131886379;
    public static final int cheg_categories = 2131886380;
    public static final int cheg_category = 2131886381;
    public static final int cheg_chooseAmount = 2131886382;
    public static final int cheg_clearAll = 2131886383;
    public static final int cheg_click_here = 2131886384;
    /**
     * cheg_clo and the seven cheg_clo_ fields take the consecutive ids 2131886385 through
     * 2131886392. cheg_clo comes first because a name that is a prefix of another sorts ahead of
     * it.
     */
    public static final int cheg_clo = 2131886385;
    public static final int cheg_clo_activated = 2131886386;
    public static final int cheg_clo_all_coupons = 2131886387;
    public static final int cheg_clo_cashback = 2131886388;
    public static final int cheg_clo_expired = 2131886389;
    public static final int cheg_clo_info = 2131886390;
    public static final int cheg_clo_pick_city = 2131886391;
    public static final int cheg_clo_redeemed = 2131886392;
    public static final int cheg_close = 2131886393;
    public static final int cheg_comment = 2131886394;
    public static final int cheg_contactUsErrorMsg = 2131886395;
    public static final int cheg_contactUsSuccessMsg = 2131886396;
    public static final int cheg_contact_us = 2131886397;
    public static final int cheg_contact_us_sub_title = 2131886398;
    /**
     * cheg_continueShopping (2131886399) and cheg_continue_shopping (2131886400) differ only in
     * camel case versus underscore, yet point at two separate strings.
     */
    public static final int cheg_continueShopping = 2131886399;
    public static final int cheg_continue_shopping = 2131886400;
    public static final int cheg_copyCode = 2131886401;
    public static final int cheg_copy_checkout = 2131886402;
    public static final int cheg_coupon_discount = 2131886403;
    public static final int cheg_coupons = 2131886404;
    public static final int cheg_couponsAndDeals = 2131886405;
    public static final int cheg_coupons_lowercase = 2131886406;
    public static final int cheg_create_account = 2131886407;
    public static final int cheg_dealsHomeTitle = 2131886408;
    public static final int cheg_description = 2131886409;
    public static final int cheg_details = 2131886410;
    public static final int cheg_discountVoucher = 2131886411;
    public static final int cheg_discount_percent = 2131886412;
    public static final int cheg_discount_rs = 2131886413;
    public static final int cheg_earned_message = 2131886414;
    public static final int cheg_edit_title = 2131886415;
    public static final int cheg_email_address = 2131886416;
    public static final int cheg_enterBetween = 2131886417;
    public static final int cheg_enter_coupon_code = 2131886418;
    public static final int cheg_exit = 2131886419;
    public static final int cheg_expiry = 2131886420;
    public static final int cheg_expiryDate = 2131886421;
    public static final int cheg_faq = 2131886422;
    public static final int cheg_faq_sub_title = 2131886423;
    public static final int cheg_feedback = 2131886424;
    public static final int cheg_feedback_desc = 2131886425;
    public static final int cheg_feedback_sub_head = 2131886426;
    public static final int cheg_feedback_sub_title = 2131886427;
    public static final int cheg_feedback_title = 2131886428;
    public static final int cheg_fill_form = 2131886429;
    public static final int cheg_filter = 2131886430;
    public static final int cheg_filterBy = 2131886431;
    public static final int cheg_filter_image_description = 2131886432;
    public static final int cheg_firstName = 2131886433;
    public static final int cheg_gc_buy_voucher = 2131886434;
    public static final int cheg_gc_personal_details = 2131886435;
    public static final int cheg_gc_select_giftcard = 2131886436;
    public static final int cheg_gc_voucher_amount = 2131886437;
    public static final int cheg_get_offer = 2131886438;
    public static final int cheg_giftCardDetail = 2131886439;
    public static final int cheg_giftNow = 2131886440;
    public static final int cheg_gift_card_sub_title = 2131886441;
    public static final int cheg_gift_cards = 2131886442;
    public static final int cheg_gotoSite = 2131886443;
    public static final int cheg_health = 2131886444;
    public static final int cheg_homePageCouponSubTitle = 2131886445;
    public static final int cheg_homePageRewardSubTitle = 2131886446;
    public static final int cheg_include_reward_points = 2131886447;
    public static final int cheg_instant_discount = 2131886448;
    public static final int cheg_instant_voucher = 2131886449;
    public static final int cheg_instant_vouchers = 2131886450;
    public static final int cheg_lastName = 2131886451;
    public static final int cheg_local = 2131886452;
    public static final int cheg_local_deals = 2131886453;
    public static final int cheg_logout = 2131886454;
    public static final int cheg_may_be_later = 2131886455;
    public static final int cheg_merchant = 2131886456;
    public static final int cheg_more_offers = 2131886457;
    public static final int cheg_my_account = 2131886458;
    public static final int cheg_my_cards = 2131886459;
    public static final int cheg_my_claim_title = 2131886460;
    public static final int cheg_my_clo = 2131886461;
    public static final int cheg_my_offers = 2131886462;
    public static final int cheg_my_orders = 2131886463;
    public static final int cheg_my_rewards = 2131886464;
    public static final int cheg_my_rewards_scratch_cards = 2131886465;
    public static final int cheg_my_vouchers = 2131886466;
    public static final int cheg_net_banking = 2131886467;
    public static final int cheg_new_launches = 2131886468;
    public static final int cheg_next = 2131886469;
    public static final int cheg_no_coupons_available = 2131886470;
    public static final int cheg_no_gift_card_history = 2131886471;
    public static final int cheg_no_offers = 2131886472;
    /**
     * cheg_no_result is 2131886474, two above cheg_no_offers at 2131886472. This is the only
     * number skipped inside the cheg_ run, so 241 cheg_ fields cover the 242 ids from 2131886350
     * to 2131886591.
     */
    public static final int cheg_no_result = 2131886474;
    public static final int cheg_no_rewards_found = 2131886475;
    public static final int cheg_no_scratch_cards = 2131886476;
    public static final int cheg_no_shopping_trips = 2131886477;
    public static final int cheg_no_transactions_found = 2131886478;
    public static final int cheg_notify_me = 2131886479;
    public static final int cheg_off = 2131886480;
    public static final int cheg_offer = 2131886481;
    public static final int cheg_offerCount = 2131886482;
    public static final int cheg_offer_description = 2131886483;
    public static final int cheg_offer_details = 2131886484;
    public static final int cheg_offer_type = 2131886485;
    public static final int cheg_offers = 2131886486;
    public static final int cheg_one_stop_sub_title = 2131886487;
    public static final int cheg_orderDate = 2131886488;
    public static final int cheg_orderNo = 2131886489;
    public static final int cheg_other = 2131886490;
    public static final int cheg_other_cities = 2131886491;
    public static final int cheg_other_payment_options = 2131886492;
    public static final int cheg_page_roor_message = 2131886493;
    public static final int cheg_pay = 2131886494;
    public static final int cheg_payableReward = 2131886495;
    public static final int cheg_payable_amount = 2131886496;
    public static final int cheg_payment_history = 2131886497;
    public static final int cheg_payment_options = 2131886498;
    public static final int cheg_percentage_offer = 2131886499;
    public static final int cheg_place_search = 2131886500;
    public static final int cheg_points_history = 2131886501;
    public static final int cheg_popularSuggestions = 2131886502;
    public static final int cheg_popular_search = 2131886503;
    public static final int cheg_popularity = 2131886504;
    public static final int cheg_priceDetails = 2131886505;
    public static final int cheg_price_offer = 2131886506;
    public static final int cheg_privacy = 2131886507;
    public static final int cheg_privacy_sub_title = 2131886508;
    public static final int cheg_proceed = 2131886509;
    public static final int cheg_processing_fee = 2131886510;
    public static final int cheg_profile = 2131886511;
    public static final int cheg_purchaseDate = 2131886512;
    public static final int cheg_purchase_date = 2131886513;
    public static final int cheg_recipientDetails = 2131886514;
    /**
     * cheg_redeem_now (2131886515) and cheg_redeem_now_ (2131886516) differ only by a trailing
     * underscore. The shorter name is the prefix and so takes the lower id; choosing the wrong one
     * compiles without complaint and shows the other string.
     */
    public static final int cheg_redeem_now = 2131886515;
    public static final int cheg_redeem_now_ = 2131886516;
    public static final int cheg_relevance = 2131886517;
    public static final int cheg_remainingBalanceTitle = 2131886518;
    public static final int cheg_remove = 2131886519;
    public static final int cheg_requestDate = 2131886520;
    public static final int cheg_retry = 2131886521;
    public static final int cheg_rewardBalanceTitle = 2131886522;
    public static final int cheg_reward_add_text = 2131886523;
    public static final int cheg_reward_cart_text = 2131886524;
    public static final int cheg_reward_shop_text = 2131886525;
    public static final int cheg_rewards = 2131886526;
    public static final int cheg_rewardsAppearHere = 2131886527;
    public static final int cheg_rewards_greetings = 2131886528;
    public static final int cheg_rewards_sub_title = 2131886529;
    /**
     * cheg_rs (2131886530) and cheg_rupee_symbol (2131886531) are separate ids, so updating the
     * text behind one leaves the other as it was.
     */
    public static final int cheg_rs = 2131886530;
    public static final int cheg_rupee_symbol = 2131886531;
    public static final int cheg_save_to_email = 2131886532;
    public static final int cheg_savings = 2131886533;
    public static final int cheg_search = 2131886534;
    public static final int cheg_search_category = 2131886535;
    public static final int cheg_search_category_hint = 2131886536;
    public static final int cheg_search_compare = 2131886537;
    public static final int cheg_search_coupon = 2131886538;
    public static final int cheg_search_home_hint = 2131886539;
    public static final int cheg_search_offer_hint = 2131886540;
    public static final int cheg_search_store = 2131886541;
    public static final int cheg_search_store_hint = 2131886542;
    public static final int cheg_see_all = 2131886543;
    public static final int cheg_send = 2131886544;
    public static final int cheg_send_as_gift = 2131886545;
    public static final int cheg_send_as_gift_checkbox = 2131886546;
    public static final int cheg_sessionErrorMsg = 2131886547;
    public static final int cheg_sessionErrorTitle = 2131886548;
    public static final int cheg_session_expiry = 2131886549;
    public static final int cheg_set = 2131886550;
    /**
     * cheg_shop, cheg_shopNow, cheg_shop_now and cheg_shop_now_button take four consecutive ids,
     * 2131886551 to 2131886554. The camel-case form is again ahead of the underscore form because
     * 'N' (78) precedes '_' (95).
     */
    public static final int cheg_shop = 2131886551;
    public static final int cheg_shopNow = 2131886552;
    public static final int cheg_shop_now = 2131886553;
    public static final int cheg_shop_now_button = 2131886554;
    public static final int cheg_shopping_amount = 2131886555;
    public static final int cheg_shopping_trips = 2131886556;
    public static final int cheg_similar_products = 2131886557;
    public static final int cheg_skip = 2131886558;
    public static final int cheg_smart_saves = 2131886559;
    public static final int cheg_sort = 2131886560;
    public static final int cheg_sort_by = 2131886561;
    public static final int cheg_space = 2131886562;
    public static final int cheg_special_deals = 2131886563;
    public static final int cheg_status = 2131886564;
    public static final int cheg_store_sub = 2131886565;
    public static final int cheg_submit = 2131886566;
    /**
     * cheg_t_c (2131886567), cheg_tc (2131886568), cheg_tc_sub_title and cheg_terms_condition are
     * four distinct ids. cheg_t_c comes before cheg_tc because '_' (95) sorts ahead of 'c' (99).
     * offer_tc, store_tc and terms_and_conditions further down are separate ids as well.
     */
    public static final int cheg_t_c = 2131886567;
    public static final int cheg_tc = 2131886568;
    public static final int cheg_tc_sub_title = 2131886569;
    public static final int cheg_terms_condition = 2131886570;
    public static final int cheg_text_activated = 2131886571;
    public static final int cheg_title_home = 2131886572;
    public static final int cheg_title_store = 2131886573;
    public static final int cheg_topGiftCardTitle = 2131886574;
    public static final int cheg_top_cities = 2131886575;
    public static final int cheg_total_amount = 2131886576;
    public static final int cheg_transactions = 2131886577;
    public static final int cheg_tutorial_coupon_sub_title = 2131886578;
    public static final int cheg_tutorial_coupon_title = 2131886579;
    public static final int cheg_tutorial_offer_sub_title = 2131886580;
    public static final int cheg_tutorial_offer_title = 2131886581;
    public static final int cheg_tutorial_shop_sub_title = 2131886582;
    public static final int cheg_tutorial_shop_title = 2131886583;
    public static final int cheg_upi = 2131886584;
    public static final int cheg_view = 2131886585;
    public static final int cheg_viewAll = 2131886586;
    public static final int cheg_viewCoupons = 2131886587;
    public static final int cheg_viewDetails = 2131886588;
    public static final int cheg_view_more_coupons = 2131886589;
    public static final int cheg_visit = 2131886590;
    /**
     * 2131886591 leaves an entry part of 511 (0x1FF), and the next field's 2131886592 leaves 512
     * (0x200). The low bits carry past a byte boundary there, but the upper 16 bits stay 0x7F12,
     * so the field still falls in the same package and type.
     */
    public static final int cheg_visit_site = 2131886591;
    /**
     * renvalioPassword sorts after every cheg_ field because 'g' (103) comes after '_' (95). That
     * puts it right after cheg_visit_site, at 2131886592.
     */
    public static final int renvalioPassword = 2131886592;
    /**
     * chip_text is 2131886593, one above the field just before it, and
     * clear_text_end_icon_content_description follows at 2131886595. Past the cheg_ block the
     * table again holds only some of the numbers in a range.
     */
    public static final int chip_text = 2131886593;
    public static final int clear_text_end_icon_content_description = 2131886595;
    public static final int clo_home_sub_title = 2131886596;
    public static final int clo_home_title = 2131886597;
    public static final int close = 2131886598;
    /**
     * closingBrace (2131886600) is followed by confirmPassword at 2131886623, a jump of 23 ids
     * with no field between them.
     */
    public static final int closingBrace = 2131886600;
    public static final int confirmPassword = 2131886623;
    public static final int confirm_amount_desc = 2131886624;
    public static final int confirm_password_error = 2131886627;
    public static final int content_desc_favourite = 2131886629;
    public static final int continueString = 2131886630;
    public static final int copy = 2131886634;
    public static final int copy_coupon = 2131886635;
    public static final int copy_coupon_code = 2131886636;
    public static final int copy_paste_at_checkout = 2131886637;
    public static final int copy_redeem = 2131886638;
    public static final int copy_toast_msg = 2131886639;
    public static final int createMyAccount = 2131886643;
    public static final int createPassword = 2131886644;
    public static final int create_account_title = 2131886645;
    public static final int default_error_msg = 2131886656;
    public static final int disclaimer_text = 2131886673;
    public static final int disclaimer_title = 2131886674;
    public static final int dont_show_alert = 2131886681;
    public static final int earn_cashback = 2131886683;
    public static final int earn_cashback_shopping = 2131886684;
    public static final int enjoy = 2131886693;
    public static final int enjoy_now_desc = 2131886694;
    public static final int enter_amount = 2131886695;
    public static final int enter_coupon_code = 2131886697;
    public static final int enter_min_amount = 2131886701;
    public static final int err_msg_empty_content = 2131886726;
    public static final int error_enter_email = 2131886742;
    public static final int error_enter_msg = 2131886743;
    public static final int error_enter_name = 2131886744;
    public static final int error_enter_summary = 2131886745;
    public static final int error_gift_enter_msg = 2131886746;
    public static final int error_icon_content_description = 2131886747;
    public static final int error_msg_enter_valid_number = 2131886748;
    public static final int error_msg_invalid_otp = 2131886749;
    /**
     * The exo_ fields form an unbroken run of 54 ids, 2131886754 through 2131886807, which are
     * entry parts 674 through 727. Within that run, adding one to an id gives the next field in
     * ASCII name order.
     */
    public static final int exo_controls_cc_disabled_description = 2131886754;
    public static final int exo_controls_cc_enabled_description = 2131886755;
    public static final int exo_controls_custom_playback_speed = 2131886756;
    public static final int exo_controls_fastforward_description = 2131886757;
    public static final int exo_controls_fullscreen_enter_description = 2131886758;
    public static final int exo_controls_fullscreen_exit_description = 2131886759;
    public static final int exo_controls_hide = 2131886760;
    public static final int exo_controls_next_description = 2131886761;
    public static final int exo_controls_overflow_hide_description = 2131886762;
    public static final int exo_controls_overflow_show_description = 2131886763;
    public static final int exo_controls_pause_description = 2131886764;
    public static final int exo_controls_play_description = 2131886765;
    public static final int exo_controls_playback_speed = 2131886766;
    public static final int exo_controls_playback_speed_normal = 2131886767;
    public static final int exo_controls_previous_description = 2131886768;
    public static final int exo_controls_repeat_all_description = 2131886769;
    public static final int exo_controls_repeat_off_description = 2131886770;
    public static final int exo_controls_repeat_one_description = 2131886771;
    public static final int exo_controls_rewind_description = 2131886772;
    public static final int exo_controls_seek_bar_description = 2131886773;
    public static final int exo_controls_settings_description = 2131886774;
    public static final int exo_controls_show = 2131886775;
    public static final int exo_controls_shuffle_off_description = 2131886776;
    public static final int exo_controls_shuffle_on_description = 2131886777;
    public static final int exo_controls_stop_description = 2131886778;
    public static final int exo_controls_time_placeholder = 2131886779;
    public static final int exo_controls_vr_description = 2131886780;
    public static final int exo_download_completed = 2131886781;
    public static final int exo_download_description = 2131886782;
    public static final int exo_download_downloading = 2131886783;
    public static final int exo_download_failed = 2131886784;
    public static final int exo_download_notification_channel_name = 2131886785;
    public static final int exo_download_paused = 2131886786;
    public static final int exo_download_paused_for_network = 2131886787;
    public static final int exo_download_paused_for_wifi = 2131886788;
    public static final int exo_download_removing = 2131886789;
    public static final int exo_item_list = 2131886790;
    public static final int exo_track_bitrate = 2131886791;
    public static final int exo_track_mono = 2131886792;
    public static final int exo_track_resolution = 2131886793;
    public static final int exo_track_role_alternate = 2131886794;
    public static final int exo_track_role_closed_captions = 2131886795;
    public static final int exo_track_role_commentary = 2131886796;
    public static final int exo_track_role_supplementary = 2131886797;
    public static final int exo_track_selection_auto = 2131886798;
    public static final int exo_track_selection_none = 2131886799;
    public static final int exo_track_selection_title_audio = 2131886800;
    public static final int exo_track_selection_title_text = 2131886801;
    public static final int exo_track_selection_title_video = 2131886802;
    public static final int exo_track_stereo = 2131886803;
    public static final int exo_track_surround = 2131886804;
    public static final int exo_track_surround_5_point_1 = 2131886805;
    public static final int exo_track_surround_7_point_1 = 2131886806;
    public static final int exo_track_unknown = 2131886807;
    /**
     * expiry_date (2131886810) is a separate id from cheg_expiry (2131886420) and cheg_expiryDate
     * (2131886421), and points_expiry_date further down is separate again.
     */
    public static final int expiry_date = 2131886810;
    public static final int explore_options = 2131886811;
    public static final int exposed_dropdown_menu_content_description = 2131886812;
    public static final int fab_transformation_scrim_behavior = 2131886813;
    public static final int fab_transformation_sheet_behavior = 2131886814;
    public static final int fallback_menu_item_copy_link = 2131886818;
    public static final int fallback_menu_item_open_in_browser = 2131886819;
    public static final int fallback_menu_item_share_link = 2131886820;
    public static final int feedbackHint = 2131886828;
    public static final int forgot_password = 2131886834;
    public static final int forgot_password_error = 2131886835;
    public static final int gc_email_instruction = 2131886840;
    public static final int get_rewarded_for_shopping = 2131886844;
    public static final int gift_card_search_hint = 2131886845;
    public static final int hello_blank_fragment = 2131886855;
    public static final int help_text = 2131886859;
    public static final int hide_bottom_view_on_scroll_behavior = 2131886861;
    public static final int hide_how_it_works = 2131886862;
    /**
     * hintNumber and hintValueZero (2131886863, 2131886864) come just before every hint_ field
     * because 'N' (78) and 'V' (86) both precede '_' (95).
     */
    public static final int hintNumber = 2131886863;
    public static final int hintValueZero = 2131886864;
    public static final int hint_cheg_gift_card = 2131886865;
    public static final int hint_cheg_merchant = 2131886866;
    /**
     * hint_emial (2131886867) sits next to hint_enter_email (2131886868). They are two different
     * ids, so switching from one to the other changes which string is shown.
     */
    public static final int hint_emial = 2131886867;
    public static final int hint_enter_email = 2131886868;
    public static final int hint_enter_mobile = 2131886869;
    public static final int hint_enter_msg = 2131886870;
    public static final int hint_enter_name = 2131886871;
    public static final int hint_enter_other_amount = 2131886872;
    public static final int hint_enter_summary = 2131886873;
    public static final int hint_from = 2131886874;
    public static final int hint_message = 2131886876;
    public static final int hint_name = 2131886877;
    public static final int hint_name_pop_up = 2131886878;
    public static final int hint_phone = 2131886879;
    public static final int hint_recipient_email = 2131886880;
    public static final int hint_recipient_name = 2131886881;
    public static final int hint_recipient_phone = 2131886882;
    public static final int hint_topics = 2131886883;
    public static final int hint_user_name = 2131886884;
    public static final int hint_voucher_amount = 2131886885;
    public static final int hint_your_name = 2131886887;
    public static final int hint_your_phone = 2131886888;
    public static final int homePageGiftCardSubTitle = 2131886889;
    public static final int homePageSearchText = 2131886890;
    public static final int how_to_redeem = 2131886891;
    public static final int how_to_use = 2131886892;
    public static final int how_to_use_card = 2131886893;
    /**
     * htl is 2131886894; the lth field further down is 2131886933. They are unrelated ids, placed
     * by name order.
     */
    public static final int htl = 2131886894;
    public static final int icon_content_description = 2131886895;
    public static final int image = 2131886900;
    public static final int item_view_role_description = 2131886919;
    public static final int know_about = 2131886922;
    public static final int life_time_earnings = 2131886926;
    public static final int login = 2131886929;
    public static final int login_mobile_error = 2131886931;
    public static final int login_password_error = 2131886932;
    public static final int lth = 2131886933;
    /**
     * The material_ fields form an unbroken run of 20 ids, 2131886952 through 2131886971, and no
     * field here holds the 2131886972 to 2131886987 range just after it, because
     * mobile_number_mask comes next at 2131886988.
     */
    public static final int material_clock_display_divider = 2131886952;
    public static final int material_clock_toggle_content_description = 2131886953;
    public static final int material_hour_selection = 2131886954;
    public static final int material_hour_suffix = 2131886955;
    public static final int material_minute_selection = 2131886956;
    public static final int material_minute_suffix = 2131886957;
    public static final int material_motion_easing_accelerated = 2131886958;
    public static final int material_motion_easing_decelerated = 2131886959;
    public static final int material_motion_easing_emphasized = 2131886960;
    public static final int material_motion_easing_linear = 2131886961;
    public static final int material_motion_easing_standard = 2131886962;
    public static final int material_slider_range_end = 2131886963;
    public static final int material_slider_range_start = 2131886964;
    public static final int material_timepicker_am = 2131886965;
    public static final int material_timepicker_clock_mode_description = 2131886966;
    public static final int material_timepicker_hour = 2131886967;
    public static final int material_timepicker_minute = 2131886968;
    public static final int material_timepicker_pm = 2131886969;
    public static final int material_timepicker_select_time = 2131886970;
    public static final int material_timepicker_text_input_mode_description = 2131886971;
    public static final int mobile_number_mask = 2131886988;
    public static final int more_info = 2131886991;
    public static final int more_info_description = 2131886992;
    /**
     * The mtrl_ fields cover 35 consecutive ids, 2131886996 through 2131887030, which are entry
     * parts 916 through 950.
     */
    public static final int mtrl_badge_numberless_content_description = 2131886996;
    public static final int mtrl_chip_close_icon_content_description = 2131886997;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131886998;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131886999;
    public static final int mtrl_picker_a11y_next_month = 2131887000;
    public static final int mtrl_picker_a11y_prev_month = 2131887001;
    public static final int mtrl_picker_announce_current_selection = 2131887002;
    public static final int mtrl_picker_cancel = 2131887003;
    public static final int mtrl_picker_confirm = 2131887004;
    public static final int mtrl_picker_date_header_selected = 2131887005;
    public static final int mtrl_picker_date_header_title = 2131887006;
    public static final int mtrl_picker_date_header_unselected = 2131887007;
    public static final int mtrl_picker_day_of_week_column_header = 2131887008;
    public static final int mtrl_picker_invalid_format = 2131887009;
    public static final int mtrl_picker_invalid_format_example = 2131887010;
    public static final int mtrl_picker_invalid_format_use = 2131887011;
    public static final int mtrl_picker_invalid_range = 2131887012;
    public static final int mtrl_picker_navigate_to_year_description = 2131887013;
    public static final int mtrl_picker_out_of_range = 2131887014;
    public static final int mtrl_picker_range_header_only_end_selected = 2131887015;
    public static final int mtrl_picker_range_header_only_start_selected = 2131887016;
    public static final int mtrl_picker_range_header_selected = 2131887017;
    public static final int mtrl_picker_range_header_title = 2131887018;
    public static final int mtrl_picker_range_header_unselected = 2131887019;
    public static final int mtrl_picker_save = 2131887020;
    public static final int mtrl_picker_text_input_date_hint = 2131887021;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131887022;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131887023;
    public static final int mtrl_picker_text_input_day_abbr = 2131887024;
    public static final int mtrl_picker_text_input_month_abbr = 2131887025;
    public static final int mtrl_picker_text_input_year_abbr = 2131887026;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131887027;
    public static final int mtrl_picker_toggle_to_day_selection = 2131887028;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131887029;
    public static final int mtrl_picker_toggle_to_year_selection = 2131887030;
    public static final int my_brand_cards = 2131887032;
    public static final int my_offers_sub_title = 2131887034;
    public static final int my_vouchers = 2131887035;
    public static final int nav_app_bar_navigate_up_description = 2131887043;
    public static final int nav_app_bar_open_drawer_description = 2131887044;
    public static final int need_help_error_msg = 2131887047;
    public static final int no_coupons = 2131887060;
    public static final int no_offers_error_message = 2131887064;
    public static final int no_redeem_now = 2131887071;
    public static final int no_terms_and_conditions = 2131887073;
    public static final int not_valid_number_error = 2131887076;
    public static final int offer_tc = 2131887081;
    public static final int offer_terms_condition = 2131887082;
    public static final int okay = 2131887084;
    public static final int orderId = 2131887087;
    public static final int otpText = 2131887094;
    public static final int otp_sub_title = 2131887100;
    public static final int otp_title_text = 2131887103;
    /**
     * password is 2131887122. password_toggle_content_description follows at 2131887123 and the
     * four path_password_ fields at 2131887124 to 2131887127, because 'w' (119) sorts ahead of 't'
     * (116) only after the shared prefix "pa" splits into "pas" and "pat".
     */
    public static final int password = 2131887122;
    public static final int password_toggle_content_description = 2131887123;
    public static final int path_password_eye = 2131887124;
    public static final int path_password_eye_mask_strike_through = 2131887125;
    public static final int path_password_eye_mask_visible = 2131887126;
    public static final int path_password_strike_through = 2131887127;
    /**
     * personal_details is 2131887628, 501 above path_password_strike_through's 2131887127. This is
     * the widest gap between adjacent fields in the table and shows that neighbouring fields can
     * be far apart in number.
     */
    public static final int personal_details = 2131887628;
    public static final int points_expiry_date = 2131887641;
    public static final int popular_stores = 2131887643;
    public static final int product_description = 2131887650;
    public static final int product_image = 2131887651;
    public static final int readyToUse = 2131887664;
    public static final int redeem_amount_placeholder = 2131887669;
    public static final int redeem_info_desc = 2131887670;
    public static final int redeem_sheet_desc_one = 2131887671;
    public static final int redeem_sheet_desc_three = 2131887672;
    public static final int redeem_sheet_desc_two = 2131887673;
    public static final int redeem_sheet_title_one = 2131887674;
    public static final int redeem_sheet_title_three = 2131887675;
    public static final int redeem_sheet_title_two = 2131887676;
    public static final int redeem_success_desc = 2131887677;
    public static final int redeem_to_bank = 2131887678;
    public static final int redeem_to_bank_info = 2131887679;
    /**
     * resendOtp (2131887696), reset_password (2131887700) and rewards (2131887703) are not
     * consecutive. As elsewhere, each id must be taken from the resource build rather than worked
     * out from the line above.
     */
    public static final int resendOtp = 2131887696;
    public static final int reset_password = 2131887700;
    public static final int rewards = 2131887703;
    public static final int rewards_heading = 2131887704;
    public static final int search_menu_title = 2131887707;
    public static final int see_how_it_works = 2131887709;
    public static final int send_as_gift = 2131887715;
    public static final int signUpButtonText = 2131887724;
    public static final int sign_up_email_error = 2131887725;
    public static final int sign_up_fname_error = 2131887726;
    public static final int sign_up_lname_error = 2131887727;
    public static final int sign_up_password_error = 2131887728;
    public static final int sign_up_terms = 2131887729;
    public static final int sign_up_title_text = 2131887730;
    /**
     * status_bar_notification_info_overflow is 2131887741; steps_earning_cashback follows at
     * 2131887745, four ids higher.
     */
    public static final int status_bar_notification_info_overflow = 2131887741;
    public static final int steps_earning_cashback = 2131887745;
    public static final int store = 2131887746;
    public static final int storeWithColon = 2131887747;
    public static final int store_image = 2131887748;
    public static final int store_image_desc = 2131887749;
    public static final int store_tc = 2131887750;
    public static final int store_terms_condition = 2131887751;
    public static final int string_get_started = 2131887752;
    public static final int support_mail = 2131887757;
    public static final int terms_and_conditions = 2131887768;
    public static final int timer_text = 2131887797;
    public static final int title_dashboard = 2131887811;
    public static final int title_notifications = 2131887812;
    public static final int title_search = 2131887813;
    public static final int title_sort = 2131887814;
    public static final int toProceed = 2131887816;
    public static final int tools_text = 2131887821;
    public static final int top_categories = 2131887822;
    public static final int top_stores = 2131887823;
    public static final int total_cashback = 2131887834;
    public static final int trendingCategories = 2131887846;
    public static final int trendingStores = 2131887847;
    public static final int use_my_cards = 2131887866;
    public static final int view_all_amazon_coupons = 2131887879;
    public static final int welcomeBackText = 2131887892;
    /**
     * Highest literal in the table: 2131887898 leaves an entry part of 1818 (0x71A), so every
     * literal entry fits well inside the 16-bit entry range with the 0x7F12 prefix unchanged.
     */
    public static final int your_winnings = 2131887898;

    // Strings the table lacked; they take the ids the resource build gives them.
    public static final int label_pin_updated_successfully = R.string.label_pin_updated_successfully;
    /**
     * Unlike the literals above, these two fields take their value from the generated R.string
     * class, so they follow whatever number the build gives. A field set this way is a
     * compile-time constant, inlined and usable as a switch case label, only if the R field is
     * itself a constant; if it is not, the value is read when this class is first initialised.
     */
    public static final int unable_update_error_try_after_sometime = R.string.unable_update_error_try_after_sometime;
}
