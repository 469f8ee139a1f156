/*
 * Declares a flat table of named int constants and nothing else, with no methods and no instance
 * state, so callers only ever read fields by name. Every field is public static final with a
 * literal initializer, which makes each one a compile-time constant that javac copies into any
 * class that refers to it. Names are kept in character-code order and values rise strictly in that
 * same order, from 2131099648 at the top to 2131100590 at the bottom, with a few runs of values
 * skipped.
 */
package com.renvalio.compare;

/**
 * A class compiled against this one holds the number itself rather than a read of the field, so
 * changing a value here reaches that class only once it is recompiled as well. The same property
 * lets callers use these fields as case labels in a switch, where two fields with one value would
 * fail to compile, so a new entry needs a value that no other field already holds.
 */
public final class ColorResourceIds {

    /**
     * This is the smallest value in the table, and the abc_ run that follows starts one higher at
     * 2131099649. Ordering is by character code, which is why a name starting aa sorts ahead of
     * every abc_ name.
     */
    public static final int aactionableBlueColor = 2131099648;
    /**
     * The 25 abc_ fields from here through abc_tint_switch_track take the consecutive values
     * 2131099649 to 2131099673 with none skipped, so their count equals the width of that range.
     */
    public static final int abc_background_cache_hint_selector_material_dark =
            2131099649;
    public static final int abc_background_cache_hint_selector_material_light =
            2131099650;
    public static final int abc_btn_colored_borderless_text_material =
            2131099651;
    public static final int abc_btn_colored_text_material = 2131099652;
    public static final int abc_color_highlight_material = 2131099653;
    public static final int abc_decor_view_status_guard = 2131099654;
    public static final int abc_decor_view_status_guard_light =
            2131099655;
    public static final int abc_hint_foreground_material_dark =
            2131099656;
    public static final int abc_hint_foreground_material_light =
            2131099657;
    public static final int abc_primary_text_disable_only_material_dark =
            2131099658;
    public static final int abc_primary_text_disable_only_material_light =
            2131099659;
    public static final int abc_primary_text_material_dark =
            2131099660;
    public static final int abc_primary_text_material_light =
            2131099661;
    public static final int abc_search_url_text = 2131099662;
    public static final int abc_search_url_text_normal =
            2131099663;
    public static final int abc_search_url_text_pressed =
            2131099664;
    public static final int abc_search_url_text_selected =
            2131099665;
    public static final int abc_secondary_text_material_dark =
            2131099666;
    public static final int abc_secondary_text_material_light =
            2131099667;
    public static final int abc_tint_btn_checkable = 2131099668;
    public static final int abc_tint_default = 2131099669;
    public static final int abc_tint_edittext = 2131099670;
    public static final int abc_tint_seek_thumb = 2131099671;
    public static final int abc_tint_spinner = 2131099672;
    public static final int abc_tint_switch_track = 2131099673;
    /**
     * From accent_material_dark at 2131099674 the values keep rising by one per field through
     * best_deal_container_bg at 2131099689, across the a and b names without a break.
     */
    public static final int accent_material_dark = 2131099674;
    public static final int accent_material_light = 2131099675;
    /**
     * Upper case sorts before lower case by character code, so activateBg (B is 66) comes ahead of
     * activatedTextColor (d is 100) even though both start with activate.
     */
    public static final int activateBg = 2131099676;
    public static final int activatedTextColor = 2131099677;
    public static final int androidx_core_ripple_material_light =
            2131099678;
    public static final int androidx_core_secondary_text_default_material_light =
            2131099679;
    public static final int background_floating_material_dark =
            2131099680;
    public static final int background_floating_material_light =
            2131099681;
    public static final int background_material_dark = 2131099682;
    public static final int background_material_light = 2131099683;
    public static final int bd_tab_selected = 2131099684;
    public static final int bestSellerAllBg = 2131099685;
    public static final int bestSellerBg = 2131099686;
    public static final int bestSellerFilterItemBg = 2131099687;
    public static final int bestSellerItemBg = 2131099688;
    /**
     * This follows all four bestSeller fields because the underscore (95) sorts after upper-case S
     * (83); the order is plain character-code order, not case-insensitive order.
     */
    public static final int best_deal_container_bg = 2131099689;
    /**
     * The value 2131099690 is skipped here: best_deal_container_bg ends at 2131099689, this field
     * takes 2131099691, and no field in the table holds the number in between.
     */
    public static final int bottomSheetDividerColor = 2131099691;
    public static final int bright_foreground_disabled_material_dark =
            2131099692;
    public static final int bright_foreground_disabled_material_light =
            2131099693;
    public static final int bright_foreground_inverse_material_dark =
            2131099694;
    public static final int bright_foreground_inverse_material_light =
            2131099695;
    public static final int bright_foreground_material_dark =
            2131099696;
    public static final int bright_foreground_material_light =
            2131099697;
    /**
     * browser_ follows bright_ because o sorts after i at the third character, and the values
     * 2131099698 to 2131099701 continue the unbroken run that began at 2131099691.
     */
    public static final int browser_actions_bg_grey = 2131099698;
    public static final int browser_actions_divider_color =
            2131099699;
    public static final int browser_actions_text_color =
            2131099700;
    public static final int browser_actions_title_color =
            2131099701;
    public static final int button_material_dark = 2131099702;
    public static final int button_material_light = 2131099703;
    public static final int buyNowColor = 2131099704;
    public static final int buyNowGCEmailBg = 2131099705;
    public static final int buyNowGCPaymentOptionBg = 2131099706;
    public static final int buyNowGCPriceBg = 2131099707;
    public static final int cardview_dark_background = 2131099708;
    public static final int cardview_light_background = 2131099709;
    public static final int cardview_shadow_end_color = 2131099710;
    public static final int cardview_shadow_start_color = 2131099711;
    public static final int categoryFilterTextColor = 2131099712;
    public static final int categoryListbg = 2131099713;
    public static final int categorySelectedTabColor = 2131099714;
    public static final int categoryTabBg = 2131099715;
    public static final int categoryTabIndicatorColor = 2131099716;
    public static final int category_item_offer_text = 2131099717;
    /**
     * A gap of 30 values comes before this field: category_item_offer_text ends at 2131099717 and
     * this one takes 2131099748, so 2131099718 to 2131099747 appear nowhere in the table.
     */
    public static final int checkbox_themeable_attribute_color = 2131099748;
    public static final int chefInstantvoucherColor = 2131099749;
    /**
     * The 45 cheg fields in camel case fill 2131099750 to 2131099794 without a gap, and the nine
     * cheg_ fields after them continue from 2131099795 to 2131099803, because upper-case letters
     * after cheg sort before the underscore.
     */
    public static final int chegActivateButtonBg = 2131099750;
    public static final int chegBgDark = 2131099751;
    public static final int chegBgLight = 2131099752;
    public static final int chegBlack = 2131099753;
    public static final int chegBodyText = 2131099754;
    public static final int chegBottomsheetPillColor = 2131099755;
    public static final int chegCardBg = 2131099756;
    public static final int chegCashbackButtonBg = 2131099757;
    public static final int chegCloDetailTitleColorBg = 2131099758;
    public static final int chegColorOffersGreen = 2131099759;
    public static final int chegCopyButtonTint = 2131099760;
    public static final int chegDarkGray = 2131099761;
    public static final int chegFeedbackBg = 2131099762;
    public static final int chegFilterCardColor = 2131099763;
    public static final int chegGCamount = 2131099764;
    /**
     * This follows chegGCamount because C (67) is lower than c (99), and chegGiftCardDetailHeading
     * comes before chegGiftcardBg for the same reason at the fifth letter after cheg.
     */
    public static final int chegGcCardDetailBgColor = 2131099765;
    public static final int chegGiftCardDetailHeading = 2131099766;
    public static final int chegGiftcardBg = 2131099767;
    public static final int chegGiftcardText = 2131099768;
    public static final int chegGray = 2131099769;
    public static final int chegGrayTextColor = 2131099770;
    public static final int chegGreen = 2131099771;
    public static final int chegGrey50 = 2131099772;
    public static final int chegHintColor = 2131099773;
    public static final int chegIbColor = 2131099774;
    public static final int chegLibPrimaryColor = 2131099775;
    public static final int chegLibPrimaryDarkColor = 2131099776;
    public static final int chegLightBlue = 2131099777;
    public static final int chegLightGrayBg = 2131099778;
    public static final int chegNavBg = 2131099779;
    public static final int chegNavIcon = 2131099780;
    public static final int chegNavIconUnselected = 2131099781;
    public static final int chegOrangeColor = 2131099782;
    public static final int chegPillColor = 2131099783;
    public static final int chegPrimaryText = 2131099784;
    public static final int chegProcessingColor = 2131099785;
    public static final int chegRed = 2131099786;
    public static final int chegScratchCardPillColor = 2131099787;
    public static final int chegSecondaryText = 2131099788;
    public static final int chegStoreReward = 2131099789;
    public static final int chegStoreStroke = 2131099790;
    public static final int chegTabIndicatorColor = 2131099791;
    public static final int chegToolBarBackdrop = 2131099792;
    public static final int chegToolBarItemColor = 2131099793;
    public static final int chegWhite = 2131099794;
    public static final int cheg_body_bg = 2131099795;
    public static final int cheg_card_stroke = 2131099796;
    public static final int cheg_ib_button_color = 2131099797;
    public static final int cheg_selected_green = 2131099798;
    public static final int cheg_sort_content_color = 2131099799;
    public static final int cheg_sort_title_color = 2131099800;
    public static final int cheg_status_bar_scrim_color = 2131099801;
    public static final int cheg_toolbar_end_color = 2131099802;
    public static final int cheg_toolbar_start_color = 2131099803;
    /**
     * This ends the unbroken run of 57 values that begins at 2131099748 with
     * checkbox_themeable_attribute_color.
     */
    public static final int colorAccent = 2131099804;
    /**
     * The 44 values from 2131099805 to 2131099848 are skipped before this field, and the three
     * contactUs fields then take 2131099849 to 2131099851.
     */
    public static final int contactUsBg = 2131099849;
    public static final int contactUsSubmitButtonColor = 2131099850;
    public static final int contactUsToolbarColor = 2131099851;
    /**
     * One value, 2131099852, is skipped before this field, and from here the run is unbroken
     * through lightGrayBorder at 2131099928.
     */
    public static final int dealSelectedTabText = 2131099853;
    public static final int dealTabIndicator = 2131099854;
    public static final int defaultBannerIndicatorColor = 2131099855;
    public static final int defaultTutorialIndicatorColor = 2131099856;
    /**
     * The 38 design_ fields take 2131099857 to 2131099894 in order; the design_dark_default_ names
     * come before the design_default_ ones because a sorts before e at the ninth character.
     */
    public static final int design_bottom_navigation_shadow_color = 2131099857;
    public static final int design_box_stroke_color = 2131099858;
    public static final int design_dark_default_color_background = 2131099859;
    public static final int design_dark_default_color_error = 2131099860;
    public static final int design_dark_default_color_on_background = 2131099861;
    public static final int design_dark_default_color_on_error = 2131099862;
    public static final int design_dark_default_color_on_primary = 2131099863;
    public static final int design_dark_default_color_on_secondary = 2131099864;
    public static final int design_dark_default_color_on_surface = 2131099865;
    public static final int design_dark_default_color_primary = 2131099866;
    public static final int design_dark_default_color_primary_dark = 2131099867;
    public static final int design_dark_default_color_primary_variant = 2131099868;
    public static final int design_dark_default_color_secondary = 2131099869;
    public static final int design_dark_default_color_secondary_variant = 2131099870;
    public static final int design_dark_default_color_surface = 2131099871;
    public static final int design_default_color_background = 2131099872;
    public static final int design_default_color_error = 2131099873;
    public static final int design_default_color_on_background = 2131099874;
    public static final int design_default_color_on_error = 2131099875;
    public static final int design_default_color_on_primary = 2131099876;
    public static final int design_default_color_on_secondary = 2131099877;
    public static final int design_default_color_on_surface = 2131099878;
    public static final int design_default_color_primary = 2131099879;
    public static final int design_default_color_primary_dark = 2131099880;
    public static final int design_default_color_primary_variant = 2131099881;
    public static final int design_default_color_secondary = 2131099882;
    public static final int design_default_color_secondary_variant = 2131099883;
    public static final int design_default_color_surface = 2131099884;
    public static final int design_error = 2131099885;
    public static final int design_fab_shadow_end_color = 2131099886;
    public static final int design_fab_shadow_mid_color = 2131099887;
    public static final int design_fab_shadow_start_color = 2131099888;
    public static final int design_fab_stroke_end_inner_color = 2131099889;
    public static final int design_fab_stroke_end_outer_color = 2131099890;
    public static final int design_fab_stroke_top_inner_color = 2131099891;
    public static final int design_fab_stroke_top_outer_color = 2131099892;
    public static final int design_icon_tint = 2131099893;
    public static final int design_snackbar_background_color = 2131099894;
    public static final int dim_foreground_disabled_material_dark = 2131099895;
    public static final int dim_foreground_disabled_material_light = 2131099896;
    public static final int dim_foreground_material_dark = 2131099897;
    public static final int dim_foreground_material_light = 2131099898;
    public static final int disclaimerButtonColor = 2131099899;
    public static final int disclaimer_bg_button = 2131099900;
    public static final int error_color_material_dark = 2131099901;
    public static final int error_color_material_light = 2131099902;
    /**
     * The eight exo_ fields take 2131099903 to 2131099910, and exo_white sorts before
     * exo_white_opacity_70 because a name that is a prefix of another comes first.
     */
    public static final int exo_black_opacity_60 = 2131099903;
    public static final int exo_black_opacity_70 = 2131099904;
    public static final int exo_bottom_bar_background = 2131099905;
    public static final int exo_edit_mode_background_color = 2131099906;
    public static final int exo_error_message_background_color = 2131099907;
    public static final int exo_styled_error_message_background = 2131099908;
    public static final int exo_white = 2131099909;
    public static final int exo_white_opacity_70 = 2131099910;
    public static final int favourite_bg = 2131099911;
    public static final int fb_bg = 2131099912;
    public static final int feedbackSendButtonColor = 2131099913;
    public static final int filterApplyButtonColor = 2131099914;
    public static final int filterCancelButtonColor = 2131099915;
    public static final int filterTypeColor = 2131099916;
    public static final int foreground_material_dark = 2131099917;
    public static final int foreground_material_light = 2131099918;
    public static final int giftCardNextButtonColor = 2131099919;
    public static final int grey = 2131099920;
    public static final int grey_10 = 2131099921;
    public static final int helpTextBg = 2131099922;
    public static final int highlighted_text_material_dark = 2131099923;
    public static final int highlighted_text_material_light = 2131099924;
    public static final int iconGiftcardSearchTint = 2131099925;
    public static final int iconTint = 2131099926;
    public static final int lightGray = 2131099927;
    public static final int lightGrayBorder = 2131099928;
    /**
     * A gap of 318 values sits before this field: lightGrayBorder ends at 2131099928 and this
     * field takes 2131100247, so 2131099929 to 2131100246 appear nowhere in the table, the widest
     * gap in the list.
     */
    public static final int material_blue_grey_800 = 2131100247;
    public static final int material_blue_grey_900 = 2131100248;
    public static final int material_blue_grey_950 = 2131100249;
    public static final int material_cursor_color = 2131100250;
    public static final int material_deep_teal_200 = 2131100251;
    public static final int material_deep_teal_500 = 2131100252;
    /**
     * Another gap comes here: material_deep_teal_500 ends at 2131100252 and this field takes
     * 2131100319, skipping 66 values. The grey suffixes sort as text, not as numbers, so
     * material_grey_50 lands between material_grey_300 and material_grey_600 rather than first.
     */
    public static final int material_grey_100 = 2131100319;
    public static final int material_grey_300 = 2131100320;
    public static final int material_grey_50 = 2131100321;
    public static final int material_grey_600 = 2131100322;
    public static final int material_grey_800 = 2131100323;
    public static final int material_grey_850 = 2131100324;
    public static final int material_grey_900 = 2131100325;
    /**
     * Four values, 2131100326 to 2131100329, are skipped before this field, and the 21
     * material_on_, material_slider_ and material_timepicker_ fields then run without a break from
     * 2131100330 to 2131100350.
     */
    public static final int material_on_background_disabled = 2131100330;
    public static final int material_on_background_emphasis_high_type = 2131100331;
    public static final int material_on_background_emphasis_medium = 2131100332;
    public static final int material_on_primary_disabled = 2131100333;
    public static final int material_on_primary_emphasis_high_type = 2131100334;
    public static final int material_on_primary_emphasis_medium = 2131100335;
    public static final int material_on_surface_disabled = 2131100336;
    public static final int material_on_surface_emphasis_high_type = 2131100337;
    public static final int material_on_surface_emphasis_medium = 2131100338;
    public static final int material_on_surface_stroke = 2131100339;
    public static final int material_slider_active_tick_marks_color = 2131100340;
    public static final int material_slider_active_track_color = 2131100341;
    public static final int material_slider_halo_color = 2131100342;
    public static final int material_slider_inactive_tick_marks_color = 2131100343;
    public static final int material_slider_inactive_track_color = 2131100344;
    public static final int material_slider_thumb_color = 2131100345;
    public static final int material_timepicker_button_background = 2131100346;
    public static final int material_timepicker_button_stroke = 2131100347;
    /**
     * This sorts before material_timepicker_clockface because the underscore (95) is lower than f
     * (102).
     */
    public static final int material_timepicker_clock_text_color = 2131100348;
    public static final int material_timepicker_clockface = 2131100349;
    public static final int material_timepicker_modebutton_tint = 2131100350;
    /**
     * Four more values, 2131100351 to 2131100354, are skipped here, and the 51 mtrl_ fields then
     * take 2131100355 to 2131100405 with no gap.
     */
    public static final int mtrl_btn_bg_color_selector = 2131100355;
    public static final int mtrl_btn_ripple_color = 2131100356;
    public static final int mtrl_btn_stroke_color_selector = 2131100357;
    public static final int mtrl_btn_text_btn_bg_color_selector = 2131100358;
    public static final int mtrl_btn_text_btn_ripple_color = 2131100359;
    public static final int mtrl_btn_text_color_disabled = 2131100360;
    public static final int mtrl_btn_text_color_selector = 2131100361;
    public static final int mtrl_btn_transparent_bg_color = 2131100362;
    public static final int mtrl_calendar_item_stroke_color = 2131100363;
    public static final int mtrl_calendar_selected_range = 2131100364;
    public static final int mtrl_card_view_foreground = 2131100365;
    public static final int mtrl_card_view_ripple = 2131100366;
    public static final int mtrl_chip_background_color = 2131100367;
    public static final int mtrl_chip_close_icon_tint = 2131100368;
    public static final int mtrl_chip_surface_color = 2131100369;
    public static final int mtrl_chip_text_color = 2131100370;
    public static final int mtrl_choice_chip_background_color = 2131100371;
    public static final int mtrl_choice_chip_ripple_color = 2131100372;
    public static final int mtrl_choice_chip_text_color = 2131100373;
    public static final int mtrl_error = 2131100374;
    public static final int mtrl_fab_bg_color_selector = 2131100375;
    public static final int mtrl_fab_icon_text_color_selector = 2131100376;
    public static final int mtrl_fab_ripple_color = 2131100377;
    public static final int mtrl_filled_background_color = 2131100378;
    public static final int mtrl_filled_icon_tint = 2131100379;
    public static final int mtrl_filled_stroke_color = 2131100380;
    public static final int mtrl_indicator_text_color = 2131100381;
    public static final int mtrl_navigation_bar_colored_item_tint = 2131100382;
    public static final int mtrl_navigation_bar_colored_ripple_color = 2131100383;
    public static final int mtrl_navigation_bar_item_tint = 2131100384;
    public static final int mtrl_navigation_bar_ripple_color = 2131100385;
    public static final int mtrl_navigation_item_background_color = 2131100386;
    public static final int mtrl_navigation_item_icon_tint = 2131100387;
    public static final int mtrl_navigation_item_text_color = 2131100388;
    public static final int mtrl_on_primary_text_btn_text_color_selector = 2131100389;
    public static final int mtrl_on_surface_ripple_color = 2131100390;
    public static final int mtrl_outlined_icon_tint = 2131100391;
    public static final int mtrl_outlined_stroke_color = 2131100392;
    public static final int mtrl_popupmenu_overlay_color = 2131100393;
    public static final int mtrl_scrim_color = 2131100394;
    public static final int mtrl_tabs_colored_ripple_color = 2131100395;
    public static final int mtrl_tabs_icon_color_selector = 2131100396;
    public static final int mtrl_tabs_icon_color_selector_colored = 2131100397;
    public static final int mtrl_tabs_legacy_text_color_selector = 2131100398;
    public static final int mtrl_tabs_ripple_color = 2131100399;
    /**
     * This comes before every mtrl_textinput_ name because the underscore sorts before i.
     */
    public static final int mtrl_text_btn_text_color_selector = 2131100400;
    public static final int mtrl_textinput_default_box_stroke_color = 2131100401;
    public static final int mtrl_textinput_disabled_color = 2131100402;
    public static final int mtrl_textinput_filled_box_default_background_color = 2131100403;
    public static final int mtrl_textinput_focused_box_stroke_color = 2131100404;
    public static final int mtrl_textinput_hovered_box_stroke_color = 2131100405;
    /**
     * One value, 2131100406, is skipped before this field, and the three notification_ fields and
     * eight offer fields then run from 2131100407 to 2131100417.
     */
    public static final int notification_action_color_filter = 2131100407;
    public static final int notification_icon_bg_color = 2131100408;
    public static final int notification_material_background_media_default_color = 2131100409;
    public static final int offerAdditionalInfoBg = 2131100410;
    public static final int offerCoupontBg = 2131100411;
    public static final int offerDetailButtonBg = 2131100412;
    public static final int offerDetailbg = 2131100413;
    public static final int offerFilterBg = 2131100414;
    public static final int offerTermsBg = 2131100415;
    /**
     * This sits between offerTermsBg and offersBg because upper-case T (84) sorts before the
     * underscore (95), which in turn sorts before lower-case s (115).
     */
    public static final int offer_detail_header_divider_color = 2131100416;
    public static final int offersBg = 2131100417;
    /**
     * Six values, 2131100418 to 2131100423, are skipped before this field and 86 more, 2131100425
     * to 2131100510, after it, so this field stands alone between two gaps.
     */
    public static final int overflow_menu_color = 2131100424;
    /**
     * From here the run is unbroken for 45 fields, 2131100511 through tcDialogTransparent at
     * 2131100555.
     */
    public static final int primary_dark_material_dark = 2131100511;
    public static final int primary_dark_material_light = 2131100512;
    public static final int primary_material_dark = 2131100513;
    public static final int primary_material_light = 2131100514;
    public static final int primary_text_default_material_dark = 2131100515;
    public static final int primary_text_default_material_light = 2131100516;
    public static final int primary_text_disabled_material_dark = 2131100517;
    public static final int primary_text_disabled_material_light = 2131100518;
    public static final int profileBg = 2131100519;
    public static final int radiobutton_themeable_attribute_color = 2131100520;
    public static final int rewardButtonTextColor = 2131100521;
    public static final int rewardSelectedTabColor = 2131100522;
    public static final int rewardTabBG = 2131100523;
    public static final int rewardTabIndicatorColor = 2131100524;
    public static final int reward_bg = 2131100525;
    public static final int reward_button_bg = 2131100526;
    public static final int ripple_material_dark = 2131100527;
    public static final int ripple_material_light = 2131100528;
    public static final int sampleAppBlueTextColor = 2131100529;
    public static final int searchProductButtonBg = 2131100530;
    public static final int searchProgressColor = 2131100531;
    public static final int searchStrokeColor = 2131100532;
    public static final int search_hint_color = 2131100533;
    public static final int search_list_bg = 2131100534;
    public static final int search_separator = 2131100535;
    public static final int search_text_item = 2131100536;
    public static final int secondary_text_default_material_dark = 2131100537;
    public static final int secondary_text_default_material_light = 2131100538;
    public static final int secondary_text_disabled_material_dark = 2131100539;
    public static final int secondary_text_disabled_material_light = 2131100540;
    public static final int seeAllTextColor = 2131100541;
    public static final int selectedBannerIndicatorColor = 2131100542;
    public static final int selectedTutorialIndicatorColor = 2131100543;
    public static final int signupBg = 2131100544;
    public static final int signupButtonBg = 2131100545;
    public static final int slectedChipColor = 2131100546;
    public static final int splashScreenBg = 2131100547;
    public static final int storeHeaderBg = 2131100548;
    public static final int switch_thumb_disabled_material_dark = 2131100549;
    public static final int switch_thumb_disabled_material_light = 2131100550;
    public static final int switch_thumb_material_dark = 2131100551;
    public static final int switch_thumb_material_light = 2131100552;
    public static final int switch_thumb_normal_material_dark = 2131100553;
    public static final int switch_thumb_normal_material_light = 2131100554;
    public static final int tcDialogTransparent = 2131100555;
    /**
     * One value, 2131100556, is skipped before this field, and the seven test_, toolbar_,
     * tooltip_, transparent_ and tutorial fields then take 2131100557 to 2131100563.
     */
    public static final int test_mtrl_calendar_day = 2131100557;
    public static final int test_mtrl_calendar_day_selected = 2131100558;
    public static final int toolbar_title_color = 2131100559;
    public static final int tooltip_background_dark = 2131100560;
    public static final int tooltip_background_light = 2131100561;
    public static final int transparent_grey = 2131100562;
    public static final int tutorialSignUpButtonColor = 2131100563;
    /**
     * The 25 values from 2131100564 to 2131100588 are skipped before this field.
     */
    public static final int unselectedTextColor = 2131100589;
    /**
     * This is the largest value in the table and sits 16383057 below Integer.MAX_VALUE
     * (2147483647), so every field is a positive int and the next value up would still fit without
     * overflow.
     */
    public static final int webViewCloseIconColor = 2131100590;
}
