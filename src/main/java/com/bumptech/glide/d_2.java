/*
 * Gathers unrelated static helpers: GPUImage filter chains for each ImageFilterType preset, a Room
 * query, LevelPlay setting labels and a FLAC frame-header check. The FLAC check bridges the app's
 * buffer and holder types to ExoPlayer's own and copies the read position and sample number back.
 */
package com.bumptech.glide;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.ralvaza.wallpaper.utils.ImageFilterType;

import common.IndexedMap;

import filtering.ImageFilter;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageRGBFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;

/** Shrunk merged class. K = Room's DBUtil.query(db, query, false, null). */
public class d_2 {

    /** The filters screen's registry: name and type of each preset, in list order. */
    public static IndexedMap a;

    /** The GPUImage steps of a filter preset (ORIGINAL passes the image through). */
    public static ImageFilter j(ImageFilterType type) {
        // Each call builds a fresh ImageFilter. A null type throws NullPointerException at the
        // switch, because a Java switch on an enum reads its ordinal.
        switch (type) {
            // GPUImageRGBFilter scales red, green and blue, where 1.0 leaves a channel unchanged.
            // Here red rises by a tenth, green drops by 0.05 and blue rises by 0.15, and contrast
            // then rises by a tenth.
            case FLARERBFILTER: return new ImageFilter(new GPUImageRGBFilter(1.1f, 0.95f, 1.15f), new GPUImageContrastFilter(1.1f));
            case FLAREPFILTER: return new ImageFilter(new GPUImageRGBFilter(1.15f, 0.9f, 1.1f), new GPUImageSaturationFilter(1.2f));
            case FLAREGFILTER: return new ImageFilter(new GPUImageRGBFilter(0.95f, 1.15f, 0.95f), new GPUImageContrastFilter(1.1f));
            // For contrast and saturation, 1.0 leaves the image as it is, so 0.9 softens and 1.2
            // strengthens. Sepia intensity runs from 0, the original, up to full tone.
            case VINTAGEIFILTER: return new ImageFilter(new GPUImageSepiaToneFilter(0.5f), new GPUImageContrastFilter(0.9f), new GPUImageVignetteFilter());
            case VINTAGECFILTER: return new ImageFilter(new GPUImageSepiaToneFilter(0.3f), new GPUImageRGBFilter(1.0f, 1.05f, 0.9f), new GPUImageSaturationFilter(0.8f));
            case VINTAGES: return new ImageFilter(new GPUImageSepiaToneFilter(0.7f), new GPUImageContrastFilter(1.1f));
            case VINTAGEB: return new ImageFilter(new GPUImageSepiaToneFilter(0.4f), new GPUImageRGBFilter(0.9f, 0.95f, 1.1f));
            // Brightness is added around a neutral 0, so -0.05 darkens slightly and LIGHTB's 0.1
            // lightens. MOOD mutes colour to 60 percent saturation and raises contrast.
            case MOOD: return new ImageFilter(new GPUImageSaturationFilter(0.6f), new GPUImageContrastFilter(1.2f), new GPUImageBrightnessFilter(-0.05f));
            case FILTER_1998: return new ImageFilter(new GPUImageSepiaToneFilter(0.3f), new GPUImageSaturationFilter(0.7f), new GPUImageVignetteFilter());
            case OLDTHEME: return new ImageFilter(new GPUImageSepiaToneFilter(0.9f), new GPUImageVignetteFilter());
            case MINT: return new ImageFilter(new GPUImageRGBFilter(0.9f, 1.1f, 1.05f));
            case BIRD: return new ImageFilter(new GPUImageRGBFilter(1.05f, 1.0f, 0.95f), new GPUImageSaturationFilter(1.2f));
            // White balance temperature is measured against GPUImage's default of 5000, with a
            // tint of 0 left neutral. The 6500 here warms the image, while the 4200 in
            // COOLMATFILTER cools it.
            case WARM: return new ImageFilter(new GPUImageWhiteBalanceFilter(6500f, 0f));
            case LIGHTB: return new ImageFilter(new GPUImageBrightnessFilter(0.1f), new GPUImageRGBFilter(0.95f, 1.0f, 1.1f));
            case RISE: return new ImageFilter(new GPUImageBrightnessFilter(0.05f), new GPUImageWhiteBalanceFilter(5800f, 0f), new GPUImageContrastFilter(0.9f));
            case BLACKANDWHITE: return new ImageFilter(new GPUImageGrayscaleFilter());
            case MYFAIR: return new ImageFilter(new GPUImageBrightnessFilter(0.08f), new GPUImageSaturationFilter(0.9f), new GPUImageContrastFilter(0.95f));
            case LIMEADE: return new ImageFilter(new GPUImageRGBFilter(1.0f, 1.12f, 0.85f));
            case TOASTER: return new ImageFilter(new GPUImageRGBFilter(1.15f, 1.0f, 0.85f), new GPUImageContrastFilter(1.2f), new GPUImageVignetteFilter());
            case PAPERWHITE: return new ImageFilter(new GPUImageGrayscaleFilter(), new GPUImageBrightnessFilter(0.1f), new GPUImageContrastFilter(0.9f));
            case XPRO: return new ImageFilter(new GPUImageContrastFilter(1.3f), new GPUImageSaturationFilter(1.3f), new GPUImageVignetteFilter());
            case CHERRY: return new ImageFilter(new GPUImageRGBFilter(1.2f, 0.9f, 0.95f));
            case PASSION: return new ImageFilter(new GPUImageSaturationFilter(1.5f), new GPUImageRGBFilter(1.1f, 0.95f, 0.95f));
            case MORNING: return new ImageFilter(new GPUImageBrightnessFilter(0.05f), new GPUImageWhiteBalanceFilter(5600f, 0f));
            case COLORFILTER: return new ImageFilter(new GPUImageSaturationFilter(1.6f));
            case COOLMATFILTER: return new ImageFilter(new GPUImageWhiteBalanceFilter(4200f, 0f), new GPUImageSaturationFilter(0.8f));
            case LightenPEACHYFILTER: return new ImageFilter(new GPUImageBrightnessFilter(0.12f), new GPUImageRGBFilter(1.08f, 1.0f, 0.95f));
            case POPSTYLE: return new ImageFilter(new GPUImageContrastFilter(1.3f), new GPUImageSaturationFilter(1.5f));
            case PAINTFILTER: return new ImageFilter(new GPUImageSaturationFilter(1.3f), new GPUImageContrastFilter(1.4f));
            case DARKENFILTER: return new ImageFilter(new GPUImageBrightnessFilter(-0.15f), new GPUImageContrastFilter(1.1f));
            // Any type without its own case, ORIGINAL among them, gets a plain GPUImageFilter,
            // which draws the image unchanged.
            default: return new ImageFilter(new GPUImageFilter());
        }
    }

    /**
     * Passes maybeCopy false and no cancellation signal, so the cursor comes straight from the
     * database and the caller must close it.
     */
    public static Cursor K(RoomDatabase db, SupportSQLiteQuery query) {
        return DBUtil.query(db, query, false, null);
    }

    /**
     * LevelPlay settings by slot: 0 the app key, 2 the interstitial ad unit. The LevelPlay stand-in
     * ignores them, so each slot has a plain label.
     */
    public static String s(int slot) {
        // Slot 0 gives "levelplay-0" and slot 2 gives "levelplay-2". Any int is accepted,
        // including slots with no listed meaning.
        return "levelplay-" + slot;
    }

    /**
     * c = FlacFrameReader.checkAndReadFrameHeader: whether the bytes from the buffer's position
     * hold a valid FLAC frame header for the stream and sync code; on success the frame's first
     * sample number is left in the holder.
     */
    public static boolean c(mediautil.ParsableBuffer buffer, extractor.StreamMetadata metadata, int syncCode, extractor.SampleNumberHolder holder) {
        // Reads the app buffer's data only up to its limit, not to the end of the array.
        com.google.android.exoplayer2.util.ParsableByteArray bytes = new com.google.android.exoplayer2.util.ParsableByteArray(buffer.data, buffer.limit);
        // Starts at the app buffer's position, so the header is read from where the caller left
        // off.
        bytes.setPosition(buffer.position);
        com.google.android.exoplayer2.extractor.FlacFrameReader.SampleNumberHolder result = new com.google.android.exoplayer2.extractor.FlacFrameReader.SampleNumberHolder();
        boolean valid = com.google.android.exoplayer2.extractor.FlacFrameReader.checkAndReadFrameHeader(bytes, metadata.metadata, syncCode, result);
        // The position is written back whether or not the header is valid, so the caller's buffer
        // advances by whatever the reader consumed.
        buffer.position = bytes.getPosition();
        // On failure the caller's holder keeps its earlier sample number.
        if (valid) {
            holder.sampleNumber = result.sampleNumber;
        }
        return valid;
    }
}
