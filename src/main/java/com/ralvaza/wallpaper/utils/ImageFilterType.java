/*
 * Lists thirty-two constants; declaration order fixes each ordinal, so ORIGINAL is ordinal 25, and
 * inserting or moving a constant shifts the ordinal of every one after it.
 */
package com.ralvaza.wallpaper.utils;

public enum ImageFilterType {
    OLDTHEME,
    BIRD,
    COLORFILTER,
    COOLMATFILTER,
    LightenPEACHYFILTER,
    WARM,
    LIGHTB,
    FILTER_1998,
    RISE,
    XPRO,
    BLACKANDWHITE,
    MYFAIR,
    TOASTER,
    MOOD,
    MORNING,
    PAPERWHITE,
    LOSSFILTER,
    POPSTYLE,
    PAINTFILTER,
    MINT,
    VINTAGEB,
    LIMEADE,
    VINTAGES,
    CHERRY,
    PASSION,
    ORIGINAL,
    VINTAGECFILTER,
    VINTAGEIFILTER,
    FLARERBFILTER,
    FLAREPFILTER,
    FLAREGFILTER,
    DARKENFILTER;

    private ImageFilterType() {
    }
}
