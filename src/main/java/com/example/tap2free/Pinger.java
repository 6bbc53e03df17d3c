/*
 * Measures round-trip time to a host with the networktools Ping library, five pings per call. It
 * works either blocking, returning the time taken, or asynchronously, reporting one float through
 * the Callback.
 */
package com.example.tap2free;

import com.stealthcopter.networktools.Ping;
import com.stealthcopter.networktools.ping.PingResult;
import com.stealthcopter.networktools.ping.PingStats;

import java.net.UnknownHostException;

public class Pinger {

    /**
     * Value handed to the callback when pinging fails, so a failed host still gets a number,
     * ranked as slow.
     */
    private static final int DEFAULT_PING = 3000;

    public float ping(String hostname) throws UnknownHostException {
        // Blocks the calling thread; an unresolvable hostname surfaces as UnknownHostException,
        // and the result is the time taken of the returned result, not the average used by the
        // callback form.
        PingResult ping = Ping.onAddress(hostname).setTimes(5).doPing();
        return ping.getTimeTaken();
    }

    public void ping(String hostname, final Callback callback) {
        Ping.onAddress(hostname).setTimes(5).doPing(new Ping.PingListener() {
            @Override
            public void onResult(PingResult pingResult) {

            }

            @Override
            public void onFinished(PingStats pingStats) {
                // Per-ping results are ignored above; only the average from the final stats
                // reaches the callback.
                callback.onComplete(pingStats.getAverageTimeTaken());
            }

            @Override
            public void onError(Exception e) {
                // Errors are not passed on; the callback receives the 3000 default instead.
                callback.onComplete(DEFAULT_PING);
            }
        });
    }

    public interface Callback {
        void onComplete(float time);
    }
}
