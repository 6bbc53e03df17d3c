/*
 * Stand-in for shadowsocks-android (not on Maven Central): the profile store and service
 * connection the dashboard calls, in-process and without a tunnel. Only the members the app calls.
 */
package com.github.shadowsocks.utils;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import com.github.shadowsocks.Core;

/**
 * Starts the service with the selected profile. The VPN permission counts as granted, so the
 * answer is given at once: true when the service could not start.
 */
public class StartService extends ActivityResultContract<Void, Boolean> {

    @Override
    public SynchronousResult<Boolean> getSynchronousResult(Context context, Void input) {
        return new SynchronousResult<>(!Core.startService());
    }

    @Override
    public Intent createIntent(Context context, Void input) {
        throw new IllegalStateException("answered synchronously");
    }

    @Override
    public Boolean parseResult(int resultCode, Intent intent) {
        return true;
    }
}
