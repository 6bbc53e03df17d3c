/*
 * Stand-in for AndroidNetworkTools' Ping (not served by Maven Central): only the members the app
 * calls. It really times reachability probes (InetAddress.isReachable) to the address.
 */
package com.stealthcopter.networktools;

import com.stealthcopter.networktools.ping.PingResult;
import com.stealthcopter.networktools.ping.PingStats;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Times probes with InetAddress.isReachable alone, where AndroidNetworkTools first runs the system
 * ping command and falls back to isReachable.
 */
public class Ping {

    private static final int TIMEOUT_MS = 1000;

    private final String address;
    private int times = 1;

    private Ping(String address) {
        this.address = address;
    }

    public static Ping onAddress(String address) {
        return new Ping(address);
    }

    /**
     * A count below 1 becomes 1 here; AndroidNetworkTools pings without end for 0 and throws for a
     * negative count.
     */
    public Ping setTimes(int times) {
        this.times = Math.max(1, times);
        return this;
    }

    /** Probes the address the set number of times; the time taken is the mean of the answered probes, 0 when none answered. */
    public PingResult doPing() throws UnknownHostException {
        InetAddress host = InetAddress.getByName(address);
        float total = 0;
        int answered = 0;
        for (int i = 0; i < times; i++) {
            PingResult result = probe(host);
            if (result.isReachable()) {
                total += result.getTimeTaken();
                answered++;
            }
        }
        return new PingResult(answered > 0, answered > 0 ? total / answered : 0);
    }

    public Ping doPing(PingListener listener) {
        new Thread(() -> {
            try {
                InetAddress host = InetAddress.getByName(address);
                float total = 0;
                int answered = 0;
                for (int i = 0; i < times; i++) {
                    PingResult result = probe(host);
                    listener.onResult(result);
                    if (result.isReachable()) {
                        total += result.getTimeTaken();
                        answered++;
                    }
                }
                listener.onFinished(new PingStats(answered > 0 ? total / answered : 0));
            } catch (UnknownHostException e) {
                listener.onError(e);
            }
        }).start();
        return this;
    }

    private static PingResult probe(InetAddress host) {
        long start = System.nanoTime();
        boolean reachable;
        try {
            reachable = host.isReachable(TIMEOUT_MS);
        } catch (IOException e) {
            reachable = false;
        }
        return new PingResult(reachable, (System.nanoTime() - start) / 1_000_000f);
    }

    public interface PingListener {
        void onResult(PingResult pingResult);

        void onFinished(PingStats pingStats);

        void onError(Exception e);
    }
}
