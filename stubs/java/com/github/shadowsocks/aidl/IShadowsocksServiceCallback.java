/*
 * Stand-in for shadowsocks-android (not on Maven Central): the profile store and service
 * connection the dashboard calls, in-process and without a tunnel. Only the members the app calls.
 */
package com.github.shadowsocks.aidl;

public interface IShadowsocksServiceCallback {
    default void stateChanged(int state) {
    }

    default void trafficUpdated(long txTotal, long rxTotal) {
    }
}
