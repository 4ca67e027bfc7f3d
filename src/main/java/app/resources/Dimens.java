/*
 * Holds dimension resource ids as public static final int constants, one per name, for callers to
 * pass wherever such an id is expected; the class has no methods, no state and no call order. Each
 * value is a compile-time constant, so javac copies it into every class that reads it, and a
 * changed value only reaches those classes once they are recompiled. Within each run the values
 * rise by one in declaration order, with gaps between runs, so no two fields share a value.
 */
package app.resources;

/**
 * Dimension resource ids.
 */
public final class Dimens {

    /**
     * First of a run of 78 ids, 2131165844 through 2131165921, each one above the field before it;
     * the next field, for example, holds 2131165845 = 2131165844 + 1.
     */
    public static final int abc_action_bar_content_inset_material = 2131165844;

    public static final int abc_action_bar_content_inset_with_nav = 2131165845;

    public static final int abc_action_bar_default_height_material = 2131165846;

    public static final int abc_action_bar_default_padding_end_material = 2131165847;

    public static final int abc_action_bar_default_padding_start_material = 2131165848;

    public static final int abc_action_bar_elevation_material = 2131165849;

    public static final int abc_action_bar_icon_vertical_padding_material = 2131165850;

    public static final int abc_action_bar_overflow_padding_end_material = 2131165851;

    public static final int abc_action_bar_overflow_padding_start_material = 2131165852;

    public static final int abc_action_bar_stacked_max_height = 2131165853;

    public static final int abc_action_bar_stacked_tab_max_width = 2131165854;

    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165855;

    public static final int abc_action_bar_subtitle_top_margin_material = 2131165856;

    public static final int abc_action_button_min_height_material = 2131165857;

    public static final int abc_action_button_min_width_material = 2131165858;

    public static final int abc_action_button_min_width_overflow_material = 2131165859;

    public static final int abc_alert_dialog_button_bar_height = 2131165860;

    public static final int abc_alert_dialog_button_dimen = 2131165861;

    public static final int abc_button_inset_horizontal_material = 2131165862;

    public static final int abc_button_inset_vertical_material = 2131165863;

    public static final int abc_button_padding_horizontal_material = 2131165864;

    public static final int abc_button_padding_vertical_material = 2131165865;

    public static final int abc_cascading_menus_min_smallest_width = 2131165866;

    /**
     * The only name here with mixed case; Java names are case-sensitive, so every reference must
     * spell it exactly as written.
     */
    public static final int abc_config_prefDialogWidth = 2131165867;

    public static final int abc_control_corner_material = 2131165868;

    public static final int abc_control_inset_material = 2131165869;

    public static final int abc_control_padding_material = 2131165870;

    public static final int abc_dialog_corner_radius_material = 2131165871;

    public static final int abc_dialog_fixed_height_major = 2131165872;

    public static final int abc_dialog_fixed_height_minor = 2131165873;

    public static final int abc_dialog_fixed_width_major = 2131165874;

    public static final int abc_dialog_fixed_width_minor = 2131165875;

    public static final int abc_dialog_list_padding_bottom_no_buttons = 2131165876;

    public static final int abc_dialog_list_padding_top_no_title = 2131165877;

    public static final int abc_dialog_min_width_major = 2131165878;

    public static final int abc_dialog_min_width_minor = 2131165879;

    public static final int abc_dialog_padding_material = 2131165880;

    public static final int abc_dialog_padding_top_material = 2131165881;

    public static final int abc_dialog_title_divider_material = 2131165882;

    /**
     * Distinct from disabled_alpha_material_dark further down, which holds 2131165976; the two
     * names differ only by the abc_ prefix, so using one in place of the other still compiles but
     * yields the other id.
     */
    public static final int abc_disabled_alpha_material_dark = 2131165883;

    /**
     * The _dark and _light pair sits on adjacent ids: 2131165883 here is followed by 2131165884.
     */
    public static final int abc_disabled_alpha_material_light = 2131165884;

    public static final int abc_dropdownitem_icon_width = 2131165885;

    public static final int abc_dropdownitem_text_padding_left = 2131165886;

    public static final int abc_dropdownitem_text_padding_right = 2131165887;

    public static final int abc_edit_text_inset_bottom_material = 2131165888;

    public static final int abc_edit_text_inset_horizontal_material = 2131165889;

    public static final int abc_edit_text_inset_top_material = 2131165890;

    public static final int abc_floating_window_z = 2131165891;

    public static final int abc_list_item_height_large_material = 2131165892;

    public static final int abc_list_item_height_material = 2131165893;

    public static final int abc_list_item_height_small_material = 2131165894;

    public static final int abc_list_item_padding_horizontal_material = 2131165895;

    public static final int abc_panel_menu_list_width = 2131165896;

    public static final int abc_progress_bar_height_material = 2131165897;

    public static final int abc_search_view_preferred_height = 2131165898;

    public static final int abc_search_view_preferred_width = 2131165899;

    public static final int abc_seekbar_track_background_height_material = 2131165900;

    public static final int abc_seekbar_track_progress_height_material = 2131165901;

    public static final int abc_select_dialog_padding_start_material = 2131165902;

    public static final int abc_switch_padding = 2131165903;

    public static final int abc_text_size_body_1_material = 2131165904;

    public static final int abc_text_size_body_2_material = 2131165905;

    public static final int abc_text_size_button_material = 2131165906;

    public static final int abc_text_size_caption_material = 2131165907;

    public static final int abc_text_size_display_1_material = 2131165908;

    public static final int abc_text_size_display_2_material = 2131165909;

    public static final int abc_text_size_display_3_material = 2131165910;

    public static final int abc_text_size_display_4_material = 2131165911;

    public static final int abc_text_size_headline_material = 2131165912;

    public static final int abc_text_size_large_material = 2131165913;

    public static final int abc_text_size_medium_material = 2131165914;

    public static final int abc_text_size_menu_header_material = 2131165915;

    public static final int abc_text_size_menu_material = 2131165916;

    public static final int abc_text_size_small_material = 2131165917;

    public static final int abc_text_size_subhead_material = 2131165918;

    public static final int abc_text_size_subtitle_material_toolbar = 2131165919;

    public static final int abc_text_size_title_material = 2131165920;

    /**
     * Last id of the first run; 2131165921 - 2131165844 + 1 = 78, which matches the 78 fields from
     * the top of the class down to here.
     */
    public static final int abc_text_size_title_material_toolbar = 2131165921;

    /**
     * A new run starts at 2131165925, so no field in this class takes 2131165922, 2131165923 or
     * 2131165924.
     */
    public static final int compat_button_inset_horizontal_material = 2131165925;

    public static final int compat_button_inset_vertical_material = 2131165926;

    public static final int compat_button_padding_horizontal_material = 2131165927;

    public static final int compat_button_padding_vertical_material = 2131165928;

    public static final int compat_control_corner_material = 2131165929;

    public static final int compat_notification_large_icon_max_height = 2131165930;

    /**
     * Ends the run of 7 ids from 2131165925 to 2131165931.
     */
    public static final int compat_notification_large_icon_max_width = 2131165931;

    /**
     * Jumps to 2131165976 after 2131165931, leaving the 44 values in between unused by this class.
     */
    public static final int disabled_alpha_material_dark = 2131165976;

    public static final int disabled_alpha_material_light = 2131165977;

    /**
     * The values 2131165978 to 2131165980 are skipped, and a run of 7 ids begins here, ending at
     * 2131165987.
     */
    public static final int highlight_alpha_material_colored = 2131165981;

    public static final int highlight_alpha_material_dark = 2131165982;

    public static final int highlight_alpha_material_light = 2131165983;

    public static final int hint_alpha_material_dark = 2131165984;

    public static final int hint_alpha_material_light = 2131165985;

    public static final int hint_pressed_alpha_material_dark = 2131165986;

    public static final int hint_pressed_alpha_material_light = 2131165987;

    /**
     * After 2131165987 the next 51 values are skipped; this run holds 15 ids, 2131166039 through
     * 2131166053.
     */
    public static final int notification_action_icon_size = 2131166039;

    public static final int notification_action_text_size = 2131166040;

    public static final int notification_big_circle_margin = 2131166041;

    public static final int notification_content_margin_start = 2131166042;

    public static final int notification_large_icon_height = 2131166043;

    public static final int notification_large_icon_width = 2131166044;

    public static final int notification_main_column_padding_top = 2131166045;

    public static final int notification_media_narrow_margin = 2131166046;

    public static final int notification_right_icon_size = 2131166047;

    public static final int notification_right_side_padding_top = 2131166048;

    public static final int notification_small_icon_background_padding = 2131166049;

    public static final int notification_small_icon_size_as_large = 2131166050;

    public static final int notification_subtext_size = 2131166051;

    public static final int notification_top_pad = 2131166052;

    public static final int notification_top_pad_large_text = 2131166053;

    /**
     * The 4 values after 2131166053 are skipped, so this last run covers 2131166058 to 2131166065.
     */
    public static final int tooltip_corner_radius = 2131166058;

    public static final int tooltip_horizontal_padding = 2131166059;

    public static final int tooltip_margin = 2131166060;

    public static final int tooltip_precise_anchor_extra_offset = 2131166061;

    public static final int tooltip_precise_anchor_threshold = 2131166062;

    public static final int tooltip_vertical_padding = 2131166063;

    public static final int tooltip_y_offset_non_touch = 2131166064;

    /**
     * Highest value in the class; any new field that reused a value already listed here would make
     * two names resolve to the same id.
     */
    public static final int tooltip_y_offset_touch = 2131166065;
}
