package me.zhouzhuo.zzpagerindicator;

public final class R {
    private R() {}

    public static final class attr {
        public static final int zz_indicator_type = 0x7f0405dd;
        public static final int zz_is_need_scale_in_px = 0x7f0405de;
        public static final int zz_point_spacing = 0x7f0405df;
        public static final int zz_select_point_color = 0x7f0405e0;
        public static final int zz_select_point_size = 0x7f0405e1;
        public static final int zz_select_tab_text_color = 0x7f0405e2;
        public static final int zz_select_tab_text_size = 0x7f0405e3;
        public static final int zz_should_tab_expand = 0x7f0405e4;
        public static final int zz_show_underline = 0x7f0405e5;
        public static final int zz_tab_icon_size = 0x7f0405e6;
        public static final int zz_tab_padding = 0x7f0405e7;
        public static final int zz_underline_color = 0x7f0405e8;
        public static final int zz_underline_height = 0x7f0405e9;
        public static final int zz_underline_padding = 0x7f0405ea;
        public static final int zz_unselect_point_color = 0x7f0405eb;
        public static final int zz_unselect_point_size = 0x7f0405ec;
        public static final int zz_unselect_tab_text_color = 0x7f0405ed;
        public static final int zz_unselect_tab_text_size = 0x7f0405ee;

        private attr() {}
    }

    public static final class id {
        public static final int round_point = 0x7f090491;
        public static final int tab_with_icon = 0x7f09053f;
        public static final int tab_with_icon_and_text = 0x7f090540;
        public static final int tab_with_text = 0x7f090541;

        private id() {}
    }

    public static final class string {
        public static final int app_name = 0x7f0f0030;

        private string() {}
    }

    public static final class styleable {
        public static final int ZzPagerIndicator_zz_indicator_type = 0;
        public static final int ZzPagerIndicator_zz_is_need_scale_in_px = 1;
        public static final int ZzPagerIndicator_zz_point_spacing = 2;
        public static final int ZzPagerIndicator_zz_select_point_color = 3;
        public static final int ZzPagerIndicator_zz_select_point_size = 4;
        public static final int ZzPagerIndicator_zz_select_tab_text_color = 5;
        public static final int ZzPagerIndicator_zz_select_tab_text_size = 6;
        public static final int ZzPagerIndicator_zz_should_tab_expand = 7;
        public static final int ZzPagerIndicator_zz_show_underline = 8;
        public static final int ZzPagerIndicator_zz_tab_icon_size = 9;
        public static final int ZzPagerIndicator_zz_tab_padding = 10;
        public static final int ZzPagerIndicator_zz_underline_color = 11;
        public static final int ZzPagerIndicator_zz_underline_height = 12;
        public static final int ZzPagerIndicator_zz_underline_padding = 13;
        public static final int ZzPagerIndicator_zz_unselect_point_color = 14;
        public static final int ZzPagerIndicator_zz_unselect_point_size = 15;
        public static final int ZzPagerIndicator_zz_unselect_tab_text_color = 16;
        public static final int ZzPagerIndicator_zz_unselect_tab_text_size = 17;
        public static final int[] ZzPagerIndicator = new int[]{
                0x7f0405dd, 0x7f0405de, 0x7f0405df, 0x7f0405e0, 0x7f0405e1, 0x7f0405e2,
                0x7f0405e3, 0x7f0405e4, 0x7f0405e5, 0x7f0405e6, 0x7f0405e7, 0x7f0405e8,
                0x7f0405e9, 0x7f0405ea, 0x7f0405eb, 0x7f0405ec, 0x7f0405ed, 0x7f0405ee
        };

        private styleable() {}
    }
}
