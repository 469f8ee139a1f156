/*
 * Gives names to fixed int values for drawables. Every constant except custom_radio_button is
 * initialised with a literal, which makes it a compile-time constant copied into any class that
 * reads it. So changing one of those values here has no effect on callers until they are
 * recompiled.
 */
package com.payu.commonui;

public final class DrawableResources {
    /**
     * The abc_* names form one unbroken run of 79 values, from 2131230830 here up to 2131230908,
     * each one greater than the one before.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230830;
    public static final int abc_action_bar_item_background_material = 2131230831;
    public static final int abc_btn_borderless_material = 2131230832;
    public static final int abc_btn_check_material = 2131230833;
    public static final int abc_btn_check_material_anim = 2131230834;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230835;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230836;
    public static final int abc_btn_colored_material = 2131230837;
    public static final int abc_btn_default_mtrl_shape = 2131230838;
    public static final int abc_btn_radio_material = 2131230839;
    public static final int abc_btn_radio_material_anim = 2131230840;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230841;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230842;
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
    public static final int abc_vector_test = 2131230908;
    /**
     * The run breaks here: 2131230908 is followed by 2131230920, so neighbouring values cannot be
     * computed from one another.
     */
    public static final int avd_hide_password = 2131230920;
    public static final int avd_show_password = 2131230921;
    public static final int bg_bottom_sheet_handle = 2131230938;
    public static final int btn_checkbox_checked_mtrl = 2131230946;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230947;
    public static final int btn_checkbox_unchecked_mtrl = 2131230948;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230949;
    public static final int btn_radio_off_mtrl = 2131230950;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230951;
    public static final int btn_radio_on_mtrl = 2131230952;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230953;
    /**
     * Values jump from 2131230953 to 2131231141 here. The value of custom_radio_button,
     * 2131231130, falls inside this gap.
     */
    public static final int design_fab_background = 2131231141;
    public static final int design_ic_visibility = 2131231142;
    public static final int design_ic_visibility_off = 2131231143;
    public static final int design_password_eye = 2131231144;
    public static final int design_snackbar_background = 2131231145;
    public static final int ic_clock_black_24dp = 2131231340;
    public static final int ic_keyboard_black_24dp = 2131231355;
    public static final int ic_m3_chip_check = 2131231357;
    public static final int ic_m3_chip_checked_circle = 2131231358;
    public static final int ic_m3_chip_close = 2131231359;
    public static final int ic_mtrl_checked_circle = 2131231364;
    public static final int ic_mtrl_chip_checked_black = 2131231365;
    public static final int ic_mtrl_chip_checked_circle = 2131231366;
    public static final int ic_mtrl_chip_close_circle = 2131231367;
    public static final int m3_appbar_background = 2131231444;
    public static final int m3_popupmenu_background_overlay = 2131231445;
    public static final int m3_radiobutton_ripple = 2131231446;
    public static final int m3_selection_control_ripple = 2131231447;
    public static final int m3_tabs_background = 2131231448;
    public static final int m3_tabs_line_indicator = 2131231449;
    public static final int m3_tabs_rounded_line_indicator = 2131231450;
    public static final int m3_tabs_transparent_background = 2131231451;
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
    public static final int mtrl_dialog_background = 2131231474;
    public static final int mtrl_dropdown_arrow = 2131231475;
    public static final int mtrl_ic_arrow_drop_down = 2131231476;
    public static final int mtrl_ic_arrow_drop_up = 2131231477;
    public static final int mtrl_ic_cancel = 2131231478;
    public static final int mtrl_ic_error = 2131231479;
    public static final int mtrl_navigation_bar_item_background = 2131231480;
    public static final int mtrl_popupmenu_background = 2131231481;
    public static final int mtrl_popupmenu_background_overlay = 2131231482;
    public static final int mtrl_tabs_default_indicator = 2131231483;
    public static final int navigation_empty_icon = 2131231484;
    public static final int notification_action_background = 2131231490;
    /**
     * 2131231491 is skipped between notification_action_background and notification_bg. Apart from
     * such gaps, the declared values rise with the alphabetical order of the names, and no two
     * constants share a value.
     */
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
     * The payu_* entries are spread out (2131231556, 2131231561, 2131231572 and so on), so no
     * range between them can be assumed to belong to this group.
     */
    public static final int payu_bottom_sheet_rounded_corner = 2131231556;
    public static final int payu_cancel = 2131231561;
    public static final int payu_circle_selected = 2131231572;
    public static final int payu_circle_unselected = 2131231573;
    public static final int payu_otp_ic_lock = 2131231674;
    public static final int payu_otp_pay_u_logo = 2131231676;
    public static final int payu_rounded_corner = 2131231702;
    public static final int payu_rounded_corner_btn = 2131231704;
    public static final int payu_rounded_corner_light_blue_background = 2131231725;
    public static final int payu_rounded_corner_white_background = 2131231729;
    public static final int payu_selector_proceed_to_pay = 2131231747;
    public static final int radio_button_checked = 2131231802;
    public static final int radio_button_unchecked = 2131231803;
    public static final int test_custom_background = 2131231890;
    public static final int test_level_drawable = 2131231891;
    public static final int tooltip_frame_dark = 2131231895;
    public static final int tooltip_frame_light = 2131231896;
    /**
     * Declared without an initialiser and assigned in the static block below, so this one is not a
     * compile-time constant. Callers read it at run time, which triggers initialisation of this
     * class, and a change here takes effect without recompiling them.
     */
    public static final int custom_radio_button;

    static {
        // Assigning the value here keeps the field final: Java requires a blank static final field
        // to be assigned exactly once, in a static initializer.
        custom_radio_button = 2131231130;
    }
}
