/*
 * Measures latency with a Pinger and maps it to a Signal level, either for one address or for a
 * list of servers updated in place. Each Single pings only when subscribed, on the subscribing
 * thread.
 */
package com.example.tap2free.util;

import com.example.tap2free.Pinger;
import com.example.tap2free.data.pojo.Server;
import com.example.tap2free.data.pojo.Signal;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;

public class PingUtils {
    private static final String TAG = PingUtils.class.getSimpleName();

    private Pinger pinger;

    public PingUtils() {
        pinger = new Pinger();
    }

    public Single<Signal> ping(String ip) {
        return Single.just(ip)
                .map(address -> signal(pinger.ping(address)));
    }

    /**
     * Pings servers one at a time in list order, setting signal and ping on each Server and
     * emitting those same objects; an empty list yields an empty list.
     */
    public Single<List<Server>> ping(List<Server> servers) {
        return Flowable.fromIterable(servers)
                .map(s -> {
                    float ping = pinger.ping(s.getIp());
                    s.setSignal(signal(ping));
                    s.setPing(ping);
                    return s;
                })
                .toList();
    }

    /**
     * Zero maps to BAD, then under 20 is FAST, under 100 HIGH, under 200 MEDIUM, under 500 LOW,
     * and anything else BAD; a ping of 150 gives MEDIUM.
     */
    public Signal signal(float ping) {
        if (ping == 0) {
            return Signal.BAD;
        } else if (ping < 20) {
            return Signal.FAST;
        } else if (ping < 100) {
            return Signal.HIGH;
        } else if (ping < 200) {
            return Signal.MEDIUM;
        } else if (ping < 500) {
            return Signal.LOW;
        } else {
            return Signal.BAD;
        }
    }
}
