/*
 * Stand-in for AndroidNetworkTools' PingStats: the mean time of the answered probes.
 */
package com.stealthcopter.networktools.ping;

public class PingStats {
    private final float averageTimeTaken;

    public PingStats(float averageTimeTaken) {
        this.averageTimeTaken = averageTimeTaken;
    }

    public float getAverageTimeTaken() {
        return averageTimeTaken;
    }
}
