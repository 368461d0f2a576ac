/*
 * Reuses four untyped fields for unrelated jobs, and the constructor chosen decides what each
 * field holds. In the queue form, elements is a long array and buffer an object array; head is the
 * oldest slot and capacity counts the stored items. In the seeker form, buffer holds a
 * ParsableBytes, elements a PtsAdjuster, capacity the largest number of bytes to peek, and head an
 * argument passed to readPacketTimestamp. The XML constructor builds a state from styled
 * attributes, with an optional LayoutConstraints. Each method casts fields to the form it expects.
 */
package activity.result;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.os.RemoteException;
import android.util.Log;
import android.util.Xml;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.internal.ads.f4_2;
import com.google.android.gms.internal.ads.l8_2;
import com.google.android.gms.internal.ads.y31;

import common.PooledItem;
import common.TsHelper;

import constraint.LayoutConstraints;
import constraint.Styleables;

import media.MediaUtil;
import media.ParsableBytes;
import media.PtsAdjuster;

import parser.MediaParseException;

import player.MediaReadException;

import seeker.MediaInput;
import seeker.PositionSeeker;
import seeker.SeekResult;

import java.io.EOFException;
import java.io.InterruptedIOException;
import java.util.ArrayList;
import java.util.Arrays;

public final class RingBuffer implements PositionSeeker {
    public Object elements;
    public int capacity;
    public Object buffer;
    public int head;

    public RingBuffer() {}

    public RingBuffer(int head, ArrayList elements, int capacity, l8_2 buffer) {
        this.head = head;
        this.elements = elements;
        this.capacity = capacity;
        this.buffer = buffer;
    }

    /**
     * Kind 5 builds the paired long and object arrays used by removeFirst and grow. Any other kind
     * builds a single typed array in elements and sets the count to zero.
     */
    public RingBuffer(int size, int kind) {
        if (kind != 5) {
            if (kind != 6) {
                elements = new PooledItem[size];
                capacity = 0;
                return;
            }
            elements = new f4_2[size];
            capacity = 0;
            return;
        }
        elements = new long[size];
        buffer = new Object[size];
    }

    public final synchronized Object poll() {
        // Returns null on an empty queue instead of failing the checkState in removeFirst.
        return capacity == 0 ? null : removeFirst();
    }

    /**
     * Clears the slot it reads from, and wraps head with modulo: with length 4 and head 3, head
     * becomes 0.
     */
    public final Object removeFirst(){
        TsHelper.checkState(this.capacity > 0);
        Object[] object = (Object[]) buffer;
        int index = head;
        Object result = object[index];
        object[index] = null;
        this.head = (index + 1) % object.length;
        capacity--;
        return result;
    }

    public final synchronized void clear() {
        this.head = 0;
        this.capacity = 0;
        Arrays.fill((Object[]) buffer, null);
    }

    /**
     * Doubles only when the count has reached the array length. It unrolls the ring so the oldest
     * item lands at index 0. With length 4 and head 3, slot 3 moves to 0 and slots 0 to 2 move to
     * 1 to 3, then head is reset to 0. The count itself is unchanged.
     */
    public final void grow() {
        int capacity = ((Object[]) this.buffer).length;
        if (this.capacity < capacity) {
            return;
        }
        int newCapacity = capacity * 2;
        long[] newTimes = new long[newCapacity];
        Object[] newValues = new Object[newCapacity];
        int length = capacity - head;
        System.arraycopy((long[]) this.elements, head, newTimes, 0, length);
        System.arraycopy((Object[]) this.buffer, head, newValues, 0, length);
        if (head > 0) {
            System.arraycopy((long[]) this.elements, 0, newTimes, length, head);
            System.arraycopy((Object[]) this.buffer, 0, newValues, length, head);
        }
        this.elements = newTimes;
        this.buffer = newValues;
        head = 0;
    }

    @Override
    public final SeekResult searchForTimestamp(MediaInput inputStream, long j) throws MediaParseException, EOFException,
            InterruptedIOException, MediaReadException {
        long position = inputStream.getPosition();
        // Peeks at most capacity bytes, fewer near the end of the input, without moving the input
        // position.
        int i = (int) Math.min(this.capacity, inputStream.getLength() - position);
        ((ParsableBytes) buffer).reset(i);
        inputStream.peekFully(((ParsableBytes) buffer).data, 0, i);

        ParsableBytes packets = (ParsableBytes) buffer;
        int limit = packets.limit;
        long packetEnd = -1L;
        long packetStart = -1L;
        // This value marks that no timestamp has been seen yet; it also doubles as the
        // no-timestamp return of readPacketTimestamp.
        long j2 = -9223372036854775807L;
        while (packets.bytesLeft() >= 188) {
            byte[] data = packets.data;
            int start;
            // skip ahead to the next sync byte
            for (start = packets.readPosition; start < limit && data[start] != 71; start++) {}
            int end = start + 188;
            if (end > limit) {
                break;
            }
            long s = TsHelper.readPacketTimestamp(packets, start, this.head);
            if (s != -9223372036854775807L) {
                long b = ((PtsAdjuster) this.elements).adjustTimestamp(s);
                // Once a timestamp passes the target, the result is either type -1 with that
                // timestamp, when no earlier timestamp was seen, or type 0 at the start of the
                // previous timestamped packet. With target 1000000 and timestamps 700000 then
                // 1200000, the result points at the 700000 packet.
                if (b > j) {
                    return j2 == -9223372036854775807L ? new SeekResult(-1, b, position)
                            : new SeekResult(0, -9223372036854775807L, position + packetStart);
                }
                // A timestamp within 100000 below the target counts as close enough: 950000
                // against 1000000 returns type 0 at this packet's start.
                if (100000L + b > j) {
                    return new SeekResult(0, -9223372036854775807L, position + start);
                }
                j2 = b;
                packetStart = start;
            }
            packets.setPosition(end);
            packetEnd = end;
        }
        // Every timestamp in the window was too early, so type -2 reports the last one and the
        // byte just past the last packet scanned; with no timestamps at all, NO_RESULT is
        // returned.
        return j2 != -9223372036854775807L ? new SeekResult(-2, j2, position + packetEnd) : SeekResult.NO_RESULT;
    }

    @Override
    public final void onSeekFinished() {
        // Replaces the peeked bytes with the shared empty array so the seek window is not kept
        // between seeks.
        ParsableBytes packets = (ParsableBytes) this.buffer;
        byte[] empty = MediaUtil.EMPTY_BYTES;
        packets.replaceData(empty.length, empty);
    }

    /**
     * A RemoteException from these calls is caught and logged at debug level, so the caller never
     * sees it.
     */
    public final synchronized void sendLog() {
        try {
            y31 logger = (y31) buffer;
            if (logger.b) {
                logger.a.f0((byte[]) this.elements);
                ((y31) buffer).a.D0(this.head);
                ((y31) buffer).a.c(this.capacity);
                ((y31) buffer).a.p1();
                ((y31) buffer).a.zzf();
            }
        } catch (RemoteException e) {
            Log.d("GASS", "Clearcut log failed", e);
        }
    }

    public RingBuffer(Context context, XmlResourceParser xmlParser) {
        elements = new ArrayList();
        // The value -1 remains when the attributes give no resource at index 1.
        capacity = -1;
        TypedArray receiver = context.obtainStyledAttributes(Xml.asAttributeSet(xmlParser), Styleables.STATE_ATTRS);
        int indexCount = receiver.getIndexCount();
        for (int iIndex = 0; iIndex < indexCount; iIndex++) {
            int attr = receiver.getIndex(iIndex);
            if (attr == 0) {
                head = receiver.getResourceId(attr, head);
            } else if (attr == 1) {
                capacity = receiver.getResourceId(attr, capacity);
                String type = context.getResources().getResourceTypeName(capacity);
                String name = context.getResources().getResourceName(capacity);
                // Only a layout resource is inflated; its constraints are copied into a new
                // LayoutConstraints kept in buffer, and other resource types leave buffer null.
                if ("layout".equals(type)) {
                    LayoutConstraints cset = new LayoutConstraints();
                    buffer = cset;
                    cset.copyFrom((ConstraintLayout) LayoutInflater.from(context).inflate(capacity, null));
                }
            }
        }
        // The TypedArray is recycled only after every attribute has been read.
        receiver.recycle();
    }
}
