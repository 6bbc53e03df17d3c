/*
 * Callback whose one method, a, receives a response code, an IOException and a byte-array body.
 */
package com.google.android.gms.measurement.internal;

import java.io.IOException;

public interface l0_2 {
    void a(int responseCode, IOException error, byte[] body);
}
