/*
 * Abstract C7 subclass whose final toString always returns CharMatcher.none(), fixed in the
 * constructor.
 */
package com.google.android.gms.internal.ads;

public abstract class E7 extends C7 {
    public final String description;

    public E7() {
        description = "CharMatcher.none()";
    }

    @Override
    public final String toString() {
        return description;
    }
}
