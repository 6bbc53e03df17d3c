/*
 * Gathers static helpers and kind-selected instance behaviour. c filters HTTP/1.0 out of a
 * protocol list and maps the rest to names, and d packs those names as length-prefixed bytes. e
 * turns a string into a SourceFile through a UTF-8 buffer, and f does the same for a File's path.
 * g checks the VM name. Instances supply wall-clock time, an EditTextPreference summary, a
 * SpannableMarker test, and kind-selected values from zza and toString.
 */
package com.google.android.gms.measurement.internal;

import android.text.TextUtils;

import androidx.preference.EditTextPreference;
import androidx.preference.Preference;

import checks.Intrinsics;
import clock.TimeSource;
import codec.SourceCodec;
import collections.CollectionUtils;
import com.google.android.gms.internal.measurement.zzpc;
import com.google.android.gms.internal.measurement.zzpr;
import com.google.android.gms.internal.measurement.zzpu;
import com.google.android.gms.internal.measurement.zzqj;
import com.google.android.gms.internal.measurement.zzqp;
import com.google.android.gms.internal.measurement.zzqs;
import http.HttpProtocol;
import io.BufferSink;
import io.ByteString;
import io.SourceFile;
import app.attrs.SummaryProvider;
import text.SpannableMarker;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class p_2 implements m_2, TimeSource, SummaryProvider {
    public static p_2 D;
    public static final p_2 p = new p_2(0);
    public static final p_2 q = new p_2(1);
    public static final p_2 r = new p_2(2);
    public static final p_2 s = new p_2(3);
    public static final p_2 t = new p_2(4);
    public static final p_2 u = new p_2(5);
    public static final p_2 v = new p_2(6);
    public static final p_2 w = new p_2(7);
    public static final p_2 x = new p_2(8);
    public static final p_2 y = new p_2(9);
    public static final p_2 z = new p_2(10);
    public static final p_2 A = new p_2(11);
    public static final p_2 B = new p_2(12);
    public static final p_2 C = new p_2(13);
    public final int kind;

    public p_2(int kind) {
        this.kind = kind;
    }

    // Names of the given protocols, leaving out HTTP/1.0.
    public static ArrayList c(List protocols) {
        // Filters first, then maps the remaining protocols to their name fields; order and
        // duplicates are kept.
        Intrinsics.checkNotNullParameter(protocols, "protocols");
        ArrayList supported = new ArrayList();
        for (Object obj : protocols) {
            if (((HttpProtocol) obj) != HttpProtocol.HTTP_1_0) {
                supported.add(obj);
            }
        }
        ArrayList result = new ArrayList(CollectionUtils.collectionSizeOrDefault(supported, 10));
        for (Object protocol : supported) {
            result.add(((HttpProtocol) protocol).name);
        }
        return result;
    }

    // Length-prefixed protocol names, as one byte array.
    public static byte[] d(List protocols) {
        // Each name is written as one length byte followed by its UTF-8 text; for a protocol named
        // h2 that gives 2, 'h', '2'. The length is the char count, which equals the byte count
        // only for ASCII names.
        Intrinsics.checkNotNullParameter(protocols, "protocols");
        BufferSink buffer = new BufferSink();
        for (String protocol : (ArrayList<String>) c(protocols)) {
            buffer.writeByte(protocol.length());
            buffer.writeUtf8(protocol);
        }
        // Reads out everything written, since size is the full buffer length.
        return buffer.readByteArray(buffer.size);
    }

    /**
     * Wall-clock milliseconds, so unlike the boot-relative clock in o_2 it moves when the system
     * time is changed.
     */
    @Override
    public long now() {
        return System.currentTimeMillis();
    }

    /**
     * Writes str into a fresh buffer and leaves parsing to SourceCodec.decodeSource, passing
     * normalize through unchanged.
     */
    public static SourceFile e(String str, boolean normalize) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        ByteString empty = SourceCodec.EMPTY;
        BufferSink sink = new BufferSink();
        sink.writeUtf8(str);
        return SourceCodec.decodeSource(sink, normalize);
    }

    /**
     * Uses the path exactly as File.toString gives it, with normalize set to false.
     */
    public static SourceFile f(File file) {
        String separator = SourceFile.SEPARATOR;
        String path = file.toString();
        Intrinsics.checkNotNullExpressionValue(path, "toString()");
        return e(path, false);
    }

    /**
     * Compares the java.vm.name property, which Android reports as Dalvik on both Dalvik and ART;
     * a missing property gives false.
     */
    public static boolean g() {
        return "Dalvik".equals(System.getProperty("java.vm.name"));
    }

    /**
     * Each listed case reads zzfy.a, which initializes zzfy if needed, then returns one value; the
     * (int) casts give an Integer. Kind 13 and any unlisted kind return a Boolean from zzqs.zza.
     */
    @Override
    public Object zza() {
        switch (kind) {
            case 0:
                {
                    List list = zzfy.a;
                    return (int) zzpc.zzq();
                }
            case 1:
                {
                    List list = zzfy.a;
                    return (int) zzpc.zzaj();
                }
            case 2:
                {
                    List list = zzfy.a;
                    return zzpc.zzY();
                }
            case 3:
                {
                    List list = zzfy.a;
                    return zzpc.zzaw();
                }
            case 4:
                {
                    List list = zzfy.a;
                    return zzpc.zzZ();
                }
            case 5:
                {
                    List list = zzfy.a;
                    return (int) zzpc.zzv();
                }
            case 6:
                {
                    List list = zzfy.a;
                    return zzpu.zzc();
                }
            case 7:
                {
                    List list = zzfy.a;
                    return zzqj.zza();
                }
            case 8:
                {
                    List list = zzfy.a;
                    return zzpr.zzb();
                }
            case 9:
                {
                    List list = zzfy.a;
                    return zzqp.zzg();
                }
            case 10:
                {
                    List list = zzfy.a;
                    return zzqp.zzh();
                }
            case 11:
                {
                    List list = zzfy.a;
                    return com.google.android.gms.internal.measurement.zzpl.zza();
                }
            case 12:
                {
                    List list = zzfy.a;
                    return (int) zzpc.zzan();
                }
            default:
                {
                    boolean value = zzqs.zza();
                    return new Boolean(value);
                }
        }
    }

    /**
     * The cast throws ClassCastException for any preference that is not an EditTextPreference.
     */
    @Override
    public CharSequence provideSummary(Preference preference) {
        EditTextPreference editTextPreference = (EditTextPreference) preference;
        // getClass throws NullPointerException on a null preference before the text is read.
        editTextPreference.getClass();
        // With no text entered, the string resource from the preference's o is returned.
        if (TextUtils.isEmpty(editTextPreference.getText())) {
            return editTextPreference.o.getString(2131952008);
        }
        return editTextPreference.getText();
    }

    /**
     * True only for SpannableMarker instances; null gives false.
     */
    public boolean h(CharSequence charSequence) {
        return charSequence instanceof SpannableMarker;
    }

    /**
     * Kinds 19 to 21 return a String built from a fixed byte array using the platform default
     * charset; all other kinds use Object.toString.
     */
    @Override
    public String toString() {
        switch (kind) {
            case 19:
                {
                    byte[] bs = {(byte) 33453924, (byte) 5616482, (byte) 29238, (byte) 134467171, (byte) 363943777,
                            (byte) 1893, (byte) 2354, (byte) 53810, (byte) 13494371, (byte) 120120, (byte) 9317,
                            (byte) 55, (byte) 214579511, (byte) 825, (byte) 863028, (byte) 305, (byte) 48067638,
                            (byte) 101, (byte) 1747839076, (byte) 3078961, (byte) 3939, (byte) 9860144, (byte) 750640,
                            (byte) 189489, (byte) 5478, (byte) 2915, (byte) 367204, (byte) 304, (byte) 2693218,
                            (byte) 22325, (byte) 87348, (byte) 179553};
                    return new String(bs);
                }
            case 20:
                {
                    byte[] bs = {(byte) 626, (byte) 63318117, (byte) 424820, (byte) 345091121, (byte) 797013350,
                            (byte) 15410786, (byte) 2016594277, (byte) 3852908, (byte) 189119093, (byte) 868729,
                            (byte) 15732, (byte) 359350578, (byte) 17459, (byte) 1377682042};
                    return new String(bs);
                }
            case 21:
                {
                    byte[] bs = {(byte) 2162, (byte) 14949, (byte) 358501, (byte) 143991, (byte) 134000999,
                            (byte) 3372646, (byte) 612, (byte) 115, (byte) 94005, (byte) 41209719, (byte) 52,
                            (byte) 3640167, (byte) 26214, (byte) 354, (byte) 102003, (byte) 308, (byte) 4727, (byte) 53,
                            (byte) 34491240, (byte) 11953766, (byte) 7624548, (byte) 4462, (byte) 60264,
                            (byte) 14815077, (byte) 309, (byte) 624438, (byte) 175798888, (byte) 2919, (byte) 622,
                            (byte) 6705252, (byte) 616, (byte) 1172596};
                    return new String(bs);
                }
            default:
                return super.toString();
        }
    }
}
