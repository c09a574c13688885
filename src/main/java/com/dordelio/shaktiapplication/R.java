package com.dordelio.shaktiapplication;

public final class R {
    private R() {}
    public static final class array {
        private array() {}
        public static final int GENDER = 0x7f030000;
    }
    public static final class color {
        private color() {}
        public static final int black = 0x7f060021;
        public static final int black_overlay = 0x7f060022;
        public static final int colorPrimary = 0x7f06002f;
        public static final int light_blue_600 = 0x7f06006b;
        public static final int light_blue_A200 = 0x7f06006c;
        public static final int light_font = 0x7f06006d;
        public static final int purple_200 = 0x7f060270;
        public static final int purple_500 = 0x7f060271;
        public static final int purple_700 = 0x7f060272;
        public static final int teal_2 = 0x7f0603d6;
        public static final int teal_200 = 0x7f0603d7;
        public static final int teal_700 = 0x7f0603d8;
        public static final int text_shadow = 0x7f0603d9;
        public static final int underline = 0x7f0603dc;
        public static final int white = 0x7f0603dd;
    }
    public static final class dimen {
        private dimen() {}
        public static final int activity_horizontal_margin = 0x7f070051;
        public static final int activity_vertical_margin = 0x7f070052;
        public static final int fab_margin = 0x7f070092;
        public static final int loginViewsMargin = 0x7f0700a0;
        public static final int nav_header_height = 0x7f070258;
        public static final int nav_header_vertical_spacing = 0x7f070259;
    }
    public static final class drawable {
        private drawable() {}
        public static final int aaal = 0x7f080023;
        public static final int aserisk = 0x7f080073;
        public static final int baseline_call_24 = 0x7f080076;
        public static final int baseline_contacts_24 = 0x7f080077;
        public static final int baseline_delete_forever_24 = 0x7f080078;
        public static final int baseline_edit_24 = 0x7f080079;
        public static final int baseline_info_24 = 0x7f08007a;
        public static final int baseline_maps_ugc_24 = 0x7f08007b;
        public static final int baseline_people_24 = 0x7f08007c;
        public static final int baseline_person_24 = 0x7f08007d;
        public static final int cornerround = 0x7f080099;
        public static final int dailer = 0x7f08009a;
        public static final int delete_custom = 0x7f08009b;
        public static final int edit_custom = 0x7f0800a1;
        public static final int help = 0x7f0800a4;
        public static final int help_disabled = 0x7f0800a5;
        public static final int ic_button = 0x7f0800a6;
        public static final int ic_button_disabled = 0x7f0800a7;
        public static final int ic_emergency = 0x7f0800a9;
        public static final int ic_launcher_background = 0x7f0800ab;
        public static final int ic_launcher_background1 = 0x7f0800ac;
        public static final int ic_launcher_foreground = 0x7f0800ad;
        public static final int ic_location = 0x7f0800ae;
        public static final int ic_menu_camera = 0x7f0800b2;
        public static final int ic_menu_gallery = 0x7f0800b3;
        public static final int ic_menu_profile = 0x7f0800b4;
        public static final int ic_menu_registration = 0x7f0800b5;
        public static final int ic_menu_slideshow = 0x7f0800b6;
        public static final int ic_privacy = 0x7f0800bb;
        public static final int ic_safe_place = 0x7f0800bc;
        public static final int ic_safety_tips = 0x7f0800bd;
        public static final int ic_slice_1 = 0x7f0800be;
        public static final int ic_slice_left_bottom = 0x7f0800bf;
        public static final int ic_slice_right_top = 0x7f0800c0;
        public static final int icclose = 0x7f0800c1;
        public static final int jhrpol = 0x7f0800c2;
        public static final int otpbox = 0x7f080107;
        public static final int round_button = 0x7f080110;
        public static final int roundcorner = 0x7f080111;
        public static final int rounded_corner = 0x7f080112;
        public static final int rounded_corner3 = 0x7f080113;
        public static final int rounded_drawable = 0x7f080114;
        public static final int safe_place = 0x7f080115;
        public static final int shakti_splashscreen1 = 0x7f080116;
        public static final int shaktilogo = 0x7f080117;
        public static final int shaktilogootp = 0x7f080118;
        public static final int shaktisplashscreen = 0x7f080119;
        public static final int side_nav_bar = 0x7f08011a;
    }
    public static final class id {
        private id() {}
        public static final int OTP = 0x7f090007;
        public static final int about1 = 0x7f09000f;
        public static final int about2 = 0x7f090010;
        public static final int about3 = 0x7f090011;
        public static final int about4 = 0x7f090012;
        public static final int about5 = 0x7f090013;
        public static final int action_nav_home_to_nav_helper = 0x7f09004a;
        public static final int action_nav_home_to_nav_loginuser = 0x7f09004b;
        public static final int action_nav_home_to_nav_profile = 0x7f09004c;
        public static final int action_nav_home_to_nav_verifyphonenumber = 0x7f09004d;
        public static final int action_nav_profile_to_nav_helper = 0x7f09004e;
        public static final int action_nav_relatives_to_nav_relativeList = 0x7f09004f;
        public static final int action_nav_verifyphonenumber_to_nav_registration = 0x7f090050;
        public static final int addRelative = 0x7f090055;
        public static final int address = 0x7f090056;
        public static final int app_bar_main = 0x7f090063;
        public static final int backButton = 0x7f09006b;
        public static final int bottomSheet = 0x7f090073;
        public static final int bottom_navigation = 0x7f090074;
        public static final int btnAgree = 0x7f090079;
        public static final int btnCancel = 0x7f09007a;
        public static final int btn_location = 0x7f09007b;
        public static final int checkbox = 0x7f09008a;
        public static final int checkbox1 = 0x7f09008b;
        public static final int closeButton = 0x7f090093;
        public static final int codeLayout = 0x7f090095;
        public static final int contactIcon = 0x7f09009a;
        public static final int contactText = 0x7f09009b;
        public static final int continueButton = 0x7f0900a0;
        public static final int createProfile = 0x7f0900a6;
        public static final int createProfilee = 0x7f0900a7;
        public static final int deleteButton = 0x7f0900b2;
        public static final int detailsLayout = 0x7f0900ba;
        public static final int digit1 = 0x7f0900bc;
        public static final int digit2 = 0x7f0900bd;
        public static final int digit3 = 0x7f0900be;
        public static final int digit4 = 0x7f0900bf;
        public static final int districtDropdown = 0x7f0900c7;
        public static final int districtUnitDropdown = 0x7f0900c8;
        public static final int districtname = 0x7f0900c9;
        public static final int divider = 0x7f0900ca;
        public static final int dob = 0x7f0900cb;
        public static final int drawer_layout = 0x7f0900d4;
        public static final int editButton = 0x7f0900da;
        public static final int email = 0x7f0900dd;
        public static final int empname = 0x7f0900df;
        public static final int frame = 0x7f0900f7;
        public static final int heading = 0x7f090104;
        public static final int helpButton = 0x7f090105;
        public static final int imageView = 0x7f090113;
        public static final int landmark = 0x7f09011f;
        public static final int latitude_text = 0x7f090120;
        public static final int linearLayout = 0x7f09012a;
        public static final int lnkRegister = 0x7f09012d;
        public static final int location = 0x7f09012f;
        public static final int logo = 0x7f090130;
        public static final int longitude_text = 0x7f090131;
        public static final int map = 0x7f090133;
        public static final int mobile_navigation = 0x7f09014f;
        public static final int mobileno = 0x7f090150;
        public static final int nameText = 0x7f090170;
        public static final int nav_about = 0x7f090171;
        public static final int nav_contact = 0x7f090172;
        public static final int nav_helper = 0x7f090174;
        public static final int nav_home = 0x7f090175;
        public static final int nav_host_fragment_content_main = 0x7f090177;
        public static final int nav_location = 0x7f090178;
        public static final int nav_loginuser = 0x7f090179;
        public static final int nav_mylocation = 0x7f09017a;
        public static final int nav_privacypolicy = 0x7f09017b;
        public static final int nav_profile = 0x7f09017c;
        public static final int nav_registration = 0x7f09017d;
        public static final int nav_relativeList = 0x7f09017e;
        public static final int nav_relatives = 0x7f09017f;
        public static final int nav_relativeview = 0x7f090180;
        public static final int nav_relativeviewv = 0x7f090181;
        public static final int nav_safeplaces = 0x7f090182;
        public static final int nav_safetytips = 0x7f090183;
        public static final int nav_updaterelative = 0x7f090184;
        public static final int nav_verifyphonenumber = 0x7f090185;
        public static final int nav_view = 0x7f090186;
        public static final int officeDropdown = 0x7f09019a;
        public static final int otpInputLayout = 0x7f09019d;
        public static final int password = 0x7f0901a7;
        public static final int phoneNumber = 0x7f0901ad;
        public static final int phoneNumberInputLayout = 0x7f0901ae;
        public static final int pincode = 0x7f0901b0;
        public static final int place = 0x7f0901b1;
        public static final int psText = 0x7f0901c9;
        public static final int radioGrp = 0x7f0901cb;
        public static final int radio_female = 0x7f0901cc;
        public static final int radio_male = 0x7f0901cd;
        public static final int radio_transgender = 0x7f0901ce;
        public static final int relativeDropdown = 0x7f0901d2;
        public static final int relativeList = 0x7f0901d3;
        public static final int relativeListItem = 0x7f0901d4;
        public static final int relativeName = 0x7f0901d5;
        public static final int relativeRelation = 0x7f0901d6;
        public static final int relativesDropdown = 0x7f0901d7;
        public static final int resend = 0x7f0901d8;
        public static final int safetyTipsImageButton = 0x7f0901e1;
        public static final int selectLayout = 0x7f0901f7;
        public static final int stateDropdown = 0x7f09021c;
        public static final int submitButton = 0x7f090223;
        public static final int textView = 0x7f09023c;
        public static final int textView2 = 0x7f09023d;
        public static final int textView3 = 0x7f09023e;
        public static final int textView4 = 0x7f09023f;
        public static final int textView5 = 0x7f090240;
        public static final int textView6 = 0x7f090241;
        public static final int text_gallery = 0x7f090242;
        public static final int text_slideshow = 0x7f090246;
        public static final int tips = 0x7f09024e;
        public static final int toolbar = 0x7f090253;
        public static final int tvIcon = 0x7f09025f;
        public static final int tvTitle = 0x7f090260;
        public static final int tv_Locality = 0x7f090261;
        public static final int tv_address = 0x7f090262;
        public static final int tv_countryName = 0x7f090263;
        public static final int tv_latitude = 0x7f090264;
        public static final int tv_longitude = 0x7f090265;
        public static final int userTextView = 0x7f09026b;
    }
    public static final class layout {
        private layout() {}
        public static final int activity_main = 0x7f0c001c;
        public static final int app_bar_main = 0x7f0c001d;
        public static final int bottom_sheet_layout = 0x7f0c001e;
        public static final int content_main = 0x7f0c001f;
        public static final int fragment_about = 0x7f0c0030;
        public static final int fragment_blank = 0x7f0c0031;
        public static final int fragment_contact = 0x7f0c0032;
        public static final int fragment_contact_item = 0x7f0c0033;
        public static final int fragment_contact_list = 0x7f0c0034;
        public static final int fragment_gallery = 0x7f0c0035;
        public static final int fragment_glocation = 0x7f0c0036;
        public static final int fragment_helper = 0x7f0c0037;
        public static final int fragment_home = 0x7f0c0038;
        public static final int fragment_profile = 0x7f0c0039;
        public static final int fragment_registration = 0x7f0c003a;
        public static final int fragment_relative = 0x7f0c003b;
        public static final int fragment_relative_edit = 0x7f0c003c;
        public static final int fragment_relative_item = 0x7f0c003d;
        public static final int fragment_relative_list = 0x7f0c003e;
        public static final int fragment_relative_update = 0x7f0c003f;
        public static final int fragment_relatives = 0x7f0c0040;
        public static final int fragment_safe_places = 0x7f0c0041;
        public static final int fragment_safety_tips = 0x7f0c0042;
        public static final int fragment_slideshow = 0x7f0c0043;
        public static final int fragment_update_relative = 0x7f0c0044;
        public static final int fragment_user_cred = 0x7f0c0045;
        public static final int fragment_verify_phone_number = 0x7f0c0046;
        public static final int fragment_view_relative = 0x7f0c0047;
        public static final int nav_header_main = 0x7f0c0078;
        public static final int securitybottom_sheet_layout = 0x7f0c0090;
        public static final int test = 0x7f0c0095;
        public static final int testttt = 0x7f0c0096;
    }
    public static final class menu {
        private menu() {}
        public static final int activity_main_drawer = 0x7f0e0000;
        public static final int main = 0x7f0e0001;
        public static final int nav_menu = 0x7f0e0002;
    }
    public static final class mipmap {
        private mipmap() {}
        public static final int ic_launcher = 0x7f0f0000;
        public static final int ic_launcher_round = 0x7f0f0001;
    }
    public static final class navigation {
        private navigation() {}
        public static final int mobile_navigation = 0x7f100000;
    }
    public static final class string {
        private string() {}
        public static final int Approximate = 0x7f130000;
        public static final int action_settings = 0x7f13001c;
        public static final int add_relatives = 0x7f13001d;
        public static final int addrelative = 0x7f13001e;
        public static final int agree = 0x7f13001f;
        public static final int app_name = 0x7f130021;
        public static final int callphonepermissionbullet = 0x7f130029;
        public static final int content_description_news_image = 0x7f130040;
        public static final int content_description_resource_icon = 0x7f130041;
        public static final int edit = 0x7f130042;
        public static final int emergency = 0x7f130043;
        public static final int hello_blank_fragment = 0x7f130049;
        public static final int help = 0x7f13004a;
        public static final int help_heading = 0x7f13004b;
        public static final int internet = 0x7f13004e;
        public static final int internetbullet = 0x7f13004f;
        public static final int label_search = 0x7f130051;
        public static final int label_settings = 0x7f130052;
        public static final int location = 0x7f130053;
        public static final int location_permission_denied = 0x7f130054;
        public static final int menu_about = 0x7f130074;
        public static final int menu_contact = 0x7f130075;
        public static final int menu_gallery = 0x7f130076;
        public static final int menu_helper = 0x7f130077;
        public static final int menu_home = 0x7f130078;
        public static final int menu_location = 0x7f130079;
        public static final int menu_pp = 0x7f13007a;
        public static final int menu_profile = 0x7f13007b;
        public static final int menu_profiles = 0x7f13007c;
        public static final int menu_registration = 0x7f13007d;
        public static final int menu_relative = 0x7f13007e;
        public static final int menu_safe_places = 0x7f13007f;
        public static final int menu_slideshow = 0x7f130080;
        public static final int menu_userlogin = 0x7f130081;
        public static final int mobilenouser11 = 0x7f130082;
        public static final int mobilenouserbullet = 0x7f130083;
        public static final int nav_header_desc = 0x7f1300be;
        public static final int nav_header_subtitle = 0x7f1300bf;
        public static final int nav_header_title = 0x7f1300c0;
        public static final int navigation_drawer_close = 0x7f1300c1;
        public static final int navigation_drawer_open = 0x7f1300c2;
        public static final int no_news_to_display = 0x7f1300c3;
        public static final int note = 0x7f1300c4;
        public static final int notes = 0x7f1300c5;
        public static final int permission_rationale_location = 0x7f1300cb;
        public static final int permission_required_toast = 0x7f1300cc;
        public static final int places = 0x7f1300cd;
        public static final int police_station = 0x7f1300d6;
        public static final int privacypolicy = 0x7f1300d7;
        public static final int profile_heading = 0x7f1300d8;
        public static final int relative_details = 0x7f1300d9;
        public static final int relative_heading = 0x7f1300da;
        public static final int save = 0x7f1300db;
        public static final int shaktiingo = 0x7f1300dd;
        public static final int submit = 0x7f1300df;
        public static final int submit_text = 0x7f1300e0;
        public static final int test = 0x7f1300e1;
        public static final int tips = 0x7f1300e2;
        public static final int update = 0x7f1300e3;
        public static final int update_text = 0x7f1300e4;
        public static final int vibratebullet = 0x7f1300e5;
        public static final int viewrelative = 0x7f1300e6;
    }
    public static final class style {
        private style() {}
        public static final int Rounded = 0x7f140139;
        public static final int Theme_ShaktiApplication = 0x7f140255;
        public static final int Theme_ShaktiApplication_AppBarOverlay = 0x7f140256;
        public static final int Theme_ShaktiApplication_NoActionBar = 0x7f140257;
        public static final int Theme_ShaktiApplication_PopupOverlay = 0x7f140258;
        public static final int parent = 0x7f14042b;
    }
    public static final class xml {
        private xml() {}
        public static final int backup_rules = 0x7f160000;
        public static final int data_extraction_rules = 0x7f160001;
    }
}
