/*
 * Fixed set of string keys, each a compile-time constant, for tagging and matching app-wide events
 * such as match, payment, dialog, tab and scroll changes. The class has no state or methods.
 * Matching is by string value, so names bound to the same text are interchangeable, and a key's
 * text, not its Java name, is what must stay stable.
 */
package com.quatelor.live.data.eventbus;

/**
 * Java inlines static final String constants into the classes that use them at compile time, so
 * after a value changes every user must be recompiled to see it.
 */
public class AppEventToken {
    /**
     * Same text as TOKEN_GET_USER_GOLD and TOKEN_GET_USER_VIP below, so a receiver matching on
     * this value handles all three alike.
     */
    public static final String TOKEN_GET_USER_INFO = "token_get_user_info";
    public static final String TOKEN_CHECK_STOP_MATCH = "token_check_stop_match";
    public static final String TOKEN_ENTER_CALL_PAGE = "token_enter_call_page";
    public static final String TOKEN_ON_MATCH_PAGE_SHOW = "token_on_match_page_show";
    public static final String TOKEN_ON_MATCH_PAGE_HIDE = "token_on_match_page_hide";
    public static final String TOKEN_IM_LIKE_GUIDE = "token_im_like_guide";
    public static final String TOKEN_MAIN_ANIM_END = "token_main_anim_end";
    public static final String TOKEN_MAIN_TAB_SHOW = "token_main_tab_show";
    public static final String TOKEN_MAIN_TAB_HIDE = "token_main_tab_hide";
    /**
     * The show and dismiss keys are separate values, and TOKEN_DIALOG_FORCE_DISMISS below is a
     * third value, so a receiver that wants every dismissal must match both.
     */
    public static final String TOKEN_DIALOG_SHOW = "token_dialog_show";
    public static final String TOKEN_DIALOG_DISMISS = "token_dialog_dismiss";
    /**
     * Upper-case value, unlike most keys here; string equality is case-sensitive, so the key must
     * be written exactly as shown.
     */
    public static final String TOKEN_SHOW_HISTORY_MATCH = "TOKEN_SHOW_HISTORY_MATCH";
    public static final String TOKEN_FLOAT_PASSIVE_DISMISS = "token_float_passive_dismiss";
    public static final String TOKEN_ENTER_LIVE = "token_enter_live";
    public static final String TOKEN_CHECK_PERMISSION = "token_check_permission";
    /**
     * These differ from TOKEN_GOOGLE_PAY_SUCCESS, TOKEN_WEB_PAY_RESULT, TOKEN_RANDOM_PAY_FAILURE
     * and TOKEN_USER_PAY_CANCEL further down, so a receiver that wants every payment outcome must
     * match each value.
     */
    public static final String TOKEN_PAY_SUCCESS = "token_pay_success";
    public static final String TOKEN_PAY_FAIL = "token_pay_fail";
    public static final String TOKEN_SPLASH_FINISH = "token_splash_finish";
    public static final String TOKEN_SHOW_REWARD_DIALOG = "token_show_reward_dialog";
    /**
     * Has no TOKEN_ prefix and an upper-case value; as with every key, only the exact text counts
     * when matching.
     */
    public static final String REFRESH_LANGUAGE_EVENT = "REFRESH_LANGUAGE_EVENT";
    public static final String TOKEN_BANNER_UPDATE = "token_banner_update";
    public static final String TOKEN_CONVERSATION_EMPTY = "token_conversation_empty";
    public static final String TOKEN_DELETE_MOMENTS_MESSAGES = "token_delete_moments_messages";
    /**
     * Name and value differ, since the text reads user force dismiss; logs and raw string
     * comparisons see the value, not the name.
     */
    public static final String TOKEN_DIALOG_FORCE_DISMISS = "token_user_force_dismiss";
    public static final String TOKEN_SET_HOME_PAGE = "token_set_home_page";
    public static final String TOKEN_RANDOM_PAY_FAILURE = "token_random_pay_failure";
    public static final String TOKEN_REWARD_DIAMOND = "token_reward_diamond";
    public static final String TOKEN_LOGIN_OUT = "token_login_out";
    public static final String TOKEN_DISMISS_DREAM_LOVER_PREVIEW_GUIDE = "token_dismiss_dream_lover_preview_guide";
    /**
     * The heart-match keys for camera pause, limit, stop and start are four separate values, and
     * TOKEN_EXECUTE_HEART_MATCH_STOP further down is a fifth, not equal to TOKEN_STOP_HEART_MATCH.
     */
    public static final String TOKEN_PAUSE_HEART_CAMERA = "token_pause_heart_camera";
    public static final String TOKEN_HEART_MATCH_LIMIT = "token_heart_match_limit";
    public static final String TOKEN_STOP_HEART_MATCH = "token_stop_heart_match";
    public static final String TOKEN_START_HEART_MATCH = "token_start_heart_match";
    public static final String TOKEN_ZG_SDK_INIT = "token_zg_sdk_init";
    public static final String TOKEN_FINISH_SIMULATION_CALL = "token_finish_simulation_call";
    /**
     * The enable and disable scroll keys are independent values; nothing here ties them together,
     * so any pairing is up to senders and receivers.
     */
    public static final String TOKEN_DIS_ENABLE_SCROLL = "token_dis_enable_scroll";
    public static final String TOKEN_ENABLE_SCROLL = "token_enable_scroll";
    public static final String TOKEN_USER_GENDER_CHANGED = "token_user_gender_changed";
    public static final String TOKEN_GOOGLE_PAY_SUCCESS = "token_google_pay_success";
    public static final String TOKEN_WEB_PAY_RESULT = "token_web_pay_result";
    public static final String TOKEN_RANDOM_MATCH_LOAD_FAIL = "token_random_match_load_fail";
    public static final String TOKEN_EXECUTE_HEART_MATCH_STOP = "token_execute_heart_match_stop";
    public static final String TOKEN_MOMENTS_SHOWED = "token_moments_showed";
    public static final String TOKEN_APP_BACKGROUND = "token_app_background";
    public static final String TOKEN_GET_APP_CONFIG = "token_get_app_config";
    public static final String TOKEN_GET_FYBER_CONFIG_END = "token_get_fyber_config_end";
    /**
     * Reuses the TOKEN_GET_USER_INFO text, so despite its name it is not a separate key; changing
     * one value without the others would split them.
     */
    public static final String TOKEN_GET_USER_GOLD = "token_get_user_info";
    /**
     * Also the TOKEN_GET_USER_INFO text, so all three constants compare equal.
     */
    public static final String TOKEN_GET_USER_VIP = "token_get_user_info";
    public static final String TOKEN_MESSAGE_TRANSLATE_UPDATE = "token_message_translate_update";
    public static final String TOKEN_ZG_PRELOAD_PUBLISH_STOP = "token_zg_preload_publish_stop";
    public static final String TOKEN_BIG_SHOP_RV_CONFIG_SUCCESS = "token_big_shop_rv_config_success";
    public static final String TOKEN_FINISH_RANDOM_BY_MEDIA_CALL = "token_finish_random_by_media_call";
    public static final String TOKEN_APP_BACK = "token_app_back";
    public static final String TOKEN_CHARGE_CHAT_SUCCESS = "token_charge_chat_success";
    public static final String TOKEN_PROFILE_MEDIA_POSITION = "token_profile_media_position";
    /**
     * Success and failure are distinct values; a receiver waiting for either outcome must check
     * both.
     */
    public static final String TOKEN_TIME_UPDATE_SUCCESS = "token_time_update_success";
    public static final String TOKEN_TIME_UPDATE_FAILURE = "token_time_update_failure";
    public static final String TOKEN_AF_FIRST_ATTRIBUTE = "token_af_first_attribute";
    public static final String TOKEN_GO_DISCOVER = "token_go_discover";
    public static final String TOKEN_UPDATE_USER_CONFIG = "token_update_user_config";
    public static final String TOKEN_FAIRY_BOARD_HIDE_ANIMATOR = "token_fairy_board_hide_animator";
    public static final String TOKEN_FAIRY_BOARD_START_ANIMATOR = "token_fairy_board_start_animator";
    public static final String TOKEN_BILING_DISCOUNT = "token_biling_discount";
    public static final String TOKEN_USER_PAY_CANCEL = "token_user_pay_cancel";
    /**
     * Auto, quick and random matching each use their own keys, and none of them equals the
     * heart-match keys above.
     */
    public static final String TOKEN_START_AUTO_MATCH = "token_start_auto_match";
    public static final String TOKEN_STOP_QUICK_MATCH = "token_stop_quick_match";
    public static final String TOKEN_VIP_DISCOUNT_ALLOWED = "token_vip_discount_allowed";
    public static final String TOKEN_START_RANDOM_MATCH = "token_start_random_match";
    public static final String TOKEN_STOP_RANDOM_MATCH = "token_stop_random_match";
    /**
     * The value drops the _event suffix the name carries.
     */
    public static final String TOKEN_SHOW_GENDER_DIALOG_EVENT = "token_show_gender_dialog";
    /**
     * The value adds check_, which the name lacks; receivers must compare against the value.
     */
    public static final String TOKEN_GENDER_SELECT_CHANGED = "token_check_gender_select_changed";
    public static final String TOKEN_ADULT_PICTURE = "token_adult_picture";
}
