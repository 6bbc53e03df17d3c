package com.example.tap2free.data.local.converter;

import androidx.room.TypeConverter;

import com.example.tap2free.data.pojo.Signal;

/**
 * Stores a Signal in the servers table by its name.
 */
public class SignalConverter {

    @TypeConverter
    public static String fromObject(Signal signal) {
        return signal == null ? null : signal.name();
    }

    @TypeConverter
    public static Signal fromString(String name) {
        return name == null ? null : Signal.valueOf(name);
    }
}
