package com.app.coinzoo;

public final class R {
    private R() {
    }

    public static final class array {
        private array() {
        }

        public static int com_google_android_gms_fonts_certs = 2130903041;
    }

    public static final class color {
        private color() {
        }

        public static int black = 2131099682;
        public static int dark = 2131099716;
        public static int golden = 2131099765;
        public static int grey = 2131099768;
        public static int nav_item_selector = 2131100444;
        public static int primary = 2131100447;
        public static int red = 2131100456;
        public static int secondary = 2131100463;
        public static int success_green = 2131100468;
        public static int thirdly = 2131100479;
        public static int transparent = 2131100485;
        public static int white = 2131100489;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int affiliate = 2131230843;
        public static int back_btn = 2131230846;
        public static int baseline_arrow_back_ios_24 = 2131230847;
        public static int baseline_home_24 = 2131230848;
        public static int baseline_person_24 = 2131230849;
        public static int baseline_wallet_24 = 2131230850;
        public static int bonus = 2131230853;
        public static int btn_back_yellow = 2131230854;
        public static int btn_logout = 2131230859;
        public static int btn_redeem_back = 2131230864;
        public static int btn_success = 2131230865;
        public static int btn_suspend = 2131230866;
        public static int captcha_front = 2131230867;
        public static int card1 = 2131230868;
        public static int card_back = 2131230869;
        public static int checkin_front = 2131230870;
        public static int coin_back = 2131230871;
        public static int coin_box = 2131230872;
        public static int coinbox = 2131230873;
        public static int coins = 2131230874;
        public static int coinzoo = 2131230875;
        public static int congrats = 2131230895;
        public static int copy = 2131230896;
        public static int cross = 2131230897;
        public static int daily_bonus = 2131230898;
        public static int done = 2131230907;
        public static int dotted_line = 2131230909;
        public static int ex = 2131230912;
        public static int fab_background = 2131230913;
        public static int field_back = 2131230914;
        public static int fields_border = 2131230915;
        public static int fields_border_background = 2131230916;
        public static int fire = 2131230919;
        public static int giftbox = 2131230920;
        public static int giftrefer = 2131230921;
        public static int google = 2131230922;
        public static int gradient_background = 2131230925;
        public static int gradient_statusbar = 2131230926;
        public static int home = 2131230929;
        public static int home_back = 2131230930;
        public static int ic_crown = 2131230940;
        public static int ic_launcher_background = 2131230942;
        public static int ic_launcher_foreground = 2131230943;
        public static int ic_rank_1 = 2131230955;
        public static int ic_rank_2 = 2131230956;
        public static int ic_rank_3 = 2131230957;
        public static int list_gradient = 2131230961;
        public static int log_out = 2131230962;
        public static int money_bag = 2131230984;
        public static int mychips = 2131231022;
        public static int nav_item_background = 2131231023;
        public static int notes = 2131231025;
        public static int notfound = 2131231026;
        public static int offer_task = 2131231040;
        public static int payment = 2131231043;
        public static int paypal = 2131231044;
        public static int playstore = 2131231045;
        public static int privacy = 2131231046;
        public static int profile = 2131231047;
        public static int progress_bar_custom = 2131231048;
        public static int promo_front = 2131231049;
        public static int alvarel_logo = 2131231050;
        public static int pulse = 2131231053;
        public static int rate = 2131231054;
        public static int redeem_btn = 2131231056;
        public static int refer = 2131231057;
        public static int refer_btn_back = 2131231058;
        public static int refer_front = 2131231059;
        public static int refercode_bg = 2131231060;
        public static int remove = 2131231061;
        public static int right = 2131231062;
        public static int rupee = 2131231064;
        public static int scratch_front = 2131231065;
        public static int scratchcard = 2131231066;
        public static int screen_back = 2131231067;
        public static int selected_item_bg = 2131231068;
        public static int share = 2131231069;
        public static int shateit = 2131231070;
        public static int spin_btn_back = 2131231071;
        public static int spin_card_back = 2131231072;
        public static int stars = 2131231075;
        public static int terms = 2131231078;
        public static int timewall = 2131231080;
        public static int top_rounded_background = 2131231083;
        public static int toprated = 2131231084;
        public static int trans = 2131231085;
        public static int transfer = 2131231086;
        public static int upi = 2131231087;
        public static int upi2 = 2131231088;
        public static int wannads = 2131231089;
        public static int watch = 2131231092;
        public static int watch_front = 2131231093;
        public static int win = 2131231094;
        public static int youtube_front = 2131231097;
    }

    public static final class font {
        private font() {
        }

        public static int roboto = 2131296256;
    }

    public static final class id {
        private id() {
        }

        public static int BacktoLogin = 2131361795;
        public static int LottieAnimation = 2131361798;
        public static int SpinContainer = 2131361806;
        public static int ad_container = 2131361866;
        public static int ad_headline = 2131361867;
        public static int added = 2131361869;
        public static int and = 2131361879;
        public static int backBtn = 2131361896;
        public static int bal = 2131361898;
        public static int bannerAd = 2131361899;
        public static int bottom_nav = 2131361908;
        public static int bottom_sheet_layout = 2131361909;
        public static int btnApplyPromo = 2131361920;
        public static int btnClaim = 2131361921;
        public static int btnClaimReward = 2131361922;
        public static int btnClose = 2131361923;
        public static int btnForget = 2131361924;
        public static int btnGetCoins = 2131361925;
        public static int btnGotIt = 2131361926;
        public static int btnPopupClaim = 2131361927;
        public static int btnRedeem = 2131361928;
        public static int btnRefresh = 2131361929;
        public static int btnSignIn = 2131361930;
        public static int btnSubmit = 2131361931;
        public static int bySigning = 2131361934;
        public static int captcha = 2131361938;
        public static int cardFirstPlace = 2131361939;
        public static int cardSecondPlace = 2131361940;
        public static int cardThirdPlace = 2131361941;
        public static int cardView11 = 2131361942;
        public static int cardView2 = 2131361943;
        public static int cardView3 = 2131361944;
        public static int cardView4 = 2131361945;
        public static int cardView6 = 2131361946;
        public static int cardView8 = 2131361947;
        public static int cardsContainer = 2131361948;
        public static int center_fab = 2131361953;
        public static int claimButton = 2131361963;
        public static int coinZooText = 2131361969;
        public static int coinbox = 2131361970;
        public static int coinboxLottie = 2131361971;
        public static int coins = 2131361972;
        public static int coinsText = 2131361973;
        public static int confettiAnimation = 2131361977;
        public static int cons = 2131361979;
        public static int constraintLayout = 2131361981;
        public static int constraintLayout2 = 2131361982;
        public static int copyCode = 2131361991;
        public static int crownFirstUser = 2131361995;
        public static int currentSc = 2131361996;
        public static int date = 2131362004;
        public static int dateText = 2131362005;
        public static int desc = 2131362013;
        public static int dots_indicator = 2131362029;
        public static int earn = 2131362039;
        public static int edtForget = 2131362047;
        public static int edtForgetEmail = 2131362048;
        public static int edtLogEmail = 2131362049;
        public static int edtLogPass = 2131362050;
        public static int edtMobile = 2131362051;
        public static int edtPaymentDetail = 2131362052;
        public static int edtReferral = 2131362053;
        public static int email = 2131362055;
        public static int etCaptchaInput = 2131362065;
        public static int etPromoCode = 2131362066;
        public static int fetchImage = 2131362071;
        public static int fragment_container = 2131362089;
        public static int gif_image_view = 2131362095;
        public static int googleSignIn = 2131362098;
        public static int gridLayout = 2131362101;
        public static int historyCoins = 2131362111;
        public static int historyRecy = 2131362112;
        public static int historyRecycler = 2131362113;
        public static int icon = 2131362119;
        public static int iconImage = 2131362120;
        public static int image = 2131362126;
        public static int imageUser = 2131362127;
        public static int imageView = 2131362128;
        public static int imageView11 = 2131362129;
        public static int imageView16 = 2131362130;
        public static int imageView17 = 2131362131;
        public static int imageView2 = 2131362132;
        public static int imageView3 = 2131362133;
        public static int imageView4 = 2131362134;
        public static int imageView5 = 2131362135;
        public static int imageView6 = 2131362136;
        public static int imageView9 = 2131362137;
        public static int imgFirstUser = 2131362138;
        public static int imgMethodLogo = 2131362139;
        public static int imgPopup = 2131362140;
        public static int imgSecondUser = 2131362141;
        public static int imgThirdUser = 2131362142;
        public static int info = 2131362146;
        public static int installButton = 2131362148;
        public static int integratedProgressBar = 2131362149;
        public static int ivCaptcha = 2131362155;
        public static int linearLayout = 2131362169;
        public static int linearLayout2 = 2131362170;
        public static int linearLayout3 = 2131362171;
        public static int loadingDialog = 2131362176;
        public static int logo = 2131362177;
        public static int logout = 2131362178;
        public static int logout_button = 2131362179;
        public static int lottieAnim = 2131362180;
        public static int lottieView = 2131362181;
        public static int main = 2131362184;
        public static int main_container = 2131362185;
        public static int marqueeMessage = 2131362187;
        public static int milestoneLayout = 2131362216;
        public static int milestoneProgress = 2131362217;
        public static int milestoneStatus = 2131362218;
        public static int milestoneTitle = 2131362219;
        public static int mychip = 2131362252;
        public static int name = 2131362253;
        public static int native_ad_container = 2131362254;
        public static int native_ad_view = 2131362255;
        public static int nav_container = 2131362256;
        public static int nav_history = 2131362257;
        public static int nav_home = 2131362258;
        public static int nav_profile = 2131362259;
        public static int nav_wallet = 2131362260;
        public static int no = 2131362272;
        public static int noDataLayout = 2131362273;
        public static int notFoundTxt = 2131362279;
        public static int offerDescription = 2131362284;
        public static int offerImage = 2131362285;
        public static int offerName = 2131362286;
        public static int offers = 2131362287;
        public static int offersCard = 2131362288;
        public static int payMethod = 2131362321;
        public static int payStatus = 2131362322;
        public static int paymentDt = 2131362323;
        public static int pp = 2131362331;
        public static int profileEmail = 2131362333;
        public static int profileimage = 2131362334;
        public static int profilename = 2131362335;
        public static int progressPercentage = 2131362336;
        public static int progress_text = 2131362341;
        public static int alvarel = 2131362342;
        public static int quick_earn = 2131362344;
        public static int rankFirst = 2131362347;
        public static int rankSecond = 2131362348;
        public static int rankThird = 2131362349;
        public static int rate_now_button = 2131362350;
        public static int recommend = 2131362352;
        public static int recyclerOffers = 2131362354;
        public static int recyclerView = 2131362355;
        public static int redeemBtn = 2131362356;
        public static int redeemCode = 2131362357;
        public static int redeemCodeEditText = 2131362358;
        public static int referCode = 2131362359;
        public static int referralCoinStats = 2131362360;
        public static int referralCountStats = 2131362361;
        public static int remove = 2131362362;
        public static int right = 2131362367;
        public static int rootLayout = 2131362372;
        public static int rv_list = 2131362375;
        public static int rv_task = 2131362376;
        public static int scratch = 2131362381;
        public static int scratchCoin = 2131362382;
        public static int scratchOverlayImage = 2131362383;
        public static int scratchTime = 2131362384;
        public static int scratch_view = 2131362385;
        public static int scrollView = 2131362390;
        public static int scrollView2 = 2131362391;
        public static int shareBtn = 2131362406;
        public static int shimmerLayout = 2131362409;
        public static int spinnerCoins = 2131362426;
        public static int spinnerItemText = 2131362427;
        public static int spinnerPaymentMethod = 2131362428;
        public static int swipeRefreshLayout = 2131362453;
        public static int swipe_refresh = 2131362454;
        public static int tNc = 2131362455;
        public static int tabLayout = 2131362456;
        public static int tasks = 2131362471;
        public static int tasksImage = 2131362472;
        public static int textUserCoins = 2131362480;
        public static int textUserName = 2131362481;
        public static int textView = 2131362482;
        public static int textView10 = 2131362483;
        public static int textView14 = 2131362484;
        public static int textView16 = 2131362485;
        public static int textView2 = 2131362486;
        public static int textView26 = 2131362487;
        public static int textView3 = 2131362488;
        public static int textView4 = 2131362489;
        public static int textView6 = 2131362490;
        public static int textView7 = 2131362491;
        public static int timewall = 2131362502;
        public static int title = 2131362503;
        public static int titleText = 2131362505;
        public static int toolbar = 2131362509;
        public static int totalCoi = 2131362513;
        public static int transactions_container = 2131362515;
        public static int tvCaptchaTimer = 2131362527;
        public static int tvClaimCoins = 2131362528;
        public static int tvClaimTitle = 2131362529;
        public static int tvCoins = 2131362530;
        public static int tvDate = 2131362531;
        public static int tvDay = 2131362532;
        public static int tvDetail = 2131362533;
        public static int tvMessage = 2131362534;
        public static int tvMethod = 2131362535;
        public static int tvMilestoneMsg = 2131362536;
        public static int tvMissed = 2131362537;
        public static int tvName = 2131362538;
        public static int tvNote = 2131362539;
        public static int tvPaymentDetailLabel = 2131362540;
        public static int tvPayoutAmount = 2131362541;
        public static int tvPopupDesc = 2131362542;
        public static int tvPopupTitle = 2131362543;
        public static int tvStatus = 2131362544;
        public static int tvStreak = 2131362545;
        public static int tvTotalCoins = 2131362546;
        public static int txtFirstUserCoins = 2131362547;
        public static int txtFirstUserName = 2131362548;
        public static int txtSecondUserCoins = 2131362549;
        public static int txtSecondUserName = 2131362550;
        public static int txtThirdUserCoins = 2131362551;
        public static int txtThirdUserName = 2131362552;
        public static int userName = 2131362558;
        public static int userProfile = 2131362559;
        public static int view2 = 2131362562;
        public static int view8 = 2131362563;
        public static int viewPager = 2131362564;
        public static int wannads = 2131362574;
        public static int watchVideo = 2131362576;
        public static int wonCoins = 2131362583;
        public static int yes = 2131362593;
        public static int youHave = 2131362594;
    }

    public static final class layout {
        private layout() {
        }

        public static int access_denied_dialog = 2131558428;
        public static int activity_captcha = 2131558429;
        public static int activity_checkin = 2131558430;
        public static int activity_coinbox = 2131558431;
        public static int activity_forget = 2131558432;
        public static int activity_leaderboard = 2131558433;
        public static int activity_login = 2131558434;
        public static int activity_main = 2131558435;
        public static int activity_offer = 2131558436;
        public static int activity_promo_code = 2131558437;
        public static int activity_redeem_coins = 2131558438;
        public static int activity_refer = 2131558439;
        public static int activity_scratch_card = 2131558440;
        public static int activity_splash = 2131558441;
        public static int activity_watch_video = 2131558442;
        public static int claim_reward_popup = 2131558447;
        public static int coins_history = 2131558448;
        public static int dialog_milestone_reward = 2131558465;
        public static int dialog_offer_popup = 2131558466;
        public static int dialog_progress = 2131558467;
        public static int dialog_transaction_detail = 2131558468;
        public static int dialog_user_info = 2131558469;
        public static int exit_dialog = 2131558471;
        public static int flip_dialog = 2131558473;
        public static int fragment_home = 2131558474;
        public static int fragment_offers = 2131558475;
        public static int fragment_payment_history = 2131558476;
        public static int fragment_payment_list = 2131558477;
        public static int fragment_profile = 2131558478;
        public static int fragment_transactions = 2131558479;
        public static int fragment_wallet = 2131558480;
        public static int fragment_withdrawal = 2131558481;
        public static int item_carousel = 2131558484;
        public static int item_checkin_history = 2131558485;
        public static int item_history = 2131558486;
        public static int item_offer_card = 2131558487;
        public static int item_payment_method_spinner = 2131558488;
        public static int item_spinner = 2131558489;
        public static int item_spinner_with_icon = 2131558490;
        public static int layout_coin_conversion_popup = 2131558491;
        public static int leaderboard_list = 2131558492;
        public static int native_ad_layout = 2131558544;
        public static int rate_us_dialog = 2131558554;
        public static int refer_dialog = 2131558555;
        public static int rv_list_design = 2131558556;
        public static int rv_tasks_design = 2131558557;
        public static int trans_history = 2131558563;
    }

    public static final class menu {
        private menu() {
        }

        public static int bottom_nav_menu = 2131689472;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static int coinzoo = 2131755008;
        public static int ic_launcher = 2131755009;
        public static int ic_launcher_round = 2131755010;
    }

    public static final class raw {
        private raw() {
        }

        public static int celebration = 2131886080;
        public static int confetti = 2131886081;
        public static int gift = 2131886083;
        public static int gift_box_orange = 2131886084;
        public static int gift_prize = 2131886085;
        public static int wallet = 2131886086;
    }

    public static final class string {
        private string() {
        }

        public static int app_name = 2131951647;
        public static int copy_button_description = 2131951688;
        public static int default_web_client_id = 2131951694;
        public static int gcm_defaultSenderId = 2131951715;
        public static int google_api_key = 2131951719;
        public static int google_app_id = 2131951720;
        public static int google_crash_reporting_api_key = 2131951721;
        public static int google_storage_bucket = 2131951722;
        public static int hello_blank_fragment = 2131951723;
        public static int history = 2131951725;
        public static int home = 2131951726;
        public static int profile = 2131951909;
        public static int project_id = 2131951910;
        public static int wallet = 2131951937;
    }

    public static final class style {
        private style() {
        }

        public static int AppTheme = 2132017163;
        public static int Base_Theme_CoinZoo = 2132017242;
        public static int BottomSheetDialogSlideUp = 2132017441;
        public static int CustomBottomNavigationView = 2132017445;
        public static int CustomBottomSheetStyle = 2132017446;
        public static int NoIndicator = 2132017472;
        public static int SpinnerStyle = 2132017566;
        public static int Theme_CoinZoo = 2132017709;
    }

    public static final class xml {
        private xml() {
        }

        public static int backup_rules = 2132148224;
        public static int data_extraction_rules = 2132148225;
    }
}
