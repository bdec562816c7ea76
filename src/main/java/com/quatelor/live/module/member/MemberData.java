package com.quatelor.live.module.member;

import com.quatelor.live.R;

/**
 * The VIP privileges, in the order the member page shows them; a caller opens the page on the
 * privilege it is about with {@code MemberActivity.start(context, true, privilege.ordinal(), from)}.
 */
public enum MemberData {
    IM(R.string.member_privilege_im_title, R.string.member_privilege_im_des, R.drawable.member_privilege_im),
    GENDER(R.string.member_privilege_gender_title, R.string.member_privilege_gender_des, R.drawable.member_privilege_gender),
    VIDEO_CALL(R.string.member_privilege_call_title, R.string.member_privilege_call_des, R.drawable.member_privilege_call),
    MATCH(R.string.member_privilege_match_title, R.string.member_privilege_match_des, R.drawable.member_privilege_match),
    TRANSLATE(R.string.member_privilege_translate_title, R.string.member_privilege_translate_des, R.drawable.member_privilege_translate);

    public final int titleRes;
    public final int desRes;
    public final int iconRes;

    MemberData(int titleRes, int desRes, int iconRes) {
        this.titleRes = titleRes;
        this.desRes = desRes;
        this.iconRes = iconRes;
    }
}
