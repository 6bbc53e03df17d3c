package com.example.tap2free.data.pojo;

/**
 * Signal grade of a server, from PingUtils.signal: FAST under 20 ms down to BAD.
 */
public enum Signal {
    BAD,
    LOW,
    MEDIUM,
    HIGH,
    FAST
}
