/*
 * Immutable float a and ints b and c; the constructor takes b, c, then a.
 */
package com.google.android.gms.internal.ads;

public final class E0_2 {
    public final float a;
    public final int b;
    public final int c;

    public E0_2(int b, int c, float a) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
