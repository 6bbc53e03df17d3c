package app.ui;

import L6.k0_2;
import L6.v_2;

import android.content.pm.ApplicationInfo;

import java.util.function.Function;

/**
 * Mode 0 maps an ApplicationInfo to its package name. Mode 1 unboxes an Integer, so null throws.
 * Other modes call n(false).
 */
public final class MappingFunction implements Function {
    public final int switchingField;

    public MappingFunction(int i) {
        this.switchingField = i;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.switchingField) {
            case 0:
                return ((ApplicationInfo) obj).packageName;
            case 1:
                int intValue = (Integer) obj;
                return v_2.a.c(intValue);
            default:
                return ((k0_2) obj).n(false);
        }
    }
}
