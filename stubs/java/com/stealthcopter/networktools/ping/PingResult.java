/*
 * Stand-in for AndroidNetworkTools' PingResult: one probe's outcome and time in milliseconds.
 */
package com.stealthcopter.networktools.ping;

public class PingResult {
    private final boolean reachable;
    private final float timeTaken;

    public PingResult(boolean reachable, float timeTaken) {
        this.reachable = reachable;
        this.timeTaken = timeTaken;
    }

    public boolean isReachable() {
        return reachable;
    }

    public float getTimeTaken() {
        return timeTaken;
    }
}
