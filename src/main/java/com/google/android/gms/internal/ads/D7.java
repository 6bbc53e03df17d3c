/*
 * Matches exactly one character and describes itself as a CharMatcher.is expression with that
 * character escaped.
 */
package com.google.android.gms.internal.ads;

public final class D7 extends C7 {
    public final char character;

    public D7(char character) {
        this.character = character;
    }

    @Override
    public final String toString() {
        // Writes the character as a backslash-u escape with four hex digits.
        char[] charArray = {'\\', 'u', 0, 0, 0, 0};
        char t = this.character;
        for (int i = 0; i < 4; i++) {
            // Each pass takes the low four bits as a hex digit and fills the array from index 5
            // leftward; for 'A' (0x41) the digits come out as 0041.
            charArray[5 - i] = "0123456789ABCDEF".charAt(t & 15);
            t >>= 4;
        }
        return util.StringConcat.concat("CharMatcher.is('", String.copyValueOf(charArray), "')");
    }

    @Override
    public final boolean zzb(char character) {
        return character == this.character;
    }
}
