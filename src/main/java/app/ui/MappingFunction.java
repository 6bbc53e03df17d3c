package app.ui;

import android.content.pm.ApplicationInfo;

import java.util.function.Function;

/**
 * Mode 0 maps an ApplicationInfo to its package name.
 */
public final class MappingFunction implements Function {
    public final int switchingField;

    public MappingFunction(int i) {
        this.switchingField = i;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.switchingField) {
            default:
                return ((ApplicationInfo) obj).packageName;
        }
    }
}
