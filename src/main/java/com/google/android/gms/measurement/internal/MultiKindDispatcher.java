/*
 * A single class whose fixed int kind selects what get() returns, implementing several unrelated
 * callback interfaces at once. get() and toString() switch on kind, while the menu, summary, file,
 * signature and card-padding methods ignore it and work only on their arguments. The static block
 * creates one shared instance for each kind from 0 to 13, and callers pick a behaviour by picking
 * one of these constants. There is no mutable state except the two non-final static fields.
 */
package com.google.android.gms.measurement.internal;

import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.preference.ListPreference;
import androidx.preference.Preference;

import com.google.android.gms.internal.measurement.zzow;
import com.google.android.gms.internal.measurement.zzpc;
import com.google.android.gms.internal.measurement.zzpr;
import com.google.android.gms.internal.measurement.zzpu;
import com.google.android.gms.internal.measurement.zzqp;
import com.google.android.gms.internal.measurement.zzre;
import com.google.android.gms.internal.measurement.zzrn;

import java.util.List;

public class MultiKindDispatcher implements ValueSupplier, menu.MenuCallback, app.attrs.SummaryProvider {
    public static final MultiKindDispatcher kind0;
    public static final MultiKindDispatcher kind1;
    public static final MultiKindDispatcher kind10;
    public static final MultiKindDispatcher kind11;
    public static final MultiKindDispatcher kind12;
    public static final MultiKindDispatcher kind13;
    public static final MultiKindDispatcher kind2;
    public static final MultiKindDispatcher kind3;
    public static final MultiKindDispatcher kind4;
    public static final MultiKindDispatcher kind5;
    public static final MultiKindDispatcher kind6;
    public static final MultiKindDispatcher kind7;
    public static final MultiKindDispatcher kind8;
    public static final MultiKindDispatcher kind9;
    /**
     * Not assigned in this class, so this and fallbackInstance stay null until some other code
     * sets them.
     */
    public static MultiKindDispatcher secondaryInstance;
    public static MultiKindDispatcher fallbackInstance;
    /**
     * Fixed at construction; it selects the branch taken by get() and toString().
     */
    public final int kind;

    public MultiKindDispatcher(int kind){this.kind = kind;}
    @Override
    public void onCloseMenu(menu.MenuModel menuModel, boolean allMenusClosing){};
    @Override
    public boolean onOpenSubMenu(menu.MenuModel menuModel){return false;};
    /**
     * Returns true unless StringMatching.endsWith reports that the name ends in ".class", so
     * "Foo.java" gives true and "Foo.class" gives false.
     */
    public static final boolean isNotClassFile(files.SourceFile sourceFile) {
        files.SourceFile root = resources.ResourceFiles.ROOT;
        return !text.StringMatching.endsWith(sourceFile.name(), ".class", true);
    }

    @Override
    public CharSequence provideSummary(Preference preference)
    {
        // With no chosen entry, the fallback string is used.
        CharSequence summary;
        // The preference must be a ListPreference, otherwise the cast throws ClassCastException.
        if (TextUtils.isEmpty(((ListPreference) preference).getEntry())) {
            summary = preference.mContext.getString(0x7f130188);
        } else {
            summary = ((ListPreference) preference).getEntry();
        }
        // The result is the chosen entry or the string resource, never null.
        return summary;
    }

    public Signature[] getSigningSignatures(PackageManager packageManager, String packageName)
            throws PackageManager.NameNotFoundException
    {
        // Without GET_SIGNATURES the signatures field is not filled in. Throws
        // NameNotFoundException if the package is not installed.
        return packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
    }

    /**
     * Syncs the rounded background with the card's current settings, then sets the host's shadow
     * padding from the result.
     */
    public void applyCardPadding(cardhost.CardHost host, float newPadding)
    {
        cardview.RoundedBackground background = (cardview.RoundedBackground)((Drawable)host.background);
        cardview.CardLayout card = (cardview.CardLayout)host.card;
        boolean useCompatPadding = card.getUseCompatPadding();
        boolean preventCornerOverlap = card.getPreventCornerOverlap();
        // The bounds are recomputed and the background redrawn only when the padding or either
        // card flag differs from what the background already holds, so repeated calls with equal
        // values do no drawing work.
        if (newPadding != background.padding || background.useCompatPadding != useCompatPadding || background.preventCornerOverlap != preventCornerOverlap)
        {
            background.padding = newPadding;
            background.useCompatPadding = useCompatPadding;
            background.preventCornerOverlap = preventCornerOverlap;
            // updateBounds runs first so that invalidateSelf redraws with the new geometry.
            background.updateBounds(null);
            background.invalidateSelf();
        }
        // Without compat padding no shadow space is reserved, so all four sides are set to zero
        // and no padding is computed.
        if (!card.getUseCompatPadding())
        {
            host.setShadowPadding(0, 0, 0, 0);
            return;
        }
        // Re-read after the update above, so the padding and radius used below are the values just
        // stored.
        background = (cardview.RoundedBackground)((Drawable)host.background);
        float padding = background.padding;
        float radius = background.radius;
        // Rounding up keeps the shadow from being clipped, e.g. 4.2 becomes 5. Left and right
        // share the horizontal padding; top and bottom the vertical one.
        int horizontal = (int)Math.ceil(cardview.ShadowPadding.horizontal(padding, radius, card.getPreventCornerOverlap()));
        int vertical = (int)Math.ceil(cardview.ShadowPadding.vertical(padding, radius, card.getPreventCornerOverlap()));
        host.setShadowPadding(horizontal, vertical, horizontal, vertical);
    }

    @Override
    public Object get() {
        // Each flag case first reads zzfy.a, which makes sure that class is initialized.
        switch (this.kind) {
            // Cases 0, 1, 4 and 9 narrow the flag value with an int cast and return it boxed as an
            // Integer. The other cases return their flag's value as it is.
            case 0: {
                List loaded = zzfy.a;
                return (int) zzpc.zzd();
            }
            case 1: {
                List loaded = zzfy.a;
                return (int) zzpc.zzx();
            }
            case 2: {
                List loaded = zzfy.a;
                return zzpc.zzaa();
            }
            case 3: {
                List loaded = zzfy.a;
                return zzpc.zzk();
            }
            case 4: {
                List loaded = zzfy.a;
                return (int) zzpc.zzW();
            }
            case 5: {
                List loaded = zzfy.a;
                return zzpc.zzc();
            }
            case 6: {
                List loaded = zzfy.a;
                return zzpu.zzb();
            }
            case 7: {
                List loaded = zzfy.a;
                return zzrn.zzb();
            }
            case 8: {
                List loaded = zzfy.a;
                return zzpr.zzc();
            }
            case 9: {
                List loaded = zzfy.a;
                return (int) zzpc.zzam();
            }
            case 10: {
                List loaded = zzfy.a;
                return zzqp.zzc();
            }
            case 11: {
                List loaded = zzfy.a;
                return zzow.zza();
            }
            case 12: {
                List loaded = zzfy.a;
                return zzpc.zza();
            }
            // Reached by kind13 and by any kind outside 0 to 12; unlike the other cases it does
            // not read zzfy.a first.
            default:
                return zzre.zza();
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            // Kinds 18 to 21 build their text from a fixed byte array, where each cast keeps only
            // the low 8 bits of its int. Every other kind falls back to Object.toString().
            case 18:
                return new String(new byte[]{(byte) 63281, (byte) 1228600, (byte) 50224, (byte) 7782, (byte) 155235, (byte) 6070886, (byte) 560, (byte) 57, (byte) 3638, (byte) 3428, (byte) 3793720, (byte) 494649, (byte) 5051494, (byte) 356, (byte) 2144404787, (byte) 6455, (byte) 15508022, (byte) 282680, (byte) 102, (byte) 1633, (byte) 4663, (byte) 305, (byte) 31284, (byte) 6016309, (byte) 40713826, (byte) 59045221, (byte) 89698, (byte) 99, (byte) 55301987, (byte) 5221, (byte) 171315, (byte) 54});
            case 19:
                return new String(new byte[]{(byte) 821, (byte) 1237857, (byte) 102, (byte) 55, (byte) 101, (byte) 3009377, (byte) 1847, (byte) 1019866424, (byte) 57, (byte) 254562, (byte) 7782, (byte) 197260595, (byte) 4404, (byte) 870, (byte) 1569380, (byte) 113205301, (byte) 1978672, (byte) 217670192, (byte) 1370979, (byte) 944382262, (byte) 86883, (byte) 112737, (byte) 698465, (byte) 2913, (byte) 313186, (byte) 57, (byte) 22585, (byte) 16212275, (byte) 3475000, (byte) 65591, (byte) 65829478, (byte) 567977270});
            case 20:
                return new String(new byte[]{(byte) 105, (byte) 228116567, (byte) 146136134, (byte) 357, (byte) 942800467, (byte) 106801, (byte) 63060, (byte) 31615556, (byte) 5413750, (byte) 2054277969, (byte) 68388163, (byte) 16033620, (byte) 15942, (byte) 124203108});
            case 21:
                return new String(new byte[]{(byte) 64055, (byte) 495717, (byte) 2772281, (byte) 292812390, (byte) 60424292, (byte) 83509, (byte) 80993, (byte) 3128, (byte) 51, (byte) 2659, (byte) 2870, (byte) 8451938, (byte) 28982, (byte) 100, (byte) 106913889, (byte) 310, (byte) 2123005495, (byte) 121727281, (byte) 56, (byte) 5794147, (byte) 7032376, (byte) 181810, (byte) 40113202, (byte) 15787619, (byte) 25955, (byte) 13950819, (byte) 97, (byte) 97, (byte) 17605175, (byte) 3685, (byte) 345955, (byte) 10288});
            default:
                return super.toString();
        }
    }


    static {
        // Each instance's kind equals the number in its field name, which lines up with the case
        // labels in get().
        kind0 = new MultiKindDispatcher(0);
        kind1 = new MultiKindDispatcher(1);
        kind2 = new MultiKindDispatcher(2);
        kind3 = new MultiKindDispatcher(3);
        kind4 = new MultiKindDispatcher(4);
        kind5 = new MultiKindDispatcher(5);
        kind6 = new MultiKindDispatcher(6);
        kind7 = new MultiKindDispatcher(7);
        kind8 = new MultiKindDispatcher(8);
        kind9 = new MultiKindDispatcher(9);
        kind10 = new MultiKindDispatcher(10);
        kind11 = new MultiKindDispatcher(11);
        kind12 = new MultiKindDispatcher(12);
        kind13 = new MultiKindDispatcher(13);


    }
}
