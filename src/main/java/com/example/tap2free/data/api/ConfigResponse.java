package com.example.tap2free.data.api;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the "server" endpoint: the OpenVPN config text of one server.
 */
public class ConfigResponse {
    @SerializedName(value = "config")
    private String config;

    public String getConfig() {
        return config;
    }
}
