/*
 * Plain mutable holder of a boolean a and an int b.
 */
package com.google.android.gms.internal.ads;

public final class Db {
    public boolean a;
    public int b;
}
