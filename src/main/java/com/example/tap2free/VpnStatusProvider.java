/*
 * Process-wide event hub built on static RxJava subjects. Producers push connection state,
 * reset-timer flags and remaining time, and consumers subscribe to each stream as a Flowable that
 * keeps only the latest item under backpressure.
 */
package com.example.tap2free;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

public class VpnStatusProvider {

    private static PublishSubject<Long> restTimePS = PublishSubject.create();
    /**
     * The BehaviorSubject replays the last connection state to new subscribers, while the two
     * PublishSubjects deliver only events sent after subscribing.
     */
    private static BehaviorSubject<Boolean> connectedStatusBS = BehaviorSubject.create();
    private static PublishSubject<Boolean> resetTimerPS = PublishSubject.create();

    public static void connect(boolean isConnected) {
        connectedStatusBS.onNext(isConnected);
    }

    public static void onResetTimer(boolean isReset) {
        resetTimerPS.onNext(isReset);
    }

    public static void sendRestTime(long timeInMillis) {
        restTimePS.onNext(timeInMillis);
    }

    public static Flowable<Boolean> subscribeResetTimeEvent() {
        return resetTimerPS.toFlowable(BackpressureStrategy.LATEST);
    }

    public static Flowable<Boolean> subscribeVpnConnection() {
        return connectedStatusBS.toFlowable(BackpressureStrategy.LATEST);
    }

    public static Flowable<Long> subscribeVpnTimer() {
        return restTimePS.toFlowable(BackpressureStrategy.LATEST);
    }

    public static void timerFinish() {
        // Completing ends the current timer subscribers; a new subject replaces it so later
        // sendRestTime calls still work, but earlier subscribers never see them and must call
        // subscribeVpnTimer again.
        restTimePS.onComplete();
        restTimePS = PublishSubject.create();
    }
}
