/*
 * Maps drawable names to int resource ids as public static constants, with no methods and no state
 * beyond those constants. Callers read a field by class name to get the id for one drawable. Every
 * field except the last is set by a decimal literal; the last copies its value from R.drawable
 * instead. The literal fields are declared in ascending name order, and their values strictly rise
 * in that same order. So no two literals are equal, and a name's place in the list shows roughly
 * where its value falls.
 */
package com.renvalio.compare;

/**
 * Declared final, so it cannot be subclassed. It declares no constructor, so Java supplies a
 * default one, but it has no instance fields, so an instance would carry nothing. Every use goes
 * through the static fields.
 */
public final class DrawableResources {
	/**
	 * Each literal-initialized field here is a compile-time constant. Code compiled against this
	 * class copies the number into its own class files, so changing a literal reaches those
	 * callers only when they are recompiled. Being constant expressions, these fields can also
	 * serve as switch case labels.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha = 2131230830;

	/**
	 * The fields named with the abc_ prefix, from here through abc_vector_test, number 79. They
	 * take every value from 2131230830 to 2131230908 with none skipped, since 2131230908 minus
	 * 2131230830 plus one is 79. Any further literal placed inside this run would therefore repeat
	 * a neighbour's value unless the run were renumbered.
	 */
	public static final int abc_action_bar_item_background_material = 2131230831;

	public static final int abc_btn_borderless_material = 2131230832;

	public static final int abc_btn_check_material = 2131230833;

	/**
	 * abc_btn_check_material (2131230833) and abc_btn_check_material_anim (2131230834) are
	 * separate ids that differ by one. Code that needs both must read both fields; neither value
	 * is derived from the other.
	 */
	public static final int abc_btn_check_material_anim = 2131230834;

	public static final int abc_btn_check_to_on_mtrl_000 = 2131230835;

	public static final int abc_btn_check_to_on_mtrl_015 = 2131230836;

	public static final int abc_btn_colored_material = 2131230837;

	public static final int abc_btn_default_mtrl_shape = 2131230838;

	public static final int abc_btn_radio_material = 2131230839;

	public static final int abc_btn_radio_material_anim = 2131230840;

	public static final int abc_btn_radio_to_on_mtrl_000 = 2131230841;

	public static final int abc_btn_radio_to_on_mtrl_015 = 2131230842;

	/**
	 * The digit suffixes 00001 and 00012 are part of the names as written. Their values,
	 * 2131230843 and 2131230844, are consecutive even though the suffixes are eleven apart, so the
	 * digits in a name give no arithmetic route from one id to another.
	 */
	public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230843;

	public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230844;

	public static final int abc_cab_background_internal_bg = 2131230845;

	public static final int abc_cab_background_top_material = 2131230846;

	public static final int abc_cab_background_top_mtrl_alpha = 2131230847;

	public static final int abc_control_background_material = 2131230848;

	public static final int abc_dialog_material_background = 2131230849;

	public static final int abc_edit_text_material = 2131230850;

	public static final int abc_ic_ab_back_material = 2131230851;

	public static final int abc_ic_arrow_drop_right_black_24dp = 2131230852;

	public static final int abc_ic_clear_material = 2131230853;

	public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230854;

	public static final int abc_ic_go_search_api_material = 2131230855;

	public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230856;

	public static final int abc_ic_menu_cut_mtrl_alpha = 2131230857;

	public static final int abc_ic_menu_overflow_material = 2131230858;

	public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230859;

	public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230860;

	public static final int abc_ic_menu_share_mtrl_alpha = 2131230861;

	public static final int abc_ic_search_api_material = 2131230862;

	public static final int abc_ic_voice_search_api_material = 2131230863;

	public static final int abc_item_background_holo_dark = 2131230864;

	public static final int abc_item_background_holo_light = 2131230865;

	public static final int abc_list_divider_material = 2131230866;

	public static final int abc_list_divider_mtrl_alpha = 2131230867;

	public static final int abc_list_focused_holo = 2131230868;

	public static final int abc_list_longpressed_holo = 2131230869;

	public static final int abc_list_pressed_holo_dark = 2131230870;

	public static final int abc_list_pressed_holo_light = 2131230871;

	public static final int abc_list_selector_background_transition_holo_dark = 2131230872;

	public static final int abc_list_selector_background_transition_holo_light = 2131230873;

	public static final int abc_list_selector_disabled_holo_dark = 2131230874;

	public static final int abc_list_selector_disabled_holo_light = 2131230875;

	public static final int abc_list_selector_holo_dark = 2131230876;

	public static final int abc_list_selector_holo_light = 2131230877;

	public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230878;

	public static final int abc_popup_background_mtrl_mult = 2131230879;

	public static final int abc_ratingbar_indicator_material = 2131230880;

	public static final int abc_ratingbar_material = 2131230881;

	public static final int abc_ratingbar_small_material = 2131230882;

	public static final int abc_scrubber_control_off_mtrl_alpha = 2131230883;

	public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230884;

	public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230885;

	public static final int abc_scrubber_primary_mtrl_alpha = 2131230886;

	public static final int abc_scrubber_track_mtrl_alpha = 2131230887;

	public static final int abc_seekbar_thumb_material = 2131230888;

	public static final int abc_seekbar_tick_mark_material = 2131230889;

	public static final int abc_seekbar_track_material = 2131230890;

	public static final int abc_spinner_mtrl_am_alpha = 2131230891;

	public static final int abc_spinner_textfield_background_material = 2131230892;

	public static final int abc_star_black_48dp = 2131230893;

	public static final int abc_star_half_black_48dp = 2131230894;

	public static final int abc_switch_thumb_material = 2131230895;

	public static final int abc_switch_track_mtrl_alpha = 2131230896;

	public static final int abc_tab_indicator_material = 2131230897;

	public static final int abc_tab_indicator_mtrl_alpha = 2131230898;

	public static final int abc_text_cursor_material = 2131230899;

	public static final int abc_text_select_handle_left_mtrl = 2131230900;

	public static final int abc_text_select_handle_middle_mtrl = 2131230901;

	public static final int abc_text_select_handle_right_mtrl = 2131230902;

	public static final int abc_textfield_activated_mtrl_alpha = 2131230903;

	public static final int abc_textfield_default_mtrl_alpha = 2131230904;

	public static final int abc_textfield_search_activated_mtrl_alpha = 2131230905;

	public static final int abc_textfield_search_default_mtrl_alpha = 2131230906;

	public static final int abc_textfield_search_material = 2131230907;

	/**
	 * abc_vector_test closes the abc_ run at 2131230908. The next field starts at 2131230919, so
	 * no field here holds any of the ten values 2131230909 through 2131230918.
	 */
	public static final int abc_vector_test = 2131230908;

	/**
	 * The three avd_ fields take 2131230919, 2131230920 and 2131230921 in a row. Switching between
	 * avd_hide_password and avd_show_password means reading the other field, not adjusting the
	 * value.
	 */
	public static final int avd_anim = 2131230919;

	public static final int avd_hide_password = 2131230920;

	public static final int avd_show_password = 2131230921;

	/**
	 * bank_logo is 2131230926, four above avd_show_password, so the values 2131230922 through
	 * 2131230925 belong to no field in this class.
	 */
	public static final int bank_logo = 2131230926;

	public static final int baseline_cancel_24 = 2131230927;

	public static final int baseline_credit_score_24 = 2131230928;

	public static final int baseline_hourglass_full_24 = 2131230929;

	public static final int baseline_mode_comment_white_24dp = 2131230930;

	public static final int baseline_monetization_on_18 = 2131230931;

	public static final int baseline_place_24 = 2131230932;

	/**
	 * bd_tab_item, bd_tab_item_selected and bd_tab_item_unselected are three distinct ids,
	 * 2131230933 to 2131230935. The shorter name sorts first because it is a prefix of the other
	 * two.
	 */
	public static final int bd_tab_item = 2131230933;

	public static final int bd_tab_item_selected = 2131230934;

	public static final int bd_tab_item_unselected = 2131230935;

	public static final int bg_blue_rectangle = 2131230936;

	/**
	 * bottom_rounded_corners (2131230945) follows bg_blue_rectangle (2131230936), so no field here
	 * holds the eight values 2131230937 through 2131230944.
	 */
	public static final int bottom_rounded_corners = 2131230945;

	/**
	 * The eight btn_ fields run without a break from 2131230946 to 2131230953. Each pairs with the
	 * name that sorts next to it only by position, not by any shared value.
	 */
	public static final int btn_checkbox_checked_mtrl = 2131230946;

	public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230947;

	public static final int btn_checkbox_unchecked_mtrl = 2131230948;

	public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230949;

	public static final int btn_radio_off_mtrl = 2131230950;

	public static final int btn_radio_off_to_on_mtrl_animation = 2131230951;

	public static final int btn_radio_on_mtrl = 2131230952;

	public static final int btn_radio_on_to_off_mtrl_animation = 2131230953;

	/**
	 * The cheg_ run starts here after 39 values with no field (2131230954 through 2131230992).
	 * From this field to cheg_wallet there are 110 fields filling every value from 2131230993 to
	 * 2131231102, since 2131231102 minus 2131230993 plus one is 110.
	 */
	public static final int cheg_bank_reward_logo = 2131230993;

	public static final int cheg_bluedashedborder_whitebackground = 2131230994;

	public static final int cheg_bordered_rounded_cardview = 2131230995;

	public static final int cheg_bottomsheet_pill = 2131230996;

	public static final int cheg_copy = 2131230997;

	public static final int cheg_copy_coupon = 2131230998;

	public static final int cheg_copy_new = 2131230999;

	public static final int cheg_coupon_claim_offer_bg = 2131231000;

	public static final int cheg_coupon_image = 2131231001;

	public static final int cheg_dark_rounded_corners = 2131231002;

	public static final int cheg_dashed_border = 2131231003;

	public static final int cheg_dashed_line = 2131231004;

	public static final int cheg_deal_tab_item = 2131231005;

	public static final int cheg_deal_tab_selected = 2131231006;

	public static final int cheg_deal_tab_unselected = 2131231007;

	public static final int cheg_diamond = 2131231008;

	public static final int cheg_error = 2131231009;

	public static final int cheg_gc_track_selector = 2131231010;

	public static final int cheg_gray_filled_box = 2131231011;

	public static final int cheg_gray_rounded_background = 2131231012;

	public static final int cheg_green_dashed_background = 2131231013;

	public static final int cheg_ib_splash_screen = 2131231014;

	/**
	 * cheg_ic__copy with its double underscore is a name of its own, with id 2131231015. That id
	 * differs from cheg_ic_copy (2131231032) and cheg_copy (2131230997). It comes first among the
	 * cheg_ic_ names because an underscore sorts before any lowercase letter.
	 */
	public static final int cheg_ic__copy = 2131231015;

	public static final int cheg_ic_about_us = 2131231016;

	public static final int cheg_ic_add_icon = 2131231017;

	public static final int cheg_ic_add_icon_blue = 2131231018;

	public static final int cheg_ic_apply = 2131231019;

	public static final int cheg_ic_back = 2131231020;

	public static final int cheg_ic_back_grey = 2131231021;

	public static final int cheg_ic_bestseller = 2131231022;

	public static final int cheg_ic_bulb = 2131231023;

	public static final int cheg_ic_buy = 2131231024;

	public static final int cheg_ic_cancel = 2131231025;

	public static final int cheg_ic_cancelled_filled = 2131231026;

	public static final int cheg_ic_category = 2131231027;

	public static final int cheg_ic_check = 2131231028;

	public static final int cheg_ic_close = 2131231029;

	public static final int cheg_ic_close_rounded = 2131231030;

	public static final int cheg_ic_contact_us = 2131231031;

	public static final int cheg_ic_copy = 2131231032;

	public static final int cheg_ic_credit = 2131231033;

	public static final int cheg_ic_debit = 2131231034;

	public static final int cheg_ic_down = 2131231035;

	public static final int cheg_ic_enjoy = 2131231036;

	public static final int cheg_ic_faq = 2131231037;

	public static final int cheg_ic_feedback = 2131231038;

	public static final int cheg_ic_filter = 2131231039;

	public static final int cheg_ic_foward_arrow = 2131231040;

	public static final int cheg_ic_gift = 2131231041;

	/**
	 * cheg_ic_gift_card (2131231042) and cheg_ic_gift_card_cart (2131231043) come before
	 * cheg_ic_giftcard (2131231044). At the first differing character, an underscore (0x5F) sorts
	 * before 'c' (0x63).
	 */
	public static final int cheg_ic_gift_card = 2131231042;

	public static final int cheg_ic_gift_card_cart = 2131231043;

	public static final int cheg_ic_giftcard = 2131231044;

	public static final int cheg_ic_giftcard_24 = 2131231045;

	public static final int cheg_ic_history = 2131231046;

	public static final int cheg_ic_info = 2131231047;

	public static final int cheg_ic_info_icon = 2131231048;

	public static final int cheg_ic_like = 2131231049;

	public static final int cheg_ic_local_offer = 2131231050;

	public static final int cheg_ic_more_details = 2131231051;

	public static final int cheg_ic_offer = 2131231052;

	public static final int cheg_ic_rewards = 2131231053;

	public static final int cheg_ic_search = 2131231054;

	public static final int cheg_ic_sender = 2131231055;

	public static final int cheg_ic_shop = 2131231056;

	public static final int cheg_ic_sparkle_left = 2131231057;

	public static final int cheg_ic_sparkle_right = 2131231058;

	public static final int cheg_ic_start_coin_icon = 2131231059;

	public static final int cheg_ic_terms = 2131231060;

	public static final int cheg_ic_tool = 2131231061;

	public static final int cheg_ic_up = 2131231062;

	public static final int cheg_ic_wallet = 2131231063;

	public static final int cheg_layerlist_uderline = 2131231064;

	public static final int cheg_rounded_corner_circle_background = 2131231065;

	public static final int cheg_rounded_dark_bg = 2131231066;

	public static final int cheg_rupee = 2131231067;

	public static final int cheg_sc_place_holder = 2131231068;

	public static final int cheg_scratch_card_bottomsheet_pill_background = 2131231069;

	public static final int cheg_scratch_card_copy_button_background = 2131231070;

	public static final int cheg_scratchcard_green = 2131231071;

	public static final int cheg_scratchcard_orange = 2131231072;

	public static final int cheg_scratchcard_purple = 2131231073;

	public static final int cheg_scratchcard_rupee = 2131231074;

	public static final int cheg_search_box_background = 2131231075;

	public static final int cheg_selector_clear_toggle = 2131231076;

	public static final int cheg_selector_visibility_toggle = 2131231077;

	public static final int cheg_shape_banner_overlay = 2131231078;

	public static final int cheg_shape_box = 2131231079;

	public static final int cheg_shape_button = 2131231080;

	public static final int cheg_shape_chip_white = 2131231081;

	public static final int cheg_shape_edittext = 2131231082;

	public static final int cheg_shape_edittext_focused = 2131231083;

	public static final int cheg_shape_edittext_unfocused = 2131231084;

	public static final int cheg_shape_gc_button = 2131231085;

	public static final int cheg_shape_gc_thumb_selector = 2131231086;

	/**
	 * cheg_shape_oulined_grey_rounded_corner is kept as written. It sorts before
	 * cheg_shape_outlined_searchbar because 'l' precedes 't' at the first differing letter, giving
	 * values 2131231087 and 2131231088.
	 */
	public static final int cheg_shape_oulined_grey_rounded_corner = 2131231087;

	public static final int cheg_shape_outlined_searchbar = 2131231088;

	public static final int cheg_shape_rounded_chip_selected = 2131231089;

	public static final int cheg_shape_rounded_chip_unselected = 2131231090;

	public static final int cheg_shape_rounded_corner = 2131231091;

	public static final int cheg_shape_sc_corners = 2131231092;

	public static final int cheg_shape_time_bg = 2131231093;

	public static final int cheg_shape_top_rounded_cornered_bottom_sheet = 2131231094;

	public static final int cheg_shape_white_rounded_corner = 2131231095;

	public static final int cheg_shop = 2131231096;

	public static final int cheg_store = 2131231097;

	public static final int cheg_tab_indicator_shape = 2131231098;

	public static final int cheg_terms_of_use_item_background = 2131231099;

	public static final int cheg_top_rounded_bordered_bottomsheet_corner = 2131231100;

	public static final int cheg_version = 2131231101;

	/**
	 * cheg_wallet closes the cheg_ run at 2131231102. The next field, contact_us, is 2131231127,
	 * leaving the 24 values 2131231103 through 2131231126 held by no field.
	 */
	public static final int cheg_wallet = 2131231102;

	public static final int contact_us = 2131231127;

	public static final int couponcode = 2131231128;

	/**
	 * deal_of_the_day (2131231136) sits eight above couponcode (2131231128), so the seven values
	 * 2131231129 through 2131231135 are not held here.
	 */
	public static final int deal_of_the_day = 2131231136;

	/**
	 * The five design_ fields run from 2131231141 to 2131231145 without a break. The four values
	 * just before them (2131231137 to 2131231140) belong to no field.
	 */
	public static final int design_fab_background = 2131231141;

	public static final int design_ic_visibility = 2131231142;

	public static final int design_ic_visibility_off = 2131231143;

	public static final int design_password_eye = 2131231144;

	public static final int design_snackbar_background = 2131231145;

	/**
	 * The exo_ run starts after six values with no field (2131231146 through 2131231151). It then
	 * holds 79 fields over every value from 2131231152 to 2131231230.
	 */
	public static final int exo_controls_fastforward = 2131231152;

	public static final int exo_controls_fullscreen_enter = 2131231153;

	public static final int exo_controls_fullscreen_exit = 2131231154;

	public static final int exo_controls_next = 2131231155;

	public static final int exo_controls_pause = 2131231156;

	public static final int exo_controls_play = 2131231157;

	public static final int exo_controls_previous = 2131231158;

	public static final int exo_controls_repeat_all = 2131231159;

	public static final int exo_controls_repeat_off = 2131231160;

	public static final int exo_controls_repeat_one = 2131231161;

	public static final int exo_controls_rewind = 2131231162;

	public static final int exo_controls_shuffle_off = 2131231163;

	public static final int exo_controls_shuffle_on = 2131231164;

	public static final int exo_controls_vr = 2131231165;

	public static final int exo_edit_mode_logo = 2131231166;

	/**
	 * exo_ic_ names sort before exo_icon_ names, because the underscore after "ic" precedes 'o'.
	 * So the 17 exo_ic_ fields take 2131231167 to 2131231183, and the 16 exo_icon_ fields follow
	 * at 2131231184 to 2131231199.
	 */
	public static final int exo_ic_audiotrack = 2131231167;

	public static final int exo_ic_check = 2131231168;

	public static final int exo_ic_chevron_left = 2131231169;

	public static final int exo_ic_chevron_right = 2131231170;

	public static final int exo_ic_default_album_image = 2131231171;

	public static final int exo_ic_forward = 2131231172;

	public static final int exo_ic_fullscreen_enter = 2131231173;

	public static final int exo_ic_fullscreen_exit = 2131231174;

	public static final int exo_ic_pause_circle_filled = 2131231175;

	public static final int exo_ic_play_circle_filled = 2131231176;

	public static final int exo_ic_rewind = 2131231177;

	public static final int exo_ic_settings = 2131231178;

	public static final int exo_ic_skip_next = 2131231179;

	public static final int exo_ic_skip_previous = 2131231180;

	public static final int exo_ic_speed = 2131231181;

	public static final int exo_ic_subtitle_off = 2131231182;

	public static final int exo_ic_subtitle_on = 2131231183;

	public static final int exo_icon_circular_play = 2131231184;

	public static final int exo_icon_fastforward = 2131231185;

	public static final int exo_icon_fullscreen_enter = 2131231186;

	public static final int exo_icon_fullscreen_exit = 2131231187;

	public static final int exo_icon_next = 2131231188;

	public static final int exo_icon_pause = 2131231189;

	public static final int exo_icon_play = 2131231190;

	public static final int exo_icon_previous = 2131231191;

	public static final int exo_icon_repeat_all = 2131231192;

	public static final int exo_icon_repeat_off = 2131231193;

	public static final int exo_icon_repeat_one = 2131231194;

	public static final int exo_icon_rewind = 2131231195;

	public static final int exo_icon_shuffle_off = 2131231196;

	public static final int exo_icon_shuffle_on = 2131231197;

	public static final int exo_icon_stop = 2131231198;

	public static final int exo_icon_vr = 2131231199;

	public static final int exo_notification_fastforward = 2131231200;

	public static final int exo_notification_next = 2131231201;

	public static final int exo_notification_pause = 2131231202;

	public static final int exo_notification_play = 2131231203;

	public static final int exo_notification_previous = 2131231204;

	public static final int exo_notification_rewind = 2131231205;

	public static final int exo_notification_small_icon = 2131231206;

	public static final int exo_notification_stop = 2131231207;

	/**
	 * exo_rounded_rectangle (2131231208) separates the exo_notification_ fields from the 22
	 * exo_styled_controls_ fields, which take 2131231209 through 2131231230.
	 */
	public static final int exo_rounded_rectangle = 2131231208;

	public static final int exo_styled_controls_audiotrack = 2131231209;

	public static final int exo_styled_controls_check = 2131231210;

	public static final int exo_styled_controls_fastforward = 2131231211;

	/**
	 * Four fields end in fullscreen_enter, each with its own id: exo_controls_ at 2131231153,
	 * exo_ic_ at 2131231173, exo_icon_ at 2131231186 and exo_styled_controls_ here at 2131231212.
	 * Choosing among them is a choice of field, not of value.
	 */
	public static final int exo_styled_controls_fullscreen_enter = 2131231212;

	public static final int exo_styled_controls_fullscreen_exit = 2131231213;

	public static final int exo_styled_controls_next = 2131231214;

	public static final int exo_styled_controls_overflow_hide = 2131231215;

	public static final int exo_styled_controls_overflow_show = 2131231216;

	public static final int exo_styled_controls_pause = 2131231217;

	public static final int exo_styled_controls_play = 2131231218;

	public static final int exo_styled_controls_previous = 2131231219;

	public static final int exo_styled_controls_repeat_all = 2131231220;

	public static final int exo_styled_controls_repeat_off = 2131231221;

	public static final int exo_styled_controls_repeat_one = 2131231222;

	public static final int exo_styled_controls_rewind = 2131231223;

	public static final int exo_styled_controls_settings = 2131231224;

	public static final int exo_styled_controls_shuffle_off = 2131231225;

	public static final int exo_styled_controls_shuffle_on = 2131231226;

	public static final int exo_styled_controls_speed = 2131231227;

	public static final int exo_styled_controls_subtitle_off = 2131231228;

	public static final int exo_styled_controls_subtitle_on = 2131231229;

	public static final int exo_styled_controls_vr = 2131231230;

	/**
	 * gifcard_buynow_cashback_bg sorts before giftcardbuynowbg because 'c' precedes 't' at the
	 * fourth letter. It takes 2131231237, after six values with no field (2131231231 through
	 * 2131231236).
	 */
	public static final int gifcard_buynow_cashback_bg = 2131231237;

	public static final int giftcardbuynowbg = 2131231238;

	public static final int giftcarddetailbackground = 2131231239;

	/**
	 * gradient_blue is 2131231244, so the four values 2131231240 through 2131231243 between it and
	 * giftcarddetailbackground are not held here.
	 */
	public static final int gradient_blue = 2131231244;

	public static final int gray_border_dark_background = 2131231245;

	/**
	 * gray_border_whitebackground (2131231246) precedes grayborder_bluebackground (2131231247)
	 * because the underscore after "gray" sorts before 'b'.
	 */
	public static final int gray_border_whitebackground = 2131231246;

	public static final int grayborder_bluebackground = 2131231247;

	public static final int greenborder_greenbackground = 2131231248;

	public static final int home_bg = 2131231252;

	/**
	 * ic_arrow_back_ios_white_24dp is 2131231259. home_bg, just above it, is 2131231252, so the
	 * six values 2131231253 through 2131231258 belong to no field.
	 */
	public static final int ic_arrow_back_ios_white_24dp = 2131231259;

	public static final int ic_arrow_forward_ios_white_24dp = 2131231260;

	public static final int ic_card_giftcard_white_24dp = 2131231265;

	public static final int ic_card_giftcard_white_48dp = 2131231266;

	public static final int ic_chat_bubble_outline_white_24dp = 2131231267;

	public static final int ic_check_blue = 2131231268;

	/**
	 * The ic_cheg_ run holds 69 fields over every value from 2131231269 to 2131231337, since
	 * 2131231337 minus 2131231269 plus one is 69.
	 */
	public static final int ic_cheg_about_us = 2131231269;

	public static final int ic_cheg_activate = 2131231270;

	public static final int ic_cheg_activated = 2131231271;

	public static final int ic_cheg_activated_blue = 2131231272;

	public static final int ic_cheg_activated_white = 2131231273;

	public static final int ic_cheg_add_card = 2131231274;

	public static final int ic_cheg_app_version = 2131231275;

	public static final int ic_cheg_buy = 2131231276;

	public static final int ic_cheg_cancel_button = 2131231277;

	public static final int ic_cheg_card = 2131231278;

	public static final int ic_cheg_cart = 2131231279;

	public static final int ic_cheg_cashback = 2131231280;

	public static final int ic_cheg_claim_rewards = 2131231281;

	public static final int ic_cheg_clo_info_cashback = 2131231282;

	public static final int ic_cheg_clo_info_shop = 2131231283;

	public static final int ic_cheg_close = 2131231284;

	public static final int ic_cheg_close_small = 2131231285;

	public static final int ic_cheg_copy = 2131231286;

	public static final int ic_cheg_copy_smallest = 2131231287;

	public static final int ic_cheg_done = 2131231288;

	public static final int ic_cheg_down_vector = 2131231289;

	public static final int ic_cheg_edit_pencil = 2131231290;

	public static final int ic_cheg_exit = 2131231291;

	public static final int ic_cheg_faq = 2131231292;

	public static final int ic_cheg_feedback = 2131231293;

	public static final int ic_cheg_gc_fail = 2131231294;

	public static final int ic_cheg_gift_voucher = 2131231295;

	public static final int ic_cheg_giftcard_line = 2131231296;

	public static final int ic_cheg_how_to_use = 2131231297;

	public static final int ic_cheg_info = 2131231298;

	public static final int ic_cheg_loc = 2131231299;

	public static final int ic_cheg_local = 2131231300;

	public static final int ic_cheg_logout = 2131231301;

	public static final int ic_cheg_my_giftcard = 2131231302;

	public static final int ic_cheg_my_offer = 2131231303;

	public static final int ic_cheg_myaccount = 2131231304;

	public static final int ic_cheg_myorders = 2131231305;

	public static final int ic_cheg_nav_profile = 2131231306;

	public static final int ic_cheg_nav_shop = 2131231307;

	public static final int ic_cheg_no_gift_card = 2131231308;

	public static final int ic_cheg_no_offers = 2131231309;

	public static final int ic_cheg_no_payment_history = 2131231310;

	public static final int ic_cheg_no_result = 2131231311;

	public static final int ic_cheg_notify_me = 2131231312;

	public static final int ic_cheg_offers = 2131231313;

	public static final int ic_cheg_one_stop_shopping = 2131231314;

	public static final int ic_cheg_open_new = 2131231315;

	public static final int ic_cheg_pop_up_bg = 2131231316;

	public static final int ic_cheg_privacy = 2131231317;

	public static final int ic_cheg_profile = 2131231318;

	public static final int ic_cheg_redirection = 2131231319;

	public static final int ic_cheg_redirection_blue = 2131231320;

	public static final int ic_cheg_reward_apply = 2131231321;

	public static final int ic_cheg_reward_cup = 2131231322;

	public static final int ic_cheg_reward_rupee = 2131231323;

	public static final int ic_cheg_reward_rupee_large = 2131231324;

	public static final int ic_cheg_reward_shop = 2131231325;

	public static final int ic_cheg_rounded_close = 2131231326;

	public static final int ic_cheg_rupee_small = 2131231327;

	public static final int ic_cheg_rupee_symbol_smallest = 2131231328;

	public static final int ic_cheg_rupees = 2131231329;

	public static final int ic_cheg_save_to_email = 2131231330;

	public static final int ic_cheg_search = 2131231331;

	public static final int ic_cheg_search_colored = 2131231332;

	public static final int ic_cheg_tc = 2131231333;

	public static final int ic_cheg_time_lapse_clock = 2131231334;

	public static final int ic_cheg_timer = 2131231335;

	public static final int ic_cheg_up_vector = 2131231336;

	public static final int ic_cheg_user_profile = 2131231337;

	/**
	 * ic_chevron_right sorts right after the ic_cheg_ run because 'g' precedes 'v' at the sixth
	 * character. It therefore takes the next value, 2131231338.
	 */
	public static final int ic_chevron_right = 2131231338;

	/**
	 * ic_clo_close_black_24dp (2131231339) precedes ic_clock_black_24dp (2131231340) because the
	 * underscore after "clo" sorts before 'c'.
	 */
	public static final int ic_clo_close_black_24dp = 2131231339;

	public static final int ic_clock_black_24dp = 2131231340;

	public static final int ic_close_white_24dp = 2131231341;

	public static final int ic_database_24px = 2131231342;

	/**
	 * ic_external_link is 2131231345, so the two values 2131231343 and 2131231344 after
	 * ic_database_24px are not held here.
	 */
	public static final int ic_external_link = 2131231345;

	public static final int ic_favorite_white_24dp = 2131231346;

	public static final int ic_filter_outline = 2131231347;

	public static final int ic_info_white_18dp = 2131231353;

	public static final int ic_input_black_24dp = 2131231354;

	public static final int ic_keyboard_black_24dp = 2131231355;

	public static final int ic_mail_outline_white_18dp = 2131231360;

	public static final int ic_more_info = 2131231363;

	public static final int ic_mtrl_checked_circle = 2131231364;

	public static final int ic_mtrl_chip_checked_black = 2131231365;

	public static final int ic_mtrl_chip_checked_circle = 2131231366;

	public static final int ic_mtrl_chip_close_circle = 2131231367;

	public static final int ic_my_card = 2131231368;

	public static final int ic_no_coupons = 2131231369;

	/**
	 * ic_perm_identity_black_24dp is 2131231380, ten values past ic_no_coupons at 2131231369. No
	 * field here holds 2131231370 through 2131231379.
	 */
	public static final int ic_perm_identity_black_24dp = 2131231380;

	public static final int ic_person_black_24dp = 2131231381;

	public static final int ic_phone_iphone_white_18dp = 2131231382;

	public static final int ic_place_holder = 2131231383;

	public static final int ic_privacypolicy = 2131231384;

	public static final int ic_questionmark = 2131231385;

	public static final int ic_refresh_24px = 2131231386;

	public static final int ic_rewards_activated = 2131231387;

	public static final int ic_right_arrow_reward = 2131231388;

	public static final int ic_scratchcard = 2131231398;

	public static final int ic_search = 2131231399;

	public static final int ic_search_grey = 2131231400;

	public static final int ic_search_white = 2131231401;

	public static final int ic_shop_now = 2131231402;

	public static final int ic_sort = 2131231403;

	public static final int ic_star_outline_black_18dp = 2131231404;

	public static final int ic_tc_right_vector = 2131231407;

	/**
	 * ic_thumbdown, ic_thumbs_down, ic_thumbs_up and ic_thumbup are four separate ids, 2131231408
	 * to 2131231411. Their order follows 'd', 's' and 'u' at the ninth character.
	 */
	public static final int ic_thumbdown = 2131231408;

	public static final int ic_thumbs_down = 2131231409;

	public static final int ic_thumbs_up = 2131231410;

	public static final int ic_thumbup = 2131231411;

	public static final int ic_times_circle = 2131231416;

	public static final int ic_trend = 2131231417;

	public static final int ic_voucher_selected = 2131231418;

	public static final int ic_voucher_unselected = 2131231419;

	/**
	 * The six layer_list_ fields run without a break from 2131231435 to 2131231440, after fifteen
	 * values with no field (2131231420 through 2131231434).
	 */
	public static final int layer_list_clo_default_indicator = 2131231435;

	public static final int layer_list_clo_selected_indicator = 2131231436;

	public static final int layer_list_default_banner_indicator = 2131231437;

	public static final int layer_list_default_tutorial_indicator = 2131231438;

	public static final int layer_list_selected_banner_indicator = 2131231439;

	public static final int layer_list_selected_tutorial_indicator = 2131231440;

	public static final int loading = 2131231442;

	/**
	 * The ten material_ fields fill 2131231454 through 2131231463. loading, at 2131231442, is
	 * eleven values below them with nothing in between.
	 */
	public static final int material_cursor_drawable = 2131231454;

	public static final int material_ic_calendar_black_24dp = 2131231455;

	public static final int material_ic_clear_black_24dp = 2131231456;

	public static final int material_ic_edit_black_24dp = 2131231457;

	public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231458;

	public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231459;

	public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231460;

	public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231461;

	public static final int material_ic_menu_arrow_down_black_24dp = 2131231462;

	public static final int material_ic_menu_arrow_up_black_24dp = 2131231463;

	public static final int more_info_close_button = 2131231471;

	public static final int more_info_dialog = 2131231472;

	public static final int more_info_layout_background = 2131231473;

	public static final int mtrl_dialog_background = 2131231474;

	public static final int mtrl_dropdown_arrow = 2131231475;

	public static final int mtrl_ic_arrow_drop_down = 2131231476;

	public static final int mtrl_ic_arrow_drop_up = 2131231477;

	public static final int mtrl_ic_cancel = 2131231478;

	public static final int mtrl_ic_error = 2131231479;

	public static final int mtrl_navigation_bar_item_background = 2131231480;

	public static final int mtrl_popupmenu_background = 2131231481;

	/**
	 * mtrl_tabs_default_indicator is 2131231483, one past the 2131231482 that no field holds. That
	 * value falls right after mtrl_popupmenu_background at 2131231481.
	 */
	public static final int mtrl_tabs_default_indicator = 2131231483;

	public static final int navigation_empty_icon = 2131231484;

	public static final int no_gift_card = 2131231488;

	/**
	 * notification_action_background (2131231490) and notification_bg (2131231492) skip
	 * 2131231491. From notification_bg through notify_panel_notification_icon_bg, eleven fields
	 * fill 2131231492 to 2131231502.
	 */
	public static final int notification_action_background = 2131231490;

	public static final int notification_bg = 2131231492;

	public static final int notification_bg_low = 2131231493;

	public static final int notification_bg_low_normal = 2131231494;

	public static final int notification_bg_low_pressed = 2131231495;

	public static final int notification_bg_normal = 2131231496;

	public static final int notification_bg_normal_pressed = 2131231497;

	public static final int notification_icon_background = 2131231498;

	public static final int notification_template_icon_bg = 2131231499;

	public static final int notification_template_icon_low_bg = 2131231500;

	public static final int notification_tile_bg = 2131231501;

	public static final int notify_panel_notification_icon_bg = 2131231502;

	/**
	 * The 19 outline_ fields fill every value from 2131231508 to 2131231526. outline_home
	 * (2131231516) and outline_home_24 (2131231517) are distinct ids.
	 */
	public static final int outline_add_circle_outline_24 = 2131231508;

	public static final int outline_add_shopping_cart_24 = 2131231509;

	public static final int outline_alarm_24 = 2131231510;

	public static final int outline_card_membership_24 = 2131231511;

	public static final int outline_check_circle_24 = 2131231512;

	public static final int outline_compare_arrows_24 = 2131231513;

	public static final int outline_content_copy_24 = 2131231514;

	public static final int outline_east_24 = 2131231515;

	public static final int outline_home = 2131231516;

	public static final int outline_home_24 = 2131231517;

	public static final int outline_import_export_24 = 2131231518;

	public static final int outline_local_offer_18 = 2131231519;

	public static final int outline_local_offer_24 = 2131231520;

	public static final int outline_logout_24 = 2131231521;

	public static final int outline_more_vert_48 = 2131231522;

	public static final int outline_person_24 = 2131231523;

	public static final int outline_store_24 = 2131231524;

	public static final int outline_visibility = 2131231525;

	public static final int outline_visibility_off = 2131231526;

	/**
	 * The digits in path_1635 are part of the name and carry no arithmetic tie to its value,
	 * 2131231530. The next field is 2131231805, so the 274 values 2131231531 through 2131231804
	 * belong to no field, the widest such span between neighbours in this table.
	 */
	public static final int path_1635 = 2131231530;

	public static final int rectangle_150171 = 2131231805;

	public static final int redeem_button = 2131231808;

	public static final int rewards = 2131231813;

	public static final int ribbon_giftcard = 2131231814;

	public static final int rounded_corner_gift_card_history_bg = 2131231816;

	public static final int rounded_corner_gray = 2131231817;

	public static final int rounded_corner_scratchcard = 2131231818;

	public static final int rounded_corner_transparent = 2131231819;

	/**
	 * roundedtextview (2131231821) precedes roundshape (2131231822) because 'e' sorts before 's'
	 * at the sixth letter.
	 */
	public static final int roundedtextview = 2131231821;

	public static final int roundshape = 2131231822;

	public static final int sale = 2131231823;

	public static final int sc_detail_placeholder = 2131231825;

	public static final int search_view_background = 2131231827;

	public static final int selector_banner_indicator = 2131231828;

	public static final int selector_bottom_nav = 2131231829;

	public static final int selector_clo_indicator = 2131231830;

	public static final int selector_thin_edittext_underline = 2131231831;

	public static final int selector_tutorial_indicator = 2131231832;

	/**
	 * The shape_ run has 42 fields across the 43 values 2131231836 to 2131231878. Only 2131231857
	 * is held by none of them, between shape_light_grey_filled_rounded_corner and
	 * shape_redeem_button.
	 */
	public static final int shape_backdrop_clo = 2131231836;

	public static final int shape_backdrop_light_grey = 2131231837;

	public static final int shape_backdrop_white = 2131231838;

	public static final int shape_blue_rounded_corner = 2131231839;

	public static final int shape_button = 2131231840;

	public static final int shape_cct_deals = 2131231841;

	public static final int shape_cheg_rightrounded_white = 2131231842;

	public static final int shape_clo_buttons = 2131231843;

	public static final int shape_clo_coupon_code = 2131231844;

	public static final int shape_cornered_green_outlined = 2131231845;

	public static final int shape_coupon_button_rounded_corner = 2131231846;

	public static final int shape_dashed_grey_line = 2131231847;

	public static final int shape_dashed_vertical_line = 2131231848;

	public static final int shape_giftcard_bg = 2131231849;

	public static final int shape_gradient_primary_rounded_corner = 2131231850;

	public static final int shape_gradient_teal = 2131231851;

	public static final int shape_gradient_toolbar = 2131231852;

	public static final int shape_grey_cursor = 2131231853;

	public static final int shape_grey_filled_rounded_corner = 2131231854;

	public static final int shape_grey_outlined_transparent = 2131231855;

	public static final int shape_light_grey_filled_rounded_corner = 2131231856;

	public static final int shape_redeem_button = 2131231858;

	public static final int shape_reward_button = 2131231859;

	public static final int shape_reward_toolbar = 2131231860;

	public static final int shape_rounded_badge_red = 2131231861;

	public static final int shape_rounded_corner_dashed_coupon = 2131231862;

	public static final int shape_rounded_corner_giftcrad_bg = 2131231863;

	public static final int shape_rounded_corner_grey_outlined = 2131231864;

	public static final int shape_rounded_corner_transparent = 2131231865;

	public static final int shape_rounded_primary_stroke = 2131231866;

	public static final int shape_shadow = 2131231867;

	public static final int shape_shimmer_grey_rounded_corner = 2131231868;

	public static final int shape_shimmer_white_rounded_corner = 2131231869;

	public static final int shape_shop_button = 2131231870;

	public static final int shape_square_outline_gray = 2131231871;

	public static final int shape_teal_right_top_bottom_cornered = 2131231872;

	public static final int shape_teal_rounded_corner = 2131231873;

	public static final int shape_toolbar_bg = 2131231874;

	public static final int shape_toolbar_contact_us_bg = 2131231875;

	public static final int shape_wallet_bg = 2131231876;

	public static final int shape_white_filled_rounded_corner = 2131231877;

	public static final int shape_white_outlines_round_corner = 2131231878;

	/**
	 * test_custom_background is 2131231890, leaving the eleven values 2131231879 through
	 * 2131231889 after the shape_ run with no field.
	 */
	public static final int test_custom_background = 2131231890;

	public static final int tooltip_frame_dark = 2131231895;

	public static final int tooltip_frame_light = 2131231896;

	/**
	 * vector_white_right_cornered (2131231923) follows tooltip_frame_light (2131231896), so the 26
	 * values 2131231897 through 2131231922 are not held here.
	 */
	public static final int vector_white_right_cornered = 2131231923;

	public static final int voucher_background = 2131231926;

	public static final int voucher_item_background = 2131231927;

	public static final int voucher_selection = 2131231928;

	public static final int voucherwhitebg = 2131231929;

	/**
	 * whitebg is the largest literal. The 559 literal fields therefore lie within the 1108 values
	 * from 2131230830 to 2131231937. The field after this one breaks the name order: by name it
	 * would sort before rounded_corner_gift_card_history_bg, and its value comes from R.drawable
	 * rather than from this sequence.
	 */
	public static final int whitebg = 2131231937;

	// A drawable the table lacked; it takes the id the resource build gives it.
	public static final int round_celebration_24 = R.drawable.round_celebration_24;
}
