package com.xw.repo;

public final class R {
    public static final class attr {
        public static final int x_clearDrawable = 2130772508;
        public static final int x_disableClear = 2130772507;
        public static final int x_disableEmoji = 2130772511;
        public static final int x_hidePwdDrawable = 2130772510;
        public static final int x_separator = 2130772506;
        public static final int x_showPwdDrawable = 2130772509;
    }

    public static final class drawable {
        public static final int x_et_svg_ic_clear_24dp = 2130837748;
        public static final int x_et_svg_ic_hide_password_24dp = 2130837749;
        public static final int x_et_svg_ic_show_password_24dp = 2130837750;
    }

    public static final class string {
        public static final int app_name = 2131296284;
    }

    public static final class styleable {
        public static final int XEditText_x_clearDrawable = 2;
        public static final int XEditText_x_disableClear = 1;
        public static final int XEditText_x_disableEmoji = 5;
        public static final int XEditText_x_hidePwdDrawable = 4;
        public static final int XEditText_x_separator = 0;
        public static final int XEditText_x_showPwdDrawable = 3;
        public static final int[] XEditText = {R.attr.x_separator, R.attr.x_disableClear, R.attr.x_clearDrawable, R.attr.x_showPwdDrawable, R.attr.x_hidePwdDrawable, R.attr.x_disableEmoji};
    }
}
