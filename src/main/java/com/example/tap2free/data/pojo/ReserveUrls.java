package com.example.tap2free.data.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The reserve API addresses, stored as JSON by Repository.fetchReserveUrls.
 */
public class ReserveUrls {
    @SerializedName(value = "urls")
    private List<String> urls;

    public List<String> getUrls() {
        return urls;
    }

    public void setUrls(ArrayList<String> urls) {
        this.urls = urls;
    }
}
