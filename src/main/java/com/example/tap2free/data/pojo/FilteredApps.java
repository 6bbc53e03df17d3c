/*
 * Wraps the strings read from the JSON key apps, or null if that key is absent; the getter returns
 * the set itself, so callers change it in place.
 */
package com.example.tap2free.data.pojo;

import java.util.HashSet;

import com.google.gson.annotations.SerializedName;

public class FilteredApps {
    @SerializedName(value = "apps")
    private HashSet<String> apps;

    public HashSet<String> getApps() {
        return apps;
    }

    public void setApps(HashSet<String> apps) {
        this.apps = apps;
    }
}
