/*
 * Holds several unrelated behaviours in one class, picked by kind when the object is built, and
 * payload, extra and index mean something different for each one. The behaviours are: inflating an
 * XML complex color into a Shader or a ColorStateList; parsing an HEVC decoder configuration;
 * trimming stack traces to a depth limit; an ordered SparseArray read through a moving cursor;
 * scanning for frame sync words during timestamp seeks; a registry of lifecycle callbacks keyed by
 * tag; and forwarding interstitial ad events to wallpaper fragments and their MainActivity. Each
 * method casts the shared fields to the types its kind stores, so an instance should only get
 * calls that match the constructor or factory that built it.
 */
package app.widget;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.LinearGradient;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.Xml;

import androidx.recyclerview.widget.q0_2;

import actions.ActionCallback;

import ads.AdEventDefaults;

import app.background.DispatchRunnable;
import app.browse.OnImageClickListener;
import app.deferred.DeferredTaskRunnable;
import app.heap.FileUtil;
import app.observers.TaskDispatcher;
import app.wallpaper.callbacks.CategoryMenuListener;
import app.wallpaper.callbacks.FavoritesActionListener;
import app.wallpaper.callbacks.SearchInterstitialListener;

import cache.CacheProvider;

import check.Checks;

import collection.ArrayBackedMap;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.internal.measurement.z4_2;
import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAdListener;
import com.ralvaza.wallpaper.fragments.CategoryGridFragment;
import com.ralvaza.wallpaper.fragments.FavoritesFragment;
import com.ralvaza.wallpaper.fragments.SearchedViewFragment;
import com.ralvaza.wallpaper.fragments.mainscreens.HomeGridFragment;
import com.ralvaza.wallpaper.fragments.mainscreens.TrendingFragment;
import com.ralvaza.wallpaper.main.MainActivity;

import common.MiddleOutTrimmer;
import common.ReadFailureException;

import consent.ConsentStatus;

import crash.CrashReporter;

import extractor.ExtractorInput;
import extractor.NalUnitBitArray;
import extractor.SampleNumberHolder;
import extractor.StreamMetadata;
import extractor.TimestampSearchResult;
import extractor.TimestampSeeker;

import factory.ObjectFactory;

import forms.ConsentFormData;

import handlers.LooperHandler;

import java.util.Collections;

import java.io.EOFException;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import media.SourceReadException;

import mediautil.CodecStrings;
import mediautil.NalUnits;
import mediautil.ParsableBuffer;
import mediautil.ValueConsumer;

import org.xmlpull.v1.XmlPullParserException;

import parsing.ParserException;

import pool.Pools;

import release.EntryReleaser;

import res.TypedArrayHelper;

import source.SourceEntry;

import styleable.Styleables;

import trimming.StackTraceTrimmer;

/**
 * The methods of each interface assume matching fields. getTrimmedStackTrace needs the kind 10
 * constructor. The seeker methods need a StreamMetadata constructor. The ad listener methods need
 * kinds 12 to 15, or any other kind whose extra holds a q0_2.
 */
public final class AdEventRouter implements TimestampSeeker, StackTraceTrimmer, LevelPlayInterstitialAdListener {

    // Selects which of the merged behaviours this instance provides.
    public int kind;
    /**
     * Kind-dependent. Examples are a gradient Shader, the callback map or the sorted SparseArray
     * in payload, and a ColorStateList, SampleNumberHolder, saved Bundle or ad listener in extra.
     */
    public Object payload, extra;
    /**
     * Kind-dependent. It can be the resolved color, the sync word, the NAL length size, the trace
     * depth limit, the SparseArray cursor, the created flag for callbacks, or the clicked
     * position.
     */
    public int index;

    /**
     * Every kind except 8 gets a synchronized map as payload and starts with index 0, which
     * addCallback reads as "not yet created". Kind 8 starts with index 1 and no map.
     */
    public AdEventRouter(int kind) {
        this.kind = kind;
        if (kind != 8) {
            this.payload = Collections.synchronizedMap(new ArrayBackedMap());
            this.index = 0;
        } else {
            this.index = 1;
        }
    }

    /**
     * parseHevcConfig uses this constructor with kind 6 to store the initialization data list, the
     * NAL length size and the codec string.
     */
    public AdEventRouter(Object payload, int index, Serializable extra, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.index = index;
        this.extra = extra;
    }

    /**
     * inflate uses this with kind 0 in two ways. A gradient Shader goes in payload with extra
     * null, or a ColorStateList goes in extra with its default color in index.
     */
    public AdEventRouter(Object payload, Object extra, int index, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.extra = extra;
        this.index = index;
    }

    /**
     * Stores the clicked position in index and the Boolean flag in payload. onAdDisplayFailed
     * later passes both to the fragment's open method.
     */
    public AdEventRouter(OnImageClickListener onImageClickListener, int position, Boolean flag, int kind) {
        this.kind = kind;
        this.extra = onImageClickListener;
        this.index = position;
        this.payload = flag;
    }

    /**
     * Kind 9 keeps the consent status in payload and the form data in extra, with index passed
     * through unchanged.
     */
    public AdEventRouter(int index, ConsentStatus consentStatus, ConsentFormData consentFormData) {
        this.kind = 9;
        this.index = index;
        this.payload = consentStatus;
        this.extra = consentFormData;
    }

    /**
     * Kind 1. extra holds a pool sized 150, filled by an ObjectFactory that is given this
     * instance, and payload holds the cache provider.
     */
    public AdEventRouter(CacheProvider cacheProvider) {
        this.kind = 1;
        this.extra = Pools.createPool(150, new ObjectFactory(this, 17));
        this.payload = cacheProvider;
    }

    /**
     * Delegates to the (syncCode, streamMetadata) constructor, so either argument order produces
     * the same kind 3 object.
     */
    public AdEventRouter(StreamMetadata streamMetadata, int syncCode) {
        this(syncCode, streamMetadata);
    }

    /**
     * Kind 10. index 1024 is the depth limit checked by getTrimmedStackTrace. A MiddleOutTrimmer
     * built with the same limit is the last resort when the listed trimmers still leave the trace
     * too long.
     */
    public AdEventRouter(StackTraceTrimmer[] trimmers) {
        this.kind = 10;
        this.index = 1024;
        this.payload = trimmers;
        this.extra = new MiddleOutTrimmer(1024, 13);
    }

    /**
     * Kind 3, used for frame scanning. index is the 16-bit sync word that findNextFrame compares
     * each header against. The SampleNumberHolder in extra is where findNextFrame reads the sample
     * number of an accepted frame.
     */
    public AdEventRouter(int syncCode, StreamMetadata streamMetadata) {
        this.kind = 3;
        this.payload = streamMetadata;
        this.index = syncCode;
        this.extra = new SampleNumberHolder();
    }

    /**
     * Kind 5. payload is a SparseArray filled in ascending key order, and extra is the releaser,
     * which appendValue later uses as a ValueConsumer. index -1 means neither appendValue nor
     * getValueForKey has run yet.
     */
    public AdEventRouter(EntryReleaser releaser) {
        this.kind = 5;
        this.payload = new SparseArray();
        this.extra = releaser;
        this.index = -1;
    }

    /**
     * Turns the first element of an XML color resource into a result. A gradient element becomes a
     * Shader and a selector element becomes a ColorStateList; any other root tag throws
     * XmlPullParserException.
     */
    public static AdEventRouter inflate(Resources resources, int resId, Resources.Theme theme) throws IOException, XmlPullParserException {
        int next;
        XmlResourceParser xml = resources.getXml(resId);
        AttributeSet attrs = Xml.asAttributeSet(xml);
        // Skips parser events until the first START_TAG (2) or END_DOCUMENT (1). A document with
        // no element therefore reaches the "No start tag found" throw.
        do {
            next = xml.next();
            if (next == 2) {
                break;
            }
        } while (next != 1);
        if (next != 2) {
            throw new XmlPullParserException("No start tag found");
        }
        String name = xml.getName();
        switch (name) {
            case "gradient":
                String tagName = xml.getName();
                if (!tagName.equals("gradient")) {
                    throw new XmlPullParserException(xml.getPositionDescription() + ": invalid gradient color tag " + tagName);
                }
                TypedArray array = TypedArrayHelper.obtainAttributes(resources, theme, attrs, Styleables.GRADIENT_COLOR);
                float centerY = 0.0f;
                // Each attribute is read only if the XML names it. Absent ones stay 0 or 0.0f
                // instead of falling back to a theme or styleable default.
                float startX = !TypedArrayHelper.hasAttribute(xml, "startX") ? 0.0f : array.getFloat(8, 0.0f);
                float startY = !TypedArrayHelper.hasAttribute(xml, "startY") ? 0.0f : array.getFloat(9, 0.0f);
                float endX = !TypedArrayHelper.hasAttribute(xml, "endX") ? 0.0f : array.getFloat(10, 0.0f);
                float endY = !TypedArrayHelper.hasAttribute(xml, "endY") ? 0.0f : array.getFloat(11, 0.0f);
                float centerX = !TypedArrayHelper.hasAttribute(xml, "centerX") ? 0.0f : array.getFloat(3, 0.0f);
                if (TypedArrayHelper.hasAttribute(xml, "centerY")) {
                    centerY = array.getFloat(4, 0.0f);
                }
                int type = !TypedArrayHelper.hasAttribute(xml, "type") ? 0 : array.getInt(2, 0);
                int startColor = !TypedArrayHelper.hasAttribute(xml, "startColor") ? 0 : array.getColor(0, 0);
                // Kept separately so that a three-color gradient is built only when centerColor
                // was written, even if its value is 0.
                boolean hasCenterColor = TypedArrayHelper.hasAttribute(xml, "centerColor");
                int centerColor = !TypedArrayHelper.hasAttribute(xml, "centerColor") ? 0 : array.getColor(7, 0);
                int endColor = !TypedArrayHelper.hasAttribute(xml, "endColor") ? 0 : array.getColor(1, 0);
                int tileModeValue = !TypedArrayHelper.hasAttribute(xml, "tileMode") ? 0 : array.getInt(6, 0);
                float gradientRadius = !TypedArrayHelper.hasAttribute(xml, "gradientRadius") ? 0.0f : array.getFloat(5, 0.0f);
                // Recycled before the item loop, which obtains its own TypedArray for each item.
                array.recycle();
                // Direct children of the gradient sit one level deeper. For example, a gradient at
                // depth 1 gives itemDepth 2, so tags nested at depth 3 are never read as items.
                int itemDepth = xml.getDepth() + 1;
                ArrayList offsets = new ArrayList(20);
                ArrayList colors = new ArrayList(20);
                while (true) {
                    int event = xml.next();
                    if (event != 1) {
                        int currentDepth = xml.getDepth();
                        // The loop ends at END_DOCUMENT or at an END_TAG shallower than the items,
                        // which is the closing gradient tag. All other events go on to the item
                        // check.
                        if (currentDepth >= itemDepth || event != 3) {
                            // Only item tags no deeper than itemDepth are read; any other tag is
                            // skipped.
                            if (event == 2 && currentDepth <= itemDepth && xml.getName().equals("item")) {
                                TypedArray itemArray = TypedArrayHelper.obtainAttributes(resources, theme, attrs, Styleables.GRADIENT_COLOR_ITEM);
                                boolean hasColor = itemArray.hasValue(0);
                                boolean hasOffset = itemArray.hasValue(1);
                                // Both attributes are required, and one item missing either of
                                // them aborts the whole inflation.
                                if (hasColor && hasOffset) {
                                    int itemColor = itemArray.getColor(0, 0);
                                    float offset = itemArray.getFloat(1, 0.0f);
                                    itemArray.recycle();
                                    colors.add(Integer.valueOf(itemColor));
                                    offsets.add(Float.valueOf(offset));
                                } else {
                                    throw new XmlPullParserException(xml.getPositionDescription() + ": <item> tag requires a 'color' attribute and a 'offset' attribute!");
                                }
                            }
                        } else {
                            break;
                        }
                    } else {
                        break;
                    }
                }
                // Explicit items take precedence over the start, center and end colors, which are
                // used only when no item was read. The z4_2 object's b field is read below as the
                // color array and its c field as the offset array.
                z4_2 colorStops = colors.size() >= 1 ? new z4_2(colors, offsets) : null;
                if (colorStops == null) {
                    if (hasCenterColor) {
                        colorStops = new z4_2(startColor, centerColor, endColor);
                    } else {
                        colorStops = new z4_2(startColor, endColor);
                    }
                }
                Shader shader;
                // type 1 selects a radial gradient, 2 a sweep gradient and any other value a
                // linear one. For example, an omitted type reads as 0 and produces a
                // LinearGradient.
                if (type != 1) {
                    if (type != 2) {
                        int[] colorArray = (int[]) colorStops.b;
                        float[] offsetArray = (float[]) colorStops.c;
                        Shader.TileMode tileMode = Shader.TileMode.CLAMP;
                        // tileMode 1 maps to REPEAT and 2 to MIRROR. Every other value, including
                        // the default 0, keeps CLAMP.
                        if (tileModeValue != 1) {
                            if (tileModeValue == 2) {
                                tileMode = Shader.TileMode.MIRROR;
                            }
                        } else {
                            tileMode = Shader.TileMode.REPEAT;
                        }
                        shader = new LinearGradient(startX, startY, endX, endY, colorArray, offsetArray, tileMode);
                    } else {
                        // SweepGradient takes no tile mode, so tileModeValue has no effect for
                        // type 2.
                        shader = new SweepGradient(centerX, centerY, (int[]) colorStops.b, (float[]) colorStops.c);
                    }
                } else if (gradientRadius > 0.0f) {
                    int[] radialColors = (int[]) colorStops.b;
                    float[] radialOffsets = (float[]) colorStops.c;
                    Shader.TileMode radialTileMode = Shader.TileMode.CLAMP;
                    if (tileModeValue != 1) {
                        if (tileModeValue == 2) {
                            radialTileMode = Shader.TileMode.MIRROR;
                        }
                    } else {
                        radialTileMode = Shader.TileMode.REPEAT;
                    }
                    shader = new RadialGradient(centerX, centerY, gradientRadius, radialColors, radialOffsets, radialTileMode);
                } else {
                    throw new XmlPullParserException("<gradient> tag requires 'gradientRadius' attribute with radial type");
                }
                // The Shader sits in payload, so isStateful2 reports false for this result and
                // updateState never changes its index.
                return new AdEventRouter(shader, null, 0, 0);
            case "selector":
                ColorStateList colorStateList = ImageListTypeToken.inflateColorStateList(resources, xml, attrs, theme);
                // index starts at the default color, so updateState reports a change only when a
                // state resolves to a different color.
                return new AdEventRouter(null, colorStateList, colorStateList.getDefaultColor(), 0);
            default:
                throw new XmlPullParserException(xml.getPositionDescription() + ": unsupported complex color tag " + name);
        }
    }

    /**
     * Reads an HEVC decoder configuration record and returns a kind 6 object. It holds the
     * parameter-set NAL units joined into one start-code-prefixed buffer, the NAL length field
     * size and a codec string, if one was built.
     */
    public static AdEventRouter parseHevcConfig(ParsableBuffer data) throws ParserException {
        try {
            // Skips the fixed leading fields to reach the byte whose low two bits hold
            // lengthSizeMinusOne. For example, a byte of 0xFF gives 0xFF & 3 = 3, which means
            // 4-byte length fields.
            data.skipBytes(21);
            int lengthSizeMinusOne = data.readUnsignedByte() & 3;
            int numberOfArrays = data.readUnsignedByte();
            int startPosition = data.position;
            int configLength = 0;
            // The first pass only measures the size. Each unit costs its length plus 4 bytes for
            // the start code, so units of 24, 10 and 30 bytes need 24+4+10+4+30+4 = 76 bytes.
            for (int arrayIndex = 0; arrayIndex < numberOfArrays; arrayIndex++) {
                data.skipBytes(1);
                int nalUnitCount = data.readUnsignedShort();
                for (int unitIndex = 0; unitIndex < nalUnitCount; unitIndex++) {
                    int nalUnitLength = data.readUnsignedShort();
                    configLength += nalUnitLength + 4;
                    data.skipBytes(nalUnitLength);
                }
            }
            // Rewinds to the first array so the second pass reads the same units again, this time
            // copying them.
            data.setPosition(startPosition);
            // The buffer is sized exactly by the first pass, so the copy loop fills it completely.
            byte[] buffer = new byte[configLength];
            String codecs = null;
            int bufferPosition = 0;
            for (int arrayIndex = 0; arrayIndex < numberOfArrays; arrayIndex++) {
                // The top bit of the array header is masked off to get the NAL unit type shared by
                // every unit in the array.
                int nalUnitType = data.readUnsignedByte() & 127;
                int nalUnitCount = data.readUnsignedShort();
                for (int unitIndex = 0; unitIndex < nalUnitCount; unitIndex++) {
                    int nalUnitLength = data.readUnsignedShort();
                    System.arraycopy(NalUnits.START_CODE, 0, buffer, bufferPosition, 4);
                    bufferPosition += 4;
                    // Copies straight from the buffer's backing array at its current position; the
                    // skipBytes call below then moves past those same bytes.
                    System.arraycopy(data.data, data.position, buffer, bufferPosition, nalUnitLength);
                    // Only the first unit of a type 33 array feeds the codec string. It is parsed
                    // from the bytes just copied, which excludes the start code.
                    if (nalUnitType == 33 && unitIndex == 0) {
                        codecs = CodecStrings.buildHevcCodecString(new NalUnitBitArray(buffer, bufferPosition, bufferPosition + nalUnitLength));
                    }
                    bufferPosition += nalUnitLength;
                    data.skipBytes(nalUnitLength);
                }
            }
            // With no units at all, the initialization data is null rather than a list holding an
            // empty array.
            List initializationData = configLength == 0 ? null : Collections.singletonList(buffer);
            return new AdEventRouter(initializationData, lengthSizeMinusOne + 1, codecs, 6);
        } catch (ArrayIndexOutOfBoundsException e) {
            throw new ParserException("Error parsing HEVC config", e);
        }
    }

    @Override
    public final StackTraceElement[] getTrimmedStackTrace(StackTraceElement[] stackTrace) {
        // Traces already within index frames (1024 for kind 10) are returned as given.
        if (stackTrace.length <= this.index) {
            return stackTrace;
        }
        StackTraceElement[] trimmed = stackTrace;
        // Trimmers run in array order, and the loop stops as soon as the current result fits
        // within index.
        for (StackTraceTrimmer trimmer : (StackTraceTrimmer[]) this.payload) {
            if (trimmed.length <= this.index) {
                break;
            }
            trimmed = trimmer.getTrimmedStackTrace(stackTrace);
        }
        // If the listed trimmers still leave more than index frames, the MiddleOutTrimmer in extra
        // cuts the result. Otherwise the result is returned as it is.
        return trimmed.length > this.index ? ((MiddleOutTrimmer) this.extra).getTrimmedStackTrace(trimmed) : trimmed;
    }

    /**
     * Keys must arrive in non-decreasing order. An out-of-order key fails checkArgument before
     * anything is stored, and an equal key replaces the last entry.
     */
    public final void appendValue(int key, SourceEntry value) {
        int current = this.index;
        boolean inOrder = true;
        // index -1 marks first use, which requires the array to still be empty. index then becomes
        // 0, so getValueForKey has a valid cursor.
        if (current == -1) {
            Checks.checkState(((SparseArray) this.payload).size() == 0);
            this.index = 0;
        }
        if (((SparseArray) this.payload).size() > 0) {
            SparseArray values = (SparseArray) this.payload;
            int lastKey = values.keyAt(values.size() - 1);
            if (key < lastKey) {
                inOrder = false;
            }
            Checks.checkArgument(inOrder);
            // When the key repeats the last one, the value about to be overwritten by
            // SparseArray.append is first handed to the consumer in extra.
            if (lastKey == key) {
                ValueConsumer consumer = (ValueConsumer) this.extra;
                SparseArray currentValues = (SparseArray) this.payload;
                consumer.accept(currentValues.valueAt(currentValues.size() - 1));
            }
        }
        ((SparseArray) this.payload).append(key, value);
    }

    /**
     * Finds the next frame from the peek position, then the frame after it, and places
     * targetSampleNumber between them. Example: frames with samples 100 and 200 and target 150
     * give type 0 at the first frame's position. Target 250 gives -2 with sample 200 and its
     * position. Target 50 gives -1 with sample 100 and the starting read position.
     */
    @Override
    public final TimestampSearchResult searchForTimestamp(ExtractorInput input, long targetSampleNumber) throws ReadFailureException, EOFException, InterruptedIOException, SourceReadException {
        // The read position from before the scan is what the -1 result returns.
        long position = input.getPosition();
        long sampleNumber = findNextFrame(input);
        long framePosition = input.getPeekPosition();
        // Moves past the first frame by at least 6 bytes, or by minFrameSize if that is larger, so
        // the second search cannot match the same header again.
        input.advancePeekPosition(Math.max(6, ((StreamMetadata) this.payload).minFrameSize));
        long nextSampleNumber = findNextFrame(input);
        long nextFramePosition = input.getPeekPosition();
        if (sampleNumber <= targetSampleNumber && nextSampleNumber > targetSampleNumber) {
            // This result carries no sample number, only the position of the frame whose range
            // holds the target.
            return new TimestampSearchResult(0, -9223372036854775807L, framePosition);
        }
        if (nextSampleNumber <= targetSampleNumber) {
            return new TimestampSearchResult(-2, nextSampleNumber, nextFramePosition);
        }
        return new TimestampSearchResult(-1, sampleNumber, position);
    }

    @Override
    public final void onSeekFinished() {
    }

    // Peeks ahead byte by byte until a frame header with the sync code is found, or the end is reached.
    public final long findNextFrame(ExtractorInput input) throws ReadFailureException, EOFException, InterruptedIOException, SourceReadException {
        // The scan stops 6 bytes before the end of the input, so the 2-byte header peek below
        // always has data to read.
        while (input.getPeekPosition() < input.getLength() - 6L) {
            StreamMetadata streamMetadata = (StreamMetadata) this.payload;
            int syncCode = this.index;
            SampleNumberHolder holder = (SampleNumberHolder) this.extra;
            long framePosition = input.getPeekPosition();
            byte[] header = new byte[2];
            int peeked = 0;
            input.peekFully(header, 0, 2);
            // The two header bytes are read as an unsigned big-endian 16-bit value and compared
            // with the sync word in index. For example, bytes 0xFF 0xF8 give 0xFFF8.
            if (((header[0] & 0xff) << 8 | header[1] & 0xff) == syncCode) {
                ParsableBuffer buffer = new ParsableBuffer(16);
                System.arraycopy(header, 0, buffer.data, 0, 2);
                byte[] data = buffer.data;
                int count;
                // Up to 14 more bytes are peeked to fill the rest of the 16-byte buffer. A -1 from
                // peek ends the copy early at the end of the input.
                for (; peeked < 14; peeked += count) {
                    count = input.peek(data, 2 + peeked, 14 - peeked);
                    if (count == -1) {
                        break;
                    }
                }
                buffer.setLimit(peeked);
                // Returns the peek position to the frame start before the check, so an accepted
                // frame leaves the peek position on its header.
                input.resetPeekPosition();
                input.advancePeekPosition((int) (framePosition - input.getPosition()));
                // A true result from this check on the buffer, metadata, sync word and holder
                // breaks the loop and accepts the frame. Otherwise the scan moves on one byte.
                if (com.bumptech.glide.d_2.c(buffer, streamMetadata, syncCode, holder)) {
                    break;
                }
            } else {
                input.resetPeekPosition();
                input.advancePeekPosition((int) (framePosition - input.getPosition()));
            }
            input.advancePeekPosition(1);
        }
        // Still being inside the scan range means the loop broke on an accepted frame, so its
        // sample number is read from the holder.
        if (input.getPeekPosition() < input.getLength() - 6L) {
            return ((SampleNumberHolder) this.extra).sampleNumber;
        }
        // No frame was accepted, so the peek position moves to the end of the input and
        // totalSamples is returned.
        input.advancePeekPosition((int) (input.getLength() - input.getPeekPosition()));
        return ((StreamMetadata) this.payload).totalSamples;
    }

    /**
     * Returns the value with the largest key not above key. It moves the cursor in index from its
     * last position instead of searching the whole array. Example: with keys 0, 10 and 20, index 2
     * and key 15, the cursor steps back to index 1, then stays because 15 < 20, and the value at
     * key 10 is returned.
     */
    public final Object getValueForKey(int key) {
        if (this.index == -1) {
            this.index = 0;
        }
        while (true) {
            int current = this.index;
            // Steps back while the requested key is below the key at the cursor. A key below every
            // stored key ends at index 0 and gets the first value.
            if (current <= 0 || key >= ((SparseArray) this.payload).keyAt(current)) {
                break;
            }
            this.index--;
        }
        // Then steps forward while the next stored key is not above the requested key, so a run of
        // calls with rising keys moves the cursor only a little each time.
        while (this.index < ((SparseArray) this.payload).size() - 1 && key >= ((SparseArray) this.payload).keyAt(this.index + 1)) {
            this.index++;
        }
        return ((SparseArray) this.payload).valueAt(this.index);
    }

    /**
     * True only for a ColorStateList result that is stateful. A gradient Shader in payload never
     * depends on state.
     */
    public final boolean isStateful2() {
        ColorStateList colorStateList;
        return (((Shader) this.payload) != null || (colorStateList = (ColorStateList) this.extra) == null || !colorStateList.isStateful()) ? false : true;
    }

    /**
     * Resolves the color for the given state, falling back to the default color, and reports
     * whether the cached color in index changed.
     */
    public final boolean updateState(int[] state) {
        if (isStateful2()) {
            ColorStateList colorStateList = (ColorStateList) this.extra;
            int colorForState = colorStateList.getColorForState(state, colorStateList.getDefaultColor());
            // Comparing with the cached color means a state that resolves to the same color
            // reports no change.
            if (colorForState != this.index) {
                this.index = colorForState;
                return true;
            }
        }
        return false;
    }

    /**
     * Tags must be unique, and a duplicate throws before the map is changed.
     */
    public final void addCallback(String tag, LifecycleCallback callback) {
        if (((Map) this.payload).containsKey(tag)) {
            throw new IllegalArgumentException(FileUtil.concat("LifecycleCallback with tag ", tag, " already added to this fragment."));
        }
        ((Map) this.payload).put(tag, callback);
        // If dispatchCreate has already run (index > 0), a callback added later is brought up to
        // date by a task posted to the main looper.
        if (this.index > 0) {
            new LooperHandler(Looper.getMainLooper(), 2).post(new DispatchRunnable(this, callback, tag, 9));
        }
    }

    /**
     * Sets index to 1 so later addCallback calls catch up, and keeps the bundle in extra. Each
     * callback gets only the sub-bundle stored under its own tag, or null when there is no saved
     * state.
     */
    public final void dispatchCreate(Bundle bundle) {
        this.index = 1;
        this.extra = bundle;
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.payload).entrySet()) {
            ((LifecycleCallback) entry.getValue()).onCreate(bundle != null ? bundle.getBundle((String) entry.getKey()) : null);
        }
    }

    /**
     * Each callback writes into its own new Bundle, saved under its tag, which is the key
     * dispatchCreate reads it back from. A null bundle saves nothing.
     */
    public final void dispatchSaveInstanceState(Bundle bundle) {
        if (bundle != null) {
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.payload).entrySet()) {
                Bundle callbackState = new Bundle();
                ((LifecycleCallback) entry.getValue()).onSaveInstanceState(callbackState);
                bundle.putBundle((String) entry.getKey(), callbackState);
            }
        }
    }

    /**
     * Every kind first runs the AdEventDefaults handler, then reaches the owning fragment through
     * extra. For 12 to 14 that is the listener's fragment field, for 15 the ActionCallback target,
     * and otherwise q0_2.b. Its MainActivity is then asked for requestAdCheck(2).
     */
    @Override // com.unity3d.mediation.interstitial.LevelPlayInterstitialAdListener
    public final void onAdClicked(LevelPlayAdInfo levelPlayAdInfo) {
        switch (this.kind) {
            case 12:
                AdEventDefaults.onAdClicked(this, levelPlayAdInfo);
                CategoryGridFragment categoryGridFragment = ((CategoryMenuListener) this.extra).fragment;
                // mainActivity is filled from the fragment's Q() result when still null, so the
                // call below always has an activity reference.
                if (categoryGridFragment.mainActivity == null) {
                    categoryGridFragment.mainActivity = (MainActivity) categoryGridFragment.Q();
                }
                ((CategoryMenuListener) this.extra).fragment.mainActivity.requestAdCheck(2);
                return;
            case 13:
                AdEventDefaults.onAdClicked(this, levelPlayAdInfo);
                FavoritesFragment favoritesFragment = ((FavoritesActionListener) this.extra).fragment;
                if (favoritesFragment.mainActivity == null) {
                    favoritesFragment.mainActivity = (MainActivity) favoritesFragment.Q();
                }
                ((FavoritesActionListener) this.extra).fragment.mainActivity.requestAdCheck(2);
                return;
            case 14:
                AdEventDefaults.onAdClicked(this, levelPlayAdInfo);
                SearchedViewFragment searchedViewFragment = ((SearchInterstitialListener) this.extra).fragment;
                if (searchedViewFragment.mainActivity == null) {
                    searchedViewFragment.mainActivity = (MainActivity) searchedViewFragment.Q();
                }
                ((SearchInterstitialListener) this.extra).fragment.mainActivity.requestAdCheck(2);
                return;
            case 15:
                AdEventDefaults.onAdClicked(this, levelPlayAdInfo);
                HomeGridFragment homeGridFragment = (HomeGridFragment) ((ActionCallback) this.extra).target;
                if (homeGridFragment.mainActivity == null) {
                    homeGridFragment.mainActivity = (MainActivity) homeGridFragment.Q();
                }
                ((HomeGridFragment) ((ActionCallback) this.extra).target).mainActivity.requestAdCheck(2);
                return;
            // Any kind not in 12 to 15 takes this branch, which reads the TrendingFragment from
            // the b field of the q0_2 in extra.
            default:
                AdEventDefaults.onAdClicked(this, levelPlayAdInfo);
                TrendingFragment trendingFragment = (TrendingFragment) ((q0_2) this.extra).b;
                if (trendingFragment.mainActivity == null) {
                    trendingFragment.mainActivity = (MainActivity) trendingFragment.Q();
                }
                ((TrendingFragment) ((q0_2) this.extra).b).mainActivity.requestAdCheck(2);
                return;
        }
    }

    /**
     * If the fragment passes s() and neither A nor l is set, the activity gets
     * handleInterstitialResult(2, FALSE) and a follow-up task is posted to the main looper. The
     * task differs by kind: DeferredTaskRunnable 2, 4 or 8, or TaskDispatcher 1 or 3. Otherwise
     * nothing is forwarded and an IllegalStateException holding the three values is recorded
     * instead.
     */
    @Override // com.unity3d.mediation.interstitial.LevelPlayInterstitialAdListener
    public final void onAdClosed(LevelPlayAdInfo levelPlayAdInfo) {
        CrashReporter reporter;
        switch (this.kind) {
            case 12:
                AdEventDefaults.onAdClosed(this, levelPlayAdInfo);
                if (((CategoryMenuListener) this.extra).fragment.s()) {
                    CategoryGridFragment categoryGridFragment = ((CategoryMenuListener) this.extra).fragment;
                    if (!categoryGridFragment.A && !categoryGridFragment.l) {
                        if (categoryGridFragment.mainActivity == null) {
                            categoryGridFragment.mainActivity = (MainActivity) categoryGridFragment.Q();
                        }
                        ((CategoryMenuListener) this.extra).fragment.mainActivity.handleInterstitialResult(2, Boolean.FALSE);
                        // Posted rather than run inline, so it runs after this listener callback
                        // has returned.
                        new Handler(Looper.getMainLooper()).post(new DeferredTaskRunnable(this, 2));
                        return;
                    }
                }
                // Reached whenever the check above fails. The message lists s(), A and l separated
                // by " | ", so the failing value can be read from the recorded exception.
                reporter = CrashReporter.getInstance();
                StringBuilder categoryMessage = new StringBuilder("CATGRID(366) : ");
                categoryMessage.append(((CategoryMenuListener) this.extra).fragment.s());
                categoryMessage.append(" | ");
                categoryMessage.append(((CategoryMenuListener) this.extra).fragment.A);
                categoryMessage.append(" | ");
                categoryMessage.append(((CategoryMenuListener) this.extra).fragment.l);
                reporter.recordException(new IllegalStateException(categoryMessage.toString()));
                return;
            case 13:
                AdEventDefaults.onAdClosed(this, levelPlayAdInfo);
                if (((FavoritesActionListener) this.extra).fragment.s()) {
                    FavoritesFragment favoritesFragment = ((FavoritesActionListener) this.extra).fragment;
                    if (!favoritesFragment.A && !favoritesFragment.l) {
                        if (favoritesFragment.mainActivity == null) {
                            favoritesFragment.mainActivity = (MainActivity) favoritesFragment.Q();
                        }
                        ((FavoritesActionListener) this.extra).fragment.mainActivity.handleInterstitialResult(2, Boolean.FALSE);
                        new Handler(Looper.getMainLooper()).post(new DeferredTaskRunnable(this, 4));
                        return;
                    }
                }
                reporter = CrashReporter.getInstance();
                StringBuilder favoritesMessage = new StringBuilder("FAVORITE(291) : ");
                favoritesMessage.append(((FavoritesActionListener) this.extra).fragment.s());
                favoritesMessage.append(" | ");
                favoritesMessage.append(((FavoritesActionListener) this.extra).fragment.A);
                favoritesMessage.append(" | ");
                favoritesMessage.append(((FavoritesActionListener) this.extra).fragment.l);
                reporter.recordException(new IllegalStateException(favoritesMessage.toString()));
                return;
            case 14:
                AdEventDefaults.onAdClosed(this, levelPlayAdInfo);
                if (((SearchInterstitialListener) this.extra).fragment.s()) {
                    SearchedViewFragment searchedViewFragment = ((SearchInterstitialListener) this.extra).fragment;
                    if (!searchedViewFragment.A && !searchedViewFragment.l) {
                        if (searchedViewFragment.mainActivity == null) {
                            searchedViewFragment.mainActivity = (MainActivity) searchedViewFragment.Q();
                        }
                        ((SearchInterstitialListener) this.extra).fragment.mainActivity.handleInterstitialResult(2, Boolean.FALSE);
                        new Handler(Looper.getMainLooper()).post(new DeferredTaskRunnable(this, 8));
                        return;
                    }
                }
                reporter = CrashReporter.getInstance();
                StringBuilder searchMessage = new StringBuilder("SEARCH(390) : ");
                searchMessage.append(((SearchInterstitialListener) this.extra).fragment.s());
                searchMessage.append(" | ");
                searchMessage.append(((SearchInterstitialListener) this.extra).fragment.A);
                searchMessage.append(" | ");
                searchMessage.append(((SearchInterstitialListener) this.extra).fragment.l);
                reporter.recordException(new IllegalStateException(searchMessage.toString()));
                return;
            case 15:
                AdEventDefaults.onAdClosed(this, levelPlayAdInfo);
                // Kind 15 reaches its fragment through the ActionCallback target and posts a
                // TaskDispatcher rather than a DeferredTaskRunnable.
                if (((HomeGridFragment) ((ActionCallback) this.extra).target).s()) {
                    HomeGridFragment homeGridFragment = (HomeGridFragment) ((ActionCallback) this.extra).target;
                    if (!homeGridFragment.A && !homeGridFragment.l) {
                        if (homeGridFragment.mainActivity == null) {
                            homeGridFragment.mainActivity = (MainActivity) homeGridFragment.Q();
                        }
                        ((HomeGridFragment) ((ActionCallback) this.extra).target).mainActivity.handleInterstitialResult(2, Boolean.FALSE);
                        new Handler(Looper.getMainLooper()).post(new TaskDispatcher(this, 1));
                        return;
                    }
                }
                reporter = CrashReporter.getInstance();
                StringBuilder homeMessage = new StringBuilder("HOME(251) : ");
                homeMessage.append(((HomeGridFragment) ((ActionCallback) this.extra).target).s());
                homeMessage.append(" | ");
                homeMessage.append(((HomeGridFragment) ((ActionCallback) this.extra).target).A);
                homeMessage.append(" | ");
                homeMessage.append(((HomeGridFragment) ((ActionCallback) this.extra).target).l);
                reporter.recordException(new IllegalStateException(homeMessage.toString()));
                return;
            default:
                AdEventDefaults.onAdClosed(this, levelPlayAdInfo);
                // The default branch runs the same check on the TrendingFragment held in q0_2.b
                // and posts TaskDispatcher 3.
                if (((TrendingFragment) ((q0_2) this.extra).b).s()) {
                    TrendingFragment trendingFragment = (TrendingFragment) ((q0_2) this.extra).b;
                    if (!trendingFragment.A && !trendingFragment.l) {
                        if (trendingFragment.mainActivity == null) {
                            trendingFragment.mainActivity = (MainActivity) trendingFragment.Q();
                        }
                        ((TrendingFragment) ((q0_2) this.extra).b).mainActivity.handleInterstitialResult(2, Boolean.FALSE);
                        new Handler(Looper.getMainLooper()).post(new TaskDispatcher(this, 3));
                        return;
                    }
                }
                reporter = CrashReporter.getInstance();
                StringBuilder trendingMessage = new StringBuilder("TRENDING(269) : ");
                trendingMessage.append(((TrendingFragment) ((q0_2) this.extra).b).s());
                trendingMessage.append(" | ");
                trendingMessage.append(((TrendingFragment) ((q0_2) this.extra).b).A);
                trendingMessage.append(" | ");
                trendingMessage.append(((TrendingFragment) ((q0_2) this.extra).b).l);
                reporter.recordException(new IllegalStateException(trendingMessage.toString()));
                return;
        }
    }

    /**
     * After the default handler, the activity gets postAdEventDelayed(2). The fragment's static
     * open method is then called with the position in index and the Boolean in payload, so the
     * item still opens when the ad fails to show.
     */
    @Override // com.unity3d.mediation.interstitial.LevelPlayInterstitialAdListener
    public final void onAdDisplayFailed(LevelPlayAdError levelPlayAdError, LevelPlayAdInfo levelPlayAdInfo) {
        switch (this.kind) {
            case 12:
                AdEventDefaults.onAdDisplayFailed(this, levelPlayAdError, levelPlayAdInfo);
                ((CategoryMenuListener) this.extra).fragment.mainActivity.postAdEventDelayed(2);
                CategoryGridFragment.openGallery(((CategoryMenuListener) this.extra).fragment, this.index, (Boolean) this.payload);
                return;
            case 13:
                AdEventDefaults.onAdDisplayFailed(this, levelPlayAdError, levelPlayAdInfo);
                ((FavoritesActionListener) this.extra).fragment.mainActivity.postAdEventDelayed(2);
                FavoritesFragment.showFavoriteWallpapers(((FavoritesActionListener) this.extra).fragment, this.index, (Boolean) this.payload);
                return;
            case 14:
                AdEventDefaults.onAdDisplayFailed(this, levelPlayAdError, levelPlayAdInfo);
                ((SearchInterstitialListener) this.extra).fragment.mainActivity.postAdEventDelayed(2);
                SearchedViewFragment.openSearchResults(((SearchInterstitialListener) this.extra).fragment, this.index, (Boolean) this.payload);
                return;
            case 15:
                AdEventDefaults.onAdDisplayFailed(this, levelPlayAdError, levelPlayAdInfo);
                ((HomeGridFragment) ((ActionCallback) this.extra).target).mainActivity.postAdEventDelayed(2);
                HomeGridFragment.openGalleryItem((HomeGridFragment) ((ActionCallback) this.extra).target, this.index, (Boolean) this.payload);
                return;
            default:
                AdEventDefaults.onAdDisplayFailed(this, levelPlayAdError, levelPlayAdInfo);
                ((TrendingFragment) ((q0_2) this.extra).b).mainActivity.postAdEventDelayed(2);
                TrendingFragment.exportGallery((TrendingFragment) ((q0_2) this.extra).b, this.index, (Boolean) this.payload);
                return;
        }
    }

    /**
     * Runs the same fragment check as onAdClosed but forwards handleInterstitialResult(2, TRUE),
     * posts no follow-up task and does not call AdEventDefaults.
     */
    @Override // com.unity3d.mediation.interstitial.LevelPlayInterstitialAdListener
    public final void onAdDisplayed(LevelPlayAdInfo levelPlayAdInfo) {
        CrashReporter reporter;
        switch (this.kind) {
            case 12:
                if (((CategoryMenuListener) this.extra).fragment.s()) {
                    CategoryGridFragment categoryGridFragment = ((CategoryMenuListener) this.extra).fragment;
                    if (!categoryGridFragment.A && !categoryGridFragment.l) {
                        if (categoryGridFragment.mainActivity == null) {
                            categoryGridFragment.mainActivity = (MainActivity) categoryGridFragment.Q();
                        }
                        ((CategoryMenuListener) this.extra).fragment.mainActivity.handleInterstitialResult(2, Boolean.TRUE);
                        return;
                    }
                }
                reporter = CrashReporter.getInstance();
                // The message prefixes here differ from those in onAdClosed, which keeps reports
                // from the two callbacks distinct.
                StringBuilder categoryMessage = new StringBuilder("CATGRID(343) : ");
                categoryMessage.append(((CategoryMenuListener) this.extra).fragment.s());
                categoryMessage.append(" | ");
                categoryMessage.append(((CategoryMenuListener) this.extra).fragment.A);
                categoryMessage.append(" | ");
                categoryMessage.append(((CategoryMenuListener) this.extra).fragment.l);
                reporter.recordException(new IllegalStateException(categoryMessage.toString()));
                return;
            case 13:
                if (((FavoritesActionListener) this.extra).fragment.s()) {
                    FavoritesFragment favoritesFragment = ((FavoritesActionListener) this.extra).fragment;
                    if (!favoritesFragment.A && !favoritesFragment.l) {
                        if (favoritesFragment.mainActivity == null) {
                            favoritesFragment.mainActivity = (MainActivity) favoritesFragment.Q();
                        }
                        ((FavoritesActionListener) this.extra).fragment.mainActivity.handleInterstitialResult(2, Boolean.TRUE);
                        return;
                    }
                }
                reporter = CrashReporter.getInstance();
                StringBuilder favoritesMessage = new StringBuilder("FAVORITE(264) : ");
                favoritesMessage.append(((FavoritesActionListener) this.extra).fragment.s());
                favoritesMessage.append(" | ");
                favoritesMessage.append(((FavoritesActionListener) this.extra).fragment.A);
                favoritesMessage.append(" | ");
                favoritesMessage.append(((FavoritesActionListener) this.extra).fragment.l);
                reporter.recordException(new IllegalStateException(favoritesMessage.toString()));
                return;
            case 14:
                if (((SearchInterstitialListener) this.extra).fragment.s()) {
                    SearchedViewFragment searchedViewFragment = ((SearchInterstitialListener) this.extra).fragment;
                    if (!searchedViewFragment.A && !searchedViewFragment.l) {
                        if (searchedViewFragment.mainActivity == null) {
                            searchedViewFragment.mainActivity = (MainActivity) searchedViewFragment.Q();
                        }
                        ((SearchInterstitialListener) this.extra).fragment.mainActivity.handleInterstitialResult(2, Boolean.TRUE);
                        return;
                    }
                }
                reporter = CrashReporter.getInstance();
                StringBuilder searchMessage = new StringBuilder("SEARCH(363) : ");
                searchMessage.append(((SearchInterstitialListener) this.extra).fragment.s());
                searchMessage.append(" | ");
                searchMessage.append(((SearchInterstitialListener) this.extra).fragment.A);
                searchMessage.append(" | ");
                searchMessage.append(((SearchInterstitialListener) this.extra).fragment.l);
                reporter.recordException(new IllegalStateException(searchMessage.toString()));
                return;
            case 15:
                if (((HomeGridFragment) ((ActionCallback) this.extra).target).s()) {
                    HomeGridFragment homeGridFragment = (HomeGridFragment) ((ActionCallback) this.extra).target;
                    if (!homeGridFragment.A && !homeGridFragment.l) {
                        if (homeGridFragment.mainActivity == null) {
                            homeGridFragment.mainActivity = (MainActivity) homeGridFragment.Q();
                        }
                        ((HomeGridFragment) ((ActionCallback) this.extra).target).mainActivity.handleInterstitialResult(2, Boolean.TRUE);
                        return;
                    }
                }
                reporter = CrashReporter.getInstance();
                StringBuilder homeMessage = new StringBuilder("HOME(223) : ");
                homeMessage.append(((HomeGridFragment) ((ActionCallback) this.extra).target).s());
                homeMessage.append(" | ");
                homeMessage.append(((HomeGridFragment) ((ActionCallback) this.extra).target).A);
                homeMessage.append(" | ");
                homeMessage.append(((HomeGridFragment) ((ActionCallback) this.extra).target).l);
                reporter.recordException(new IllegalStateException(homeMessage.toString()));
                return;
            default:
                if (((TrendingFragment) ((q0_2) this.extra).b).s()) {
                    TrendingFragment trendingFragment = (TrendingFragment) ((q0_2) this.extra).b;
                    if (!trendingFragment.A && !trendingFragment.l) {
                        if (trendingFragment.mainActivity == null) {
                            trendingFragment.mainActivity = (MainActivity) trendingFragment.Q();
                        }
                        ((TrendingFragment) ((q0_2) this.extra).b).mainActivity.handleInterstitialResult(2, Boolean.TRUE);
                        return;
                    }
                }
                reporter = CrashReporter.getInstance();
                StringBuilder trendingMessage = new StringBuilder("TRENDING(242) : ");
                trendingMessage.append(((TrendingFragment) ((q0_2) this.extra).b).s());
                trendingMessage.append(" | ");
                trendingMessage.append(((TrendingFragment) ((q0_2) this.extra).b).A);
                trendingMessage.append(" | ");
                trendingMessage.append(((TrendingFragment) ((q0_2) this.extra).b).l);
                reporter.recordException(new IllegalStateException(trendingMessage.toString()));
                return;
        }
    }

    /**
     * Every kind, including any not listed, calls the same default handler with this instance.
     */
    @Override // com.unity3d.mediation.interstitial.LevelPlayInterstitialAdListener
    public final void onAdInfoChanged(LevelPlayAdInfo levelPlayAdInfo) {
        switch (this.kind) {
            case 12:
                AdEventDefaults.onAdInfoChanged(this, levelPlayAdInfo);
                return;
            case 13:
                AdEventDefaults.onAdInfoChanged(this, levelPlayAdInfo);
                return;
            case 14:
                AdEventDefaults.onAdInfoChanged(this, levelPlayAdInfo);
                return;
            case 15:
                AdEventDefaults.onAdInfoChanged(this, levelPlayAdInfo);
                return;
            default:
                AdEventDefaults.onAdInfoChanged(this, levelPlayAdInfo);
                return;
        }
    }

    /**
     * A load failure clears adViewModel.ready only when the fragment passes the s(), A and l
     * check. Otherwise it is dropped without the exception report the display callbacks record.
     */
    @Override // com.unity3d.mediation.interstitial.LevelPlayInterstitialAdListener
    public final void onAdLoadFailed(LevelPlayAdError levelPlayAdError) {
        switch (this.kind) {
            case 12:
                if (((CategoryMenuListener) this.extra).fragment.s()) {
                    CategoryGridFragment categoryGridFragment = ((CategoryMenuListener) this.extra).fragment;
                    if (!categoryGridFragment.A && !categoryGridFragment.l) {
                        categoryGridFragment.mainActivity.adViewModel.ready = false;
                        return;
                    }
                    return;
                }
                return;
            case 13:
                if (((FavoritesActionListener) this.extra).fragment.s()) {
                    FavoritesFragment favoritesFragment = ((FavoritesActionListener) this.extra).fragment;
                    if (!favoritesFragment.A && !favoritesFragment.l) {
                        favoritesFragment.mainActivity.adViewModel.ready = false;
                        return;
                    }
                    return;
                }
                return;
            case 14:
                if (((SearchInterstitialListener) this.extra).fragment.s()) {
                    SearchedViewFragment searchedViewFragment = ((SearchInterstitialListener) this.extra).fragment;
                    if (!searchedViewFragment.A && !searchedViewFragment.l) {
                        searchedViewFragment.mainActivity.adViewModel.ready = false;
                        return;
                    }
                    return;
                }
                return;
            case 15:
                if (((HomeGridFragment) ((ActionCallback) this.extra).target).s()) {
                    HomeGridFragment homeGridFragment = (HomeGridFragment) ((ActionCallback) this.extra).target;
                    if (!homeGridFragment.A && !homeGridFragment.l) {
                        homeGridFragment.mainActivity.adViewModel.ready = false;
                        return;
                    }
                    return;
                }
                return;
            default:
                if (((TrendingFragment) ((q0_2) this.extra).b).s()) {
                    TrendingFragment trendingFragment = (TrendingFragment) ((q0_2) this.extra).b;
                    if (!trendingFragment.A && !trendingFragment.l) {
                        trendingFragment.mainActivity.adViewModel.ready = false;
                        return;
                    }
                    return;
                }
                return;
        }
    }

    /**
     * A successful load needs no action for any kind, so every branch returns at once.
     */
    @Override // com.unity3d.mediation.interstitial.LevelPlayInterstitialAdListener
    public final void onAdLoaded(LevelPlayAdInfo levelPlayAdInfo) {
        switch (this.kind) {
            case 12:
            case 13:
            case 14:
            case 15:
            default:
                return;
        }
    }
}
