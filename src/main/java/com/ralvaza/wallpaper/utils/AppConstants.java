/*
 * Gathers the preference keys, their default values and a few fixed data objects that other
 * classes read by static reference. The static block runs first: it turns numbers into
 * decimal-string keys, builds chains of Boolean flags and String copies, decodes some text with
 * WallpaperUtils.decodeCodes, and creates a default gallery, a column count and the category list.
 * The field initializers written after the block run after it, in textual order, so each can copy
 * a key or flag the block has already set. Many later fields give a second or third name to the
 * same key and default, so a write through any of those names lands on one stored value.
 */
package com.ralvaza.wallpaper.utils;

import com.ralvaza.wallpaper.models.CategoriesModel;
import com.ralvaza.wallpaper.models.GalleryModel;

import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.List;

import app.wallpaper.WallpaperRotator;

/**
 * Abstract and declaring only static members, so it cannot be instantiated directly; every value
 * is set once, when the class is first loaded.
 */
public abstract class AppConstants {
    /**
     * Each field from here down to verifyArray31 is a blank static final, so the static block
     * below must assign it exactly once or the class will not compile.
     */
    public static final String externalDefaultText;
    public static final Boolean falseFlag;
    public static final Boolean falseFlagAlias;
    public static final Boolean falseFlagCopy;
    public static final Boolean falseFlagEighth;
    public static final Boolean falseFlagEleventh;
    public static final Boolean falseFlagFifth;
    public static final Boolean falseFlagFourth;
    public static final Boolean falseFlagNinth;
    public static final Boolean falseFlagSecond;
    public static final Boolean falseFlagSeventh;
    public static final Boolean falseFlagSixth;
    public static final Boolean falseFlagTenth;
    public static final Boolean falseFlagThird;
    public static final Boolean falseFlagThirteenth;
    public static final Boolean falseFlagTwelfth;
    public static final int[] verifyArray60;
    public static final int[] verifyArray61;
    /**
     * Built with Arrays.asList, so the list has a fixed size: set works but add or remove throw
     * UnsupportedOperationException, and every reader shares this one instance.
     */
    public static final List<CategoriesModel> allCategories;
    /**
     * Computed once at class load by WallpaperRotator.pickRandomIndex(2, 0); whatever that call
     * returns then holds until the process ends.
     */
    public static final int defaultColumnCount;
    public static final GalleryModel defaultGallery;
    public static final String encodedTextE;
    public static final String encodedTextF;
    public static final String encodedTextFCopy;
    public static final String encodedTextFAlias;
    public static final String encodedTextFSecond;
    public static final String encodedTextFThird;
    public static final String encodedTextFFourth;
    public static final String encodedTextFFifth;
    public static final String encodedTextFSixth;
    public static final String encodedTextFSeventh;
    public static final String encodedTextFEighth;
    public static final String encodedTextFNinth;
    public static final String encodedTextFTenth;
    public static final String encodedTextFEleventh;
    public static final String key1540;
    public static final String key149800;
    public static final String key149900;
    public static final String key1549;
    public static final String key1550;
    public static final String key1551;
    public static final String key1553;
    public static final String key1554;
    public static final String key1555;
    public static final String key1556;
    public static final String key1557;
    public static final String key1558;
    public static final String key1559;
    public static final String key1560;
    public static final String key1561;
    public static final String key1562;
    public static final String key1563;
    public static final String key1564;
    public static final String key1565;
    public static final String key1566;
    public static final String key1567;
    public static final String key1568;
    public static final String key1569;
    public static final String key1570;
    public static final String key1571;
    public static final String key1572;
    public static final String key1573;
    public static final String key1574;
    public static final String key1575;
    public static final String key1576;
    public static final String key1577;
    public static final String key1578;
    public static final String key1579;
    public static final String key1580;
    public static final String key1581;
    public static final String key1583;
    public static final String key1584;
    public static final String key1585;
    public static final String key1587;
    public static final String key11589;
    public static final String key1589;
    public static final String key1590;
    public static final String key2000;
    public static final String key2001;
    public static final String key2002;
    public static final String key2501;
    public static final String key2502;
    public static final String key2503;
    public static final String key2504;
    public static final String key2505;
    public static final String key2506;
    public static final String key2507;
    public static final String key2508;
    public static final String key2509;
    public static final String key2510;
    public static final String key2511;
    public static final String key2512;
    public static final String key2513;
    public static final String key2514;
    public static final String key2515;
    public static final String key2516;
    public static final String key2517;
    public static final String key2518;
    public static final String key2519;
    public static final String key2520;
    public static final String key2522;
    public static final String key2523;
    public static final String key2524;
    public static final String key2525;
    public static final String key2526;
    public static final String key2527;
    public static final String key2528;
    public static final String key2529;
    public static final String key4005;
    public static final String key4007;
    public static final String key4010;
    public static final String key4011;
    public static final String key4012;
    public static final String key4013;
    public static final String key4014;
    public static final String key4015;
    public static final String key4016;
    public static final String key4017;
    public static final String key5848;
    public static final String key5849;
    public static final String key5850;
    public static final String key5851;
    public static final String key5852;
    public static final String key5853;
    public static final String key5854;
    public static final String key5855;
    public static final String key5856;
    public static final String key56487;
    public static final String key15468;
    public static final String key2500;
    public static final Boolean trueFlag;
    public static final Boolean trueFlagCopy;
    public static final Boolean trueFlagSecond;
    public static final Boolean trueFlagThird;
    /**
     * Stored under the key "4004"; ThemePreferences reads it as a boolean with default false and,
     * when it is true and the default dark theme is chosen, returns the black theme instead.
     */
    public static final String blackThemePrefKey;
    public static final int[] verifyArray30;
    public static final int[] verifyArray31;

    static {
        // Return values unused
        WallpaperUtils.decodeCodes(new int[]{608, 632, 568, 672, 520, 568});
        WallpaperUtils.decodeCodes(new int[]{608, 632, 568, 672, 520, 568});
        // The raw code arrays are kept as they are and not decoded here; encodedArrayA and
        // encodedArrayB further down point at these same two array objects.
        verifyArray30 = new int[]{832, 928, 928, 896, 920, 464, 376, 376, 952, 952, 952, 368, 952, 776, 864, 864, 896, 776, 896,
                808, 912, 920, 808, 960, 896, 864, 888, 912, 808, 368, 792, 888, 872, 376, 896, 912, 840, 944, 776, 792,
                968, 760, 896, 888, 864, 840, 792, 968, 368, 832, 928, 872, 864};
        verifyArray31 = new int[]{832, 928, 928, 896, 920, 464, 376, 376, 952, 952, 952, 368, 952, 776, 864, 864, 896, 776, 896,
                808, 912, 920, 808, 960, 896, 864, 888, 912, 808, 368, 792, 888, 872, 376, 928, 808, 912, 872, 920, 760,
                888, 816, 760, 936, 920, 808, 368, 832, 928, 872, 864};
        verifyArray60 = new int[]{800, 808, 944, 808, 864, 888, 896, 872, 808, 880, 928, 760, 920, 808, 928, 928, 840, 880, 824,
                920, 760, 808, 880, 776, 784, 864, 808, 800};
        verifyArray61 = new int[]{776, 800, 784, 760, 808, 880, 776, 784, 864, 808, 800};
        // Each key is the decimal text of its number, for example key5848 holds "5848"; this one's
        // number, 4004, appears in no field name. key11589 and key1589 are distinct keys, "11589"
        // and "1589", as are key15468 and the 15xx keys.
        blackThemePrefKey = String.valueOf(4004);
        key5848 = String.valueOf(5848);
        key5849 = String.valueOf(5849);
        key5850 = String.valueOf(5850);
        key5851 = String.valueOf(5851);
        key5852 = String.valueOf(5852);
        key5853 = String.valueOf(5853);
        key5854 = String.valueOf(5854);
        key5855 = String.valueOf(5855);
        key5856 = String.valueOf(5856);
        key4005 = String.valueOf(4005);
        key4007 = String.valueOf(4007);
        key4010 = String.valueOf(4010);
        key4011 = String.valueOf(4011);
        key4012 = String.valueOf(4012);
        key4015 = String.valueOf(4015);
        key4017 = String.valueOf(4017);
        key4016 = String.valueOf(4016);
        key4013 = String.valueOf(4013);
        key4014 = String.valueOf(4014);
        key1553 = String.valueOf(1553);
        key1554 = String.valueOf(1554);
        key1555 = String.valueOf(1555);
        key1556 = String.valueOf(1556);
        key1557 = String.valueOf(1557);
        key1558 = String.valueOf(1558);
        key1559 = String.valueOf(1559);
        key1561 = String.valueOf(1561);
        key1562 = String.valueOf(1562);
        key1563 = String.valueOf(1563);
        key1564 = String.valueOf(1564);
        key1565 = String.valueOf(1565);
        key1566 = String.valueOf(1566);
        key1567 = String.valueOf(1567);
        key1568 = String.valueOf(1568);
        key1569 = String.valueOf(1569);
        key1579 = String.valueOf(1579);
        key1570 = String.valueOf(1570);
        key1580 = String.valueOf(1580);
        key1571 = String.valueOf(1571);
        key1572 = String.valueOf(1572);
        key1573 = String.valueOf(1573);
        key1574 = String.valueOf(1574);
        key1575 = String.valueOf(1575);
        key1576 = String.valueOf(1576);
        key1577 = String.valueOf(1577);
        key1578 = String.valueOf(1578);
        key1581 = String.valueOf(1581);
        // Result unused
        String.valueOf(1582);
        key1583 = String.valueOf(1583);
        key15468 = String.valueOf(15468);
        key1584 = String.valueOf(1584);
        key1585 = String.valueOf(1585);
        // Result unused
        String.valueOf(1586);
        key1587 = String.valueOf(1587);
        // Result unused
        String.valueOf(1588);
        key11589 = String.valueOf(11589);
        key1589 = String.valueOf(1589);
        key1590 = String.valueOf(1590);
        key2000 = String.valueOf(2000);
        key2001 = String.valueOf(2001);
        key2002 = String.valueOf(2002);
        key2500 = String.valueOf(2500);
        key2501 = String.valueOf(2501);
        key2502 = String.valueOf(2502);
        key2503 = String.valueOf(2503);
        key2504 = String.valueOf(2504);
        key2505 = String.valueOf(2505);
        key2506 = String.valueOf(2506);
        key2507 = String.valueOf(2507);
        key2508 = String.valueOf(2508);
        key2509 = String.valueOf(2509);
        key2510 = String.valueOf(2510);
        key2511 = String.valueOf(2511);
        key2512 = String.valueOf(2512);
        key2513 = String.valueOf(2513);
        key2514 = String.valueOf(2514);
        key2515 = String.valueOf(2515);
        key2516 = String.valueOf(2516);
        key2517 = String.valueOf(2517);
        key2518 = String.valueOf(2518);
        key2519 = String.valueOf(2519);
        key2520 = String.valueOf(2520);
        key2522 = String.valueOf(2522);
        key2523 = String.valueOf(2523);
        key2524 = String.valueOf(2524);
        key2525 = String.valueOf(2525);
        key2526 = String.valueOf(2526);
        key2527 = String.valueOf(2527);
        key2528 = String.valueOf(2528);
        key2529 = String.valueOf(2529);
        // Every flag in this chain copies the one assigned just before it through the qualified
        // name AppConstants.x, which Java's definite-assignment check does not cover; moving a
        // line above the one it reads would still compile and copy null instead of false.
        falseFlag = false;
        falseFlagCopy = AppConstants.falseFlag;
        falseFlagAlias = AppConstants.falseFlagCopy;
        falseFlagSecond = AppConstants.falseFlagAlias;
        falseFlagThird = AppConstants.falseFlagSecond;
        falseFlagFourth = AppConstants.falseFlagThird;
        falseFlagFifth = AppConstants.falseFlagFourth;
        falseFlagSixth = AppConstants.falseFlagFifth;
        falseFlagSeventh = AppConstants.falseFlagSixth;
        falseFlagEighth = AppConstants.falseFlagSeventh;
        falseFlagNinth = AppConstants.falseFlagEighth;
        falseFlagTenth = AppConstants.falseFlagNinth;
        falseFlagEleventh = AppConstants.falseFlagTenth;
        falseFlagTwelfth = AppConstants.falseFlagEleventh;
        falseFlagThirteenth = AppConstants.falseFlagTwelfth;
        // Autoboxing true gives Boolean.TRUE, so all four true flags hold one shared object, just
        // as the thirteen false flags all hold Boolean.FALSE.
        trueFlag = true;
        trueFlagCopy = AppConstants.trueFlag;
        trueFlagSecond = AppConstants.trueFlagCopy;
        trueFlagThird = AppConstants.trueFlagSecond;
        // Reading mode.DefaultMode.defaultValue here triggers that class's initialization; this
        // value becomes the default of the change-mode settings under key1559.
        externalDefaultText = mode.DefaultMode.defaultValue;
        // Decoded once at load; defaultCategory later copies this same String.
        encodedTextE = WallpaperUtils.decodeCodes(new int[]{912, 808, 792, 888, 872, 872, 808, 880, 800, 776, 928, 840, 888, 880});
        // Return value unused
        WallpaperUtils.decodeCodes(new int[]{952, 776, 864, 864, 960, 896, 864, 888, 912, 808, 512, 824, 872, 776, 840, 864, 368, 792, 888, 872});
        // Decoded once; the twelve names that follow copy this one String reference in order,
        // under the same ordering rule as the flag chain, so they always compare equal.
        encodedTextF = WallpaperUtils.decodeCodes(new int[]{400, 384, 384, 384, 360, 384, 392, 360, 384, 392, 672, 384, 384, 464, 384, 384, 464, 384, 384, 368, 384, 384, 384});
        encodedTextFCopy = AppConstants.encodedTextF;
        encodedTextFAlias = AppConstants.encodedTextFCopy;
        encodedTextFSecond = AppConstants.encodedTextFAlias;
        encodedTextFThird = AppConstants.encodedTextFSecond;
        encodedTextFFourth = AppConstants.encodedTextFThird;
        encodedTextFFifth = AppConstants.encodedTextFFourth;
        encodedTextFSixth = AppConstants.encodedTextFFifth;
        encodedTextFSeventh = AppConstants.encodedTextFSixth;
        encodedTextFEighth = AppConstants.encodedTextFSeventh;
        encodedTextFNinth = AppConstants.encodedTextFEighth;
        encodedTextFTenth = AppConstants.encodedTextFNinth;
        encodedTextFEleventh = AppConstants.encodedTextFTenth;
        // Three "0001" strings and two nulls; one instance is created and every reader of
        // defaultGallery gets that same object.
        defaultGallery = new GalleryModel("0001", "0001", "0001", null, null);
        defaultColumnCount = WallpaperRotator.pickRandomIndex(2, 0);
        // Thirty-two categories whose ids cover 0 to 31 once each; list order, not id, sets the
        // position, so index 0 holds id 0 but index 1 holds id 7. The name for id 31 is the only
        // one produced by decodeCodes rather than written as a literal.
        allCategories = Arrays.asList(new CategoriesModel(0, "Top Picks", ""), new CategoriesModel(7, "Aerial View", ""), new CategoriesModel(22, "Nature", ""), new CategoriesModel(6, "Avenue", ""), new CategoriesModel(11, "Flowers", ""), new CategoriesModel(13, "Galaxy", ""), new CategoriesModel(3, "Animals", ""), new CategoriesModel(4, "Architecture", ""), new CategoriesModel(30, "Women", ""), new CategoriesModel(18, "Men", ""), new CategoriesModel(16, "Love", ""), new CategoriesModel(27, "Vehicles", ""), new CategoriesModel(29, "Winter", ""), new CategoriesModel(31, WallpaperUtils.decodeCodes(new int[]{520, 880, 840, 872, 808}), ""), new CategoriesModel(23, "Ocean", ""), new CategoriesModel(24, "Reflection", ""), new CategoriesModel(9, "Fireworks", ""), new CategoriesModel(14, "Interior", ""), new CategoriesModel(5, "Artistic", ""), new CategoriesModel(19, "Minimalistic", ""), new CategoriesModel(28, "Watercrafts", ""), new CategoriesModel(15, "Lights", ""), new CategoriesModel(10, "Flame", ""), new CategoriesModel(2, "Aircrafts", ""), new CategoriesModel(25, "Silhouette", ""), new CategoriesModel(17, "Macro", ""), new CategoriesModel(20, "Misc", ""), new CategoriesModel(21, "Music", ""), new CategoriesModel(1, "Abstract", ""), new CategoriesModel(8, "Bokeh", ""), new CategoriesModel(26, "Texture", ""), new CategoriesModel(12, "Food/Drinks", ""));
        key56487 = String.valueOf(56487);
        key1540 = String.valueOf(1540);
        key1549 = String.valueOf(1549);
        key1550 = String.valueOf(1550);
        key1551 = String.valueOf(1551);
        key1560 = String.valueOf(1560);
        key149800 = String.valueOf(149800);
        key149900 = String.valueOf(149900);
    }

    // Names the files read beside the keys above. A name that is the same setting as a key above
    // holds that key; the others are keys of their own, named after themselves. They are set after
    // the static block, so the keys they copy are already assigned.

    /** Default of every stored time: a fixed past moment, so LocalDateTime.parse reads it. */
    public static final String DEFAULT_DATE_TIME = LocalDateTime.of(2000, 1, 1, 0, 0).toString();
    /**
     * Same String object as encodedTextF; the static block has already set it when these
     * initializers run.
     */
    public static final String encodedTextCopy = encodedTextF;
    public static final String encodedTextCopy3 = encodedTextF;
    public static final String encodedTextCopy4 = encodedTextF;
    public static final String encodedTextCopy5 = encodedTextF;
    /**
     * Same value as encodedTextE from the static block.
     */
    public static final String defaultCategory = encodedTextE;

    // Hidden arrays. The two link arrays are the pair declared above that nothing else reads; the
    // rest are placeholders that spell nothing.
    public static final int[] encodedArrayA = verifyArray30;
    public static final int[] encodedArrayB = verifyArray31;
    /**
     * Every array in this run starts with -2 and differs only in its second element, 1 through 10,
     * so no two are equal by Arrays.equals.
     */
    public static final int[] DEBUG_CODES = {-2, 1};
    public static final int[] INT_VALUES = {-2, 2};
    public static final int[] LOG_CODES = {-2, 3};
    public static final int[] VALUES = {-2, 4};
    public static final int[] VALUE_TABLE = {-2, 5};
    public static final int[] codeTable = {-2, 6};
    public static final int[] encodedArray = {-2, 7};
    public static final int[] encodedValues = {-2, 8};
    public static final int[] intValues = {-2, 9};
    public static final int[] values = {-2, 10};

    // Auto wallpaper changer
    public static final String autoChangeEnabledKey = key1549;
    public static final String changerStartedKey = key1560;
    /**
     * premiumKey, awcPermissionKey, KEY_AUTO_DOWNLOAD and ONLINE_MODE_KEY are all key1564 with
     * default false, so they are four names for one stored setting: a write through any of them is
     * what the other three read.
     */
    public static final String premiumKey = key1564;
    public static final Boolean premiumDefault = falseFlagFifth;
    public static final String awcPermissionKey = key1564;
    public static final Boolean awcPermissionDefault = falseFlagFifth;
    public static final String KEY_AUTO_DOWNLOAD = key1564;
    public static final Boolean DEFAULT_AUTO_DOWNLOAD = falseFlagFifth;
    public static final String ONLINE_MODE_KEY = key1564;
    public static final Boolean ONLINE_MODE_DEFAULT = falseFlagFifth;
    /**
     * Three names for key1567, each with default true; they are linked in the same way as the
     * key1564 group.
     */
    public static final String prioritiseKey = key1567;
    public static final Boolean prioritiseDefault = trueFlagCopy;
    public static final String awcSetupKey = key1567;
    public static final Boolean awcSetupDefault = trueFlagCopy;
    public static final String KEY_AUTO_DOWNLOAD_ONLY = key1567;
    public static final Boolean DEFAULT_AUTO_DOWNLOAD_ONLY = trueFlagCopy;
    /**
     * key1550 under two names, both with default false.
     */
    public static final String overWifiKey = key1550;
    public static final Boolean overWifiDefault = falseFlagAlias;
    public static final String KEY_WIFI_ONLY = key1550;
    public static final Boolean DEFAULT_WIFI_ONLY = falseFlagAlias;
    /**
     * onlyUhdKey and EXACT_SEARCH_KEY both resolve to key1551 and share one value and the default
     * false.
     */
    public static final String onlyUhdKey = key1551;
    public static final Boolean onlyUhdDefault = falseFlagSecond;
    public static final String EXACT_SEARCH_KEY = key1551;
    public static final Boolean EXACT_SEARCH_DEFAULT = falseFlagSecond;
    /**
     * key1565 gets a Boolean default only through DEFAULT_ALL_CATEGORIES; categoryModeKey reads
     * the same entry.
     */
    public static final String categoryModeKey = key1565;
    public static final String KEY_ALL_CATEGORIES = key1565;
    public static final Boolean DEFAULT_ALL_CATEGORIES = falseFlagSixth;
    /**
     * The selected categories live under their own key, key1566, apart from the all-categories
     * switch.
     */
    public static final String KEY_SELECTED_CATEGORIES = key1566;
    /**
     * Three names for key1561, all with default false.
     */
    public static final String changeOnUnlockKey = key1561;
    public static final Boolean changeOnUnlockDefault = falseFlagThird;
    public static final String changeOnScreenUnlockKey = key1561;
    public static final Boolean changeOnScreenUnlockDefault = falseFlagThird;
    public static final String PREF_SCREEN_CHANGE = key1561;
    public static final Boolean PREF_SCREEN_CHANGE_DEFAULT = falseFlagThird;
    /**
     * The only gesture setting here that defaults to true; long press defaults to false.
     */
    public static final String doubleTapKey = key1562;
    public static final Boolean doubleTapDefault = trueFlag;
    public static final String longPressKey = key1563;
    public static final Boolean longPressDefault = falseFlagFourth;
    /**
     * key1568 is both primarySeekBarEnabledKey and DIM_WALLPAPER_KEY, with default false; the next
     * three names all point at key1569.
     */
    public static final String primarySeekBarEnabledKey = key1568;
    public static final String DIM_WALLPAPER_KEY = key1568;
    public static final Boolean DIM_WALLPAPER_DEFAULT = falseFlagSeventh;
    public static final String darkKey = key1569;
    public static final String primarySeekBarKey = key1569;
    public static final String DIM_VALUE_KEY = key1569;
    /**
     * darkLevelKey and statusKey both use key1579, so they read and write one entry.
     */
    public static final String darkLevelKey = key1579;
    public static final String statusKey = key1579;
    /**
     * Blur uses key1570 under two names and key1580 for blurLevelKey.
     */
    public static final String blurKey = key1570;
    public static final String FILTER_STRENGTH_KEY = key1570;
    public static final String blurLevelKey = key1580;
    /**
     * serviceToggleKey and DARK_MODE_KEY are the same key1571 with default false, so a value
     * written through one is what the other reads.
     */
    public static final String serviceToggleKey = key1571;
    public static final String DARK_MODE_KEY = key1571;
    public static final Boolean DARK_MODE_DEFAULT = falseFlagEighth;
    public static final String folderPathsKey = key1572;
    /**
     * The current wallpaper (key1576) and its source both default to "0";
     * resetPrefKey/resetPrefValue and restorePrefKey/restorePrefValue alias these two pairs.
     */
    public static final String KEY_CURRENT_WALLPAPER = key1576;
    public static final String DEFAULT_CURRENT_WALLPAPER = "0";
    public static final String KEY_CURRENT_WALLPAPER_SOURCE = "KEY_CURRENT_WALLPAPER_SOURCE";
    public static final String DEFAULT_CURRENT_WALLPAPER_SOURCE = "0";
    public static final String resetPrefKey = KEY_CURRENT_WALLPAPER;
    public static final String resetPrefValue = DEFAULT_CURRENT_WALLPAPER;
    public static final String restorePrefKey = KEY_CURRENT_WALLPAPER_SOURCE;
    public static final String restorePrefValue = DEFAULT_CURRENT_WALLPAPER_SOURCE;
    /**
     * Next change time uses key1553 under three names, each with DEFAULT_DATE_TIME as default, so
     * a first read still parses as a time.
     */
    public static final String nextChangeTimeKey = key1553;
    public static final String NEXT_CHANGE_TIME_KEY = key1553;
    public static final String NEXT_CHANGE_TIME_DEFAULT = DEFAULT_DATE_TIME;
    public static final String PREF_NEXT_INTERVAL_CHANGE = key1553;
    public static final String PREF_NEXT_INTERVAL_CHANGE_DEFAULT = DEFAULT_DATE_TIME;
    /**
     * Last change time works the same way on key1554, with three key names and three default
     * names.
     */
    public static final String lastChangeTimeKey = key1554;
    public static final String defaultChangeTime = DEFAULT_DATE_TIME;
    public static final String LAST_CHANGE_TIME_KEY = key1554;
    public static final String LAST_CHANGE_TIME_DEFAULT = DEFAULT_DATE_TIME;
    public static final String PREF_LAST_CHANGE = key1554;
    public static final String PREF_LAST_CHANGE_DEFAULT = DEFAULT_DATE_TIME;
    /**
     * Interval length has two names for key1555 and no default declared here.
     */
    public static final String intervalSecondsKey = key1555;
    public static final String CHANGE_INTERVAL_KEY = key1555;
    /**
     * Scheduled change time uses key1556 under three names, with the same parsable default.
     */
    public static final String secondChangeTimeKey = key1556;
    public static final String SCHEDULED_CHANGE_TIME_KEY = key1556;
    public static final String SCHEDULED_CHANGE_TIME_DEFAULT = DEFAULT_DATE_TIME;
    public static final String PREF_NEXT_SCHEDULED_CHANGE = key1556;
    public static final String PREF_NEXT_SCHEDULED_CHANGE_DEFAULT = DEFAULT_DATE_TIME;
    /**
     * Schedule minute (key1557) and hour (key1558) each have two names and no default here.
     */
    public static final String START_MINUTE_KEY = key1557;
    public static final String PREF_SCHEDULE_MINUTE = key1557;
    public static final String START_HOUR_KEY = key1558;
    public static final String PREF_SCHEDULE_HOUR = key1558;
    /**
     * key1559 under four names; all three default names take externalDefaultText from
     * mode.DefaultMode.
     */
    public static final String changeModeKey = key1559;
    public static final String intervalModeKey = key1559;
    public static final String intervalModeDefault = externalDefaultText;
    public static final String CHANGE_MODE_KEY = key1559;
    public static final String CHANGE_MODE_DEFAULT = externalDefaultText;
    public static final String PREF_CHANGE_MODE = key1559;
    public static final String PREF_CHANGE_MODE_DEFAULT = externalDefaultText;
    public static final String scheduleSummaryKey = key1581;
    public static final String intervalFlagKey = "intervalFlagKey";
    public static final String skipWallpaperKey = "skipWallpaperKey";
    /**
     * PREF_CHANGE_PENDING has the same key text as skipWallpaperKey, so both name one entry.
     */
    public static final String PREF_CHANGE_PENDING = skipWallpaperKey;
    public static final String PREF_WAIT_FOR_SCREEN = "PREF_WAIT_FOR_SCREEN";
    public static final Boolean PREF_WAIT_FOR_SCREEN_DEFAULT = falseFlag;
    public static final String RECEIVER_ACTIVE_KEY = "RECEIVER_ACTIVE_KEY";
    public static final Boolean RECEIVER_ACTIVE_DEFAULT = falseFlag;
    public static final String keyFillScreen = "keyFillScreen";

    // Storage permission explanation, shown once
    public static final String permissionDialogShownKey = key1590;
    public static final Boolean permissionDialogShownDefault = falseFlagThirteenth;
    public static final String KEY_STORAGE_PERMISSION_ASKED = key1590;
    public static final Boolean DEFAULT_STORAGE_PERMISSION_ASKED = falseFlagThirteenth;

    // Screen, downloads, favourites
    public static final String screenWidthKey = key1584;
    public static final String screenHeightKey = key1585;
    public static final String KEY_DOWNLOAD_IDS = key149800;
    /**
     * key4012 also backs downloadCounterKey and promptCounterKey, so one stored count serves all
     * three names.
     */
    public static final String KEY_DOWNLOAD_COUNT = key4012;
    public static final String downloadCounterKey = key4012;
    public static final String PREF_DIALOG_DISMISSED = key4016;
    /**
     * Android's DownloadManager broadcasts this action when a download finishes.
     */
    public static final String receiverAction = android.app.DownloadManager.ACTION_DOWNLOAD_COMPLETE;
    public static final String pendingListKey = "pendingListKey";
    public static final String favoriteImagesKey = "favoriteImagesKey";
    public static final String favoriteVideosKey = "favoriteVideosKey";
    public static final String attachDataKey = "attachDataKey";
    public static final Boolean attachDataDefault = trueFlag;
    public static final String clearCacheKey = "clearCacheKey";
    public static final Boolean clearCacheDefault = trueFlag;
    /** Open the app's setter screen for "set as"; otherwise the file goes straight out. */
    public static final String SETTER_SCREEN_KEY = "SETTER_SCREEN_KEY";
    public static final Boolean SETTER_SCREEN_DEFAULT = trueFlag;
    /**
     * Aliases of the setter-screen key and its default, which is true.
     */
    public static final String downloadActionPrefKey = SETTER_SCREEN_KEY;
    public static final Boolean downloadActionPrefDefault = SETTER_SCREEN_DEFAULT;
    public static final String KEY_AUTO_CHANGER_PROMPT_DISABLED = "KEY_AUTO_CHANGER_PROMPT_DISABLED";
    /**
     * checkboxStateKey is the same entry as KEY_AUTO_CHANGER_PROMPT_DISABLED.
     */
    public static final String checkboxStateKey = KEY_AUTO_CHANGER_PROMPT_DISABLED;
    public static final String KEY_FIRST_AUTO_CHANGER_PROMPT = "KEY_FIRST_AUTO_CHANGER_PROMPT";
    public static final String LAST_SYNC_TIME = "LAST_SYNC_TIME";
    public static final String randomStartPageKey = "randomStartPageKey";
    public static final String showRateAppKey = "showRateAppKey";
    /**
     * labelVisibleKey and showRateAppKey are one key.
     */
    public static final String labelVisibleKey = showRateAppKey;

    // Ads and prompts
    public static final String consentRequestedKey = "consentRequestedKey";
    public static final String AD_ROLLOUT_KEY = "AD_ROLLOUT_KEY";
    public static final String KEY_AD_FREQUENCY = "KEY_AD_FREQUENCY";
    public static final String KEY_NEXT_BANNER_LOAD_TIME = "KEY_NEXT_BANNER_LOAD_TIME";
    public static final String DEFAULT_NEXT_BANNER_LOAD_TIME = DEFAULT_DATE_TIME;
    public static final String AD_LOADING_TIME_GAP = "AD_LOADING_TIME_GAP";
    public static final String AD_LOADING_TIME_GAP_SUBTRACTED = "AD_LOADING_TIME_GAP_SUBTRACTED";
    /**
     * adDelayMaxKey maps to AD_LOADING_TIME_GAP and adDelayMinKey to its _SUBTRACTED partner, so
     * the maximum and minimum live in two entries.
     */
    public static final String adDelayMaxKey = AD_LOADING_TIME_GAP;
    public static final String adDelayMinKey = AD_LOADING_TIME_GAP_SUBTRACTED;
    public static final String PAUSE_TIME_BEFORE_LAST_AD = "PAUSE_TIME_BEFORE_LAST_AD";
    public static final String PAUSE_TIME_BEFORE_LAST_VIDEO_AD = "PAUSE_TIME_BEFORE_LAST_VIDEO_AD";
    /**
     * firstAdTimeKey and secondAdTimeKey alias the two PAUSE_TIME_BEFORE_LAST keys above.
     */
    public static final String firstAdTimeKey = PAUSE_TIME_BEFORE_LAST_AD;
    public static final String secondAdTimeKey = PAUSE_TIME_BEFORE_LAST_VIDEO_AD;
    /** Read as the default time of the last rating prompts. */
    public static final String PAUSE_TIME_BEFORE_LAST_AD_FOR_APP_START = DEFAULT_DATE_TIME;
    /**
     * A default text, not a key: the same time text as the line above, for the video entry.
     */
    public static final String PAUSE_TIME_BEFORE_LAST_VIDEO_AD_FOR_APP_START = DEFAULT_DATE_TIME;
    public static final String PAUSE_TIME_BEFORE_NEXT_SESSION = "PAUSE_TIME_BEFORE_NEXT_SESSION";
    public static final String PAUSE_TIME_BEFORE_NEXT_SESSION_AD = "PAUSE_TIME_BEFORE_NEXT_SESSION_AD";
    public static final String PAUSE_TIME_BEFORE_NEXT_SESSION_AD_TIME_SUBTRACTED = "PAUSE_TIME_BEFORE_NEXT_SESSION_AD_TIME_SUBTRACTED";
    public static final String PAUSE_TIME_BEFORE_NEXT_SESSION_TIME_SUBTRACTED = "PAUSE_TIME_BEFORE_NEXT_SESSION_TIME_SUBTRACTED";
    public static final String PAUSE_TIME_BEFORE_SHOWING_TOP_PICKS = "PAUSE_TIME_BEFORE_SHOWING_TOP_PICKS";
    public static final String PAUSE_TIME_BEFORE_SHOWING_TOP_PICKS_VIDEOS = "PAUSE_TIME_BEFORE_SHOWING_TOP_PICKS_VIDEOS";
    public static final String COUNT_THRESHOLD = "COUNT_THRESHOLD";
    public static final String LAST_RATING_TIME = "LAST_RATING_TIME";
    public static final String LAST_VIDEO_RATING_TIME = "LAST_VIDEO_RATING_TIME";
    public static final String MAX_ITEMS = "MAX_ITEMS";
    /**
     * An int default, unlike the String and Boolean defaults around it.
     */
    public static final int MAX_ITEMS_DEFAULT = 5;
    public static final String NEXT_PROMPT_TIME = "NEXT_PROMPT_TIME";
    public static final String NEXT_PROMPT_TIME_DEFAULT = DEFAULT_DATE_TIME;
    public static final String PROMPT_PAUSE_LONG_MAX = "PROMPT_PAUSE_LONG_MAX";
    public static final String PROMPT_PAUSE_LONG_MIN = "PROMPT_PAUSE_LONG_MIN";
    public static final String PROMPT_PAUSE_MAX = "PROMPT_PAUSE_MAX";
    public static final String PROMPT_PAUSE_MIN = "PROMPT_PAUSE_MIN";
    public static final String PROMPT_START_COUNT = "PROMPT_START_COUNT";
    public static final String SHOW_RATING_COUNT_ON_BACK_PRESS = "SHOW_RATING_COUNT_ON_BACK_PRESS";
    public static final String TOTAL_ADS_SHOWN = "TOTAL_ADS_SHOWN";
    /**
     * adShownCountKey and TOTAL_ADS_SHOWN name one entry.
     */
    public static final String adShownCountKey = TOTAL_ADS_SHOWN;
    public static final String TOTAL_RATING_ADS_SHOWN = "TOTAL_RATING_ADS_SHOWN";
    public static final String VIDEO_RATINGS_SHOWN = "VIDEO_RATINGS_SHOWN";
    public static final String adAllowedTimeKey = "adAllowedTimeKey";
    public static final String adAllowedTimeDefault = DEFAULT_DATE_TIME;
    public static final String lastNativeRequestKey = "lastNativeRequestKey";
    public static final String lastNativeRequestDefault = DEFAULT_DATE_TIME;
    public static final String nextInterstitialTimeKey = "nextInterstitialTimeKey";
    public static final String nextInterstitialTimeDefault = DEFAULT_DATE_TIME;
    /**
     * interstitialRetryTimeKey is the same entry as nextInterstitialTimeKey, and
     * KEY_REWARDED_AD_TIME below matches nextRewardedTimeKey in the same way.
     */
    public static final String interstitialRetryTimeKey = nextInterstitialTimeKey;
    public static final String nextRewardedTimeKey = "nextRewardedTimeKey";
    public static final String nextRewardedTimeDefault = DEFAULT_DATE_TIME;
    public static final String KEY_REWARDED_AD_TIME = nextRewardedTimeKey;
    public static final String nativeAdCountKey = "nativeAdCountKey";
    /**
     * The native count defaults to 3; nativeAdsCountKey and defaultNativeAdsCount are aliases of
     * this pair.
     */
    public static final int nativeAdCountDefault = 3;
    public static final String nativeAdsCountKey = nativeAdCountKey;
    public static final int defaultNativeAdsCount = nativeAdCountDefault;
    public static final String promptBoostKey = "promptBoostKey";
    /** The rate prompt's count is the one of the user's actions (downloads, videos set or saved). */
    public static final String promptCounterKey = key4012;
    public static final String promptDisabledKey = "promptDisabledKey";
    /**
     * Default falseFlag, so the prompt counts as not disabled until true is written under
     * promptDisabledKey.
     */
    public static final Boolean promptDisabledDefault = falseFlag;
}
