/*
 * Collects unrelated helpers in one class. The m_2 method zza returns a flag value chosen by type.
 * a strips the body from a response, b reads calendar-item style attributes and checks the insets,
 * and c tests whether a header name is hop-by-hop. The shared instances p to C cover types 0 to 13
 * for zza, while b returns a new type-14 instance.
 */
package com.google.android.gms.measurement.internal;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;

import com.google.android.gms.internal.ads_identifier.zzh;
import com.google.android.gms.internal.measurement.zzpc;
import com.google.android.gms.internal.measurement.zzqd;
import com.google.android.gms.internal.measurement.zzqp;
import com.google.android.gms.internal.measurement.zzrb;
import com.google.android.gms.internal.measurement.zzrq;

import http.Response;
import http.ResponseBuilder;
import resources.StyledAttributes;
import shape.CornerSize;
import shape.ShapeAppearance;
import styleable.Attrs;
import util.Checks;

import java.util.List;

/**
 * type selects behaviour. Types 0 to 13 choose the flag that zza returns, and 19 to 22 choose the
 * text toString builds. The static methods do not use type.
 */
public final class n_2 implements m_2, zzh {
    public static n_2 D;
    /**
     * Each shared instance's type matches its place in the list: p is 0, q is 1, and so on up to C
     * at 13.
     */
    public static final n_2 p = new n_2(0);
    public static final n_2 q = new n_2(1);
    public static final n_2 r = new n_2(2);
    public static final n_2 s = new n_2(3);
    public static final n_2 t = new n_2(4);
    public static final n_2 u = new n_2(5);
    public static final n_2 v = new n_2(6);
    public static final n_2 w = new n_2(7);
    public static final n_2 x = new n_2(8);
    public static final n_2 y = new n_2(9);
    public static final n_2 z = new n_2(10);
    public static final n_2 A = new n_2(11);
    public static final n_2 B = new n_2(12);
    public static final n_2 C = new n_2(13);
    /**
     * Set at construction; zza and toString branch on it, and the type 14 made by b takes the
     * default branch of both.
     */
    public final int type;

    public n_2(int type) {
        this.type = type;
    }

    // Returns the response with its body removed.
    public static final Response a(Response response) {
        // A null response, or one without a body, comes back as the same reference; only a
        // response that has a body is rebuilt through its builder.
        if ((response == null ? null : response.body) != null) {
            ResponseBuilder builder = response.newBuilder();
            builder.body = null;
            response = builder.build();
        }
        return response;
    }

    public static n_2 b(Context context, int styleResId) {
        // A styleResId of 0 is rejected with this message before any attribute is read.
        Checks.checkArgument("Cannot create a CalendarItemStyle with a styleResId of 0", styleResId != 0);
        TypedArray array = context.obtainStyledAttributes(styleResId, Attrs.calendarItem);
        // The indices are not in left-top-right-bottom order: 0 is left, 2 is top, 1 is right and
        // 3 is bottom, and a missing attribute gives 0.
        int left = array.getDimensionPixelOffset(0, 0);
        int top = array.getDimensionPixelOffset(2, 0);
        int right = array.getDimensionPixelOffset(1, 0);
        int bottom = array.getDimensionPixelOffset(3, 0);
        Rect rect = new Rect(left, top, right, bottom);
        StyledAttributes.getColorStateList(context, array, 4);
        StyledAttributes.getColorStateList(context, array, 9);
        StyledAttributes.getColorStateList(context, array, 7);
        array.getDimensionPixelSize(8, 0);
        ShapeAppearance.builder(context, array.getResourceId(5, 0), array.getResourceId(6, 0), new CornerSize(0)).build();
        // recycle has to come after every read from array; the Rect already holds the insets, so
        // the checks below still work.
        array.recycle();
        n_2 style = new n_2(14);
        // Each inset must be non-negative; missing offsets default to 0, so only a negative
        // dimension in the style fails here.
        Checks.checkNonNegative(rect.left);
        Checks.checkNonNegative(rect.top);
        Checks.checkNonNegative(rect.right);
        Checks.checkNonNegative(rect.bottom);
        return style;
    }

    // True unless the header is a hop-by-hop header.
    public static boolean c(String name) {
        // The comparison ignores case: c("Content-Type") is true and c("keep-alive") is false. A
        // null name gives true, because equalsIgnoreCase(null) returns false.
        return !"Connection".equalsIgnoreCase(name) && !"Keep-Alive".equalsIgnoreCase(name)
                && !"Proxy-Authenticate".equalsIgnoreCase(name) && !"Proxy-Authorization".equalsIgnoreCase(name)
                && !"TE".equalsIgnoreCase(name) && !"Trailers".equalsIgnoreCase(name)
                && !"Transfer-Encoding".equalsIgnoreCase(name) && !"Upgrade".equalsIgnoreCase(name);
    }

    @Override
    public String toString() {
        // Types 19 to 22 build text from byte arrays decoded with the platform default charset,
        // and each (byte) cast keeps only the low 8 bits of its int. Every other type, including
        // all shared instances, falls back to Object.toString.
        switch (this.type) {
            case 19:
                return new String(new byte[]{(byte) 27191, (byte) 221289525, (byte) 68402, (byte) 1385889638, (byte) 30000,
                        (byte) 108341, (byte) 1043504, (byte) 57, (byte) 54, (byte) 1212726, (byte) 1078,
                        (byte) 173106, (byte) 228912, (byte) 1520696, (byte) 235569, (byte) 5686881, (byte) 2382642,
                        (byte) 666167, (byte) 28152368, (byte) 63796, (byte) 377700, (byte) 2927460,
                        (byte) 32247096, (byte) 34353, (byte) 1075, (byte) 536677, (byte) 50, (byte) 680404066,
                        (byte) 82277, (byte) 10699824, (byte) 400861798, (byte) 11149621});
            case 20:
                return new String(new byte[]{(byte) 102, (byte) 2864, (byte) 163051060, (byte) 308536, (byte) 7777, (byte) 3896,
                        (byte) 151140, (byte) 1185123120, (byte) 33072, (byte) 171646051, (byte) 1590,
                        (byte) 1826096, (byte) 101, (byte) 847669, (byte) 1847, (byte) 208739, (byte) 29750,
                        (byte) 4476983, (byte) 51, (byte) 28473, (byte) 39310384, (byte) 1639779, (byte) 1122,
                        (byte) 105965364, (byte) 21573989, (byte) 62262, (byte) 24884, (byte) 14128, (byte) 36912,
                        (byte) 787262819, (byte) 2442041, (byte) 356});
            case 21:
                return new String(new byte[]{(byte) 1906, (byte) 582142022, (byte) 333, (byte) 5435960, (byte) 14201, (byte) 238385,
                        (byte) 67, (byte) 134601338, (byte) 151052624, (byte) 1510646394, (byte) 30572,
                        (byte) 128335464, (byte) 42346, (byte) 15433});
            case 22:
                return new String(new byte[]{(byte) 7984, (byte) 5309285, (byte) 21280310, (byte) 1570149, (byte) 241715,
                        (byte) 166241, (byte) 614, (byte) 47920, (byte) 38454, (byte) 16730674, (byte) 1122,
                        (byte) 13925, (byte) 1004082, (byte) 79512931, (byte) 100411233, (byte) 664624,
                        (byte) 4118839, (byte) 179253, (byte) 6863928, (byte) 22836, (byte) 23774769, (byte) 560,
                        (byte) 30008, (byte) 75577, (byte) 158305, (byte) 565, (byte) 31224113, (byte) 3426616,
                        (byte) 614, (byte) 25445, (byte) 752228, (byte) 8050229});
            default:
                return super.toString();
        }
    }

    @Override
    public Object zza() {
        // Types 0, 2, 5 and 7 narrow the zzpc result to int and box it as an Integer. Types 1, 3,
        // 4 and 6 return the zzpc result as it is. Types 8 to 12 read zzrq, zzrb and zzqp instead.
        switch (this.type) {
            case 0: {
                List flags = zzfy.a;
                return (int) zzpc.zzs();
            }
            case 1: {
                List flags = zzfy.a;
                return zzpc.zzad();
            }
            case 2: {
                List flags = zzfy.a;
                return (int) zzpc.zzp();
            }
            case 3: {
                List flags = zzfy.a;
                return zzpc.zzj();
            }
            case 4: {
                List flags = zzfy.a;
                return zzpc.zzab();
            }
            case 5: {
                List flags = zzfy.a;
                return (int) zzpc.zzX();
            }
            case 6: {
                List flags = zzfy.a;
                return zzpc.zzC();
            }
            case 7: {
                List flags = zzfy.a;
                return (int) zzpc.zzai();
            }
            case 8: {
                List flags = zzfy.a;
                return zzrq.zza();
            }
            case 9: {
                List flags = zzfy.a;
                return zzrb.zzb();
            }
            case 10: {
                List flags = zzfy.a;
                return zzqp.zzb();
            }
            case 11: {
                List flags = zzfy.a;
                return zzqp.zzf();
            }
            case 12: {
                List flags = zzfy.a;
                return zzqp.zze();
            }
            // Reached by type 13 (C) and by any type outside 0 to 12, such as 14.
            default: {
                boolean enabled = zzqd.zza();
                // A new Boolean is made on every call, so compare results with equals, not ==.
                return new Boolean(enabled);
            }
        }
    }
}
