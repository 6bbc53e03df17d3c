package com.example.tap2free.data.local.converter;

import androidx.room.TypeConverter;

import com.example.tap2free.data.pojo.Status;

/**
 * Stores a Status in the servers table by its text, the form Status.fromString reads.
 */
public class StatusConvector {

    @TypeConverter
    public static String fromObject(Status status) {
        return status == null ? null : status.toString();
    }

    @TypeConverter
    public static Status fromString(String text) {
        return Status.fromString(text);
    }
}
