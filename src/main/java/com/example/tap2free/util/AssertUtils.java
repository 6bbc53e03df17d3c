/*
 * Reads a text asset into one string, line by line, and returns null on any I/O failure, including
 * failure to open the asset.
 */
package com.example.tap2free.util;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class AssertUtils {
    public static String parseVpnConfig(Context context, String filename) {
        try {
            String result = "";
            InputStream is = context.getAssets().open(filename);
            InputStreamReader reader = new InputStreamReader(is);
            BufferedReader br = new BufferedReader(reader);
            String line;
            try {
                while ((line = br.readLine()) != null) {
                    // Each line gains a "\n", so a non-empty result always ends with a newline,
                    // while an empty asset gives an empty result.
                    result += line + "\n";
                }
                return result;

            } catch (IOException e) {
                return null;
            } finally {
                // A close failure reaches the outer catch and yields null, even after a full read.
                br.close();
            }
        } catch (IOException e) {
            return null;
        }

    }
}
