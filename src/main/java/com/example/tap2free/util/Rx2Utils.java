/*
 * Helpers for RxJava 2: disposing subscriptions, emitting into an ObservableEmitter only while its
 * downstream is live, debug-logging callbacks, and transformers that move subscription onto the IO
 * scheduler and delivery onto the Android main thread. Each public run*InBackground method returns
 * a method reference to a package-private to*InBackground helper, meant for compose().
 */
package com.example.tap2free.util;

import androidx.annotation.Nullable;
import android.util.Log;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.CompletableTransformer;
import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Publisher;

public class Rx2Utils {

    /**
     * Null and already-disposed handles are skipped, so this may be called repeatedly or before
     * any subscription is stored.
     */
    public static void disposeIfNeeded(@Nullable final Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public static <T> void emitErrorIfNotDisposed(final ObservableEmitter<T> emitter,
                                                  final Throwable e) {
        // After disposal RxJava would hand onError to RxJavaPlugins.onError as undeliverable, so
        // here the error is dropped instead.
        if (!emitter.isDisposed()) {
            emitter.onError(e);
        }
    }

    public static <T> void emitSingleIfNotDisposed(final ObservableEmitter<T> emitter,
                                                   final T data) {
        // Emits exactly one item followed by completion, and nothing at all once disposed.
        if (!emitter.isDisposed()) {
            emitter.onNext(data);
            emitter.onComplete();
        }
    }

    /*
     *  Subscribe on the IO thread and observe on the main thread
     */
    static CompletableSource toCompletableInBackground(final Completable completable) {
        // Upstream work runs on the IO pool and downstream callbacks arrive on the main thread,
        // whatever thread subscribes.
        return completable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Raw types let one helper serve for any T; the generic run* methods restore the typing.
     */
    static Publisher toFlowableInBackground(final Flowable flowable) {
        return flowable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    static ObservableSource toObservableInBackground(final Observable observable) {
        return observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    static SingleSource toSingleInBackground(final Single single) {
        return single
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Action loggingAction(final String tag, final String message) {
        // Logs the fixed message at debug level, for example from doOnComplete.
        return () -> Log.d(tag, message);
    }

    public static Consumer<Object> loggingOnNext(final String tag, final String message) {
        // Message and data are joined with no separator, so "got " and 5 log "got 5".
        return data -> Log.d(tag, message + data);
    }

    public static CompletableTransformer runCompletableInBackground() {
        return Rx2Utils::toCompletableInBackground;
    }

    public static <T> FlowableTransformer<T, T> runFlowableInBackground() {
        return Rx2Utils::toFlowableInBackground;
    }

    public static <T> ObservableTransformer<T, T> runInBackground() {
        return Rx2Utils::toObservableInBackground;
    }

    public static <T> SingleTransformer<T, T> runSingleInBackground() {
        return Rx2Utils::toSingleInBackground;
    }
}
