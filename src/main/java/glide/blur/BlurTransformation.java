/*
 * Blurs a bitmap for the image-loading pipeline by drawing it at one sixth of its size into a
 * pooled bitmap and blurring that copy with radius 2. transform first checks the target size. It
 * then tries EventNameEncoder.blur, and if that throws RSRuntimeException it runs a two-pass stack
 * blur over the pixel array in place. The result is wrapped with the same pool that supplied the
 * bitmap. The fixed cache key, equals, hashCode and toString all describe one fixed setting, so
 * every instance counts as the same transformation.
 */
package glide.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.renderscript.RSRuntimeException;

import sizes.DimensionUtils;

import com.bumptech.glide.b_2;
import com.bumptech.glide.f_2;

import app.measurement.upload.EventNameEncoder;

import imaging.CacheKey;
import imaging.ImageTransformation;

import java.lang.reflect.Array;
import java.security.MessageDigest;

import resource.ImageResource;

import pool.BitmapStore;

import bitmapresource.PooledBitmapResource;

public final class BlurTransformation implements ImageTransformation {
    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        String str = "jp.wasabeef.glide.transformations.BlurTransformation.126";
        messageDigest.update(str.getBytes(CacheKey.CHARSET));
    }

    @Override
    public final ImageResource transform(f_2 context, ImageResource resource, int outWidth, int outHeight) {
        // Rejects invalid sizes, and the message reports both the requested width and the
        // requested height.
        if (!DimensionUtils.isValidDimensions(outWidth, outHeight)) {
            StringBuilder exception = new StringBuilder().append("Cannot apply transformation on ");
            String widthVariable = "width: ";
            StringBuilder text = exception.append(widthVariable);
            text = text.append(outWidth);
            String heightVariable = " or ";
            text = text.append(heightVariable).append("height: ").append(outHeight);
            String eightyVariable = " less than or equal to zero and not Target.SIZE_ORIGINAL";
            throw new IllegalArgumentException(text.append(eightyVariable).toString());
        }
        // This pool supplies the small bitmap and later gets it back through the wrapped resource.
        BitmapStore bitmapPool = b_2.b(context).a;
        Bitmap bitmap = (Bitmap) resource.get();
        if (outWidth == 0x80000000) {
            bitmap.getWidth();
        }
        if (outHeight == 0x80000000) {
            bitmap.getHeight();
        }
        Context applicationContext = context.getApplicationContext();
        // The output size comes only from the source bitmap, using integer division by 6; for
        // example, 1080x1920 gives 180x320.
        int samplingWidth = bitmap.getWidth() / 6;
        int samplingHeight = bitmap.getHeight() / 6;
        // ARGB_8888 stores 8 bits per channel, which matches the 0xFF masks used in the software
        // fallback.
        Bitmap blurredBitmap = bitmapPool.acquire(samplingWidth, samplingHeight, Bitmap.Config.ARGB_8888);
        blurredBitmap.setDensity(bitmap.getDensity());
        Canvas canvas = new Canvas(blurredBitmap);
        float scale = 1.0f / 6;
        // Scaling by 1/6 makes the full-size bitmap drawn at the origin fill the small bitmap,
        // apart from rounding left by the integer division.
        canvas.scale(scale, scale);
        Paint paint = new Paint();
        // Flag 2 is Paint.FILTER_BITMAP_FLAG, which gives filtered sampling while the image is
        // shrunk.
        paint.setFlags(2);
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
        try {
            int averageRadius = 2;
            EventNameEncoder.blur(applicationContext, blurredBitmap, averageRadius);
        } catch (RSRuntimeException exception) {
            // Software stack blur with radius 2 when RenderScript is unavailable
            int widthBlur = blurredBitmap.getWidth();
            int heightBlur = blurredBitmap.getHeight();
            int numberPixels = widthBlur * heightBlur;
            int[] rgb = new int[numberPixels];
            blurredBitmap.getPixels(rgb, 0, widthBlur, 0, 0, widthBlur, heightBlur);
            int widthBlurLimit = widthBlur - 1;
            int heightBlurLimit = heightBlur - 1;
            int[] r = new int[numberPixels];
            int[] g = new int[numberPixels];
            int[] b = new int[numberPixels];
            // For each column in the horizontal pass, or each row in the vertical pass, this holds
            // the clamped index of the pixel entering the window. It is filled on the first row or
            // column only and then reused.
            int[] z = new int[Math.max(widthBlur, heightBlur)];
            // Lookup table dividing a weighted channel sum by the kernel weight (9)
            int[] maxClean = new int[2304];
            for (int c3 = 0; c3 < 2304; c3++) {
                maxClean[c3] = c3 / 9;
            }
            // Five slots cover the window of 2*2+1 pixels, and three columns hold the red, green
            // and blue values.
            int[] start = {5, 3};
            // Ring buffer with the RGB values of the five pixels under the kernel
            int[][] x = (int[][]) Array.newInstance(int.class, start);
            int h = 0;
            int rowOffset = 0;
            // Horizontal pass
            for (int y = 0; y < heightBlur; y++) {
                int cr = 0;
                int cg = 0;
                int cb = 0;
                int m = 0;
                int n = 0;
                int l = 0;
                int dr = 0;
                int dg = 0;
                int db = 0;
                // Indexes are clamped to the row, so f=-2 and f=-1 both read column 0 and the edge
                // pixel is repeated. Offsets f<=0 feed m/n/l and offsets f>0 feed dr/dg/db.
                for (int f = -2; f <= 2; f++) {
                    int pixel = rgb[Math.min(widthBlurLimit, Math.max(f, 0)) + h];
                    int[] cS = x[f + 2];
                    cS[0] = (pixel & 0xFF0000) >> 16;
                    cS[1] = (pixel & 0xFF00) >> 8;
                    cS[2] = pixel & 0xFF;
                    int rF = 3 - Math.abs(f);
                    cr += cS[0] * rF;
                    cg += cS[1] * rF;
                    cb += cS[2] * rF;
                    if (f > 0) {
                        dr += cS[0];
                        dg += cS[1];
                        db += cS[2];
                    } else {
                        m += cS[0];
                        n += cS[1];
                        l += cS[2];
                    }
                }
                int countW = 2;
                for (int col = 0; col < widthBlur; col++) {
                    // The divided sum is written before the window slides to the next column.
                    r[h] = maxClean[cr];
                    g[h] = maxClean[cg];
                    b[h] = maxClean[cb];
                    cr -= m;
                    cg -= n;
                    cb -= l;
                    // The slot at (countW+3)%5 holds the pixel leaving the window. Starting at
                    // countW=2 this is slot 0, which is f=-2. The slot is then refilled with the
                    // pixel at col+3, clamped to the last column.
                    int[] mX = x[(countW + 3) % 5];
                    m -= mX[0];
                    n -= mX[1];
                    l -= mX[2];
                    if (y == 0) {
                        z[col] = Math.min(col + 3, widthBlurLimit);
                    }
                    // rowOffset equals h at the start of each row, so this reads within the
                    // current row.
                    int pixel = rgb[rowOffset + z[col]];
                    mX[0] = (pixel & 0xFF0000) >> 16;
                    mX[1] = (pixel & 0xFF00) >> 8;
                    mX[2] = pixel & 0xFF;
                    dr += mX[0];
                    dg += mX[1];
                    db += mX[2];
                    cr += dr;
                    cg += dg;
                    cb += db;
                    // After this advance, slot countW is the new centre, so its values move from
                    // the right half into the leading half.
                    countW = (countW + 1) % 5;
                    int[] mResolve = x[countW % 5];
                    m += mResolve[0];
                    n += mResolve[1];
                    l += mResolve[2];
                    dr -= mResolve[0];
                    dg -= mResolve[1];
                    db -= mResolve[2];
                    h++;
                }
                rowOffset += widthBlur;
            }
            // Vertical pass
            for (int column = 0; column < widthBlur; column++) {
                // w starts two rows above the top, and max(0, w) clamps it to row 0, so the top
                // row is repeated.
                int w = -2 * widthBlur;
                int cr = 0;
                int cg = 0;
                int cb = 0;
                int m = 0;
                int n = 0;
                int l = 0;
                int dr = 0;
                int dg = 0;
                int db = 0;
                for (int bR = -2; bR <= 2; bR++) {
                    int mL = Math.max(0, w) + column;
                    int[] pP = x[bR + 2];
                    pP[0] = r[mL];
                    pP[1] = g[mL];
                    pP[2] = b[mL];
                    int rF = 3 - Math.abs(bR);
                    cr += r[mL] * rF;
                    cg += g[mL] * rF;
                    cb += b[mL] * rF;
                    if (bR > 0) {
                        dr += pP[0];
                        dg += pP[1];
                        db += pP[2];
                    } else {
                        m += pP[0];
                        n += pP[1];
                        l += pP[2];
                    }
                    // w advances only while bR is below the last row index. With height 1, all
                    // five reads hit row 0; with height 2, bR=1 and bR=2 both read row 1.
                    if (bR < heightBlurLimit) {
                        w += widthBlur;
                    }
                }
                int h2 = column;
                int da = 2;
                for (int row = 0; row < heightBlur; row++) {
                    // Keep the source alpha and replace the colour channels
                    rgb[h2] = rgb[h2] & ~0xFFFFFF | maxClean[cr] << 16 | maxClean[cg] << 8 | maxClean[cb];
                    cr -= m;
                    cg -= n;
                    cb -= l;
                    int[] aX = x[(da + 3) % 5];
                    m -= aX[0];
                    n -= aX[1];
                    l -= aX[2];
                    if (column == 0) {
                        // This stores a row start (row+3, clamped, times the width) rather than a
                        // row number, so adding the column gives the index directly.
                        z[row] = Math.min(row + 3, heightBlurLimit) * widthBlur;
                    }
                    int nx = z[row] + column;
                    aX[0] = r[nx];
                    aX[1] = g[nx];
                    aX[2] = b[nx];
                    dr += aX[0];
                    dg += aX[1];
                    db += aX[2];
                    cr += dr;
                    cg += dg;
                    cb += db;
                    da = (da + 1) % 5;
                    int[] aResult = x[da];
                    m += aResult[0];
                    n += aResult[1];
                    l += aResult[2];
                    dr -= aResult[0];
                    dg -= aResult[1];
                    db -= aResult[2];
                    h2 += widthBlur;
                }
            }
            // Copies the result of both passes back into the pooled bitmap.
            blurredBitmap.setPixels(rgb, 0, widthBlur, 0, 0, widthBlur, heightBlur);
        }
        boolean e = bitmap.equals(blurredBitmap);
        // If the blurred bitmap equals the source, the original resource is returned rather than
        // wrapped again.
        return e ? resource : PooledBitmapResource.wrap(blurredBitmap, bitmapPool);
    }

    @Override
    public final boolean equals(Object other) {
        // Equality is by type only, which matches the constant hashCode and the fixed cache key.
        return other instanceof BlurTransformation;
    }

    @Override
    public final int hashCode() {
        return 737515670;
    }

    @Override
    public final String toString() {
        return "BlurTransformation(radius=2, sampling=6)";
    }
}
