package com.alvarel.caterpillar.analytics;

public final class R {
    private R() {
    }

    public static final class string {
        public static int androidx_startup = 2131951646;
        public static int call_notification_answer_action = 2131951656;
        public static int call_notification_answer_video_action = 2131951657;
        public static int call_notification_decline_action = 2131951658;
        public static int call_notification_hang_up_action = 2131951659;
        public static int call_notification_incoming_text = 2131951660;
        public static int call_notification_ongoing_text = 2131951661;
        public static int call_notification_screening_text = 2131951662;
        public static int status_bar_notification_info_overflow = 2131951931;

        private string() {
        }
    }

    public static final class drawable {
        public static int ic_call_answer = 2131230932;
        public static int ic_call_answer_low = 2131230933;
        public static int ic_call_answer_video = 2131230934;
        public static int ic_call_answer_video_low = 2131230935;
        public static int ic_call_decline = 2131230936;
        public static int ic_call_decline_low = 2131230937;
        public static int notification_action_background = 2131231027;
        public static int notification_bg = 2131231028;
        public static int notification_bg_low = 2131231029;
        public static int notification_bg_low_normal = 2131231030;
        public static int notification_bg_low_pressed = 2131231031;
        public static int notification_bg_normal = 2131231032;
        public static int notification_bg_normal_pressed = 2131231033;
        public static int notification_icon_background = 2131231034;
        public static int notification_template_icon_bg = 2131231036;
        public static int notification_template_icon_low_bg = 2131231037;
        public static int notification_tile_bg = 2131231038;
        public static int notify_panel_notification_icon_bg = 2131231039;
        public static int round_sync_24 = 2131231063;

        private drawable() {
        }
    }

    public static final class id {
        public static int accessibility_action_clickable_span = 2131361811;
        public static int accessibility_custom_action_0 = 2131361812;
        public static int accessibility_custom_action_1 = 2131361813;
        public static int accessibility_custom_action_10 = 2131361814;
        public static int accessibility_custom_action_11 = 2131361815;
        public static int accessibility_custom_action_12 = 2131361816;
        public static int accessibility_custom_action_13 = 2131361817;
        public static int accessibility_custom_action_14 = 2131361818;
        public static int accessibility_custom_action_15 = 2131361819;
        public static int accessibility_custom_action_16 = 2131361820;
        public static int accessibility_custom_action_17 = 2131361821;
        public static int accessibility_custom_action_18 = 2131361822;
        public static int accessibility_custom_action_19 = 2131361823;
        public static int accessibility_custom_action_2 = 2131361824;
        public static int accessibility_custom_action_20 = 2131361825;
        public static int accessibility_custom_action_21 = 2131361826;
        public static int accessibility_custom_action_22 = 2131361827;
        public static int accessibility_custom_action_23 = 2131361828;
        public static int accessibility_custom_action_24 = 2131361829;
        public static int accessibility_custom_action_25 = 2131361830;
        public static int accessibility_custom_action_26 = 2131361831;
        public static int accessibility_custom_action_27 = 2131361832;
        public static int accessibility_custom_action_28 = 2131361833;
        public static int accessibility_custom_action_29 = 2131361834;
        public static int accessibility_custom_action_3 = 2131361835;
        public static int accessibility_custom_action_30 = 2131361836;
        public static int accessibility_custom_action_31 = 2131361837;
        public static int accessibility_custom_action_4 = 2131361838;
        public static int accessibility_custom_action_5 = 2131361839;
        public static int accessibility_custom_action_6 = 2131361840;
        public static int accessibility_custom_action_7 = 2131361841;
        public static int accessibility_custom_action_8 = 2131361842;
        public static int accessibility_custom_action_9 = 2131361843;
        public static int action_container = 2131361854;
        public static int action_divider = 2131361856;
        public static int action_image = 2131361857;
        public static int action_text = 2131361863;
        public static int actions = 2131361864;
        public static int async = 2131361889;
        public static int blocking = 2131361906;
        public static int chronometer = 2131361961;
        public static int dialog_button = 2131362019;
        public static int forever = 2131362088;
        public static int icon = 2131362119;
        public static int icon_group = 2131362121;
        public static int info = 2131362146;
        public static int italic = 2131362153;
        public static int line1 = 2131362166;
        public static int line3 = 2131362167;
        public static int normal = 2131362277;
        public static int notification_background = 2131362280;
        public static int notification_main_column = 2131362281;
        public static int notification_main_column_container = 2131362282;
        public static int right_icon = 2131362369;
        public static int right_side = 2131362370;
        public static int tag_accessibility_actions = 2131362458;
        public static int tag_accessibility_clickable_spans = 2131362459;
        public static int tag_accessibility_heading = 2131362460;
        public static int tag_accessibility_pane_title = 2131362461;
        public static int tag_on_apply_window_listener = 2131362462;
        public static int tag_on_receive_content_listener = 2131362463;
        public static int tag_on_receive_content_mime_types = 2131362464;
        public static int tag_screen_reader_focusable = 2131362465;
        public static int tag_state_description = 2131362466;
        public static int tag_transition_group = 2131362467;
        public static int tag_unhandled_key_event_manager = 2131362468;
        public static int tag_unhandled_key_listeners = 2131362469;
        public static int tag_window_insets_animation_callback = 2131362470;
        public static int text = 2131362473;
        public static int text2 = 2131362474;
        public static int time = 2131362501;
        public static int title = 2131362503;
        public static int view_tree_lifecycle_owner = 2131362568;

        private id() {
        }
    }

    public static final class color {
        public static int androidx_core_ripple_material_light = 2131099675;
        public static int androidx_core_secondary_text_default_material_light = 2131099676;
        public static int call_notification_answer_color = 2131099698;
        public static int call_notification_decline_color = 2131099699;
        public static int notification_action_color_filter = 2131100445;
        public static int notification_icon_bg_color = 2131100446;

        private color() {
        }
    }

    public static final class bool {
        public static int enable_system_alarm_service_default = 2131034114;
        public static int enable_system_foreground_service_default = 2131034115;
        public static int enable_system_job_service_default = 2131034116;
        public static int workmanager_test_configuration = 2131034118;

        private bool() {
        }
    }

    public static final class layout {
        public static int custom_dialog = 2131558449;
        public static int notification_action = 2131558545;
        public static int notification_action_tombstone = 2131558546;
        public static int notification_template_custom_big = 2131558547;
        public static int notification_template_icon_group = 2131558548;
        public static int notification_template_part_chronometer = 2131558549;
        public static int notification_template_part_time = 2131558550;

        private layout() {
        }
    }

    public static final class integer {
        public static int status_bar_notification_info_maxnum = 2131427397;

        private integer() {
        }
    }

    public static final class attr {
        public static int alpha = 2130968626;
        public static int font = 2130969108;
        public static int fontProviderAuthority = 2130969110;
        public static int fontProviderCerts = 2130969111;
        public static int fontProviderFetchStrategy = 2130969113;
        public static int fontProviderFetchTimeout = 2130969114;
        public static int fontProviderPackage = 2130969115;
        public static int fontProviderQuery = 2130969116;
        public static int fontProviderSystemFontFamily = 2130969117;
        public static int fontStyle = 2130969118;
        public static int fontVariationSettings = 2130969119;
        public static int fontWeight = 2130969120;
        public static int lStar = 2130969231;
        public static int nestedScrollViewStyle = 2130969508;
        public static int queryPatterns = 2130969573;
        public static int shortcutMatchRequired = 2130969645;
        public static int ttcIndex = 2130969910;

        private attr() {
        }
    }

    public static final class dimen {
        public static int compat_button_inset_horizontal_material = 2131165275;
        public static int compat_button_inset_vertical_material = 2131165276;
        public static int compat_button_padding_horizontal_material = 2131165277;
        public static int compat_button_padding_vertical_material = 2131165278;
        public static int compat_control_corner_material = 2131165279;
        public static int compat_notification_large_icon_max_height = 2131165280;
        public static int compat_notification_large_icon_max_width = 2131165281;
        public static int notification_action_icon_size = 2131165972;
        public static int notification_action_text_size = 2131165973;
        public static int notification_big_circle_margin = 2131165974;
        public static int notification_content_margin_start = 2131165975;
        public static int notification_large_icon_height = 2131165976;
        public static int notification_large_icon_width = 2131165977;
        public static int notification_main_column_padding_top = 2131165978;
        public static int notification_media_narrow_margin = 2131165979;
        public static int notification_right_icon_size = 2131165980;
        public static int notification_right_side_padding_top = 2131165981;
        public static int notification_small_icon_background_padding = 2131165982;
        public static int notification_small_icon_size_as_large = 2131165983;
        public static int notification_subtext_size = 2131165984;
        public static int notification_top_pad = 2131165985;
        public static int notification_top_pad_large_text = 2131165986;

        private dimen() {
        }
    }

    public static final class styleable {
        public static int[] Capability = {2130969573, 2130969645};
        public static int Capability_queryPatterns = 0;
        public static int Capability_shortcutMatchRequired = 1;
        public static int[] ColorStateListItem = {16843173, 16843551, 16844359, 2130968626, 2130969231};
        public static int ColorStateListItem_alpha = 3;
        public static int ColorStateListItem_android_alpha = 1;
        public static int ColorStateListItem_android_color = 0;
        public static int ColorStateListItem_android_lStar = 2;
        public static int ColorStateListItem_lStar = 4;
        public static int[] FontFamily = {2130969110, 2130969111, 2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117};
        public static int FontFamily_fontProviderAuthority = 0;
        public static int FontFamily_fontProviderCerts = 1;
        public static int FontFamily_fontProviderFallbackQuery = 2;
        public static int FontFamily_fontProviderFetchStrategy = 3;
        public static int FontFamily_fontProviderFetchTimeout = 4;
        public static int FontFamily_fontProviderPackage = 5;
        public static int FontFamily_fontProviderQuery = 6;
        public static int FontFamily_fontProviderSystemFontFamily = 7;
        public static int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969108, 2130969118, 2130969119, 2130969120, 2130969910};
        public static int FontFamilyFont_android_font = 0;
        public static int FontFamilyFont_android_fontStyle = 2;
        public static int FontFamilyFont_android_fontVariationSettings = 4;
        public static int FontFamilyFont_android_fontWeight = 1;
        public static int FontFamilyFont_android_ttcIndex = 3;
        public static int FontFamilyFont_font = 5;
        public static int FontFamilyFont_fontStyle = 6;
        public static int FontFamilyFont_fontVariationSettings = 7;
        public static int FontFamilyFont_fontWeight = 8;
        public static int FontFamilyFont_ttcIndex = 9;
        public static int[] GradientColor = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static int GradientColor_android_centerColor = 7;
        public static int GradientColor_android_centerX = 3;
        public static int GradientColor_android_centerY = 4;
        public static int GradientColor_android_endColor = 1;
        public static int GradientColor_android_endX = 10;
        public static int GradientColor_android_endY = 11;
        public static int GradientColor_android_gradientRadius = 5;
        public static int GradientColor_android_startColor = 0;
        public static int GradientColor_android_startX = 8;
        public static int GradientColor_android_startY = 9;
        public static int GradientColor_android_tileMode = 6;
        public static int GradientColor_android_type = 2;
        public static int[] GradientColorItem = {16843173, 16844052};
        public static int GradientColorItem_android_color = 0;
        public static int GradientColorItem_android_offset = 1;

        private styleable() {
        }
    }

    public static final class style {
        public static int TextAppearance_Compat_Notification = 2132017615;
        public static int TextAppearance_Compat_Notification_Info = 2132017616;
        public static int TextAppearance_Compat_Notification_Line2 = 2132017617;
        public static int TextAppearance_Compat_Notification_Time = 2132017618;
        public static int TextAppearance_Compat_Notification_Title = 2132017619;
        public static int Widget_Compat_NotificationActionContainer = 2132017984;
        public static int Widget_Compat_NotificationActionText = 2132017985;

        private style() {
        }
    }
}
