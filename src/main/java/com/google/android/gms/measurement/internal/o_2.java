/*
 * Collects helpers that share no state. A binary search finds a dotted name among the sorted,
 * newline-terminated lines of a byte table. Decoders turn Base64, hex, charset-encoded text or a
 * whole byte array into a ByteString. An editor routine deletes around the caret and widens the
 * deletion to cover any SpanMarker it touches. On the instance side there is a boot-relative
 * clock, a RewardItem of amount 1, and a rewrite of a registrar's component list; zza and toString
 * return a value chosen by the instance's kind.
 */
package com.google.android.gms.measurement.internal;

import android.os.SystemClock;
import android.text.Editable;
import android.text.Selection;

import bounds.ArrayChecks;
import app.callbacks.TaskCallback;
import charsets.CharsetHolder;
import checks.Intrinsics;
import clock.TimeSource;
import codec.HexUtils;
import collections.ArrayCopies;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.internal.measurement.zzpc;
import com.google.android.gms.internal.measurement.zzpf;
import com.google.android.gms.internal.measurement.zzpu;
import com.google.android.gms.internal.measurement.zzqg;
import com.google.android.gms.internal.measurement.zzqp;
import com.google.android.gms.internal.measurement.zzqv;
import com.google.android.gms.internal.measurement.zzrh;
import com.google.firebase.components.ComponentRegistrar;
import components.ComponentInfo;
import input.InputConnectionBatch;
import io.Base64Tables;
import io.ByteString;
import spans.SpanMarker;
import util.ByteTables;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.internal.publicsuffix.PublicSuffixDatabase;

/**
 * Each instance carries a kind code that picks the branch taken by zza and toString. The
 * shared constants p through C hold kinds 0 to 13.
 */
public final class o_2 implements m_2, TimeSource, RewardItem {
    public static final o_2 p = new o_2(0);
    public static final o_2 q = new o_2(1);
    public static final o_2 r = new o_2(2);
    public static final o_2 s = new o_2(3);
    public static final o_2 t = new o_2(4);
    public static final o_2 u = new o_2(5);
    public static final o_2 v = new o_2(6);
    public static final o_2 w = new o_2(7);
    public static final o_2 x = new o_2(8);
    public static final o_2 y = new o_2(9);
    public static final o_2 z = new o_2(10);
    public static final o_2 A = new o_2(11);
    public static final o_2 B = new o_2(12);
    public static final o_2 C = new o_2(13);
    public final int kind;

    public o_2(int kind) {
        this.kind = kind;
    }

    // Binary search over newline-separated entries in data for the labels starting at labelIndex.
    public static final String b(byte[] data, byte[][] labels, int labelIndex) {
        byte[] suffixData = PublicSuffixDatabase.e;
        // low and high are byte offsets into data, and the half-open range [low, high) is where
        // the matching line may still start; the loop ends when it empties.
        int high = data.length;
        int low = 0;
        while (low < high) {
            int mid = (low + high) / 2;
            // Steps back from the midpoint to the byte after the previous newline, or to index 0
            // when none precedes it, so mid may land anywhere inside a line.
            while (mid > -1 && data[mid] != 10) {
                mid--;
            }
            int lineStart = mid + 1;
            // The search for the terminating newline starts one byte past lineStart, so every line
            // must be non-empty and the last line must also end in a newline, or the scan runs
            // past the array.
            int offset = 1;
            int lineEnd;
            while (true) {
                lineEnd = lineStart + offset;
                if (data[lineEnd] == 10) {
                    break;
                }
                offset++;
            }
            int lineLength = lineEnd - lineStart;
            int currentLabel = labelIndex;
            boolean expectDot = false;
            int labelByteIndex = 0;
            int lineByteIndex = 0;
            int compareResult;
            // Compares the key, made of labels from labelIndex onward joined with '.', against the
            // line byte by byte as unsigned values. It stops at the first difference, at the end
            // of the line, or when the last label is used up.
            while (true) {
                int labelByte;
                // A dot (46) is compared between two labels without using up a label byte.
                if (expectDot) {
                    labelByte = 46;
                    expectDot = false;
                } else {
                    byte labelValue = labels[currentLabel][labelByteIndex];
                    byte[] labelTable = ByteTables.table;
                    labelByte = labelValue & 0xff;
                }
                byte lineValue = data[lineStart + lineByteIndex];
                byte[] lineTable = ByteTables.table;
                compareResult = labelByte - (lineValue & 0xff);
                if (compareResult != 0) {
                    break;
                }
                lineByteIndex++;
                labelByteIndex++;
                if (lineByteIndex == lineLength) {
                    break;
                }
                if (labels[currentLabel].length != labelByteIndex) {
                    continue;
                }
                if (currentLabel == labels.length - 1) {
                    break;
                }
                currentLabel++;
                expectDot = true;
                // Set to -1 so that the increment after the dot matches lands on byte 0 of the
                // next label.
                labelByteIndex = -1;
            }
            // A negative result means the key sorts before this line, so the search keeps the
            // lower half; a positive one moves past the line. Example: key co.uk against line com
            // matches c and o, then the dot (46) is below 'm' (109), so high becomes mid.
            if (compareResult >= 0) {
                if (compareResult > 0) {
                    low = lineEnd + 1;
                    continue;
                }
                // Every compared byte matched, so length decides. labelRemaining is the rest of
                // the current label plus the full lengths of the later labels. A shorter key sorts
                // before the line; a longer one sorts after it.
                int lineRemaining = lineLength - lineByteIndex;
                int labelRemaining = labels[currentLabel].length - labelByteIndex;
                int labelCount = labels.length;
                for (int next = currentLabel + 1; next < labelCount; next++) {
                    labelRemaining += labels[next].length;
                }
                if (labelRemaining >= lineRemaining) {
                    if (labelRemaining <= lineRemaining) {
                        Charset UTF_8 = StandardCharsets.UTF_8;
                        Intrinsics.checkNotNullExpressionValue(UTF_8, "UTF_8");
                        // Exact match returns the whole line decoded as UTF-8. Example: key co.uk
                        // against line co.uk leaves 0 bytes on both sides.
                        return new String(data, lineStart, lineLength, UTF_8);
                    }
                    low = lineEnd + 1;
                    continue;
                }
            }
            high = mid;
        }
        // Returns null once the range is empty and no line matched exactly.
        return null;
    }

    // Decodes standard or URL-safe Base64; returns null on invalid input.
    public static ByteString c(String s) {
        Intrinsics.checkNotNullParameter(s, "<this>");
        byte[] table = Base64Tables.table;
        int limit = s.length();
        // Trailing '=' padding and whitespace are trimmed first; limit is the count of characters
        // left to decode.
        while (limit > 0) {
            char charAt = s.charAt(limit - 1);
            if (charAt != '=' && charAt != '\n' && charAt != '\r' && charAt != ' ' && charAt != '\t') {
                break;
            }
            limit--;
        }
        // Upper bound on the output size at 6 bits per character. It is computed in long so a very
        // long input cannot overflow before the division.
        int capacity = (int) (((long) limit) * 6 / 8);
        byte[] out = new byte[capacity];
        int index = 0;
        int outPos = 0;
        int charCount = 0;
        int word = 0;
        while (index < limit) {
            char charAt2 = s.charAt(index);
            int bits;
            // Maps both the standard and the URL-safe alphabets to 6-bit values: 'a' minus 'G'
            // gives 26, and '0' plus 4 gives 52.
            if ('A' <= charAt2 && charAt2 < '[') {
                bits = charAt2 - 'A';
            } else if ('a' <= charAt2 && charAt2 < '{') {
                bits = charAt2 - 'G';
            } else if ('0' <= charAt2 && charAt2 < ':') {
                bits = charAt2 + 4;
            } else if (charAt2 == '+' || charAt2 == '-') {
                bits = 62;
            } else if (charAt2 == '/' || charAt2 == '_') {
                bits = 63;
            } else {
                // Line breaks, spaces and tabs inside the text are skipped. Any other character,
                // including '=' that was not in the trimmed tail, rejects the whole input.
                if (!(charAt2 == 10 || charAt2 == 13 || charAt2 == ' ' || charAt2 == 9)) {
                    return null;
                }
                index++;
                continue;
            }
            // Every 4 characters fill 24 bits of word, which are written out as 3 bytes; higher
            // bits left in word are cut off by the byte casts.
            word = (word << 6) | bits;
            charCount++;
            if (charCount % 4 == 0) {
                out[outPos] = (byte) (word >> 16);
                out[outPos + 1] = (byte) (word >> 8);
                out[outPos + 2] = (byte) word;
                outPos += 3;
            }
            index++;
        }
        // A single leftover character holds only 6 bits, less than one byte, so the input is
        // invalid.
        int tail = charCount % 4;
        if (tail == 1) {
            return null;
        }
        // Two leftover characters hold 12 bits and give one byte; three hold 18 bits and give two.
        // Example: TWE= trims to TWE with capacity 2. Then word = 19<<12 | 22<<6 | 4 = 79236,
        // shifted left by 6, and the byte casts after >>16 and >>8 give 77 and 97.
        if (tail == 2) {
            out[outPos] = (byte) ((word << 12) >> 16);
            outPos++;
        } else if (tail == 3) {
            int shifted = word << 6;
            out[outPos] = (byte) (shifted >> 16);
            out[outPos + 1] = (byte) (shifted >> 8);
            outPos += 2;
        }
        // Shrinks the array when inner whitespace made capacity larger than the bytes actually
        // written.
        if (outPos != capacity) {
            out = Arrays.copyOf(out, outPos);
            Intrinsics.checkNotNullExpressionValue(out, "copyOf(this, newSize)");
        }
        return new ByteString(out);
    }

    /**
     * Byte i is built from characters 2i and 2i+1 as digitValue of the first times 16 plus
     * digitValue of the second. An odd length throws IllegalArgumentException that includes the
     * string.
     */
    public static ByteString d(String hex) {
        if (hex.length() % 2 == 0) {
            byte[] arr = new byte[(hex.length() / 2)];
            int i = 0;
            while (i < arr.length) {
                int pos = i * 2;
                arr[i] = (byte) ((HexUtils.digitValue(hex.charAt(pos)) << 4) + HexUtils.digitValue(hex.charAt(pos + 1)));
                i++;
            }
            return new ByteString(arr);
        }
        throw new IllegalArgumentException(("Unexpected hex string: " + hex).toString());
    }

    /**
     * Encodes with CharsetHolder.CHARSET and also stores the source string in the result's utf8
     * field.
     */
    public static ByteString e(String s) {
        Intrinsics.checkNotNullParameter(s, "<this>");
        byte[] bytes = s.getBytes(CharsetHolder.CHARSET);
        Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
        ByteString byteString = new ByteString(bytes);
        byteString.utf8 = s;
        return byteString;
    }

    // Deletes text around the cursor, widened to cover any marker spans it touches.
    public static boolean f(InputConnectionBatch connection, Editable editable, int beforeLength, int afterLength, boolean inCodePoints) {
        // Null text or a negative count returns false before anything is read.
        if (editable == null || beforeLength < 0 || afterLength < 0) {
            return false;
        }
        int start = Selection.getSelectionStart(editable);
        int selectionEnd = Selection.getSelectionEnd(editable);
        // Only a caret is handled: a missing selection (-1) or a non-empty selection returns
        // false.
        if (start == -1 || selectionEnd == -1 || start != selectionEnd) {
            return false;
        }
        int deleteStart;
        int deleteEnd;
        if (inCodePoints) {
            // Count whole code points; a broken surrogate pair gives -1.
            int before = Math.max(beforeLength, 0);
            int textLength = editable.length();
            deleteStart = start;
            if (deleteStart >= 0 && textLength >= deleteStart && before >= 0) {
                // Walking backwards, a low surrogate waits for its high partner before one code
                // point is counted; a lone high surrogate gives -1. Example: text a followed by a
                // surrogate pair, caret 3, before 1: index 2 is low and index 1 is high, so
                // deleteStart ends at 1 and two chars are covered.
                boolean waitingForHigh = false;
                while (before != 0) {
                    deleteStart--;
                    if (deleteStart < 0) {
                        // Reaching the start of the text stops at 0, which can cover fewer code
                        // points than asked, unless a pair was left half read.
                        deleteStart = waitingForHigh ? -1 : 0;
                        break;
                    }
                    char currentChar = editable.charAt(deleteStart);
                    if (waitingForHigh) {
                        if (!Character.isHighSurrogate(currentChar)) {
                            deleteStart = -1;
                            break;
                        }
                        before--;
                        waitingForHigh = false;
                    } else if (!Character.isSurrogate(currentChar)) {
                        before--;
                    } else if (Character.isHighSurrogate(currentChar)) {
                        deleteStart = -1;
                        break;
                    } else {
                        waitingForHigh = true;
                    }
                }
            } else {
                deleteStart = -1;
            }
            int after = Math.max(afterLength, 0);
            int length = editable.length();
            int position = selectionEnd;
            if (position >= 0 && length >= position && after >= 0) {
                // Mirrors the backward walk: a high surrogate must be followed by a low one, and
                // reaching the end stops at length unless a pair is split.
                boolean waitingForLow = false;
                while (true) {
                    if (after == 0) {
                        deleteEnd = position;
                        break;
                    }
                    if (position >= length) {
                        deleteEnd = waitingForLow ? -1 : length;
                        break;
                    }
                    char currentChar2 = editable.charAt(position);
                    if (waitingForLow) {
                        if (!Character.isLowSurrogate(currentChar2)) {
                            deleteEnd = -1;
                            break;
                        }
                        after--;
                        position++;
                        waitingForLow = false;
                    } else if (!Character.isSurrogate(currentChar2)) {
                        after--;
                        position++;
                    } else if (Character.isLowSurrogate(currentChar2)) {
                        deleteEnd = -1;
                        break;
                    } else {
                        position++;
                        waitingForLow = true;
                    }
                }
            } else {
                deleteEnd = -1;
            }
            // A split surrogate pair on either side cancels the whole edit.
            if (deleteStart == -1 || deleteEnd == -1) {
                return false;
            }
        } else {
            // In char mode the range is only clamped to the text bounds.
            deleteStart = Math.max(start - beforeLength, 0);
            deleteEnd = Math.min(selectionEnd + afterLength, editable.length());
        }
        // Text is deleted only when at least one SpanMarker overlaps the range; otherwise false is
        // returned and the text is left as it was.
        SpanMarker[] spans = editable.getSpans(deleteStart, deleteEnd, SpanMarker.class);
        if (spans == null || spans.length <= 0) {
            return false;
        }
        // Grows the range to the union with every overlapping span, so no marker is left partly
        // deleted. Example: caret 5 with before 1 gives 4..5, and a marker on 2..6 widens it to
        // 2..6.
        for (SpanMarker span : spans) {
            int spanStart = editable.getSpanStart(span);
            int spanEnd = editable.getSpanEnd(span);
            deleteStart = Math.min(spanStart, deleteStart);
            deleteEnd = Math.max(spanEnd, deleteEnd);
        }
        int from = Math.max(deleteStart, 0);
        int to = Math.min(deleteEnd, editable.length());
        // The deletion is wrapped in beginBatchEdit and endBatchEdit on the connection.
        connection.beginBatchEdit();
        editable.delete(from, to);
        connection.endBatchEdit();
        return true;
    }

    /**
     * Wraps the result of copyRange over the full array, from 0 to bytes.length, after a bounds
     * check of that same range.
     */
    public static ByteString g(byte[] bytes) {
        ByteString empty = ByteString.EMPTY;
        int length = bytes.length;
        ArrayChecks.checkBounds(bytes.length, 0, length);
        return new ByteString(ArrayCopies.copyRange(bytes, 0, length));
    }

    /**
     * SystemClock.elapsedRealtime counts milliseconds since boot, including deep sleep, so
     * wall-clock changes do not affect it.
     */
    @Override
    public long now() {
        return SystemClock.elapsedRealtime();
    }

    @Override
    public int getAmount() {
        return 1;
    }

    @Override
    public String getType() {
        return "";
    }

    /**
     * Keeps the registrar's component order. Each named component is rebuilt with the same fields
     * except the sixth argument, which becomes a TaskCallback of kind 18 holding the name and the
     * original component. Unnamed components are added unchanged.
     */
    public List h(ComponentRegistrar container) {
        ArrayList modified = new ArrayList();
        for (ComponentInfo component : (List<ComponentInfo>) container.getComponents()) {
            String name = component.name;
            if (name != null) {
                component = new ComponentInfo(name, component.interfaces, component.dependencies, component.instantiation, component.type, new TaskCallback(18, name, component), component.registrations);
            }
            modified.add(component);
        }
        return modified;
    }

    /**
     * Kinds 19 to 21 return a String built from a fixed byte array using the platform default
     * charset. Every other kind falls back to Object.toString.
     */
    @Override
    public String toString() {
        switch (kind) {
            case 19:
                {
                    byte[] bs = {(byte) 355, (byte) 124536682, (byte) 1010547, (byte) 76815978, (byte) 4973,
                            (byte) 85424482, (byte) 24444981, (byte) 6755, (byte) 19759217, (byte) 237716020,
                            (byte) 491386, (byte) 265783, (byte) 362, (byte) 106, (byte) 564, (byte) 4089966,
                            (byte) 375920497, (byte) 200757, (byte) 159341, (byte) 168754, (byte) 630, (byte) 3135288,
                            (byte) 377, (byte) 658413424, (byte) 6872175, (byte) 9527, (byte) 8047, (byte) 1280196147,
                            (byte) 673645, (byte) 889, (byte) 5230, (byte) 3726390, (byte) 1203459960, (byte) 631,
                            (byte) 46903, (byte) 485744};
                    return new String(bs);
                }
            case 20:
                {
                    byte[] bs = {(byte) 34075237, (byte) 1654, (byte) 1405529460, (byte) 1138021, (byte) 5710443,
                            (byte) 13642082, (byte) 36453, (byte) 1329, (byte) 3445, (byte) 415252855, (byte) 1693552,
                            (byte) 125803312, (byte) 121, (byte) 14714};
                    return new String(bs);
                }
            case 21:
                {
                    byte[] bs = {(byte) 70793560, (byte) 75, (byte) 339464501, (byte) 7222, (byte) 40004,
                            (byte) 1183828, (byte) 27992, (byte) 822, (byte) 84, (byte) 276366699, (byte) 1406027,
                            (byte) 3081813, (byte) 1761399, (byte) 14243409};
                    return new String(bs);
                }
            default:
                return super.toString();
        }
    }

    /**
     * Each listed case first reads zzfy.a, which initializes the zzfy class if that has not
     * happened yet, and then returns one value. The (int) casts make those kinds return an
     * Integer. Kind 13 and any unlisted kind return a Boolean from zzqg.zza.
     */
    @Override
    public Object zza() {
        switch (kind) {
            case 0:
                {
                    List list = zzfy.a;
                    return (int) zzpc.zzu();
                }
            case 1:
                {
                    List list = zzfy.a;
                    return zzpc.zzae();
                }
            case 2:
                {
                    List list = zzfy.a;
                    return zzpc.zzac();
                }
            case 3:
                {
                    List list = zzfy.a;
                    return zzpc.zzD();
                }
            case 4:
                {
                    List list = zzfy.a;
                    return (int) zzpc.zzar();
                }
            case 5:
                {
                    List list = zzfy.a;
                    return (int) zzpc.zzw();
                }
            case 6:
                {
                    List list = zzfy.a;
                    return (int) zzpc.zzB();
                }
            case 7:
                {
                    List list = zzfy.a;
                    return zzpu.zzd();
                }
            case 8:
                {
                    List list = zzfy.a;
                    return (int) zzpf.zza();
                }
            case 9:
                {
                    List list = zzfy.a;
                    return zzrh.zza();
                }
            case 10:
                {
                    List list = zzfy.a;
                    return zzqp.zzi();
                }
            case 11:
                {
                    List list = zzfy.a;
                    return com.google.android.gms.internal.measurement.zzpl.zzb();
                }
            case 12:
                {
                    List list = zzfy.a;
                    return zzqv.zza();
                }
            default:
                {
                    boolean value = zzqg.zza();
                    return new Boolean(value);
                }
        }
    }
}
