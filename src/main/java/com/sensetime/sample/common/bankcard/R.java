package com.sensetime.sample.common.bankcard;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int pager_action = 2131297270;
        public static final int txt_note = 2131298515;
        public static final int txt_title = 2131298516;
        public static final int time_view = 2131297661;
        public static final int img_image = 2131296858;
        public static final int btn_back = 2131296398;
        public static final int layout_detect = 2131296996;
        public static final int layout_steps = 2131296998;
        public static final int camera_preview = 2131296430;
        public static final int pb_loading = 2131297280;
        public static final int background = 2131296375;
        public static final int btn_voice = 2131296410;
        public static final int img_back = 2131296852;

        private id() {
        }

        public static final int overlay = 2131297260;
    }

    public static final class styleable {
        public static final int[] CircleTimeView = { 2130968989, 2130968990, 2130969388, 2130969571, 2130969972, 2130969976, 2130969977 };
        public static final int CircleTimeView_max_time = 2;
        public static final int CircleTimeView_text_redus = 5;
        public static final int CircleTimeView_circle_width = 1;
        public static final int CircleTimeView_circle_color = 0;
        public static final int CircleTimeView_text_size = 6;
        public static final int CircleTimeView_redus_color = 3;
        public static final int CircleTimeView_text_color = 4;

        private styleable() {
        }
    }

    public static final class attr {
        public static final int max_time = 2130969388;
        public static final int text_redus = 2130969976;
        public static final int circle_width = 2130968990;
        public static final int circle_color = 2130968989;
        public static final int redus_color = 2130969571;
        public static final int text_size = 2130969977;
        public static final int text_color = 2130969972;

        private attr() {
        }
    }

    public static final class integer {
        public static final int common_animation_duration = 2131361798;

        private integer() {
        }
    }

    public static final class layout {
        public static final int common_view_motion;
        public static final int activity_idcard = 2131492954;
        public static final int activity_bankcard = 2131492905;
        public static final int common_item_motion_step = 2131493091;
        public static final int common_activity_liveness_motion = 2131493087;

        static {
            common_view_motion = 2131493093;
        }

        private layout() {
        }
    }

    public static final class raw {
        public static final int common_notice_blink = 2131623937;
        public static final int common_notice_mouth = 2131623938;
        public static final int common_notice_nod = 2131623939;
        public static final int common_notice_yaw = 2131623940;

        private raw() {
        }
    }

    public static final class string {
        public static final int common_tracking_missed;
        public static final int queryUrl = 2131689778;
        public static final int sId2 = 2131689788;
        public static final int common_face_covered = 2131689553;
        public static final int idfUrl = 2131689647;
        public static final int common_blink = 2131689547;
        public static final int common_face_too_far = 2131689555;
        public static final int bankUrl = 2131689523;
        public static final int liveUrl = 2131689698;
        public static final int common_detecting = 2131689552;
        public static final int common_txt_back = 2131689559;
        public static final int common_covered_mouth = 2131689550;
        public static final int common_covered_brow = 2131689548;
        public static final int common_covered_nose = 2131689551;
        public static final int idbUrl = 2131689646;
        public static final int sId1 = 2131689787;
        public static final int common_nod = 2131689557;
        public static final int scan_tip_front = 2131689794;
        public static final int common_covered_eye = 2131689549;
        public static final int scan_tip_back = 2131689793;
        public static final int sId3 = 2131689789;
        public static final int scan_tip_auto = 2131689792;
        public static final int common_face_too_close = 2131689554;
        public static final int scan_success = 2131689790;
        public static final int common_mouth = 2131689556;
        public static final int common_yaw = 2131689560;
        public static final int scan_tip = 2131689791;
        public static final int app_name = 2131689520;

        static {
            common_tracking_missed = 2131689558;
        }

        private string() {
        }
    }

    public static final class style {
        public static final int AlertDialogStyle = 2131755015;

        private style() {
        }
    }

    public static final class dimen {
        public static final int common_text_size_normal;

        static {
            common_text_size_normal = 2131165282;
        }

        private dimen() {
        }
    }

    public static final class color {
        public static final int common_light_gray = 2131099814;

        private color() {
        }
    }

    public static final class drawable {
        public static final int common_step_10_selected = 2131230978;
        public static final int common_img_blink = 2131230959;
        public static final int common_step_6_selected = 2131230990;
        public static final int common_img_nod = 2131230965;
        public static final int common_step_4_selected = 2131230986;
        public static final int common_ic_detection = 2131230956;
        public static final int common_img_yaw = 2131230971;
        public static final int common_img_mouth = 2131230962;
        public static final int common_ic_mute = 2131230957;
        public static final int common_step_8_selected = 2131230994;
        public static final int common_background_success = 2131230953;
        public static final int common_step_1_selected = 2131230980;
        public static final int common_img_blink_1 = 2131230960;
        public static final int common_img_nod_5 = 2131230970;
        public static final int common_img_yaw_1 = 2131230972;
        public static final int common_step_2_selected = 2131230982;
        public static final int common_step_5_selected = 2131230988;
        public static final int common_ic_voice = 2131230958;
        public static final int common_background = 2131230952;
        public static final int common_img_nod_2 = 2131230967;
        public static final int common_img_yaw_2 = 2131230973;
        public static final int common_img_mouth_2 = 2131230964;
        public static final int common_img_nod_4 = 2131230969;
        public static final int common_img_mouth_1 = 2131230963;
        public static final int common_bg_motion_image = 2131230954;
        public static final int common_img_nod_1 = 2131230966;
        public static final int common_img_yaw_4 = 2131230975;
        public static final int common_img_yaw_5 = 2131230976;
        public static final int common_step_7_selected = 2131230992;
        public static final int common_step_3_selected = 2131230984;
        public static final int common_img_yaw_3 = 2131230974;
        public static final int common_step_9_selected = 2131230996;
        public static final int common_img_blink_2 = 2131230961;
        public static final int ic_back = 2131231058;
        public static final int common_img_nod_3 = 2131230968;
        public static final int common_ic_back = 2131230955;
        public static final int common_step_10_normal = 2131230977;
        public static final int common_step_1_normal = 2131230979;
        public static final int common_step_2_normal = 2131230981;
        public static final int common_step_3_normal = 2131230983;
        public static final int common_step_4_normal = 2131230985;
        public static final int common_step_5_normal = 2131230987;
        public static final int common_step_6_normal = 2131230989;
        public static final int common_step_7_normal = 2131230991;
        public static final int common_step_8_normal = 2131230993;
        public static final int common_step_9_normal = 2131230995;

        private drawable() {
        }
    }
}
