/*
 * Exposes a permission name as a string constant, reached as Manifest.permission.C2D_MESSAGE.
 */
package com.example.tap2free;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "net.tap2free.permission.C2D_MESSAGE";

        public permission() {
        }
    }

    public Manifest() {
    }
}
