package com.brivatec.gremorelib;

public final class R {
    private R() {}

    public static final class color {
        public static final int alpha_05_black = 0x7f05001b;
        public static final int alpha_05_white = 0x7f05001c;
        public static final int alpha_10_black = 0x7f05001d;
        public static final int alpha_10_white = 0x7f05001e;
        public static final int alpha_15_black = 0x7f05001f;
        public static final int alpha_15_white = 0x7f050020;
        public static final int alpha_20_black = 0x7f050021;
        public static final int alpha_20_white = 0x7f050022;
        public static final int alpha_25_black = 0x7f050023;
        public static final int alpha_25_white = 0x7f050024;
        public static final int alpha_30_black = 0x7f050025;
        public static final int alpha_30_white = 0x7f050026;
        public static final int alpha_35_black = 0x7f050027;
        public static final int alpha_35_white = 0x7f050028;
        public static final int alpha_40_black = 0x7f050029;
        public static final int alpha_40_white = 0x7f05002a;
        public static final int alpha_45_black = 0x7f05002b;
        public static final int alpha_45_white = 0x7f05002c;
        public static final int alpha_50_black = 0x7f05002d;
        public static final int alpha_50_white = 0x7f05002e;
        public static final int alpha_55_black = 0x7f05002f;
        public static final int alpha_55_white = 0x7f050030;
        public static final int alpha_60_black = 0x7f050031;
        public static final int alpha_60_white = 0x7f050032;
        public static final int alpha_65_black = 0x7f050033;
        public static final int alpha_65_white = 0x7f050034;
        public static final int alpha_70_black = 0x7f050035;
        public static final int alpha_70_white = 0x7f050036;
        public static final int alpha_75_black = 0x7f050037;
        public static final int alpha_75_white = 0x7f050038;
        public static final int alpha_80_black = 0x7f050039;
        public static final int alpha_80_white = 0x7f05003a;
        public static final int alpha_85_black = 0x7f05003b;
        public static final int alpha_85_white = 0x7f05003c;
        public static final int alpha_90_black = 0x7f05003d;
        public static final int alpha_90_white = 0x7f05003e;
        public static final int alpha_95_black = 0x7f05003f;
        public static final int alpha_95_white = 0x7f050040;
        public static final int black = 0x7f050048;
        public static final int black_10 = 0x7f050049;
        public static final int black_30 = 0x7f05004a;
        public static final int black_5 = 0x7f05004b;
        public static final int black_70 = 0x7f05004c;
        public static final int colorAccent = 0x7f05005a;
        public static final int colorBlueBg = 0x7f05005b;
        public static final int colorGra = 0x7f05005c;
        public static final int colorPrimary = 0x7f05005d;
        public static final int colorPrimaryDark = 0x7f05005e;
        public static final int color_0060FF = 0x7f05005f;
        public static final int color_0091FF = 0x7f050060;
        public static final int color_00B66F = 0x7f050061;
        public static final int color_07A36A = 0x7f050062;
        public static final int color_0AA009 = 0x7f050063;
        public static final int color_0BA473 = 0x7f050064;
        public static final int color_0BA674 = 0x7f050065;
        public static final int color_0BAC79 = 0x7f050066;
        public static final int color_0BAF7C = 0x7f050067;
        public static final int color_0EC189 = 0x7f050068;
        public static final int color_0F77FF = 0x7f050069;
        public static final int color_158BFF = 0x7f05006a;
        public static final int color_1A95FD = 0x7f05006b;
        public static final int color_1EBA82 = 0x7f05006c;
        public static final int color_2182F3 = 0x7f05006d;
        public static final int color_21C782 = 0x7f05006e;
        public static final int color_30AA6E = 0x7f05006f;
        public static final int color_31ABFF = 0x7f050070;
        public static final int color_333333 = 0x7f050071;
        public static final int color_346BF9 = 0x7f050072;
        public static final int color_3675E4 = 0x7f050073;
        public static final int color_4165DD = 0x7f050074;
        public static final int color_4177FB = 0x7f050075;
        public static final int color_444444 = 0x7f050076;
        public static final int color_4A8FF2 = 0x7f050077;
        public static final int color_555555 = 0x7f050078;
        public static final int color_55F888 = 0x7f050079;
        public static final int color_5665dc = 0x7f05007a;
        public static final int color_5FB7FF = 0x7f05007b;
        public static final int color_60B8FF = 0x7f05007c;
        public static final int color_61A8AC = 0x7f05007d;
        public static final int color_666666 = 0x7f05007e;
        public static final int color_67BBFF = 0x7f05007f;
        public static final int color_6A78FF = 0x7f050080;
        public static final int color_6EC0FF = 0x7f050081;
        public static final int color_70_transparent = 0x7f050082;
        public static final int color_7E8AFF = 0x7f050083;
        public static final int color_999999 = 0x7f050084;
        public static final int color_AAAAAA = 0x7f050085;
        public static final int color_AAB2F5 = 0x7f050086;
        public static final int color_B5B5B5 = 0x7f050087;
        public static final int color_B5B8BE = 0x7f050088;
        public static final int color_C6C8CB = 0x7f050089;
        public static final int color_CFCFCF = 0x7f05008a;
        public static final int color_EA2F2F = 0x7f05008b;
        public static final int color_EF4B89 = 0x7f05008c;
        public static final int color_F07C38 = 0x7f05008d;
        public static final int color_F2F4F7 = 0x7f05008e;
        public static final int color_F6F8F7 = 0x7f05008f;
        public static final int color_F75735 = 0x7f050090;
        public static final int color_FA3F54 = 0x7f050091;
        public static final int color_FA9A17 = 0x7f050092;
        public static final int color_FAFAFA = 0x7f050093;
        public static final int color_FD351A = 0x7f050094;
        public static final int color_FD8A1A = 0x7f050095;
        public static final int color_FF1A1A = 0x7f050096;
        public static final int color_FF2A00 = 0x7f050097;
        public static final int color_FF2F2F = 0x7f050098;
        public static final int color_FF757FFF = 0x7f050099;
        public static final int color_FF955E = 0x7f05009a;
        public static final int color_FFA06E = 0x7f05009b;
        public static final int color_FFC31A = 0x7f05009c;
        public static final int color_FFDE47 = 0x7f05009d;
        public static final int color_FFF5F8FF = 0x7f05009e;
        public static final int color_FFFAFA = 0x7f05009f;
        public static final int color_background = 0x7f0500a0;
        public static final int color_background_out_app = 0x7f0500a1;
        public static final int color_comm = 0x7f0500a2;
        public static final int color_dedede = 0x7f0500a3;
        public static final int color_f0f0f0 = 0x7f0500a4;
        public static final int color_f6f6f6 = 0x7f0500a5;
        public static final int color_ffbfc2ed = 0x7f0500a6;
        public static final int color_half_transparent = 0x7f0500a7;
        public static final int color_transparent = 0x7f0500a8;
        public static final int dimgray = 0x7f0500d3;
        public static final int gold = 0x7f0500da;
        public static final int gray = 0x7f0500db;
        public static final int green = 0x7f0500dc;
        public static final int light_blue_200 = 0x7f050101;
        public static final int light_blue_50 = 0x7f050102;
        public static final int light_blue_600 = 0x7f050103;
        public static final int light_blue_900 = 0x7f050104;
        public static final int purple_200 = 0x7f0502e7;
        public static final int purple_500 = 0x7f0502e8;
        public static final int purple_700 = 0x7f0502e9;
        public static final int teal_200 = 0x7f0502f7;
        public static final int teal_700 = 0x7f0502f8;
        public static final int white = 0x7f05030f;
        public static final int white_30 = 0x7f050310;
        public static final int white_70 = 0x7f050311;

        private color() {}
    }

    public static final class drawable {
        public static final int dlg_close = 0x7f0700d0;
        public static final int exit_icon = 0x7f0700d1;
        public static final int shape_agree = 0x7f0701dd;
        public static final int shape_cancel = 0x7f0701de;
        public static final int shape_privacy_dialog = 0x7f0701df;
        public static final int shape_privacy_dialog_new = 0x7f0701e0;
        public static final int shape_toast = 0x7f0701e3;
        public static final int utils_toast_bg = 0x7f070203;

        private drawable() {}
    }

    public static final class id {
        public static final int btn_agree = 0x7f080075;
        public static final int btn_cancel = 0x7f080076;
        public static final int btn_close = 0x7f080077;
        public static final int btn_exit = 0x7f080078;
        public static final int policy_text_view = 0x7f0800cc;
        public static final int iv_top = 0x7f08011f;
        public static final int layer_content = 0x7f080392;
        public static final int layer_low = 0x7f080393;
        public static final int layer_scroll = 0x7f080394;
        public static final int ref_text2 = 0x7f08044b;
        public static final int ref_text3 = 0x7f08044c;
        public static final int tv_content = 0x7f080502;
        public static final int tv_desc = 0x7f08050d;
        public static final int tv_title = 0x7f080529;
        public static final int ad_container = 0x7f08004b;
        public static final int tv_toast = 0x7f08052a;
        public static final int toast_icon_view = 0x7f080480;
        public static final int ad_slot_view = 0x7f08041d;
        public static final int ad_slot_secondary_view = 0x7f08041e;
        public static final int retention_content_view = 0x7f080390;
        public static final int exit_dialog_view = 0x7f080012;

        private id() {}
    }

    public static final class layout {
        public static final int dialog_exit_v3 = 0x7f0b003e;
        public static final int dialog_policy_new = 0x7f0b003f;
        public static final int dialog_policy_v3 = 0x7f0b0040;
        public static final int dialog_retention_v3 = 0x7f0b0042;
        public static final int toast_view = 0x7f0b0130;

        private layout() {}
    }

    public static final class mipmap {
        public static final int ic_aq = 0x7f0d000c;
        public static final int ic_start_ruo = 0x7f0d000d;
        public static final int ic_start_user = 0x7f0d000e;
        public static final int privacy1 = 0x7f0d0019;
        public static final int privacy2 = 0x7f0d001a;
        public static final int privacy_top = 0x7f0d001b;

        private mipmap() {}
    }

    public static final class string {
        public static final int adspark_app_id = 0x7f10001b;
        public static final int gremore_app_id = 0x7f10002e;
        public static final int interstitial_code_2_id = 0x7f100033;
        public static final int interstitial_code_id = 0x7f100034;
        public static final int native_code_2_id = 0x7f1000ab;
        public static final int native_code_id = 0x7f1000ac;
        public static final int retention_tips = 0x7f1000bb;
        public static final int reward_code_id = 0x7f1000bc;
        public static final int risk_interstitial_code_id = 0x7f1000bd;
        public static final int risk_native_code_id = 0x7f1000be;
        public static final int risk_reward_code_id = 0x7f1000bf;
        public static final int risk_splash_code_id = 0x7f1000c0;
        public static final int splash_code_2_id = 0x7f1000c2;
        public static final int splash_code_id = 0x7f1000c3;
        public static final int str_desc_policy = 0x7f1000c5;
        public static final int str_js_sm = 0x7f1000c6;
        public static final int str_welecome = 0x7f1000c7;
        public static final int str_ys_hint = 0x7f1000c8;
        public static final int str_ys_sm = 0x7f1000c9;
        public static final int um_app_key = 0x7f1000ff;

        private string() {}
    }

    public static final class style {
        public static final int policy_dialog = 0x7f110422;

        private style() {}
    }

    public static final class xml {
        public static final int bd_file_paths = 0x7f130001;
        public static final int file_paths = 0x7f130002;
        public static final int gdt_file_path = 0x7f130003;
        public static final int mb_provider_paths = 0x7f130005;
        public static final int network_config = 0x7f130006;
        public static final int pangle_file_paths = 0x7f130008;
        public static final int sigmob_provider_paths = 0x7f130009;

        private xml() {}
    }
}
