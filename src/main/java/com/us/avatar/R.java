package com.us.avatar;

public final class R {
    public static final class attr {
        public static final int absListViewStyle=0x7f010000;
        public static final int accessibilityFocusable=0x7f010048;
        public static final int addStatesFromChildren=0x7f010050;
        public static final int alpha=0x7f010038;
        public static final int alwaysDrawnWithCache=0x7f01004f;
        public static final int animateLayoutChanges=0x7f010049;
        public static final int animationCache=0x7f01004d;
        public static final int cacheColorHint=0x7f010059;
        public static final int choiceMode=0x7f01005c;
        public static final int clickable=0x7f01002a;
        public static final int clipChildren=0x7f01004a;
        public static final int clipToPadding=0x7f01004b;
        public static final int contentDescription=0x7f010035;
        public static final int descendantFocusability=0x7f010051;
        public static final int dividerHeight=0x7f01005e;
        public static final int drawSelectorOnTop=0x7f010054;
        public static final int drawingCacheQuality=0x7f01002e;
        public static final int duplicateParentState=0x7f010030;
        public static final int fadeScrollbars=0x7f010018;
        public static final int fadingEdge=0x7f010022;
        public static final int fadingEdgeLength=0x7f010024;
        public static final int fastScrollAlwaysVisible=0x7f01005d;
        public static final int fastScrollEnabled=0x7f01005a;
        public static final int filterTouchesWhenObscured=0x7f01002d;
        public static final int fitsSystemWindows=0x7f010014;
        public static final int focusable=0x7f010011;
        public static final int focusableInTouchMode=0x7f010012;
        public static final int footerDividersEnabled=0x7f010060;
        public static final int hapticFeedbackEnabled=0x7f010034;
        public static final int headerDividersEnabled=0x7f01005f;
        public static final int id=0x7f010006;
        public static final int importantForAccessibility=0x7f010047;
        public static final int isScrollContainer=0x7f010017;
        public static final int keepScreenOn=0x7f01002f;
        public static final int layerType=0x7f010043;
        public static final int layoutAnimation=0x7f01004c;
        public static final int layoutDirection=0x7f010044;
        public static final int listSelector=0x7f010053;
        public static final int listViewStyle=0x7f010001;
        public static final int longClickable=0x7f01002b;
        public static final int max=0x7f01006f;
        public static final int minHeight=0x7f010031;
        public static final int minWidth=0x7f010032;
        public static final int nextFocusDown=0x7f010028;
        public static final int nextFocusForward=0x7f010029;
        public static final int nextFocusLeft=0x7f010025;
        public static final int nextFocusRight=0x7f010026;
        public static final int nextFocusUp=0x7f010027;
        public static final int numberProgressBarStyle=0x7f010078;
        public static final int onClick=0x7f010036;
        public static final int overScrollFooter=0x7f010062;
        public static final int overScrollHeader=0x7f010061;
        public static final int overScrollMode=0x7f010037;
        public static final int padding=0x7f01000a;
        public static final int paddingBottom=0x7f01000e;
        public static final int paddingEnd=0x7f010010;
        public static final int paddingLeft=0x7f01000b;
        public static final int paddingRight=0x7f01000d;
        public static final int paddingStart=0x7f01000f;
        public static final int paddingTop=0x7f01000c;
        public static final int persistentDrawingCache=0x7f01004e;
        public static final int plaColumnNumber=0x7f010002;
        public static final int plaColumnPaddingLeft=0x7f010004;
        public static final int plaColumnPaddingRight=0x7f010005;
        public static final int plaLandscapeColumnNumber=0x7f010003;
        public static final int progress=0x7f01006e;
        public static final int progress_reached_bar_height=0x7f010072;
        public static final int progress_reached_color=0x7f010071;
        public static final int progress_text_color=0x7f010075;
        public static final int progress_text_offset=0x7f010076;
        public static final int progress_text_size=0x7f010074;
        public static final int progress_text_visibility=0x7f010077;
        public static final int progress_unreached_bar_height=0x7f010073;
        public static final int progress_unreached_color=0x7f010070;
        public static final int pstsDividerColor=0x7f010065;
        public static final int pstsDividerPadding=0x7f010068;
        public static final int pstsIndicatorColor=0x7f010063;
        public static final int pstsIndicatorHeight=0x7f010066;
        public static final int pstsScrollOffset=0x7f01006a;
        public static final int pstsShouldExpand=0x7f01006c;
        public static final int pstsTabBackground=0x7f01006b;
        public static final int pstsTabPaddingLeftRight=0x7f010069;
        public static final int pstsTextAllCaps=0x7f01006d;
        public static final int pstsUnderlineColor=0x7f010064;
        public static final int pstsUnderlineHeight=0x7f010067;
        public static final int requiresFadingEdge=0x7f010023;
        public static final int rotation=0x7f01003d;
        public static final int rotationX=0x7f01003e;
        public static final int rotationY=0x7f01003f;
        public static final int saveEnabled=0x7f01002c;
        public static final int scaleX=0x7f010040;
        public static final int scaleY=0x7f010041;
        public static final int scrollX=0x7f010008;
        public static final int scrollY=0x7f010009;
        public static final int scrollbarAlwaysDrawHorizontalTrack=0x7f010020;
        public static final int scrollbarAlwaysDrawVerticalTrack=0x7f010021;
        public static final int scrollbarDefaultDelayBeforeFade=0x7f01001a;
        public static final int scrollbarFadeDuration=0x7f010019;
        public static final int scrollbarSize=0x7f01001b;
        public static final int scrollbarStyle=0x7f010016;
        public static final int scrollbarThumbHorizontal=0x7f01001c;
        public static final int scrollbarThumbVertical=0x7f01001d;
        public static final int scrollbarTrackHorizontal=0x7f01001e;
        public static final int scrollbarTrackVertical=0x7f01001f;
        public static final int scrollbars=0x7f010015;
        public static final int scrollingCache=0x7f010056;
        public static final int smoothScrollbar=0x7f01005b;
        public static final int soundEffectsEnabled=0x7f010033;
        public static final int splitMotionEvents=0x7f010052;
        public static final int stackFromBottom=0x7f010055;
        public static final int tag=0x7f010007;
        public static final int textAlignment=0x7f010046;
        public static final int textDirection=0x7f010045;
        public static final int textFilterEnabled=0x7f010057;
        public static final int transcriptMode=0x7f010058;
        public static final int transformPivotX=0x7f01003b;
        public static final int transformPivotY=0x7f01003c;
        public static final int translationX=0x7f010039;
        public static final int translationY=0x7f01003a;
        public static final int verticalScrollbarPosition=0x7f010042;
        public static final int visibility=0x7f010013;
    }
    public static final class color {
        public static final int background_tab_pressed=0x7f050000;
        public static final int bg=0x7f050004;
        public static final int black=0x7f050007;
        public static final int dark_red=0x7f05000b;
        public static final int gray=0x7f050001;
        public static final int lv_press=0x7f050005;
        public static final int press_color=0x7f050009;
        public static final int red=0x7f05000a;
        public static final int sub_nor=0x7f05000c;
        public static final int thin_black=0x7f050006;
        public static final int title_color=0x7f050008;
        public static final int transparent=0x7f050003;
        public static final int white=0x7f050002;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f060000;
        public static final int activity_vertical_margin=0x7f060001;
    }
    public static final class drawable {
        public static final int actionbar_bg_selector=0x7f020000;
        public static final int actionbar_item_normal=0x7f020001;
        public static final int actionbar_item_pressed=0x7f020002;
        public static final int actionbar_more_icon=0x7f020003;
        public static final int actionbar_search_icon=0x7f020004;
        public static final int background_tab=0x7f020005;
        public static final int detail_bottom_bg=0x7f020006;
        public static final int download=0x7f020007;
        public static final int expro=0x7f020008;
        public static final int ic_action_download=0x7f020009;
        public static final int ic_action_remove=0x7f02000a;
        public static final int ic_action_share=0x7f02000b;
        public static final int ic_launcher=0x7f02000c;
        public static final int icon_mid=0x7f02000d;
        public static final int img_item_bg=0x7f02000e;
        public static final int item_bg=0x7f02000f;
        public static final int line=0x7f020010;
        public static final int ll_selector=0x7f020011;
        public static final int load_default=0x7f020012;
        public static final int loading_bg=0x7f020013;
        public static final int ofm_collect_icon=0x7f020014;
        public static final int ofm_photo_icon=0x7f020015;
        public static final int ofm_setting_icon=0x7f020016;
        public static final int pop_bg=0x7f020017;
        public static final int selector_btn=0x7f020018;
        public static final int share_bg=0x7f020019;
        public static final int tv_selector=0x7f02001a;
    }
    public static final class id {
        public static final int action_ad=0x7f040057;
        public static final int action_album=0x7f040056;
        public static final int action_search=0x7f040055;
        public static final int action_settings=0x7f040058;
        public static final int action_subs=0x7f04005a;
        public static final int adLayout=0x7f04002f;
        public static final int afterDescendants=0x7f040027;
        public static final int album_title=0x7f040047;
        public static final int all=0x7f040025;
        public static final int always=0x7f04000d;
        public static final int alwaysScroll=0x7f04002b;
        public static final int animation=0x7f040023;
        public static final int anyRtl=0x7f04001a;
        public static final int auto=0x7f04000a;
        public static final int beforeDescendants=0x7f040026;
        public static final int blocksDescendants=0x7f040028;
        public static final int btn_download=0x7f040032;
        public static final int btn_share=0x7f040033;
        public static final int center=0x7f04001e;
        public static final int children_type=0x7f04004d;
        public static final int defaultPosition=0x7f040010;
        public static final int dialog_context=0x7f04004c;
        public static final int disabled=0x7f040029;
        public static final int firstStrong=0x7f040019;
        public static final int footer_view=0x7f040044;
        public static final int gone=0x7f040002;
        public static final int gravity=0x7f04001b;
        public static final int gv_subs=0x7f04004e;
        public static final int gv_type=0x7f040050;
        public static final int hardware=0x7f040014;
        public static final int high=0x7f04000c;
        public static final int horizontal=0x7f040004;
        public static final int hot_list=0x7f040043;
        public static final int ifContentScrolls=0x7f04000e;
        public static final int image=0x7f040051;
        public static final int inherit=0x7f040017;
        public static final int insideInset=0x7f040007;
        public static final int insideOverlay=0x7f040006;
        public static final int invisible=0x7f040001;
        public static final int iv_loading=0x7f04003f;
        public static final int left=0x7f040011;
        public static final int ll_about=0x7f04003e;
        public static final int ll_clear_cache=0x7f04003d;
        public static final int ll_feedback=0x7f04003b;
        public static final int ll_gone_ad=0x7f040042;
        public static final int ll_my_download=0x7f040041;
        public static final int ll_opt=0x7f040031;
        public static final int ll_recommend=0x7f04003a;
        public static final int ll_score=0x7f040039;
        public static final int ll_title=0x7f040046;
        public static final int ll_tobe_member=0x7f040038;
        public static final int ll_update=0x7f04003c;
        public static final int locale=0x7f040018;
        public static final int low=0x7f04000b;
        public static final int ltr=0x7f040015;
        public static final int menu_remove=0x7f040054;
        public static final int menu_share=0x7f040053;
        public static final int multipleChoice=0x7f04002d;
        public static final int multipleChoiceModal=0x7f04002e;
        public static final int never=0x7f04000f;
        public static final int no=0x7f040022;
        public static final int none=0x7f040003;
        public static final int normal=0x7f04002a;
        public static final int outsideInset=0x7f040009;
        public static final int outsideOverlay=0x7f040008;
        public static final int pager=0x7f040030;
        public static final int pb_load=0x7f040049;
        public static final int pic_cnt=0x7f040035;
        public static final int pic_count=0x7f040048;
        public static final int pic_index=0x7f040034;
        public static final int program_live_probar=0x7f04004b;
        public static final int right=0x7f040012;
        public static final int row_icon=0x7f040045;
        public static final int row_image=0x7f04004a;
        public static final int rtl=0x7f040016;
        public static final int scrolling=0x7f040024;
        public static final int show_type=0x7f040059;
        public static final int singleChoice=0x7f04002c;
        public static final int software=0x7f040013;
        public static final int tabs=0x7f040037;
        public static final int textEnd=0x7f04001d;
        public static final int textStart=0x7f04001c;
        public static final int title=0x7f040052;
        public static final int tv_download_count=0x7f040036;
        public static final int tv_loading=0x7f040040;
        public static final int tv_title=0x7f04004f;
        public static final int vertical=0x7f040005;
        public static final int viewEnd=0x7f040020;
        public static final int viewStart=0x7f04001f;
        public static final int visible=0x7f040000;
        public static final int yes=0x7f040021;
    }
    public static final class layout {
        public static final int activity_detail=0x7f030000;
        public static final int activity_download_detail=0x7f030001;
        public static final int activity_main=0x7f030002;
        public static final int activity_me=0x7f030003;
        public static final int activity_simple_detail=0x7f030004;
        public static final int footer_view=0x7f030005;
        public static final int fragment_me=0x7f030006;
        public static final int hot=0x7f030007;
        public static final int image_item=0x7f030008;
        public static final int image_view=0x7f030009;
        public static final int loading_dialog=0x7f03000a;
        public static final int sub_item=0x7f03000b;
        public static final int sub_pop=0x7f03000c;
        public static final int title_header=0x7f03000d;
        public static final int type=0x7f03000e;
        public static final int type_detail=0x7f03000f;
        public static final int type_item=0x7f030010;
    }
    public static final class menu {
        public static final int detail=0x7f090000;
        public static final int main=0x7f090001;
        public static final int subtype=0x7f090002;
    }
    public static final class string {
        public static final int action_album=0x7f070002;
        public static final int action_collection=0x7f070003;
        public static final int action_feed=0x7f070005;
        public static final int action_search=0x7f070001;
        public static final int action_settings=0x7f070004;
        public static final int app_name=0x7f070000;
        public static final int cancel=0x7f070007;
        public static final int loading=0x7f070008;
        public static final int ok=0x7f070006;
        public static final int search_hint=0x7f07000a;
        public static final int share=0x7f070009;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f080000;
        public static final int AppTheme=0x7f080001;
        public static final int WeChatActionBar=0x7f080003;
        public static final int WeChatActionBarOverflow=0x7f080005;
        public static final int WeChatActionBarTitleText=0x7f080004;
        public static final int WeChatActionButtonOverflow=0x7f080006;
        public static final int dialog=0x7f080002;
    }
    public static final class styleable {
        public static final int[] AbsListView={ 0x7f010053,0x7f010054,0x7f010055,0x7f010056,0x7f010057,
                        0x7f010058,0x7f010059,0x7f01005a,0x7f01005b,0x7f01005c,
                        0x7f01005d};
        public static final int AbsListView_cacheColorHint=6;
        public static final int AbsListView_choiceMode=9;
        public static final int AbsListView_drawSelectorOnTop=1;
        public static final int AbsListView_fastScrollAlwaysVisible=10;
        public static final int AbsListView_fastScrollEnabled=7;
        public static final int AbsListView_listSelector=0;
        public static final int AbsListView_scrollingCache=3;
        public static final int AbsListView_smoothScrollbar=8;
        public static final int AbsListView_stackFromBottom=2;
        public static final int AbsListView_textFilterEnabled=4;
        public static final int AbsListView_transcriptMode=5;
        public static final int[] ListView={ 0x7f01005e,0x7f01005f,0x7f010060,0x7f010061,0x7f010062
        };
        public static final int ListView_dividerHeight=0;
        public static final int ListView_footerDividersEnabled=2;
        public static final int ListView_headerDividersEnabled=1;
        public static final int ListView_overScrollFooter=4;
        public static final int ListView_overScrollHeader=3;
        public static final int[] NumberProgressBar={ 0x7f01006e,0x7f01006f,0x7f010070,0x7f010071,0x7f010072,
                        0x7f010073,0x7f010074,0x7f010075,0x7f010076,0x7f010077
        };
        public static final int NumberProgressBar_progress=0;
        public static final int NumberProgressBar_max=1;
        public static final int NumberProgressBar_progress_unreached_color=2;
        public static final int NumberProgressBar_progress_reached_color=3;
        public static final int NumberProgressBar_progress_reached_bar_height=4;
        public static final int NumberProgressBar_progress_unreached_bar_height=5;
        public static final int NumberProgressBar_progress_text_size=6;
        public static final int NumberProgressBar_progress_text_color=7;
        public static final int NumberProgressBar_progress_text_offset=8;
        public static final int NumberProgressBar_progress_text_visibility=9;
        public static final int[] PagerSlidingTabStrip={ 0x7f010063,0x7f010064,0x7f010065,0x7f010066,0x7f010067,
                        0x7f010068,0x7f010069,0x7f01006a,0x7f01006b,0x7f01006c,
                        0x7f01006d
        };
        public static final int PagerSlidingTabStrip_pstsIndicatorColor=0;
        public static final int PagerSlidingTabStrip_pstsUnderlineColor=1;
        public static final int PagerSlidingTabStrip_pstsDividerColor=2;
        public static final int PagerSlidingTabStrip_pstsIndicatorHeight=3;
        public static final int PagerSlidingTabStrip_pstsUnderlineHeight=4;
        public static final int PagerSlidingTabStrip_pstsDividerPadding=5;
        public static final int PagerSlidingTabStrip_pstsTabPaddingLeftRight=6;
        public static final int PagerSlidingTabStrip_pstsScrollOffset=7;
        public static final int PagerSlidingTabStrip_pstsTabBackground=8;
        public static final int PagerSlidingTabStrip_pstsShouldExpand=9;
        public static final int PagerSlidingTabStrip_pstsTextAllCaps=10;
        public static final int[] PinterestLikeAdapterView={ 0x7f010002,0x7f010003,0x7f010004,0x7f010005
        };
        public static final int PinterestLikeAdapterView_plaColumnNumber=0;
        public static final int PinterestLikeAdapterView_plaLandscapeColumnNumber=1;
        public static final int PinterestLikeAdapterView_plaColumnPaddingLeft=2;
        public static final int PinterestLikeAdapterView_plaColumnPaddingRight=3;
        public static final int[] Themes={ 0x7f010078
        };
        public static final int Themes_numberProgressBarStyle=0;
        public static final int[] View={ 0x7f010006,0x7f010007,0x7f010008,0x7f010009,0x7f01000a,
                        0x7f01000b,0x7f01000c,0x7f01000d,0x7f01000e,0x7f01000f,
                        0x7f010010,0x7f010011,0x7f010012,0x7f010013,0x7f010014,
                        0x7f010015,0x7f010016,0x7f010017,0x7f010018,0x7f010019,
                        0x7f01001a,0x7f01001b,0x7f01001c,0x7f01001d,0x7f01001e,
                        0x7f01001f,0x7f010020,0x7f010021,0x7f010022,0x7f010023,
                        0x7f010024,0x7f010025,0x7f010026,0x7f010027,0x7f010028,
                        0x7f010029,0x7f01002a,0x7f01002b,0x7f01002c,0x7f01002d,
                        0x7f01002e,0x7f01002f,0x7f010030,0x7f010031,0x7f010032,
                        0x7f010033,0x7f010034,0x7f010035,0x7f010036,0x7f010037,
                        0x7f010038,0x7f010039,0x7f01003a,0x7f01003b,0x7f01003c,
                        0x7f01003d,0x7f01003e,0x7f01003f,0x7f010040,0x7f010041,
                        0x7f010042,0x7f010043,0x7f010044,0x7f010045,0x7f010046,
                        0x7f010047,0x7f010048};
        public static final int View_accessibilityFocusable=66;
        public static final int View_alpha=50;
        public static final int View_clickable=36;
        public static final int View_contentDescription=47;
        public static final int View_drawingCacheQuality=40;
        public static final int View_duplicateParentState=42;
        public static final int View_fadeScrollbars=18;
        public static final int View_fadingEdge=28;
        public static final int View_fadingEdgeLength=30;
        public static final int View_filterTouchesWhenObscured=39;
        public static final int View_fitsSystemWindows=14;
        public static final int View_focusable=11;
        public static final int View_focusableInTouchMode=12;
        public static final int View_hapticFeedbackEnabled=46;
        public static final int View_id=0;
        public static final int View_importantForAccessibility=65;
        public static final int View_isScrollContainer=17;
        public static final int View_keepScreenOn=41;
        public static final int View_layerType=61;
        public static final int View_layoutDirection=62;
        public static final int View_longClickable=37;
        public static final int View_minHeight=43;
        public static final int View_minWidth=44;
        public static final int View_nextFocusDown=34;
        public static final int View_nextFocusForward=35;
        public static final int View_nextFocusLeft=31;
        public static final int View_nextFocusRight=32;
        public static final int View_nextFocusUp=33;
        public static final int View_onClick=48;
        public static final int View_overScrollMode=49;
        public static final int View_padding=4;
        public static final int View_paddingBottom=8;
        public static final int View_paddingEnd=10;
        public static final int View_paddingLeft=5;
        public static final int View_paddingRight=7;
        public static final int View_paddingStart=9;
        public static final int View_paddingTop=6;
        public static final int View_requiresFadingEdge=29;
        public static final int View_rotation=55;
        public static final int View_rotationX=56;
        public static final int View_rotationY=57;
        public static final int View_saveEnabled=38;
        public static final int View_scaleX=58;
        public static final int View_scaleY=59;
        public static final int View_scrollX=2;
        public static final int View_scrollY=3;
        public static final int View_scrollbarAlwaysDrawHorizontalTrack=26;
        public static final int View_scrollbarAlwaysDrawVerticalTrack=27;
        public static final int View_scrollbarDefaultDelayBeforeFade=20;
        public static final int View_scrollbarFadeDuration=19;
        public static final int View_scrollbarSize=21;
        public static final int View_scrollbarStyle=16;
        public static final int View_scrollbarThumbHorizontal=22;
        public static final int View_scrollbarThumbVertical=23;
        public static final int View_scrollbarTrackHorizontal=24;
        public static final int View_scrollbarTrackVertical=25;
        public static final int View_scrollbars=15;
        public static final int View_soundEffectsEnabled=45;
        public static final int View_tag=1;
        public static final int View_textAlignment=64;
        public static final int View_textDirection=63;
        public static final int View_transformPivotX=53;
        public static final int View_transformPivotY=54;
        public static final int View_translationX=51;
        public static final int View_translationY=52;
        public static final int View_verticalScrollbarPosition=60;
        public static final int View_visibility=13;
        public static final int[] ViewGroup={ 0x7f010049,0x7f01004a,0x7f01004b,0x7f01004c,0x7f01004d,
                        0x7f01004e,0x7f01004f,0x7f010050,0x7f010051,0x7f010052
        };
        public static final int ViewGroup_addStatesFromChildren=7;
        public static final int ViewGroup_alwaysDrawnWithCache=6;
        public static final int ViewGroup_animateLayoutChanges=0;
        public static final int ViewGroup_animationCache=4;
        public static final int ViewGroup_clipChildren=1;
        public static final int ViewGroup_clipToPadding=2;
        public static final int ViewGroup_descendantFocusability=8;
        public static final int ViewGroup_layoutAnimation=3;
        public static final int ViewGroup_persistentDrawingCache=5;
        public static final int ViewGroup_splitMotionEvents=9;
    }
}
