/*
 * Holds int identifiers for views as public static final constants, in a final class whose private
 * constructor blocks instantiation. Each value is a literal, so Java copies it into every class
 * that reads the field at build time. A changed value therefore only takes effect in code rebuilt
 * against it.
 */
package com.example.jpushdemo;

public final class R$id {
    /**
     * Values rise with field order, from 2131230790 here to 2131231693 for wvPopwin.
     */
    public static final int actionbarLayoutId = 2131230790;
    /**
     * The banner_ identifiers run without gaps from 2131230810 to 2131230816, one per field in
     * name order.
     */
    public static final int banner_body = 2131230810;
    public static final int banner_content_root = 2131230811;
    public static final int banner_image = 2131230812;
    public static final int banner_image_only = 2131230813;
    public static final int banner_root = 2131230814;
    public static final int banner_text_container = 2131230815;
    public static final int banner_title = 2131230816;
    public static final int fullWebView = 2131230957;
    public static final int imgRichpushBtnBack = 2131230991;
    public static final int imgView = 2131230993;
    public static final int layout_version_1 = 2131231066;
    public static final int popLayoutId = 2131231159;
    public static final int pushPrograssBar = 2131231165;
    /**
     * The push_notification_ group spans 2131231166 to 2131231191 with no gaps, so its 26 ids are
     * contiguous.
     */
    public static final int push_notification_banner_img = 2131231166;
    public static final int push_notification_banner_layout = 2131231167;
    public static final int push_notification_big_icon = 2131231168;
    public static final int push_notification_content = 2131231169;
    public static final int push_notification_content_one_line = 2131231170;
    public static final int push_notification_date = 2131231171;
    public static final int push_notification_dot = 2131231172;
    public static final int push_notification_fb_content = 2131231173;
    /**
     * The four no_like variants differ only by numeric suffix and hold consecutive values
     * 2131231174 to 2131231177.
     */
    public static final int push_notification_fb_content_no_like1 = 2131231174;
    public static final int push_notification_fb_content_no_like2 = 2131231175;
    public static final int push_notification_fb_content_no_like3 = 2131231176;
    public static final int push_notification_fb_content_no_like4 = 2131231177;
    public static final int push_notification_header_expand = 2131231178;
    public static final int push_notification_header_neg_fb = 2131231179;
    public static final int push_notification_layout_lefttop = 2131231180;
    public static final int push_notification_layout_time = 2131231181;
    public static final int push_notification_null = 2131231182;
    public static final int push_notification_small_icon = 2131231183;
    public static final int push_notification_style_1 = 2131231184;
    public static final int push_notification_style_1_big_icon = 2131231185;
    public static final int push_notification_style_1_content = 2131231186;
    public static final int push_notification_style_1_date = 2131231187;
    public static final int push_notification_style_1_title = 2131231188;
    public static final int push_notification_style_default = 2131231189;
    public static final int push_notification_sub_title = 2131231190;
    public static final int push_notification_title = 2131231191;
    public static final int push_root_view = 2131231192;
    public static final int rlRichpushTitleBar = 2131231204;
    public static final int tvRichpushTitle = 2131231604;
    public static final int v21 = 2131231672;
    public static final int wvPopwin = 2131231693;

    /**
     * The private constructor keeps the class from being instantiated, so it serves only as a
     * holder of constants.
     */
    private R$id() {}
}
