package com.seldevex.kitchencabins.kitchendesigns;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static final int app_color = 0x7f05001d;

    public static final int background = 0x7f05001e;

    public static final int black = 0x7f050023;

    public static final int purple_200 = 0x7f0502f2;

    public static final int purple_500 = 0x7f0502f3;

    public static final int purple_700 = 0x7f0502f4;

    public static final int red = 0x7f0502f5;

    public static final int teal_200 = 0x7f050302;

    public static final int teal_700 = 0x7f050303;

    public static final int transparent = 0x7f050306;

    public static final int white = 0x7f050307;
  }

  public static final class drawable {
    private drawable() {}

    public static final int bg_app = 0x7f07007c;

    public static final int bg_app2 = 0x7f07007d;

    public static final int bg_red2 = 0x7f07007e;

    public static final int bg_stroke_black = 0x7f07007f;

    public static final int bg_transparent = 0x7f070080;

    public static final int bg_white = 0x7f070081;

    public static final int boys_bedroom = 0x7f070082;

    public static final int download = 0x7f0700a3;

    public static final int favourite = 0x7f0700a4;

    public static final int girls_bedrooms = 0x7f0700a5;

    public static final int guests_bedrooms = 0x7f0700aa;

    public static final int ic_arrow_back = 0x7f0700ab;

    public static final int ic_exist = 0x7f0700af;

    public static final int ic_launcher_background = 0x7f0700b1;

    public static final int ic_launcher_foreground = 0x7f0700b2;

    public static final int kids_bedrooms = 0x7f0700bb;

    public static final int loading = 0x7f0700bc;

    public static final int master_bedrooms = 0x7f0700c8;

    public static final int setas = 0x7f070105;

    public static final int setting = 0x7f070106;

    public static final int share = 0x7f070107;

    public static final int share2 = 0x7f070108;

    public static final int splash = 0x7f070109;
  }

  public static final class id {
    private id() {}

    public static final int btn_next_splash = 0x7f08006c;

    public static final int btn_set_as_wallpaper = 0x7f08006d;

    public static final int card1 = 0x7f080072;

    public static final int close_fragment_dialog = 0x7f080084;

    public static final int design_banner_adView = 0x7f0800a0;

    public static final int detail_banner_adView = 0x7f0800a6;

    public static final int favourite_banner_adView = 0x7f0800c8;

    public static final int image_dialog = 0x7f0800f0;

    public static final int img_category_rcy = 0x7f0800f1;

    public static final int img_design_rcy = 0x7f0800f2;

    public static final int img_favourite_main = 0x7f0800f3;

    public static final int img_tattoo = 0x7f0800f4;

    public static final int layout_download = 0x7f080101;

    public static final int layout_favourite = 0x7f080102;

    public static final int layout_setas = 0x7f080103;

    public static final int layout_share = 0x7f080104;

    public static final int main_nativeAd = 0x7f08010f;

    public static final int nativeAd_exit_popup = 0x7f08014c;

    public static final int progressbar = 0x7f080178;

    public static final int progressbar_category_rcy = 0x7f080179;

    public static final int progressbar_design_rcy = 0x7f08017a;

    public static final int progressbar_tattoo = 0x7f08017b;

    public static final int rcy_category = 0x7f08017f;

    public static final int rcy_design = 0x7f080180;

    public static final int rcy_downloads = 0x7f080181;

    public static final int rcy_favourite_design = 0x7f080182;

    public static final int refresh_main = 0x7f080184;

    public static final int swipe_refresh_design = 0x7f0801d9;

    public static final int tv_design_name = 0x7f080208;

    public static final int tv_name_category_rcy = 0x7f080209;

    public static final int tv_no_exit_app_popup = 0x7f08020a;

    public static final int tv_not_found = 0x7f08020b;

    public static final int tv_progress_loading = 0x7f08020c;

    public static final int tv_status = 0x7f08020d;

    public static final int tv_tattoo_category_name = 0x7f08020e;

    public static final int tv_yes_exit_app_popup = 0x7f08020f;

    public static final int viewpager_design = 0x7f08021c;
  }

  public static final class layout {
    private layout() {}

    public static final int activity_design_detail = 0x7f0b001c;

    public static final int activity_design_list = 0x7f0b001d;

    public static final int activity_download = 0x7f0b001e;

    public static final int activity_favourite = 0x7f0b001f;

    public static final int activity_favourite_detail = 0x7f0b0020;

    public static final int activity_main = 0x7f0b0021;

    public static final int activity_splash = 0x7f0b0022;

    public static final int custom_layout_category = 0x7f0b0027;

    public static final int custom_layout_design = 0x7f0b0028;

    public static final int custom_layout_image = 0x7f0b0029;

    public static final int fragment_image = 0x7f0b0039;

    public static final int fragment_popup_exit_app = 0x7f0b003a;

    public static final int popup_setas = 0x7f0b0076;

    public static final int progress_dialog = 0x7f0b0077;

    public static final int progress_dialog_ad = 0x7f0b0078;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int ic_launcher = 0x7f0d0000;

    public static final int ic_launcher_round = 0x7f0d0001;

    public static final int logo = 0x7f0d0002;
  }

  public static final class string {
    private string() {}

    public static final int app_name = 0x7f0f001c;

    public static final int banner_ad_id = 0x7f0f001e;

    public static final int exit_app = 0x7f0f003e;

    public static final int intersititial_ad_id = 0x7f0f0047;

    public static final int native_ad_id = 0x7f0f00ac;

    public static final int openApp_ad_id = 0x7f0f00b7;
  }

  public static final class style {
    private style() {}

    public static final int LoadingScreenTheme = 0x7f10011d;

    public static final int Theme_KitchenDesignIdea = 0x7f100221;

    public static final int progress_color = 0x7f100451;
  }

  public static final class xml {
    private xml() {}

    public static final int backup_rules = 0x7f120000;

    public static final int data_extraction_rules = 0x7f120001;

    public static final int file_paths = 0x7f120002;
  }
}
