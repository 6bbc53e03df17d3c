/*
 * Maps objects to keys; every kind reaches the default branch, so any kind returns the
 * ApplicationInfo's packageName and other inputs throw ClassCastException.
 */
package app.ui;

import android.content.pm.ApplicationInfo;

import java.util.function.Function;

/**
 * Mode 0 maps an ApplicationInfo to its package name.
 */
public final class MappingFunction implements Function {
    public final int kind;

    public MappingFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object app) {
        switch (this.kind) {
            default:
                return ((ApplicationInfo) app).packageName;
        }
    }
}
