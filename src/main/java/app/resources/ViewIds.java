/*
 * Holds a flat table of 351 named int constants, with no methods and no mutable state. The values
 * run in declaration order from 0x7f080000 up to 0x7f08015e, and each is exactly one greater than
 * the one before, so a constant's offset from the first value equals its zero-based position in
 * the list. Declaration order is plain case-sensitive character order of the names: all-capital
 * names come first, and any digits in a name are compared as text. Every field is static final
 * with a constant initializer, so code that reads them is compiled against the literal numbers,
 * and no two names share a value.
 */
package app.resources;

/**
 * Marked final so it cannot be extended. Members are read directly as ViewIds.NAME, and because
 * each one is a constant expression it can also be used as a case label in a switch over an int.
 */
public final class ViewIds {
	/**
	 * Base of the sequence: every later constant equals this value plus its position. For example,
	 * ALT is offset 0 and SHIFT at 0x7f080004 is the fifth entry. The top bit is clear, so every
	 * value is a positive Java int, and comparing two of them with < matches their order in the
	 * list.
	 */
	public static final int ALT = 0x7f080000;

	public static final int CTRL = 0x7f080001;

	public static final int FUNCTION = 0x7f080002;

	public static final int META = 0x7f080003;

	public static final int SHIFT = 0x7f080004;

	/**
	 * SYM at offset 5 closes the run of capitalised names. These sort ahead of every lower-case
	 * name because capital letters come before lower-case letters in character order.
	 */
	public static final int SYM = 0x7f080005;

	/**
	 * Offset 6 starts the lower-case names. accessibility_action_clickable_span sorts before
	 * accessibility_custom_action_0 because 'a' precedes 'c' at the first differing character.
	 */
	public static final int accessibility_action_clickable_span = 0x7f080006;

	public static final int accessibility_custom_action_0 = 0x7f080007;

	public static final int accessibility_custom_action_1 = 0x7f080008;

	/**
	 * Numbered suffixes are ordered as text, not as numbers: _10 through _19 (0x7f080009 to
	 * 0x7f080012) fall between _1 and _2. A suffix therefore cannot be turned into a value by
	 * adding it to a fixed base.
	 */
	public static final int accessibility_custom_action_10 = 0x7f080009;

	public static final int accessibility_custom_action_11 = 0x7f08000a;

	public static final int accessibility_custom_action_12 = 0x7f08000b;

	public static final int accessibility_custom_action_13 = 0x7f08000c;

	public static final int accessibility_custom_action_14 = 0x7f08000d;

	public static final int accessibility_custom_action_15 = 0x7f08000e;

	public static final int accessibility_custom_action_16 = 0x7f08000f;

	public static final int accessibility_custom_action_17 = 0x7f080010;

	public static final int accessibility_custom_action_18 = 0x7f080011;

	public static final int accessibility_custom_action_19 = 0x7f080012;

	/**
	 * _2 lands at 0x7f080013, eleven places after _1 at 0x7f080008, because the ten names _10 to
	 * _19 sit between them.
	 */
	public static final int accessibility_custom_action_2 = 0x7f080013;

	public static final int accessibility_custom_action_20 = 0x7f080014;

	public static final int accessibility_custom_action_21 = 0x7f080015;

	public static final int accessibility_custom_action_22 = 0x7f080016;

	public static final int accessibility_custom_action_23 = 0x7f080017;

	public static final int accessibility_custom_action_24 = 0x7f080018;

	public static final int accessibility_custom_action_25 = 0x7f080019;

	public static final int accessibility_custom_action_26 = 0x7f08001a;

	public static final int accessibility_custom_action_27 = 0x7f08001b;

	public static final int accessibility_custom_action_28 = 0x7f08001c;

	public static final int accessibility_custom_action_29 = 0x7f08001d;

	/**
	 * _3 follows _29 for the same textual reason. The 32 numbered actions _0 to _31 fill offsets 7
	 * to 38 as a block, but their values are not in numeric suffix order.
	 */
	public static final int accessibility_custom_action_3 = 0x7f08001e;

	public static final int accessibility_custom_action_30 = 0x7f08001f;

	/**
	 * _31 at 0x7f080020 comes before _4 at 0x7f080021, since '3' sorts before '4' whatever
	 * follows.
	 */
	public static final int accessibility_custom_action_31 = 0x7f080020;

	public static final int accessibility_custom_action_4 = 0x7f080021;

	public static final int accessibility_custom_action_5 = 0x7f080022;

	public static final int accessibility_custom_action_6 = 0x7f080023;

	public static final int accessibility_custom_action_7 = 0x7f080024;

	public static final int accessibility_custom_action_8 = 0x7f080025;

	public static final int accessibility_custom_action_9 = 0x7f080026;

	/**
	 * action0 precedes actionAbout because a digit sorts before any capital letter.
	 */
	public static final int action0 = 0x7f080027;

	public static final int actionAbout = 0x7f080028;

	public static final int actionGmobile = 0x7f080029;

	public static final int actionMobifone = 0x7f08002a;

	public static final int actionMore = 0x7f08002b;

	public static final int actionRating = 0x7f08002c;

	public static final int actionSelectAll = 0x7f08002d;

	public static final int actionSharing = 0x7f08002e;

	public static final int actionVietnamoblie = 0x7f08002f;

	public static final int actionViettel = 0x7f080030;

	public static final int actionVinaPhone = 0x7f080031;

	public static final int actionWebsite = 0x7f080032;

	/**
	 * Names with an underscore after "action" come after actionWebsite, because '_' sorts after
	 * capital letters but before lower-case ones. This one is offset 51 (0x33).
	 */
	public static final int action_articles_to_article_details = 0x7f080033;

	public static final int action_back = 0x7f080034;

	public static final int action_bar = 0x7f080035;

	public static final int action_bar_activity_content = 0x7f080036;

	public static final int action_bar_container = 0x7f080037;

	public static final int action_bar_root = 0x7f080038;

	public static final int action_bar_spinner = 0x7f080039;

	public static final int action_bar_subtitle = 0x7f08003a;

	public static final int action_bar_title = 0x7f08003b;

	public static final int action_container = 0x7f08003c;

	public static final int action_context_bar = 0x7f08003d;

	public static final int action_divider = 0x7f08003e;

	public static final int action_image = 0x7f08003f;

	public static final int action_menu_divider = 0x7f080040;

	public static final int action_menu_presenter = 0x7f080041;

	public static final int action_mode_bar = 0x7f080042;

	public static final int action_mode_bar_stub = 0x7f080043;

	public static final int action_mode_close_button = 0x7f080044;

	public static final int action_next = 0x7f080045;

	public static final int action_share = 0x7f080046;

	public static final int action_text = 0x7f080047;

	/**
	 * actions follows action_text at offset 72 (0x48), because '_' sorts before 's'.
	 */
	public static final int actions = 0x7f080048;

	public static final int activity_chooser_view_content = 0x7f080049;

	public static final int adItemView = 0x7f08004a;

	public static final int adNotification = 0x7f08004b;

	public static final int adViewBanner = 0x7f08004c;

	public static final int add = 0x7f08004d;

	public static final int adjust_height = 0x7f08004e;

	public static final int adjust_width = 0x7f08004f;

	/**
	 * alertTitle sorts before all because 'e' precedes 'l' in the third character. Capital letters
	 * later in a name only matter once the earlier characters are equal.
	 */
	public static final int alertTitle = 0x7f080050;

	public static final int all = 0x7f080051;

	public static final int always = 0x7f080052;

	public static final int arrow = 0x7f080053;

	public static final int article_details = 0x7f080054;

	public static final int articles = 0x7f080055;

	public static final int async = 0x7f080056;

	public static final int auto = 0x7f080057;

	public static final int background = 0x7f080058;

	public static final int banner = 0x7f080059;

	public static final int barrier = 0x7f08005a;

	public static final int beginning = 0x7f08005b;

	public static final int blocking = 0x7f08005c;

	public static final int bottom = 0x7f08005d;

	public static final int bottom_nav = 0x7f08005e;

	public static final int browser_actions_header_text = 0x7f08005f;

	public static final int browser_actions_menu_item_icon = 0x7f080060;

	public static final int browser_actions_menu_item_text = 0x7f080061;

	public static final int browser_actions_menu_items = 0x7f080062;

	public static final int browser_actions_menu_view = 0x7f080063;

	/**
	 * btnAction is offset 100 (0x64): 0x7f080064 minus the base 0x7f080000 gives 100. After that
	 * subtraction, any value outside 0 to 350 matches no name in this table.
	 */
	public static final int btnAction = 0x7f080064;

	public static final int btnBack = 0x7f080065;

	public static final int btnBackMessage = 0x7f080066;

	public static final int btnChange = 0x7f080067;

	public static final int btnClose = 0x7f080068;

	public static final int btnOpenContacts = 0x7f080069;

	public static final int btnRate = 0x7f08006a;

	public static final int btnRateApp = 0x7f08006b;

	public static final int btnRevert = 0x7f08006c;

	/**
	 * btnRevertZero directly follows btnRevert. A name that is a prefix of another always sorts
	 * first, and the two get adjacent values.
	 */
	public static final int btnRevertZero = 0x7f08006d;

	public static final int btnScan = 0x7f08006e;

	public static final int btnShare = 0x7f08006f;

	public static final int btnShareApp = 0x7f080070;

	public static final int btnToZero = 0x7f080071;

	public static final int btnUpdate = 0x7f080072;

	public static final int btnView = 0x7f080073;

	public static final int buttonPanel = 0x7f080074;

	public static final int cancel_action = 0x7f080075;

	public static final int carrier = 0x7f080076;

	public static final int cbSelected = 0x7f080077;

	public static final int center = 0x7f080078;

	public static final int center_horizontal = 0x7f080079;

	public static final int center_vertical = 0x7f08007a;

	public static final int chains = 0x7f08007b;

	public static final int check = 0x7f08007c;

	public static final int checkbox = 0x7f08007d;

	public static final int checked = 0x7f08007e;

	/**
	 * checkingFragment is 0x7f08007f (offset 127). The next constant, 0x7f080080, carries into the
	 * next hex digit with no gap, so the sequence has no holes at digit boundaries.
	 */
	public static final int checkingFragment = 0x7f08007f;

	public static final int chronometer = 0x7f080080;

	public static final int clip_horizontal = 0x7f080081;

	public static final int clip_vertical = 0x7f080082;

	public static final int collapseActionView = 0x7f080083;

	public static final int contacts = 0x7f080084;

	public static final int contactsGroup = 0x7f080085;

	public static final int container = 0x7f080086;

	public static final int content = 0x7f080087;

	public static final int contentPanel = 0x7f080088;

	public static final int coordinator = 0x7f080089;

	public static final int custom = 0x7f08008a;

	public static final int customPanel = 0x7f08008b;

	public static final int dark = 0x7f08008c;

	public static final int decor_content_parent = 0x7f08008d;

	public static final int default_activity_button = 0x7f08008e;

	public static final int description = 0x7f08008f;

	public static final int design_bottom_sheet = 0x7f080090;

	public static final int design_menu_item_action_area = 0x7f080091;

	public static final int design_menu_item_action_area_stub = 0x7f080092;

	public static final int design_menu_item_text = 0x7f080093;

	public static final int design_navigation_view = 0x7f080094;

	public static final int dialog_button = 0x7f080095;

	public static final int dimensions = 0x7f080096;

	public static final int direct = 0x7f080097;

	public static final int disableHome = 0x7f080098;

	public static final int edit_query = 0x7f080099;

	public static final int emptyGroup = 0x7f08009a;

	public static final int end = 0x7f08009b;

	public static final int end_padder = 0x7f08009c;

	public static final int enterAlways = 0x7f08009d;

	public static final int enterAlwaysCollapsed = 0x7f08009e;

	public static final int exitUntilCollapsed = 0x7f08009f;

	public static final int expand_activities_button = 0x7f0800a0;

	public static final int expanded_menu = 0x7f0800a1;

	public static final int features = 0x7f0800a2;

	public static final int fill = 0x7f0800a3;

	public static final int fill_horizontal = 0x7f0800a4;

	public static final int fill_vertical = 0x7f0800a5;

	public static final int filled = 0x7f0800a6;

	public static final int fixed = 0x7f0800a7;

	public static final int forever = 0x7f0800a8;

	public static final int ghost_view = 0x7f0800a9;

	public static final int glide_custom_view_target_tag = 0x7f0800aa;

	public static final int gone = 0x7f0800ab;

	public static final int group_divider = 0x7f0800ac;

	public static final int groups = 0x7f0800ad;

	public static final int home = 0x7f0800ae;

	public static final int homeAsUp = 0x7f0800af;

	public static final int icon = 0x7f0800b0;

	public static final int icon_group = 0x7f0800b1;

	public static final int icon_only = 0x7f0800b2;

	public static final int ifRoom = 0x7f0800b3;

	public static final int image = 0x7f0800b4;

	public static final int imageView = 0x7f0800b5;

	public static final int info = 0x7f0800b6;

	public static final int infoFragment = 0x7f0800b7;

	public static final int invisible = 0x7f0800b8;

	public static final int italic = 0x7f0800b9;

	public static final int item_touch_helper_previous_elevation = 0x7f0800ba;

	public static final int ivBanner = 0x7f0800bb;

	public static final int ivDone = 0x7f0800bc;

	public static final int ivLogo = 0x7f0800bd;

	public static final int ivMessage = 0x7f0800be;

	public static final int labeled = 0x7f0800bf;

	public static final int largeLabel = 0x7f0800c0;

	public static final int left = 0x7f0800c1;

	public static final int light = 0x7f0800c2;

	/**
	 * line1 and line3 take neighbouring values 0x7f0800c3 and 0x7f0800c4. The digits in a name
	 * have no bearing on its value, which follows only its sort position.
	 */
	public static final int line1 = 0x7f0800c3;

	public static final int line3 = 0x7f0800c4;

	public static final int listMode = 0x7f0800c5;

	public static final int list_item = 0x7f0800c6;

	public static final int loadingGroup = 0x7f0800c7;

	public static final int loadingUi = 0x7f0800c8;

	public static final int masked = 0x7f0800c9;

	public static final int media_actions = 0x7f0800ca;

	public static final int message = 0x7f0800cb;

	public static final int middle = 0x7f0800cc;

	public static final int mini = 0x7f0800cd;

	public static final int mtrl_child_content_container = 0x7f0800ce;

	public static final int mtrl_internal_children_alpha_tag = 0x7f0800cf;

	public static final int multiply = 0x7f0800d0;

	/**
	 * The seven nav_ names take 0x7f0800d1 to 0x7f0800d7. nav_controller_view_tag and
	 * nav_host_container sit among the others purely by spelling, so the group has no separate
	 * range for any subset.
	 */
	public static final int nav_articles = 0x7f0800d1;

	public static final int nav_checking = 0x7f0800d2;

	public static final int nav_controller_view_tag = 0x7f0800d3;

	public static final int nav_features = 0x7f0800d4;

	public static final int nav_host_container = 0x7f0800d5;

	public static final int nav_info = 0x7f0800d6;

	public static final int nav_prefixes = 0x7f0800d7;

	public static final int navigation_header_container = 0x7f0800d8;

	public static final int never = 0x7f0800d9;

	/**
	 * newPhone and newPrefix are 0x7f0800da and 0x7f0800db. Their counterparts further down are
	 * eight places away, a distance set only by the names in between.
	 */
	public static final int newPhone = 0x7f0800da;

	public static final int newPrefix = 0x7f0800db;

	public static final int none = 0x7f0800dc;

	public static final int normal = 0x7f0800dd;

	public static final int notification_background = 0x7f0800de;

	public static final int notification_main_column = 0x7f0800df;

	public static final int notification_main_column_container = 0x7f0800e0;

	public static final int off = 0x7f0800e1;

	/**
	 * oldPhone (0x7f0800e2) and oldPrefix (0x7f0800e3) share no arithmetic link with newPhone and
	 * newPrefix. Code has to refer to each constant by name rather than add an offset to its
	 * partner, because any insertion between them would change the distance.
	 */
	public static final int oldPhone = 0x7f0800e2;

	public static final int oldPrefix = 0x7f0800e3;

	public static final int on = 0x7f0800e4;

	public static final int outline = 0x7f0800e5;

	public static final int packed = 0x7f0800e6;

	public static final int parallax = 0x7f0800e7;

	public static final int parent = 0x7f0800e8;

	public static final int parentPanel = 0x7f0800e9;

	public static final int parent_matrix = 0x7f0800ea;

	public static final int percent = 0x7f0800eb;

	public static final int pin = 0x7f0800ec;

	public static final int prefixesFragment = 0x7f0800ed;

	public static final int progress_circular = 0x7f0800ee;

	public static final int progress_horizontal = 0x7f0800ef;

	public static final int radio = 0x7f0800f0;

	public static final int refreshLayout = 0x7f0800f1;

	public static final int results = 0x7f0800f2;

	public static final int right = 0x7f0800f3;

	public static final int right_icon = 0x7f0800f4;

	public static final int right_side = 0x7f0800f5;

	/**
	 * rvArticles is offset 246 (0xf6). The three rv names are consecutive here only because no
	 * other name sorts between them.
	 */
	public static final int rvArticles = 0x7f0800f6;

	public static final int rvContacts = 0x7f0800f7;

	public static final int rvPrefix = 0x7f0800f8;

	public static final int save_image_matrix = 0x7f0800f9;

	public static final int save_non_transition_alpha = 0x7f0800fa;

	public static final int save_scale_type = 0x7f0800fb;

	public static final int scan = 0x7f0800fc;

	public static final int screen = 0x7f0800fd;

	public static final int scroll = 0x7f0800fe;

	public static final int scrollIndicatorDown = 0x7f0800ff;

	/**
	 * scrollIndicatorUp at 0x7f080100 follows scrollIndicatorDown at 0x7f0800ff. The offsets pass
	 * 255 into a third hex digit and stay exactly one apart.
	 */
	public static final int scrollIndicatorUp = 0x7f080100;

	public static final int scrollView = 0x7f080101;

	public static final int scrollable = 0x7f080102;

	public static final int search_badge = 0x7f080103;

	public static final int search_bar = 0x7f080104;

	public static final int search_button = 0x7f080105;

	public static final int search_close_btn = 0x7f080106;

	public static final int search_edit_frame = 0x7f080107;

	public static final int search_go_btn = 0x7f080108;

	public static final int search_mag_icon = 0x7f080109;

	public static final int search_plate = 0x7f08010a;

	public static final int search_src_text = 0x7f08010b;

	public static final int search_voice_btn = 0x7f08010c;

	public static final int select_dialog_listview = 0x7f08010d;

	public static final int selected = 0x7f08010e;

	public static final int shortcut = 0x7f08010f;

	public static final int showCustom = 0x7f080110;

	public static final int showHome = 0x7f080111;

	public static final int showTitle = 0x7f080112;

	public static final int smallLabel = 0x7f080113;

	public static final int snackbar_action = 0x7f080114;

	public static final int snackbar_text = 0x7f080115;

	public static final int snap = 0x7f080116;

	/**
	 * snapMargins follows snap, by the same prefix rule as btnRevertZero.
	 */
	public static final int snapMargins = 0x7f080117;

	public static final int spacer = 0x7f080118;

	public static final int split_action_bar = 0x7f080119;

	public static final int spread = 0x7f08011a;

	public static final int spread_inside = 0x7f08011b;

	public static final int src_atop = 0x7f08011c;

	public static final int src_in = 0x7f08011d;

	public static final int src_over = 0x7f08011e;

	public static final int standard = 0x7f08011f;

	public static final int start = 0x7f080120;

	public static final int status_bar_latest_event_content = 0x7f080121;

	public static final int stretch = 0x7f080122;

	public static final int submenuarrow = 0x7f080123;

	public static final int submit_area = 0x7f080124;

	public static final int tabMode = 0x7f080125;

	/**
	 * The eight tag_ names run from 0x7f080126 to 0x7f08012d without interruption.
	 */
	public static final int tag_accessibility_actions = 0x7f080126;

	public static final int tag_accessibility_clickable_spans = 0x7f080127;

	public static final int tag_accessibility_heading = 0x7f080128;

	public static final int tag_accessibility_pane_title = 0x7f080129;

	public static final int tag_screen_reader_focusable = 0x7f08012a;

	public static final int tag_transition_group = 0x7f08012b;

	public static final int tag_unhandled_key_event_manager = 0x7f08012c;

	public static final int tag_unhandled_key_listeners = 0x7f08012d;

	public static final int text = 0x7f08012e;

	public static final int text2 = 0x7f08012f;

	public static final int textSpacerNoButtons = 0x7f080130;

	public static final int textSpacerNoTitle = 0x7f080131;

	public static final int textStart = 0x7f080132;

	public static final int textView = 0x7f080133;

	public static final int textView2 = 0x7f080134;

	public static final int textView3 = 0x7f080135;

	/**
	 * text_input_password_toggle lands after textView3 and before textinput_counter. '_' sorts
	 * after 'V' but before 'i', so names that look alike can be split by other entries.
	 */
	public static final int text_input_password_toggle = 0x7f080136;

	public static final int textinput_counter = 0x7f080137;

	public static final int textinput_error = 0x7f080138;

	public static final int textinput_helper_text = 0x7f080139;

	public static final int time = 0x7f08013a;

	public static final int title = 0x7f08013b;

	public static final int titleDividerNoCustom = 0x7f08013c;

	public static final int title_template = 0x7f08013d;

	public static final int toolbar = 0x7f08013e;

	public static final int top = 0x7f08013f;

	public static final int topPanel = 0x7f080140;

	public static final int touch_outside = 0x7f080141;

	public static final int transition_current_scene = 0x7f080142;

	public static final int transition_layout_save = 0x7f080143;

	public static final int transition_position = 0x7f080144;

	public static final int transition_scene_layoutid_cache = 0x7f080145;

	public static final int transition_transform = 0x7f080146;

	/**
	 * tvDoneMessage is offset 327 (0x147). tvInformation follows it because 'D' precedes 'I', and
	 * all tv names sort before txt names since 'v' precedes 'x'.
	 */
	public static final int tvDoneMessage = 0x7f080147;

	public static final int tvInformation = 0x7f080148;

	public static final int txtBody = 0x7f080149;

	public static final int txtCarrier = 0x7f08014a;

	public static final int txtLoadingMessage = 0x7f08014b;

	public static final int txtMessage = 0x7f08014c;

	public static final int txtName = 0x7f08014d;

	public static final int txtNameLetter = 0x7f08014e;

	public static final int txtNewPhone = 0x7f08014f;

	public static final int txtPhone = 0x7f080150;

	public static final int txtScan = 0x7f080151;

	public static final int txtScanMessage = 0x7f080152;

	/**
	 * unchecked at 0x7f080153 is 213 places from checked at 0x7f08007e. Opposite states are
	 * separate values with no fixed distance between them.
	 */
	public static final int unchecked = 0x7f080153;

	public static final int uniform = 0x7f080154;

	public static final int unlabeled = 0x7f080155;

	public static final int up = 0x7f080156;

	public static final int useLogo = 0x7f080157;

	public static final int view_offset_helper = 0x7f080158;

	public static final int visible = 0x7f080159;

	/**
	 * webview comes before wide because 'b' precedes 'i' at the second character.
	 */
	public static final int webview = 0x7f08015a;

	public static final int wide = 0x7f08015b;

	public static final int withText = 0x7f08015c;

	public static final int wrap = 0x7f08015d;

	/**
	 * Last entry, offset 350 (0x15e), so 351 values are in use. A new name that sorts last would
	 * take 0x7f08015f. A name that sorts earlier would shift every later value up by one, and any
	 * class compiled against the old inlined numbers would keep them until it is recompiled.
	 */
	public static final int wrap_content = 0x7f08015e;
}
